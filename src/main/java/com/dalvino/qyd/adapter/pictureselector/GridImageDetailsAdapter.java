/*
 * Read-only attachment grid for detail pages. Each item is a server-relative file path, and it is
 * loaded by prefixing Constant.PHP_SERVER_HTTP_IMAGE.
 */
package com.dalvino.qyd.adapter.pictureselector;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.base.httplibray.okhttp.Constant;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalvino.qyd.R;
import com.dalvino.qyd.util.MediaFileUtil;

import java.util.List;

/**
 * 详情页附件网格：条目为服务器上的文件路径，视频显示首帧和播放标记
 */
public class GridImageDetailsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public GridImageDetailsAdapter(Context context, List<String> list) {
        super(R.layout.gv_filter_details_image, list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        // The shared cell layout's delete button and duration label are hidden, so attachments
        // cannot be removed from this grid.
        holder.setGone(R.id.iv_del, true);
        holder.setGone(R.id.tv_duration, true);
        // The play marker shows only for paths that MediaFileUtil classifies as video.
        holder.setGone(R.id.video_show, !MediaFileUtil.isVideoFileType(item));
        ImageView fiv = holder.getView(R.id.fiv);
        Glide.with(getContext())
                .load(Constant.PHP_SERVER_HTTP_IMAGE + item)
                .centerCrop()
                .placeholder(R.color.color_ffdfe0e7)
                .into(fiv);
    }
}
