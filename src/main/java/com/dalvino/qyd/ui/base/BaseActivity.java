/*
 * Base for the app's screens. onCreate prepares the inflater and an ACache in the cache directory,
 * and uses ImmersionBar to set a white, non-full-screen status bar with dark icons. Static invoke
 * overloads start another activity, optionally with extras, replacement flags or a request code.
 * Shared helpers include a lazily made progress dialog, toasts and three input filters, and
 * dispatchTouchEvent hides the soft keyboard when a press lands outside the focused EditText.
 * getResources resets the configuration to defaults on every call.
 */
package com.dalvino.qyd.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.IBinder;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.gyf.immersionbar.ImmersionBar;
import com.dalvino.qyd.R;
import com.dalvino.qyd.util.ACache;
import com.dalvino.qyd.util.ProgressDialogUtil;
import com.dalvino.qyd.util.StorageUtils;

public abstract class BaseActivity extends AppCompatActivity implements
		View.OnClickListener {
	public static final String RECORD_CACHE_DIR = "records";
	public ImmersionBar mImmersionBar;
	/**
	 * 00 is an octal literal whose value is 0.
	 */
	public static final int REQUEST_CODE = 00;
	protected ACache aCache;
	protected Activity mContext;
	// headerView的点击监听器
	protected static final int HEADER_LEFT = 4;
	protected static final int HEADER_RIGHT = 5;
	protected static final int HEADER_RIGHT2 = 8;
	protected static final int MIDDLE_IMAGE_LISTENER = 40;

	// 所有layout的点击监听器
	protected static final int LAYOUT_TYPE_MIDDLE = 4;
	/**
	 * These values repeat HEADER_LEFT and HEADER_RIGHT (4 and 5), so a bare int cannot tell the
	 * two groups apart.
	 */
	protected static final int LAYOUT_TYPE_MIDDLE_NO_BACK = 5;
	protected static final int LAYOUT_TYPE_MIDDLE_IMAGE = 6;
	protected static final int LAYOUT_TYPE_MIDDLE_SEARCH = 7;

	protected LayoutInflater mInflater;
	/**
	 * Built once per instance from its hash code, e.g. hash 12345678 gives "HttpTaskKey_12345678",
	 * so keys differ between instances whose hash codes differ.
	 */
	protected final String HTTP_TASK_KEY = ("HttpTaskKey_") + hashCode();
	/**
	 * VT is inferred from the assignment target and is not checked, so a wrong type throws
	 * ClassCastException where the result is stored.
	 */
	protected <VT extends View> VT getViewById(int id) {

		return findViewById(id);
	}

	/**
	 * 公共的点击事件处理方法
	 * 
	 * @param type
	 */
	public void dealHeaderClick(int type) {
	};

	/**
	 * 方法描述： 跳转<br>
	 * 
	 * @param context
	 * @param to
	 */
	public static void invoke(final Activity context, final Class<?> to) {

		Intent intent = new Intent(context, to);
		context.startActivity(intent);
	}
	/**
	 * 方法描述： 跳转<br>
	 * 
	 * @param context
	 * @param to
	 */
	public static void invoke(final Activity context, final Class<?> to,Bundle bundle,boolean ifFlag,int flag) {

		Intent intent = new Intent(context, to);
		// setFlags replaces every existing flag with flag; when ifFlag is false, flag is ignored.
		if (ifFlag) {
			intent.setFlags(flag);
		}
		intent.putExtras(bundle);
		 
		context.startActivity(intent);
	}

	protected void showInfo(String info) {
		Toast.makeText(this, info, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 方法描述：带数据的跳转<br>
	 * 
	 * @param context
	 * @param to
	 * @param bundle
	 */
	public static void invoke(final Activity context, final Class<?> to,
			final Bundle bundle) {
		Intent intent = new Intent(context, to);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	public static void invoke(final Activity context, final Class<?> to,
			final int resultCode) {
		Intent intent = new Intent(context, to);
		// resultCode is used as the request code, so the result comes back to context's
		// onActivityResult with this value as requestCode.
		context.startActivityForResult(intent, resultCode);
	}

	public static void invoke(final Activity context, final Class<?> to,
			final Bundle bundle, final int resultCode) {
		Intent intent = new Intent(context, to);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		context.startActivityForResult(intent, resultCode);
	}
	 /**
	  * Drops an insertion only when its text is exactly one space; returning "" discards it and
	  * null accepts it unchanged, so pasting "a b" still inserts the space.
	  */
	 protected InputFilter filter=new InputFilter(){
	        @Override
	        public CharSequence filter(CharSequence source, int start, int end,
	                                   Spanned dest, int dstart, int dend) {
	        		if(source.equals(" ")){
	        			return "";
	        		}
	            return null;
	 		}
	    };
	    protected InputFilter filter1=new InputFilter(){
	        @Override
	        public CharSequence filter(CharSequence source, int start, int end,
	                                   Spanned dest, int dstart, int dend) {
	        		// Rejects any insertion that starts at position 11 or later, which limits
	        		// typing to 11 characters. A paste that starts earlier is kept whole, e.g. 8
	        		// characters pasted at position 5 of a 6-character text give 14.
	        		if(dstart>=11){
	        			return "";
	        		}
	            return null;
	 		}
	    };
	    protected InputFilter filter2=new InputFilter(){
	        @Override
	        public CharSequence filter(CharSequence source, int start, int end,
	                                   Spanned dest, int dstart, int dend) {
	        		// Same rule as filter1, with the limit at position 30.
	        		if(dstart>=30){
	        			return "";
	        		}
	            return null;
	 		}
	    };
	/**
	 * Each call adds another global layout listener on root. While the keyboard is judged open,
	 * every layout pass scrolls root so that scrollToView's bottom meets the visible bottom, and
	 * otherwise root scrolls back to 0.
	 */
	protected void autoScrollView(final View root, final View scrollToView) {
		root.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						Rect rect = new Rect();
						// 获取root在窗体的可视区域
						root.getWindowVisibleDisplayFrame(rect);
						// 获取root在窗体的不可视区域高度(被其他View遮挡的区域高度)
						int rootInvisibleHeight = root.getRootView()
								.getHeight() - rect.bottom;
						// 若不可视区域高度大于150，则键盘显示
						if (rootInvisibleHeight > 150) {

							// 获取scrollToView在窗体的坐标,location[0]为x坐标，location[1]为y坐标
							int[] location = new int[2];
							scrollToView.getLocationInWindow(location);
							// 计算root滚动高度，使scrollToView在可见区域
							int srollHeight = (location[1] + scrollToView
									.getHeight()) - rect.bottom;
							// Added rather than assigned because scrolling root already moves
							// scrollToView's window position, so a later pass adds only what is
							// left. Example: root height 1920, visible bottom 1100, view top 1000
							// and height 200 give 1200 - 1100 = 100, and after scrolling by 100
							// the next pass computes 0.
							scrollToPosition += srollHeight;
						} else {
							// 键盘隐藏
							scrollToPosition = 0;
						}
						root.scrollTo(0, scrollToPosition);
					}
				});
	}
	/**
	 * Shared by every listener that autoScrollView registers on this activity.
	 */
	private int scrollToPosition = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A process-wide AppCompat switch that lets vector drawables referenced from resources
		// load on older platforms.
		AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
		mInflater = this.getLayoutInflater();
		 aCache = ACache.get(StorageUtils.getCacheDirectory(getContext()));
		mContext = this;
		mImmersionBar = ImmersionBar.with(this);//默认状态栏字体的颜色为黑色
		mImmersionBar.transparentStatusBar(); 
		mImmersionBar.flymeOSStatusBarFontColor(R.color.black);
		mImmersionBar.statusBarDarkFont(true); 
		mImmersionBar.fullScreen(false);
		mImmersionBar.fitsSystemWindows(true);
		mImmersionBar.statusBarColor(R.color.white);
		// The ImmersionBar calls above only record settings and init applies them, so it has to
		// come last.
		mImmersionBar.init(); 
	}

	protected void full(String bColor) {
	}

	@Override
	protected void onStart() {
		super.onStart();

	}

	public void close() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
		View v = getCurrentFocus();
		if (imm != null && v != null) {
			imm.hideSoftInputFromWindow(v.getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	protected void onPause() {
		super.onPause();

	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// stopProgressDialog returns early while the activity is finishing, so this call dismisses
		// the dialog only when the activity is destroyed without finish(), such as on a
		// configuration change.
		stopProgressDialog();
	}

	public void toast() {
		toast("网络链接错误，请重试");
	}

	public void toast(String msg) {
		// An empty or null message falls back to toast(), which passes a non-empty text back here,
		// so the recursion stops after one step.
		if (TextUtils.isEmpty(msg))
			toast();
		else
			Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onClick(View view) {
		int i = view.getId();
	}

	/**
	 * 方法描述： 打开ProgressDialog<br>
	 */
	public void startProgressDialog() {
		// Nothing is shown once the activity is finishing, because its window is going away.
		if (mContext.isFinishing())
			return;
		// Created on first use and then reused, so repeated calls show the same dialog.
		if (prog_dlg_ == null) {
			prog_dlg_ = new ProgressDialogUtil(this);
		}
		prog_dlg_.showProgressDialog("加载中...");
	}

	/**
	 * 方法描述： 关闭ProgressDialog<br>
	 */
	public void stopProgressDialog() {
		if (mContext.isFinishing())
			return;
		if (prog_dlg_ != null) {
			prog_dlg_.dismissProgressDialog();
		}
	}

	private ProgressDialogUtil prog_dlg_;

	protected boolean ifGesture = true;

	public void onProgressDialogDismiss(DialogInterface dialog) {
	}

	public static final int typeGoodDetail = 1;
	public static final int typeOrderDetail = 2;
	public static final int typeBBCDetail = 3;

	String dialogStr;

	public Context getContext() {
		return this;
	}

	protected void goLogin(int code) {
	}

	protected ConfigurationChanged onConfigurationChanged;

	public void setonConfigurationChanged(
			ConfigurationChanged onConfigurationChanged) {
		this.onConfigurationChanged = onConfigurationChanged;
	}

	// 每次获取资源时都重置为默认配置
	@Override
	public Resources getResources() {
		Resources res = super.getResources();
		Configuration config = new Configuration();
		// setToDefaults sets fontScale to 1, among other fields, so sp-sized text ignores the
		// system font-size setting.
		config.setToDefaults();
		res.updateConfiguration(config, res.getDisplayMetrics());
		return res;
	}

	public interface ConfigurationChanged {
		public void Changed();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if(ev.getAction() == android.view.MotionEvent.ACTION_DOWN){
			// 获取到当前拥有焦点的View
			View v = getCurrentFocus();

			// 用来判断是否点击了EditText，如果不是，隐藏键盘
			if (isShouldHideKeyboard(v, ev)) {
				// 隐藏键盘
				hideKeyboard(v.getWindowToken());
			}
			return super.dispatchTouchEvent(ev);
		}else{
		// 以下代码处理Activity的触屏事件
		// 先调用superDispatchTouchEvent,如果未消费,再调用onTouchEvent
			if (getWindow() != null && getWindow().superDispatchTouchEvent(ev)) {
				return true;
			} else {
				return onTouchEvent(ev);
			}
		}
	}

	private boolean isShouldHideKeyboard(View view, MotionEvent event) {
		// Only a focused EditText can trigger hiding; with no focus or another kind of view, the
		// keyboard is left alone.
		if (view != null && view instanceof EditText) {
			int[] l = { 0, 0 };
			view.getLocationInWindow(l);
			int left = l[0],
					top = l[1],
					bottom = top + view.getHeight(),
					right = left + view.getWidth();
			// The press and the view's bounds are both in window coordinates, and the test is
			// strict. For example, with an EditText at left 100 and width 300, x = 100 or x = 400
			// counts as outside and hides the keyboard.
			if (event.getX() > left && event.getX() < right
					&& event.getY() > top && event.getY() < bottom) {
				// 点击的是输入框区域，保留点击EditText的事件
				return false;
			} else {
				return true;
			}
		}
		return false;
	}
	private void hideKeyboard(IBinder token) {
		if (token != null) {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			if (imm != null) {
				// Flags 0, unlike HIDE_NOT_ALWAYS in close(), also hides a keyboard that was shown
				// with SHOW_FORCED.
				imm.hideSoftInputFromWindow(token, 0);
			}
		}
	}
}
