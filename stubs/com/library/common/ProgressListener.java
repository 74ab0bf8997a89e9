/* Stand-in for the ProgressManager library (com.library.common): keeps progress listeners per URL. */
package com.library.common;

import com.library.common.body.ProgressInfo;

public interface ProgressListener {
    void onProgress(ProgressInfo progressInfo);

    void onError(long id, Exception e);
}
