/*
 * Shows locally stored hazard submissions in a list. Each ShpSubmitParams becomes a row with a
 * severity tag, the responsible person's name, a description, a formatted due time and an optional
 * thumbnail. The thumbnail is always hidden first and then shown only when the item carries at
 * least one picked media file. Glide loads the first file's real path into it.
 */
package com.dalvino.qyd.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalvino.qyd.R;
import com.dalvino.qyd.model.home.shp.SelectItem;
import com.dalvino.qyd.model.home.shp.ShpSubmitParams;
import com.dalvino.qyd.util.BackUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class SHPLXBCAdapter extends BaseQuickAdapter<ShpSubmitParams, BaseViewHolder> {

    public SHPLXBCAdapter(List<ShpSubmitParams> data) {
        super(R.layout.fragment_shp_lxbc_list_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ShpSubmitParams item) {
        TextView textYh = helper.findView(R.id.text_main_home_item_yh);
        // Level 1 is a major hazard with a red text color and icon, and level 2 is an ordinary
        // hazard with an orange one. Any other level leaves the label view as it is.
        if (item.level == 1) {
            helper.setText(R.id.text_main_home_item_yh, "重大隐患");
            helper.setTextColorRes(R.id.text_main_home_item_yh, R.color.color_FFFF4C25);
            textYh.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.main_home_zdyhh_icon, 0, 0, 0);
        } else if (item.level == 2) {
            helper.setText(R.id.text_main_home_item_yh, "一般隐患");
            helper.setTextColorRes(R.id.text_main_home_item_yh, R.color.color_ffffae4c);
            textYh.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.main_home_ybyh_icon, 0, 0, 0);
        }

        SelectItem dutyUserItem = item.dutyUserItem;
        // With no duty user chosen, the name is set to empty text so a reused row does not keep
        // another item's name.
        if (dutyUserItem != null) {
            helper.setText(R.id.text_shp_lxbc_zgr, dutyUserItem.name);
        } else {
            helper.setText(R.id.text_shp_lxbc_zgr, "");
        }
        helper.setText(R.id.text_shp_lxbc_yhms, item.discription);
        // dueTime is a string formatted by BackUtils. The second argument is a tag string passed
        // along with it.
        helper.setText(R.id.text_main_home_item_yhms, BackUtils.strFormatDate_yyyy_MM_dd_HH_mm_ss(item.dueTime, "SHPLXBCAdapter"));
        ImageView imageIcon = helper.getView(R.id.image_shp_lxbc_icon);
        // Hiding the thumbnail first means an item without media never shows a picture left over
        // from the row this holder last displayed.
        imageIcon.setVisibility(View.GONE);
        List<LocalMedia> localMedialist = item.localMedia;
        if (localMedialist != null && localMedialist.size() > 0) {
            // Only the first media entry is used for the thumbnail. The placeholder color fills
            // the view while Glide loads the file.
            LocalMedia localMedia = localMedialist.get(0);
            Glide.with(getContext()).load(localMedia.getRealPath())
                    .centerCrop()
                    .placeholder(R.color.app_color_f6f6f6)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageIcon);
            imageIcon.setVisibility(View.VISIBLE);
        }
    }
}
