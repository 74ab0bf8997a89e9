/*
 * Receives the reply WeChat sends after a login or share request, logs its error code, shows a
 * toast for refusal, cancellation, an unsupported client or a signature mismatch, and then closes.
 * onCreate builds the WeChat API object, registers the app id and then passes the launching intent
 * to handleIntent, which calls back onReq or onResp on this activity.
 */
package com.garsalix.drivertransport.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    //微信发送的请求将回调到onReq方法，
    //微信处理完成后的响应将回调到onResp方法

    private static final String TAG = "WXEntryActivity";
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private IWXAPI api;
    /**
     * Compared against the type of the response to pick the cancel message.
     */
    private static final int RETURN_MSG_TYPE_LOGIN = 1; //登录
    private static final int RETURN_MSG_TYPE_SHARE = 2; //分享

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The false argument asks the SDK not to check the app signature.
        api = WXAPIFactory.createWXAPI(this, APP_ID, false);

        //将该app注册到微信
        api.registerApp(APP_ID);

        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override   //  这里是微信回调的方法，微信处理完毕后返回的信息
    public void onResp(BaseResp baseResp) {
        // For a cancel, type 1 gives the login text, type 2 gives the share text, and any other
        // type shows an empty toast.
        int type = baseResp.getType();    //1 登录 2分享
        Log.i(TAG, "onResp:------>");
        Log.i(TAG, "error_code:---->" + baseResp.errCode);
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                //用户拒绝授权
                showToast("拒绝授权微信登录");
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                //用户取消
                showToast((type == RETURN_MSG_TYPE_LOGIN) ? "取消了微信登录" : (type == RETURN_MSG_TYPE_SHARE) ? "取消了微信分享" : "");
                finish();
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                showToast("未安装微信或微信版本不支持");
                finish();
                break;
            case -6: // 签名校验失败
                showToast("微信签名不一致");
                finish();
                break;
            // Any other code, including success, only closes the activity and shows no message.
            default:
                finish();
                break;
        }
    }

    private void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }
}
