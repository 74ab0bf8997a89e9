/*
 * Lists locally saved inspection records. Each row shows the inspected object, the screenshot and
 * recording counts, a formatted start time and a readable duration. The thumbnail comes from the
 * first screenshot, or from the first recording's frame through VideoFrameTool. The constructor
 * converts 3 dp to pixels once. That value, dp, is the corner radius for both thumbnail paths.
 */
package com.dalvino.qyd.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalvino.qyd.R;
import com.dalvino.qyd.greedao.entity.VedioCheckData;
import com.dalvino.qyd.util.base.BaseTimeUtils;
import com.dalvino.qyd.util.home.VideoFrameTool;
import com.luck.picture.lib.config.PictureMimeType;

import java.text.DecimalFormat;
import java.util.Date;
import java.util.List;

/**
 * 本地巡检记录列表
 */
public class VideoRecordAdapter extends BaseQuickAdapter<VedioCheckData, BaseViewHolder> {
    private Context mContext;
    /**
     * Pixel size of 3 dp on this display, computed once in the constructor. It is used as the
     * RoundedCorners radius and passed to VideoFrameTool.
     */
    private int dp;

    public VideoRecordAdapter(Context context, List<VedioCheckData> data) {
        super(R.layout.vediolocal_date_item, data);
        mContext = context;
        //这里单位使用dp
        dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, mContext.getResources().getDisplayMetrics());
    }

    @Override
    protected void convert(BaseViewHolder holder, VedioCheckData item) {
        ImageView imageThumb = holder.getView(R.id.image_shp_lxbc_icon);
        TextView textObject = holder.getView(R.id.text_inspectionObject);
        TextView textDuration = holder.getView(R.id.text_inspectionDuration);
        TextView textImage = holder.getView(R.id.text_image);
        TextView textVedio = holder.getView(R.id.text_vedio);
        TextView textStartTime = holder.getView(R.id.text_start_time);
        TextView textDelete = holder.getView(R.id.text_shp_lxbc_delete);
        holder.setText(R.id.text_inspectionObject, item.getInspectionObject());

        List<String> imageList = item.getScreenshot();
        // A null or empty screenshot list shows a count of 0. The same rule applies to recordings
        // below.
        if (imageList != null && imageList.size() > 0) {
            holder.setText(R.id.text_image, "" + imageList.size());
        } else {
            holder.setText(R.id.text_image, "" + 0);
        }

        List<String> vedioList = item.getRecordingScreen();
        if (vedioList != null && vedioList.size() > 0) {
            holder.setText(R.id.text_vedio, "" + vedioList.size());
        } else {
            holder.setText(R.id.text_vedio, "" + 0);
        }

        String inspectionTime = item.getInspectionTime();//巡检开始时间
        if (!TextUtils.isEmpty(inspectionTime)) {
            // inspectionTime is a millisecond timestamp stored as text. It must be numeric,
            // because Long.parseLong rejects anything else.
            holder.setText(R.id.text_start_time, BaseTimeUtils.getSonalDateYYMMDHHMMSS(new Date(Long.parseLong(inspectionTime))));
        } else {
            holder.setText(R.id.text_start_time, "");
        }

        String inspectionDuration = item.getInspectionDuration();//巡检时长
        if (!TextUtils.isEmpty(inspectionDuration)) {
            String formatTime = "";
            // The stored duration is in milliseconds. Integer division drops the sub-second part
            // before it is split into days, hours, minutes and seconds.
            long totalSeconds = Long.parseLong(inspectionDuration) / 1000;
            // Example: 3,725,000 ms gives 3725 s. That is 0 days, 3725 / 3600 = 1 hour, 125 / 60 =
            // 2 minutes and 125 % 60 = 5 seconds, displayed as "01小时02分05秒".
            long days = totalSeconds / 86400;
            long hours = (totalSeconds % 86400) / 3600;
            long minutes = ((totalSeconds % 86400) % 3600) / 60;
            long seconds = ((totalSeconds % 86400) % 3600) % 60;

            DecimalFormat decimalFormat = new DecimalFormat("00");
            // Each unit is appended only when it is above zero, so zero parts are skipped
            // entirely. A duration under one second produces an empty string. Days are not
            // zero-padded, but the other units use the "00" pattern.
            if (days > 0) {
                formatTime = days + "天";
            }
            if (hours < 0) {
                hours = 0;
            }
            if (hours > 0) {
                formatTime += decimalFormat.format(hours) + "小时";
            }
            if (minutes < 0) {
                minutes = 0;
            }
            if (minutes > 0) {
                formatTime += decimalFormat.format(minutes) + "分";
            }
            if (seconds > 0) {
                formatTime += decimalFormat.format(seconds) + "秒";
            }
            holder.setText(R.id.text_inspectionDuration, formatTime);
        } else {
            holder.setText(R.id.text_inspectionDuration, "");
        }

        // Screenshots take priority over recordings for the thumbnail. Rows with neither hide the
        // image view.
        if (imageList != null && imageList.size() > 0) {
            imageThumb.setVisibility(View.VISIBLE);
            String path = imageList.get(0);
            RequestOptions requestOptions = new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(dp));
            Glide.with(mContext)
                    .load(PictureMimeType.isContent(path) ? Uri.parse(path) : path)
                    .centerCrop()
                    .placeholder(R.color.color_ffdfe0e7)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(requestOptions)
                    .into(imageThumb);
        } else if (vedioList != null && vedioList.size() > 0) {
            imageThumb.setVisibility(View.VISIBLE);
            String videoPath = vedioList.get(0);
            // The first recording's frame is loaded into the same view with the same corner
            // radius. The value 1000 is passed through to VideoFrameTool unchanged.
            VideoFrameTool.getInstance().loadFirstWithGlide(mContext, videoPath, imageThumb, 1000, dp);
        } else {
            imageThumb.setVisibility(View.GONE);
        }
    }
}
