/*
 * Shows the acceptance section of a hazard notice record: the check result, an optional comment
 * and a four-column grid of attached files that open in an image or video viewer when tapped. The
 * constructors inflate the layout into this LinearLayout, and initView looks up the child views
 * and installs one grid adapter. setDataShow then fills those views from a HidrectifyInfo.DataBean
 * and decides which rows are visible. It can be called again with new data because it reuses the
 * same adapter.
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
import com.dalvino.qyd.util.MediaFileUtil;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.tools.ScreenUtils;

import java.util.List;

/**
 * Describe:隐患通知细节之验收
 */
public class YHTZDetailsYSView extends LinearLayout {
    /**
     * Kept so the item click handler can build intents and start the viewer activities.
     */
    private Context mContext;
    LayoutInflater mInflater;
    private TextView text_pyhtz_details_ysjj;
    private TextView text_pyhtz_details_ysyj;
    private View linear_pyhtz_details_fj;
    private View linear_pyhtz_details_ysyj;
    private RecyclerView recycler_yhtz_ys_iv;
    private OnChatClickListener listener;

    /**
     * The shorter constructors pass null attributes and a zero default style down to the
     * three-argument one, so inflation and view lookup happen in one place.
     */
    public YHTZDetailsYSView(Context context) {
        this(context, null);
    }

    public YHTZDetailsYSView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YHTZDetailsYSView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mInflater = LayoutInflater.from(context);
        // Inflating with this as root attaches the layout's views as children, which initView then
        // finds; calling initView before this would leave every view field null.
        mInflater.inflate(R.layout.yhtz_ys_layout, this);
        initView();
    }

    private void initView() {
        text_pyhtz_details_ysjj = findViewById(R.id.text_pyhtz_details_ysjj);
        text_pyhtz_details_ysyj = findViewById(R.id.text_pyhtz_details_ysyj);
        recycler_yhtz_ys_iv = findViewById(R.id.recycler_yhtz_ys_iv);
        linear_pyhtz_details_fj = findViewById(R.id.linear_pyhtz_details_fj);
        linear_pyhtz_details_ysyj = findViewById(R.id.linear_pyhtz_details_ysyj);
        FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext, 4, LinearLayout.VERTICAL, false);
        recycler_yhtz_ys_iv.setLayoutManager(manager);
        // Four columns, matching the layout manager's span, with an 8dp gap converted to pixels
        // for the screen density.
        recycler_yhtz_ys_iv.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(mContext, 8), false));

        // Starts with no data; setDataShow supplies the path list later.
        mYSGridImageAdapter = new GridImageDetailsAdapter(mContext, null);
        recycler_yhtz_ys_iv.setAdapter(mYSGridImageAdapter);
    }

    public void setOnChatClickListener(OnChatClickListener listener) {
        this.listener = listener;
    }

    public void setDataShow(HidrectifyInfo.DataBean data) {
        // Only check states 1 and 2 show the section. Any other value hides the whole view, and
        // its children keep whatever text an earlier call set.
        int state = data.checkState;
        if (state == 1 || state == 2) {
            YHTZDetailsYSView.this.setVisibility(View.VISIBLE);
            text_pyhtz_details_ysjj.setText(data.checkStateName);
            String yjms = data.comment;
            // A null or empty comment hides the comment row rather than showing a blank line.
            if (!TextUtils.isEmpty(yjms)) {
                text_pyhtz_details_ysyj.setText(yjms);
                linear_pyhtz_details_ysyj.setVisibility(View.VISIBLE);
            } else {
                linear_pyhtz_details_ysyj.setVisibility(View.GONE);
            }

            List<String> checkFilePathList = data.checkFilePathList;
            // A null or empty list hides the attachment row but leaves the adapter holding its
            // previous list.
            if (checkFilePathList != null && checkFilePathList.size() > 0) {
                mYSGridImageAdapter.setNewInstance(checkFilePathList);
                linear_pyhtz_details_fj.setVisibility(View.VISIBLE);

                // Each call installs a fresh listener that replaces the earlier one. It reads the
                // path from the adapter at tap time, so it follows the list currently shown.
                mYSGridImageAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        String checkpath = (String) adapter.getItem(position);
                        // Stored paths are relative, and both viewers get the server prefix joined
                        // in front: a path a/b.jpg becomes PHP_SERVER_HTTP_IMAGE followed by
                        // a/b.jpg. A path that matches neither the image check nor the video check
                        // does nothing on tap.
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
            YHTZDetailsYSView.this.setVisibility(View.GONE);
        }
    }

    /**
     * The single grid adapter created in initView and reused by every setDataShow call.
     */
    GridImageDetailsAdapter mYSGridImageAdapter;


    public void showView(View view) {

    }

    public void goneView(View view) {

    }
}
