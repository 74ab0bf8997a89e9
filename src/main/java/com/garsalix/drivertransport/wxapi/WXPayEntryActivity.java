/*
 * Handles the WeChat Pay reply. On success it asks the backend for the bill's state and turns that
 * state and a stored pay tag into an EventBus message. On an error it shows a dialog, and on a
 * cancel it drops the stored data and closes. The order value and the tag are read from the
 * private "msg" SharedPreferences, and each branch that posts or ends the payment clears that
 * whole file. onCreate and onNewIntent both route intents through handleIntent into onResp.
 */
package com.garsalix.drivertransport.wxapi;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.bean.PaymentResultBean;
import com.garsalix.drivertransport.config.AppInterfaceConfig;
import com.garsalix.drivertransport.utils.MessageEvent;
import com.garsalix.drivertransport.utils.TiShiDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
	
	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

	private static final String APP_ID = "YOUR_WECHAT_APP_ID";

	/**
	 * Set in onCreate and reused by onNewIntent, so onNewIntent depends on onCreate having run
	 * first.
	 */
	private IWXAPI api;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.pay_result);
        api = WXAPIFactory.createWXAPI(this, APP_ID);
        api.handleIntent(getIntent(), this);
    }

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes later getIntent calls return this newest intent instead of the one that
		// first started the activity.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// Responses of any other type are ignored, so the activity stays open and the stored
		// preferences are untouched.
		if (resp.getType() == 5) { // 微信支付
			// Codes other than 0, -1 and -2 match no branch, so the activity stays on its layout
			// and nothing is cleared.
			if(resp.errCode==0){
				Log.i("cc", "支付成功");
				// finish only schedules the close, so the status request below still starts. Its
				// callback later uses this activity only as the context for preferences and as the
				// OkGo tag.
				finish();
				SharedPreferences sp = WXPayEntryActivity.this.getSharedPreferences("msg", MODE_PRIVATE);
				// The stored value is placed in the URL path unchanged. When the key is absent it
				// is empty, and the URL ends with the slash.
				String msg = sp.getString("msg", "");
				OkGo.get(AppInterfaceConfig.BASE_URL+ "sys/firmBill/findState/" + msg)
						.tag(this)
						.execute(new StringCallback() {
							@Override
							public void onSuccess(String s, Call call, Response response) {
								PaymentResultBean paymentResultBean = JSON.parseObject(s, PaymentResultBean.class);
								// Only states 1 and 2 are handled. Any other state posts nothing
								// and keeps the preferences.
								int state = paymentResultBean.getData();
								if (state == 1){
									SharedPreferences sp = WXPayEntryActivity.this.getSharedPreferences("msg", MODE_PRIVATE);
									// The pay tag selects the event. For example, tag 5 with state
									// 1 posts MessageEvent(7). A tag of 0, which is the default
									// when the key is missing, or a tag above 10 posts nothing and
									// skips the clearing.
									int type = sp.getInt("paytag", 0);
									if (type == 1){
										EventBus.getDefault().post(new MessageEvent(1));
										SharedPreferences.Editor edit = sp.edit();
										edit.clear();
										// commit writes before it returns, and its boolean result
										// is not checked.
										edit.commit();
									}else if (type == 2){
										EventBus.getDefault().post(new MessageEvent(2));
										SharedPreferences.Editor edit = sp.edit();
										edit.clear();
										edit.commit();
									}else if (type == 3){
										EventBus.getDefault().post(new MessageEvent(3));
										SharedPreferences.Editor edit = sp.edit();
										edit.clear();
										edit.commit();
									}
									// This starts a new if chain rather than continuing the one
									// above. Since type holds a single value, at most one branch
									// across both chains runs.
									if (type == 4){
										EventBus.getDefault().post(new MessageEvent(6));
										SharedPreferences.Editor edit = sp.edit();
										edit.clear();
										edit.commit();
									}else if (type == 5){
										EventBus.getDefault().post(new MessageEvent(7));
										SharedPreferences.Editor edit = sp.edit();
										edit.clear();
										edit.commit();
									}else if (type == 6){
										EventBus.getDefault().post(new MessageEvent(8));
										SharedPreferences.Editor edit = sp.edit();
										edit.clear();
										edit.commit();
									}else if (type == 7){
										EventBus.getDefault().post(new MessageEvent(10));
										SharedPreferences.Editor edit = sp.edit();
										edit.clear();
										edit.commit();
									}else if (type == 8){
										EventBus.getDefault().post(new MessageEvent(17));
										SharedPreferences.Editor edit = sp.edit();
										edit.clear();
										edit.commit();
									}else if (type == 9){
										EventBus.getDefault().post(new MessageEvent(20));
										SharedPreferences.Editor edit = sp.edit();
										edit.clear();
										edit.commit();
									}else if (type == 10){
										EventBus.getDefault().post(new MessageEvent(22));
										SharedPreferences.Editor edit = sp.edit();
										edit.clear();
										edit.commit();
									}
								}else if (state == 2){
									SharedPreferences sp = WXPayEntryActivity.this.getSharedPreferences("msg", MODE_PRIVATE);
									// This is the same lookup as for state 1 but with a different
									// code table. For example, tag 1 posts 12 instead of 1, and
									// tag 4 posts 4 instead of 6.
									int type = sp.getInt("paytag", 0);
									if (type == 1){
										EventBus.getDefault().post(new MessageEvent(12));
										SharedPreferences.Editor edit = sp.edit();
										edit.clear();
										edit.commit();
									}else if (type == 2){
										EventBus.getDefault().post(new MessageEvent(13));
										SharedPreferences.Editor edit = sp.edit();
										edit.clear();
										edit.commit();
									}else if (type == 3){
										EventBus.getDefault().post(new MessageEvent(14));
										SharedPreferences.Editor edit = sp.edit();
										edit.clear();
										edit.commit();
									}
									if (type == 4){
										EventBus.getDefault().post(new MessageEvent(4));
										SharedPreferences.Editor edit = sp.edit();
										edit.clear();
										edit.commit();
									}else if (type == 5){
										EventBus.getDefault().post(new MessageEvent(5));
										SharedPreferences.Editor edit = sp.edit();
										edit.clear();
										edit.commit();
									}else if (type == 6){
										EventBus.getDefault().post(new MessageEvent(9));
										SharedPreferences.Editor edit = sp.edit();
										edit.clear();
										edit.commit();
									}else if (type == 7){
										EventBus.getDefault().post(new MessageEvent(11));
										SharedPreferences.Editor edit = sp.edit();
										edit.clear();
										edit.commit();
									}else if (type == 8){
										EventBus.getDefault().post(new MessageEvent(16));
										SharedPreferences.Editor edit = sp.edit();
										edit.clear();
										edit.commit();
									}else if (type == 9){
										EventBus.getDefault().post(new MessageEvent(19));
										SharedPreferences.Editor edit = sp.edit();
										edit.clear();
										edit.commit();
									}else if (type == 10){
										EventBus.getDefault().post(new MessageEvent(21));
										SharedPreferences.Editor edit = sp.edit();
										edit.clear();
										edit.commit();
									}
								}
							}

							@Override
							public void onError(Call call, Response response, Exception e) {
								super.onError(call, response, e);
							}
						});
			}else if(resp.errCode==-1){

				// On a payment error the activity stays open behind a dialog showing the code. The
				// stored data is cleared and the activity closed only when the user taps the
				// button.
				TiShiDialog.Builder tiShiDialog = new TiShiDialog.Builder(this);
				tiShiDialog.setMessage(getString(R.string.pay_result_callback_msg, String.valueOf(resp.errCode)));
				tiShiDialog.setTitle("提示:");
				tiShiDialog.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						SharedPreferences sp = WXPayEntryActivity.this.getSharedPreferences("msg", MODE_PRIVATE);
						SharedPreferences.Editor edit = sp.edit();
						edit.clear();
						edit.commit();
						WXPayEntryActivity.this.finish();
					}
				});
				tiShiDialog.create().show();
			}else if(resp.errCode==-2){
				// A cancel clears the stored payment without querying the backend and closes at
				// once.
				SharedPreferences sp = WXPayEntryActivity.this.getSharedPreferences("msg", MODE_PRIVATE);
				SharedPreferences.Editor edit = sp.edit();
				edit.clear();
				edit.commit();
				finish();
			}
		}
	}
}
