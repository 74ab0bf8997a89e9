/*
 * Base for the module's activities: onCreate registers the activity with AppManger, sets the
 * layout from getLayoutId, runs initData, wires clicks on the content view through ClickWiring to
 * this activity, then calls requestData. One loading dialog is shared by the show and dismiss
 * helpers, and every HttpListener callback closes it, adding a toast for a server message or a
 * parse failure.
 */
package com.garsalix.drivertransport.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.frame.http.HttpListener;
import com.android.frame.ui.ClickWiring;
import com.android.frame.util.AppManger;
import com.garsalix.drivertransport.utils.CustomProgressDialog;
import com.garsalix.drivertransport.utils.ToastUtil;

import okhttp3.Call;
import okhttp3.Response;

public abstract class TwoBaseAty extends AppCompatActivity implements HttpListener, View.OnClickListener {
    private CustomProgressDialog loadingDialog;
    /**
     * When false, the startActivity helpers suppress the transition animation; true by default.
     */
    private boolean hasAnimiation = true;

    public abstract int getLayoutId();

    public abstract void initData();

    public abstract void requestData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManger.getInstance().addActivity(this);
        // The layout must exist before initData looks up views, and requestData runs last, after
        // clicks are wired.
        setContentView(getLayoutId());
        initData();
        ClickWiring.wire(findViewById(android.R.id.content), this);
        requestData();
    }

    @Override
    protected void onDestroy() {
        dismissLoadingDialog();
        AppManger.getInstance().removeActivity(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
    }

    public void setHasAnimiation(boolean hasAnimiation) {
        this.hasAnimiation = hasAnimiation;
    }

    public void showLoadingDialog(String msg) {
        // Nothing shows once finishing; an earlier dialog is dismissed first so at most one is
        // tracked.
        if (isFinishing()) return;
        dismissLoadingDialog();
        loadingDialog = CustomProgressDialog.show(this, msg, true, null);
    }

    public void dismissLoadingDialog() {
        // Works with no dialog or an already hidden one; the field is cleared either way.
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
        loadingDialog = null;
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showShortToast(Context context, String msg) {
        ToastUtil.showShortToast(context, msg);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) intent.putExtras(bundle);
        startActivity(intent);
        // overridePendingTransition(0, 0) just after starting drops the enter and exit animations.
        if (!hasAnimiation) overridePendingTransition(0, 0);
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
        if (!hasAnimiation) overridePendingTransition(0, 0);
    }

    @Override
    public void onFailure(Call call, int what) {
        dismissLoadingDialog();
    }

    @Override
    public void onFail(int code, String json, String data, String msg, int what) {
        dismissLoadingDialog();
        // A null or empty msg only closes the dialog.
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
