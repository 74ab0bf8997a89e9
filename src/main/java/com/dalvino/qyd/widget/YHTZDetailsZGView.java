/*
 * Shows the rectification section of a hazard notice record: the responsible person, the formatted
 * deadline, the required measures, an optional cost and a four-column grid of report attachments.
 * Tapping an attachment opens it in an image or video viewer. The constructors inflate the layout
 * into this LinearLayout, initView finds the child views and sets up one grid adapter, and
 * setDataShow fills them from a HidrectifyInfo.DataBean and sets which rows are visible. The
 * section appears only when the record's state field is 4. Repeated setDataShow calls reuse the
 * same adapter and replace its item click listener.
 */
package com.dalvino.qyd.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.base.httplibray.okhttp.Constant;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dalvino.qyd.R;
import com.dalvino.qyd.adapter.pictureselector.FullyGridLayoutManager;
import com.dalvino.qyd.adapter.pictureselector.GridImageDetailsAdapter;
import com.dalvino.qyd.listener.OnChatClickListener;
import com.dalvino.qyd.model.home.HidrectifyInfo;
import com.dalvino.qyd.ui.home.activity.SimpleImageActivity;
import com.dalvino.qyd.ui.home.activity.VideoFullActivity;
import com.dalvino.qyd.util.BackUtils;
import com.dalvino.qyd.util.MediaFileUtil;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.tools.ScreenUtils;

import java.util.List;

/**
 * Describe:隐患通知细节之整改
 */
public class YHTZDetailsZGView extends LinearLayout {
    LayoutInflater mInflater;
    /**
     * Held so the click handler can build intents and start the viewers.
     */
    private Context mContext;
    private TextView text_pyhtz_details_zgr;
    private TextView text_pyhtz_details_zgqx;
    private TextView text_pyhtz_details_zgyq;
    private TextView text_pyhtz_details_zgzj;
    private View linear_pyhtz_details_zgzj;
    private View linear_pyhtz_details_fj;
    private RecyclerView recycler_yhtz_iv;
    /**
     * Created once in initView; setDataShow swaps its list rather than making a new adapter.
     */
    private GridImageDetailsAdapter mZGGridImageAdapter;
    private OnChatClickListener listener;

    /**
     * The shorter constructors pass null attributes and a zero default style down to the
     * three-argument one, so inflation and lookup happen in one place.
     */
    public YHTZDetailsZGView(Context context) {
        this(context, null);
    }

