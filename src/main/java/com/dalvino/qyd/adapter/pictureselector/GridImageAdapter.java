/*
 * Shows a grid of media the user picked. setList copies at most selectMax items into the adapter's
 * own list. Each cell shows a thumbnail, a duration label for video and a delete button. A delete
 * removes the item from that list and notifies RecyclerView; a tap on a cell goes to the
 * OnItemClickListener with the cell's current position.
 */
package com.dalvino.qyd.adapter.pictureselector;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalvino.qyd.R;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.luck.picture.lib.tools.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 已选图片/视频的网格：缩略图、视频时长、删除按钮
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    private final LayoutInflater mInflater;
    /**
     * The adapter owns this list and getData returns it directly, so a caller that changes it must
     * notify the adapter itself.
     */
    private final List<LocalMedia> list = new ArrayList<>();
    /**
     * Cap applied in setList; default 9.
     */
    private int selectMax = 9;
    private final onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;

    /**
     * 打开相册添加图片
     */
    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Does not notify the adapter, so the caller must refresh afterwards. For example, with
     * selectMax 9 and 12 items only the first 9 are kept, and a null list leaves the grid empty.
     */
    public void setList(List<LocalMedia> list) {
        this.list.clear();
        if (list != null) {
            this.list.addAll(list.size() > selectMax ? list.subList(0, selectMax) : list);
        }
    }

    public List<LocalMedia> getData() {
        return list;
    }

    /**
     * Out-of-range positions are ignored, and nothing is notified here.
     */
    public void remove(int position) {
        if (position >= 0 && position < list.size()) {
            list.remove(position);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.gv_filter_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        LocalMedia media = list.get(position);
        // getAdapterPosition is read at click time because the position passed to onBind goes
        // stale once an earlier item is removed.
        holder.mIvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = holder.getAdapterPosition();
                if (index != RecyclerView.NO_POSITION) {
                    remove(index);
                    notifyItemRemoved(index);
                    // Rebinds the items after the removed one so they pick up their shifted
                    // positions. For example, deleting index 2 of 5 leaves 4 items and refreshes
                    // from index 2 on.
                    notifyItemRangeChanged(index, list.size());
                }
            }
        });
        // Path priority: a cropped but uncompressed item shows its crop, any compressed item shows
        // the compressed file, and anything else shows the original path. An empty result falls
        // back to the real path.
        String path = media.isCut() && !media.isCompressed() ? media.getCutPath()
                : media.isCompressed() ? media.getCompressPath() : media.getPath();
        if (TextUtils.isEmpty(path)) {
            path = media.getRealPath();
        }
        boolean video = PictureMimeType.isHasVideo(media.getMimeType());
        holder.tvDuration.setVisibility(video ? View.VISIBLE : View.GONE);
        // The duration text is set even for images, where the label is hidden.
        holder.tvDuration.setText(DateUtils.formatDurationTime(media.getDuration()));
        Glide.with(holder.itemView.getContext())
                .load(PictureMimeType.isContent(path) && !media.isCut() && !media.isCompressed() ? Uri.parse(path) : path)
                .centerCrop()
                .placeholder(R.color.color_ffdfe0e7)
                .into(holder.mImg);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time and skipped when the holder is no longer
                // bound to an item.
                int index = holder.getAdapterPosition();
                if (mItemClickListener != null && index != RecyclerView.NO_POSITION) {
                    mItemClickListener.onItemClick(v, index);
                }
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        ImageView mIvDel;
        TextView tvDuration;

        public ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.fiv);
            mIvDel = view.findViewById(R.id.iv_del);
            tvDuration = view.findViewById(R.id.tv_duration);
        }
    }
}
