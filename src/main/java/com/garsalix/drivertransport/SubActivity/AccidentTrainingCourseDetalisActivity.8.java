package com.garsalix.drivertransport.SubActivity;

import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.activity.TwoBaseAty;
import com.garsalix.drivertransport.utils.UserManger;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Screen for an accident-training course that shows face-photo prompts and a sorry popup over the
 * page; touches are blocked while any popup is showing.
 */
public class AccidentTrainingCourseDetalisActivity extends TwoBaseAty
		implements SurfaceHolder.Callback,
		MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
		MediaPlayer.OnPreparedListener,
		OnPageChangeListener, OnLoadCompleteListener {

	TextView tv_playorpause;
	/**
	 * Shared by initDialog3 to initDialog6, so each call replaces the popup reference stored by
	 * the one before.
	 */
	private PopupWindow mPopWindow;
	private PopupWindow mPopWindow2;
	private PopupWindow mStopPopWindow;
	private PopupWindow mSorryPopWindow;
	private TextView tv_photo;
	private ImageView img_photo;
	private TextView downtime;
	private TextView tv_photo1;
	private TextView tv_photo2;
	LinearLayout le_parement;
	/**
	 * Reassigned by every initDialog call, so the click handlers cancel whichever timer was
	 * created last.
	 */
	private Timer mOffTime;
	private TimerTask timerTask;

	private TextView tv_photo4;

	/**
	 * initDialog3 to initDialog6 are identical except for the request code passed to
	 * TakefacePhotoActivity (2, 3, 4 and 5), which is how the returned result is told apart.
	 */
	private void initDialog3() {
		// Playback is paused only when the toggle label equals this text; any other label leaves
		// playback as it is.
		if (tv_playorpause.getText().toString().trim().equals("播放")) {
			pause();
		}
		View contentView = LayoutInflater.from(this).inflate(
				R.layout.course_popwindowlayout, null);
		mPopWindow = new PopupWindow(contentView,
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
		downtime = (TextView) contentView.findViewById(R.id.tv_photo3);
		tv_photo2 = (TextView) contentView.findViewById(R.id.tv_photo2);
		tv_photo4 = (TextView) contentView.findViewById(R.id.tv_photo4);
		tv_photo1 = (TextView) contentView.findViewById(R.id.tv_photo1);
		tv_photo = (TextView) contentView.findViewById(R.id.tv_photo);
		img_photo = (ImageView) contentView.findViewById(R.id.img_photo);
		downtime.getPaint().setFakeBoldText(true);
		ImageView img_photo1 = (ImageView) contentView
				.findViewById(R.id.img_photo1);

		img_photo1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				mOffTime.cancel();
				timerTask.cancel();
				mPopWindow.dismiss();

				// The preferences file is per user: this fixed prefix plus the user id, opened
				// with mode 0 (private).
				String user_id = UserManger.getUserInfo().getData().getUserId();
				SharedPreferences preferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity"
						+ user_id, 0);
				// Missing keys come through as 0 and "" and are passed on unchanged.
				int faceMark = preferences.getInt("faceRecgMark", 0);
				String photoUrl = preferences.getString("photoUrl", "");
				Bundle bundle = new Bundle();
				bundle.putInt("faceRecgMark", faceMark);
				bundle.putString("photoUrl", photoUrl);
				startActivityForResult(TakefacePhotoActivity.class, bundle, 2);
			}

		});
		// These must be set before showAtLocation, because PopupWindow applies focus and
		// outside-touch settings when it is shown and ignores later changes until it is updated.
		mPopWindow.setFocusable(false);
		mPopWindow.setOutsideTouchable(false);
		mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);

		// Uses a daemon timer thread, so the timer alone never keeps the process alive.
		mOffTime = new Timer(true);
		// counts down from 15 once a second and reports the remaining seconds to mOffHandler
		TimerTask o = new TimerTask() {
			int countTime = 15;

			@Override
			public void run() {
				// Floors at 0, so after 15 ticks (first at 1 s, then every 1 s, so 15 s) the
				// handler keeps receiving 0 every second until the timer is cancelled.
				if (countTime > 0) {
					--countTime;
				}
				Message message = new Message();
				message.what = countTime;
				// Runs on the timer thread; only mOffHandler touches the views.
				mOffHandler.sendMessage(message);
			}
		};
		mOffTime.schedule(o, 1000, 1000);
	}

	private void initDialog4() {
		if (tv_playorpause.getText().toString().trim().equals("播放")) {
			pause();
		}
		View contentView = LayoutInflater.from(this).inflate(
				R.layout.course_popwindowlayout, null);
		mPopWindow = new PopupWindow(contentView,
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
		downtime = (TextView) contentView.findViewById(R.id.tv_photo3);
		tv_photo2 = (TextView) contentView.findViewById(R.id.tv_photo2);
		tv_photo4 = (TextView) contentView.findViewById(R.id.tv_photo4);
		tv_photo1 = (TextView) contentView.findViewById(R.id.tv_photo1);
		tv_photo = (TextView) contentView.findViewById(R.id.tv_photo);
		img_photo = (ImageView) contentView.findViewById(R.id.img_photo);
		downtime.getPaint().setFakeBoldText(true);
		ImageView img_photo1 = (ImageView) contentView
				.findViewById(R.id.img_photo1);

		img_photo1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				mOffTime.cancel();
				timerTask.cancel();
				mPopWindow.dismiss();

				String user_id = UserManger.getUserInfo().getData().getUserId();
				SharedPreferences preferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity"
						+ user_id, 0);
				int faceMark = preferences.getInt("faceRecgMark", 0);
				String photoUrl = preferences.getString("photoUrl", "");
				Bundle bundle = new Bundle();
				bundle.putInt("faceRecgMark", faceMark);
				bundle.putString("photoUrl", photoUrl);
				startActivityForResult(TakefacePhotoActivity.class, bundle, 3);
			}

		});
		mPopWindow.setFocusable(false);
		mPopWindow.setOutsideTouchable(false);
		mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);

		mOffTime = new Timer(true);
		TimerTask o = new TimerTask() {
			int countTime = 15;

			@Override
			public void run() {
				if (countTime > 0) {
					--countTime;
				}
				Message message = new Message();
				message.what = countTime;
				mOffHandler.sendMessage(message);
			}
		};
		mOffTime.schedule(o, 1000, 1000);
	}

	private void initDialog5() {
		if (tv_playorpause.getText().toString().trim().equals("播放")) {
			pause();
		}
		View contentView = LayoutInflater.from(this).inflate(
				R.layout.course_popwindowlayout, null);
		mPopWindow = new PopupWindow(contentView,
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
		downtime = (TextView) contentView.findViewById(R.id.tv_photo3);
		tv_photo2 = (TextView) contentView.findViewById(R.id.tv_photo2);
		tv_photo4 = (TextView) contentView.findViewById(R.id.tv_photo4);
		tv_photo1 = (TextView) contentView.findViewById(R.id.tv_photo1);
		tv_photo = (TextView) contentView.findViewById(R.id.tv_photo);
		img_photo = (ImageView) contentView.findViewById(R.id.img_photo);
		downtime.getPaint().setFakeBoldText(true);
		ImageView img_photo1 = (ImageView) contentView
				.findViewById(R.id.img_photo1);

		img_photo1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				mOffTime.cancel();
				timerTask.cancel();
				mPopWindow.dismiss();

				String user_id = UserManger.getUserInfo().getData().getUserId();
				SharedPreferences preferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity"
						+ user_id, 0);
				int faceMark = preferences.getInt("faceRecgMark", 0);
				String photoUrl = preferences.getString("photoUrl", "");
				Bundle bundle = new Bundle();
				bundle.putInt("faceRecgMark", faceMark);
				bundle.putString("photoUrl", photoUrl);
				startActivityForResult(TakefacePhotoActivity.class, bundle, 4);
			}

		});
		mPopWindow.setFocusable(false);
		mPopWindow.setOutsideTouchable(false);
		mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);

		mOffTime = new Timer(true);
		TimerTask o = new TimerTask() {
			int countTime = 15;

			@Override
			public void run() {
				if (countTime > 0) {
					--countTime;
				}
				Message message = new Message();
				message.what = countTime;
				mOffHandler.sendMessage(message);
			}
		};
		mOffTime.schedule(o, 1000, 1000);
	}

	private void initDialog6() {
		if (tv_playorpause.getText().toString().trim().equals("播放")) {
			pause();
		}
		View contentView = LayoutInflater.from(this).inflate(
				R.layout.course_popwindowlayout, null);
		mPopWindow = new PopupWindow(contentView,
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
		downtime = (TextView) contentView.findViewById(R.id.tv_photo3);
		tv_photo2 = (TextView) contentView.findViewById(R.id.tv_photo2);
		tv_photo4 = (TextView) contentView.findViewById(R.id.tv_photo4);
		tv_photo1 = (TextView) contentView.findViewById(R.id.tv_photo1);
		tv_photo = (TextView) contentView.findViewById(R.id.tv_photo);
		img_photo = (ImageView) contentView.findViewById(R.id.img_photo);
		downtime.getPaint().setFakeBoldText(true);
		ImageView img_photo1 = (ImageView) contentView
				.findViewById(R.id.img_photo1);

		img_photo1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				mOffTime.cancel();
				timerTask.cancel();
				mPopWindow.dismiss();

				String user_id = UserManger.getUserInfo().getData().getUserId();
				SharedPreferences preferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity"
						+ user_id, 0);
				int faceMark = preferences.getInt("faceRecgMark", 0);
				String photoUrl = preferences.getString("photoUrl", "");
				Bundle bundle = new Bundle();
				bundle.putInt("faceRecgMark", faceMark);
				bundle.putString("photoUrl", photoUrl);
				startActivityForResult(TakefacePhotoActivity.class, bundle, 5);
			}

		});
		mPopWindow.setFocusable(false);
		mPopWindow.setOutsideTouchable(false);
		mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);

		mOffTime = new Timer(true);
		TimerTask o = new TimerTask() {
			int countTime = 15;

			@Override
			public void run() {
				if (countTime > 0) {
					--countTime;
				}
				Message message = new Message();
				message.what = countTime;
				mOffHandler.sendMessage(message);
			}
		};
		mOffTime.schedule(o, 1000, 1000);
	}

	/**
	 * While any of the four popups is showing, no touch reaches the activity's views. Dropping a
	 * check here lets the page under that popup react to touches.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {

		if (mPopWindow != null && mPopWindow.isShowing()) {
			return false;
		}
		if (mSorryPopWindow != null && mSorryPopWindow.isShowing()) {
			return false;
		}
		if (mStopPopWindow != null && mStopPopWindow.isShowing()) {
			return false;
		}
		if (mPopWindow2 != null && mPopWindow2.isShowing()) {
			return false;
		}

		return super.dispatchTouchEvent(ev);
	}

	/**
	 * Clears the stored entry for the current course item, then re-posts a step to mHandler that
	 * is chosen by the stored photoMark.
	 */
	private void ShowSorryPopwindow() {
		View contentView = LayoutInflater.from(this).inflate(
				R.layout.sorry_popwindowlayout, null);
		mSorryPopWindow = new PopupWindow(contentView,
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
		ImageView img_photo1 = (ImageView) contentView
				.findViewById(R.id.sorry_img_photo1);
		img_photo1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				mSorryPopWindow.dismiss();
				String user_id = UserManger.getUserInfo().getData().getUserId();
				SharedPreferences preferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity"
						+ user_id, 0);
				int photoMark = preferences.getInt("photoMark", 0);
				SharedPreferences.Editor editor = preferences.edit();
				int otcSn = preferences.getInt("otcSn", 0);
				int learnsn = preferences.getInt("learnsn", 0);
				// The two ints are joined with no separator, so otcSn 12 with learnsn 3 gives the
				// key "format123".
				editor.remove("format" + otcSn + learnsn);
				// commit() writes synchronously, so the entry is gone before any handler message
				// below is posted.
				editor.commit();
				// photoMark maps 1→0, 2→3, 3→4, 4→5 and 5→6; any other value, including the
				// default 0, posts nothing.
				if (photoMark == 1) {
					// The thread only posts the message; the work runs wherever mHandler's looper
					// runs.
					new Thread(new Runnable() {

						@Override
						public void run() {
							mHandler.sendEmptyMessage(0);
						}
					}).start();
				} else if (photoMark == 2) {
					new Thread(new Runnable() {

						@Override
						public void run() {
							mHandler.sendEmptyMessage(3);
						}
					}).start();
				} else if (photoMark == 3) {
					new Thread(new Runnable() {

						@Override
						public void run() {
							mHandler.sendEmptyMessage(4);
						}
					}).start();
				} else if (photoMark == 4) {
					new Thread(new Runnable() {

						@Override
						public void run() {
							mHandler.sendEmptyMessage(5);
						}
					}).start();
				} else if (photoMark == 5) {
					new Thread(new Runnable() {

						@Override
						public void run() {
							mHandler.sendEmptyMessage(6);
						}
					}).start();
				}

			}

		});
		mSorryPopWindow.setFocusable(false);
		mSorryPopWindow.setOutsideTouchable(false);

		mSorryPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);
	}

}