    public YHTZDetailsZGView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YHTZDetailsZGView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mInflater = LayoutInflater.from(context);
        // The layout must be attached to this view before initView runs, since findViewById only
        // searches inflated children.
        mInflater.inflate(R.layout.yhtz_zg_layout, this);
        initView();
    }

    private void initView() {
        text_pyhtz_details_zgr = findViewById(R.id.text_pyhtz_details_zgr);
        text_pyhtz_details_zgqx = findViewById(R.id.text_pyhtz_details_zgqx);
        text_pyhtz_details_zgyq = findViewById(R.id.text_pyhtz_details_zgyq);
        text_pyhtz_details_zgzj = findViewById(R.id.text_pyhtz_details_zgzj);
        linear_pyhtz_details_zgzj = findViewById(R.id.linear_pyhtz_details_zgzj);
        linear_pyhtz_details_fj = findViewById(R.id.linear_pyhtz_details_fj);

        recycler_yhtz_iv = findViewById(R.id.recycler_yhtz_iv);

        FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext,
                4, LinearLayout.VERTICAL, false);
        recycler_yhtz_iv.setLayoutManager(manager);
        // Four columns, matching the layout manager's span, with an 8dp gap converted to pixels.
        recycler_yhtz_iv.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(mContext, 8), false));

        // Starts empty; the report path list arrives through setDataShow.
        mZGGridImageAdapter = new GridImageDetailsAdapter(mContext, null);
        recycler_yhtz_iv.setAdapter(mZGGridImageAdapter);
    }

    public void setOnChatClickListener(OnChatClickListener listener) {
        this.listener = listener;
    }

    public void setDataShow(HidrectifyInfo.DataBean data) {
        // This reads state, not checkState as the acceptance view does. Any value other than 4
        // hides the whole view and leaves the children as an earlier call set them.
        int state = data.state;
        if (state == 4) {
            YHTZDetailsZGView.this.setVisibility(View.VISIBLE);
            text_pyhtz_details_zgr.setText(data.dutyUserName);
            String dueTime = data.dueTime;
            // A null or empty dueTime writes nothing, so the field keeps whatever it showed
            // before.
            if (!TextUtils.isEmpty(dueTime)) {
                // 14 digits carry seconds, 12 digits end at minutes
                int length = dueTime.length();
                // Any other length, such as 13 or 8, matches neither branch and also leaves the
                // deadline text unchanged. The second argument passes this class and field name to
                // the formatter.
                if (length == 14) {
                    text_pyhtz_details_zgqx.setText(BackUtils.strFormatDate_yyyy_MM_dd_HH_mm_ss(dueTime, "YHTZDetailsZGView dueTime"));
                } else if (length == 12) {
                    text_pyhtz_details_zgqx.setText(BackUtils.strFormatDate_yyyy_MM_dd_HH_mm(dueTime, "YHTZDetailsZGView dueTime"));

                }
            }
            // Measures are set without an emptiness check, so a null or empty value shows as blank
            // text in a row that stays visible.
            text_pyhtz_details_zgyq.setText(data.measure);
            String zgzj = data.cost;
            // An empty cost hides the whole cost row instead of showing a blank value.
            if (!TextUtils.isEmpty(zgzj)) {
                text_pyhtz_details_zgzj.setText(zgzj);
                linear_pyhtz_details_zgzj.setVisibility(View.VISIBLE);
            } else {
                linear_pyhtz_details_zgzj.setVisibility(View.GONE);
            }

            List<String> checkFilePathList = data.reportFilePathList;
            // A null or empty list hides the attachment row while the adapter keeps whatever list
            // it held before.
            if (checkFilePathList != null && checkFilePathList.size() > 0) {
                linear_pyhtz_details_fj.setVisibility(View.VISIBLE);
                // This is the same list that was just checked for content.
                mZGGridImageAdapter.setNewInstance(data.reportFilePathList);

                // A new listener replaces the previous one on every call. It looks up the tapped
                // item in the adapter, so it always matches the list the adapter currently holds.
                mZGGridImageAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        String checkpath = (String) adapter.getItem(position);
                        // Paths are relative and get the server prefix in front, so a/b.mp4
                        // becomes PHP_SERVER_HTTP_IMAGE followed by a/b.mp4. The image check is
                        // tried first, and a path of neither type does nothing on tap.
                        boolean isImage = MediaFileUtil.isImageFileType(checkpath);
                        boolean isVideo = MediaFileUtil.isVideoFileType(checkpath);
                        if (isImage) {
                            String videoPath = Constant.PHP_SERVER_HTTP_IMAGE + checkpath;

                            Intent intent = new Intent(mContext, SimpleImageActivity.class);
                            intent.putExtra("url", videoPath);
                            mContext.startActivity(intent);
                        } else if (isVideo) {
                            String videoPath = Constant.PHP_SERVER_HTTP_IMAGE + checkpath;

                            Intent intent = new Intent(mContext, VideoFullActivity.class);
                            intent.putExtra("videoPath", videoPath);
                            mContext.startActivity(intent);
                        }
                    }
                });
            } else {
                linear_pyhtz_details_fj.setVisibility(View.GONE);
            }
        } else {
            YHTZDetailsZGView.this.setVisibility(View.GONE);
        }
    }

    public void showView(View view) {

    }

    public void goneView(View view) {


    }
}
