/* Stand-in for the ProgressManager library (com.library.common): keeps progress listeners per URL. */
package com.library.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProgressManager {
    private static final ProgressManager INSTANCE = new ProgressManager();
    private final Map<String, List<ProgressListener>> requestListeners = new HashMap<>();

    public static ProgressManager getInstance() {
        return INSTANCE;
    }

    /**
     * Stored only: unlike the library, this stub never reports progress to them.
     */
    public synchronized void addRequestListener(String url, ProgressListener listener) {
        List<ProgressListener> list = requestListeners.get(url);
        if (list == null) {
            list = new ArrayList<>();
            requestListeners.put(url, list);
        }
        list.add(listener);
    }
}
