/*
 * Shows a full-width drop-down list of category entries with an extra "全部" header row at the top,
 * and reports the user's pick to a TypeClickListener as (type, position). The constructor builds
 * the list, and the header and the rows use the same item layout. The highlighted row is chosen by
 * the position argument, and -1 highlights the header. A tap on a row, on the header or on the
 * ll_content view dismisses the popup, and row and header taps then fire the callback. The
 * showAsDropDown overrides stretch the popup down to the bottom of the screen before it is shown.
 */
package com.dalvino.qyd.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalvino.qyd.R;
import com.dalvino.qyd.model.home.ListOrgRangeByOrgId;

import java.util.List;

/**
 * 类别
 */
public class CatesPopWindow extends PopupWindow {

    /**
     * Receives every selection. The header reports position -1 and list rows report the adapter's
     * click position.
     */
    private TypeClickListener mTypeClickListener;
    private LayoutInflater inflater;
    private RecyclerView rl_poppup;
    private View conentView;
    private LinearLayoutManager layoutManager;

    /**
     * The type value is not read here; it is only passed back unchanged in each callback. The
     * position value chooses the highlighted row: -1 selects the header, and any other value is
     * matched against the zero-based category index.
     */
    public CatesPopWindow(final Activity context, List<ListOrgRangeByOrgId.DataBean> cates, int type, int position,
                          TypeClickListener typeClickListener) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        setAnimationStyle(R.style.PopupWindowAnimation);
        conentView = inflater.inflate(R.layout.add_popup_dialog, null);
        mTypeClickListener = typeClickListener;
        context.getWindowManager().getDefaultDisplay().getHeight();
        int w = context.getWindowManager().getDefaultDisplay().getWidth();
        setContentView(conentView);
        // The popup is as wide as the default display, and its height is reset later by
        // showAsDropDown.
        setWidth(w);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        // The background is fully transparent, so only the inflated layout is visible.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);

        layoutManager = new LinearLayoutManager(context);
        rl_poppup = conentView.findViewById(R.id.rl_poppup);
        rl_poppup.setLayoutManager(layoutManager);
        Log.i("tag", "----------------->>  popGeneList:" + cates.size());

        PopWindowTagListAdapter popWindowTagListAdapter = new PopWindowTagListAdapter(context, cates);
        rl_poppup.setAdapter(popWindowTagListAdapter);
        // The header is attached before the highlight index is stored. convert therefore sees
        // layout positions shifted by one row.
        popWindowTagListAdapter.setHeaderView(getHeaderView(context, type, position));
        popWindowTagListAdapter.setNotifyTip(position);
        // The popup is dismissed first, and only then is the caller told which row was tapped,
        // along with the original type.
        popWindowTagListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                dismiss();
                Log.i("a", "------------------>>>   position: " + position);
                popWindowTagListAdapter.notifyDataSetChanged();
                mTypeClickListener.TypeClick(type, position);
            }
        });
        // Taps on the ll_content view close the popup without firing any callback.
        conentView.findViewById(R.id.ll_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Builds the "全部" header row by hand from the same item layout. It applies the same check
     * icon, text colour and background styling that convert applies to the data rows.
     */
    private View getHeaderView(Context mContext, int type, int position) {
        View headerView;
        headerView = inflater.inflate(R.layout.add_popup_dialog_item, null, false);
        View view = headerView.findViewById(R.id.view_01);
        TextView tv_gene_01 = headerView.findViewById(R.id.tv_gene_01);
        ImageView iv_gene_01 = headerView.findViewById(R.id.iv_gene_01);
        tv_gene_01.setText("全部");
        // The header counts as selected only when the caller passed -1.
        if (position == -1) {
            iv_gene_01.setVisibility(View.VISIBLE);
            tv_gene_01.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF353535));
            view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_fff7f8fa));
        } else {
            iv_gene_01.setVisibility(View.INVISIBLE);
            tv_gene_01.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff888888));
            view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // A header tap reports -1 as the position, which is the same value that marks the
                // header as selected in the constructor.
                mTypeClickListener.TypeClick(type, -1);
            }
        });
        return headerView;
    }

    /**
     * Acts as a toggle. A second call while the popup is open closes it instead of showing it
     * again. The x offset is taken from the anchor's layout-param width.
     */
    public void showPopupWindow(View view) {
        Log.d("a", "___________>>>>>  showPopupWindow: " + isShowing());
        if (!isShowing()) {
            showAsDropDown(view, view.getLayoutParams().width, 0);
        } else {
            dismiss();
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        // From API 24 on, the height becomes the space between the anchor's visible bottom edge
        // and the bottom of the screen. For example, with heightPixels 1920 and rect.bottom 400,
        // the popup gets a height of 1520.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // Uses the same height rule as the single-argument overload. It is needed because
        // showPopupWindow calls this overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor, xoff, yoff);
    }

    /**
     * 类型点击接口
     */
    public interface TypeClickListener {
        /**
         * The type is the value given to the constructor, and the position is -1 for the header or
         * the row index otherwise.
         */
        void TypeClick(int type, int position);
    }

    /**
     * Renders one category per row and highlights the row whose index equals mPosition.
     */
    public class PopWindowTagListAdapter extends BaseQuickAdapter<ListOrgRangeByOrgId.DataBean, BaseViewHolder> {

        private Context mContext;

        public PopWindowTagListAdapter(Context context, List<ListOrgRangeByOrgId.DataBean> list){
            super(R.layout.add_popup_dialog_item, list);
            this.mContext = context;
        }


        /**
         * Starts at 0 until setNotifyTip runs, and the constructor always calls setNotifyTip.
         */
        private int mPosition;

        /**
         * Stores the selected index and redraws every row so the highlight moves.
         */
        public void setNotifyTip(int position) {
            this.mPosition = position;
            notifyDataSetChanged();
        }

        @Override
        protected void convert(BaseViewHolder helper, ListOrgRangeByOrgId.DataBean itemData) {
            helper.setText(R.id.tv_gene_01, itemData.categoryName);
            // Layout position 0 belongs to the header, so data rows start at 1. For example,
            // layout position 3 becomes index 2, and that row is compared against mPosition.
            int currentPosition = helper.getLayoutPosition();
            if (currentPosition > 0) {
                currentPosition = currentPosition - 1;
            }
            if (mPosition == currentPosition) {
                helper.setVisible(R.id.iv_gene_01, true);
                helper.setTextColorRes(R.id.tv_gene_01, R.color.color_FF353535);
                helper.setBackgroundColor(R.id.view_01, ContextCompat.getColor(mContext, R.color.color_fff7f8fa));
            } else {
                helper.setVisible(R.id.iv_gene_01, false);
                helper.setTextColorRes(R.id.tv_gene_01, R.color.color_ff888888);
                helper.setBackgroundColor(R.id.view_01, mContext.getResources().getColor(R.color.white));
            }
        }
    }

}
