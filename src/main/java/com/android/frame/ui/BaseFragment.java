/*
 * Base screen fragment that inflates getLayoutId, then on activity creation runs initData, routes
 * clicks of clickable views with ids and no listener to onClick through ClickWiring, runs
 * requestData and marks itself loaded. Later visibility changes, from a pager hint or from show
 * and hide, call onUserVisible, but only after that first load. It keeps one reusable loading
 * dialog and implements HttpListener so every request outcome closes it, with failure messages
 * shown as toasts.
 */
package com.android.frame.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.frame.http.HttpListener;

import okhttp3.Call;
import okhttp3.Response;

public abstract class BaseFragment extends Fragment implements HttpListener, View.OnClickListener, View.OnTouchListener {
    private ProgressDialog loadingDialog;
    private boolean loaded;

    public abstract int getLayoutId();

    public abstract void initData();

    public abstract void requestData();

    public abstract void onUserVisible();

    @Override
    public abstract void onClick(View v);

    @Override
    public abstract boolean onTouch(View v, MotionEvent event);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData runs before wiring, so any listener it sets on a view is kept, because
        // ClickWiring skips views that already have one.
        initData();
        ClickWiring.wire(getView(), this);
        requestData();
        // Set last, so onUserVisible cannot fire before the first requestData has run.
        loaded = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && loaded) onUserVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && loaded) onUserVisible();
    }

    public void showLoadingDialog(String msg) {
        if (getActivity() == null) return;
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(getActivity());
            // Created once per attachment and reused; not cancelable, so only dismissLoadingDialog
            // closes it.
            loadingDialog.setCancelable(false);
        }
        loadingDialog.setMessage(msg);
        loadingDialog.show();
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    @Override
    public void onDetach() {
        dismissLoadingDialog();
        // Dropped so the next showLoadingDialog builds a dialog for the current activity instead
        // of reusing one tied to the old one.
        loadingDialog = null;
        super.onDetach();
    }

    public void showToast(String msg) {
        // Does nothing while detached.
        if (getActivity() != null) Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    public void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        // A null bundle adds no extras.
        if (bundle != null) intent.putExtras(bundle);
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onFailure(Call call, int what) {
        dismissLoadingDialog();
    }

    @Override
    public void onFail(int code, String json, String data, String msg, int what) {
        dismissLoadingDialog();
        // A null or empty message shows no toast.
        if (msg != null && msg.length() > 0) showToast(msg);
    }

    @Override
    public void onSuccess(String json, Call call, Response response, int what) {
        dismissLoadingDialog();
    }

    @Override
    public void onParseFail() {
        dismissLoadingDialog();
        showToast("数据解析失败");
    }
}
