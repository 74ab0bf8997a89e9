// Stands in for the LoadSir library: puts a frame in the target's place and shows either the
// target (success) or one callback's view over it.
package com.kingja.loadsir.core;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Unlike LoadSir's LoadService, this one has no setCallBack, convertor support or access to the
 * load layout; it can only show a registered callback or the target.
 */
public class LoadService {
    private final FrameLayout loadLayout;
    private final View target;
    private final Callback.OnReloadListener onReloadListener;
    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    private final Map<Class<? extends Callback>, View> views = new HashMap<>();
    private Class<? extends Callback> current;

    LoadService(View target, List<Callback> callbackList, Class<? extends Callback> defaultCallback,
                Callback.OnReloadListener onReloadListener) {
        this.target = target;
        this.onReloadListener = onReloadListener;
        for (Callback callback : callbackList) callbacks.put(callback.getClass(), callback);
        loadLayout = new FrameLayout(target.getContext());
        ViewGroup parent = (ViewGroup) target.getParent();
        ViewGroup.LayoutParams params = target.getLayoutParams();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            parent.removeViewAt(index);
            if (params != null) parent.addView(loadLayout, index, params);
            else parent.addView(loadLayout, index);
        }
        loadLayout.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        showCallback(defaultCallback != null ? defaultCallback : SuccessCallback.class);
    }

    public void showSuccess() {
        showCallback(SuccessCallback.class);
    }

    public void showCallback(final Class<? extends Callback> callback) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showCallback(callback);
                }
            });
            return;
        }
        View shown = null;
        if (callback != SuccessCallback.class) {
            shown = views.get(callback);
            if (shown == null) {
                Callback c = callbacks.get(callback);
                if (c == null) {
                    throw new IllegalArgumentException(callback.getSimpleName() + " is not registered with LoadSir");
                }
                shown = c.createView(loadLayout.getContext(), loadLayout, onReloadListener);
                views.put(callback, shown);
                loadLayout.addView(shown, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        for (View view : views.values()) view.setVisibility(view == shown ? View.VISIBLE : View.GONE);
        target.setVisibility(shown == null ? View.VISIBLE : View.INVISIBLE);
        current = callback;
    }

    public Class<? extends Callback> getCurrentCallback() {
        return current;
    }
}
