/*
 * Inflates a header layout into this LinearLayout and fills three child views: a status line, a
 * hazard-level badge and a location line. Every constructor chains to the three-argument one,
 * which inflates the layout and looks up the children, so setDataShow can be called as soon as the
 * view exists. Each child is hidden when its input is empty and shown with content otherwise. A
 * chat click listener can also be stored on the view.
 */
package com.dalvino.qyd.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalvino.qyd.R;
import com.dalvino.qyd.listener.OnChatClickListener;

public class DetailsHeaderView extends LinearLayout {

    LayoutInflater mInflater;
    private Context mContext;


    private TextView text_main_home_item_zt;
    private View text_main_home_item_line;
    private TextView text_main_home_item_yh;
    private TextView text_main_home_item_yhmc;
    private OnChatClickListener listener;

    public DetailsHeaderView(Context context) {
        this(context, null);
    }

    public DetailsHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailsHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        // Inflating with this view as the root attaches the layout's children directly to it,
        // which is why initView can find them with findViewById right afterwards.
        mInflater.inflate(R.layout.details_header_layout, this);
        initView();

    }

    private void initView() {
        text_main_home_item_zt = findViewById(R.id.text_main_home_item_zt);
        text_main_home_item_line = findViewById(R.id.text_main_home_item_line);
        text_main_home_item_yh = findViewById(R.id.text_main_home_item_yh);
        text_main_home_item_yhmc = findViewById(R.id.text_main_home_item_yhmc);
    }

    /**
     * Each argument drives one child view on its own, and null and empty strings both count as
     * empty and hide that view.
     */
    public void setDataShow(String statusDescription, String levelType, String dangerLocation) {
        if(!TextUtils.isEmpty(statusDescription)){
            text_main_home_item_zt.setVisibility(VISIBLE);
            text_main_home_item_zt.setText(statusDescription);
        }else{
            text_main_home_item_zt.setVisibility(GONE);
        }
        // Levels "1" and "2" each set their own label, text color and start icon. Any other
        // non-empty value shows the badge but keeps the text, color and icon it already had, from
        // the layout or an earlier call.
        if(!TextUtils.isEmpty(levelType)){
            text_main_home_item_yh.setVisibility(VISIBLE);
            if("1".equals(levelType)){
                text_main_home_item_yh.setText("重大隐患");
                // The color is resolved through the context given to the constructor.
                text_main_home_item_yh. setTextColor(ContextCompat.getColor(mContext, R.color.color_FFFF4C25));
                text_main_home_item_yh.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.main_home_zdyhh_icon, 0, 0, 0);
            }else if("2".equals(levelType)){
                text_main_home_item_yh.setText("一般隐患");
                text_main_home_item_yh. setTextColor(ContextCompat.getColor(mContext, R.color.color_ffffae4c));
                text_main_home_item_yh.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.main_home_ybyh_icon, 0, 0, 0);
            }
        }else{
            text_main_home_item_yh.setVisibility(GONE);
        }
        if(!TextUtils.isEmpty(dangerLocation)){
            text_main_home_item_yhmc.setVisibility(VISIBLE);
            text_main_home_item_yhmc.setText(dangerLocation);
        }else{
            text_main_home_item_yhmc.setVisibility(GONE);
        }
    }

    public void setOnChatClickListener(OnChatClickListener listener){
        this.listener=listener;
    }
}
