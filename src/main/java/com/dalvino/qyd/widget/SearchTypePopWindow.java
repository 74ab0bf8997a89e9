package com.dalvino.qyd.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalvino.qyd.R;
import com.dalvino.qyd.model.home.SelectItemDateA;

import java.util.List;

/**
 * 筛选类型
 */
public class SearchTypePopWindow extends PopupWindow {

    private final TypeClickListener mTypeClickListener;

    /**
     * position is the selected index into items; type is passed back unchanged in TypeClick.
     */
    public SearchTypePopWindow(final Activity context, List<SelectItemDateA> items, int type, int position,
                               TypeClickListener typeClickListener) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        setAnimationStyle(R.style.PopupWindowAnimation);
        View conentView = inflater.inflate(R.layout.add_popup_dialog, null);
        mTypeClickListener = typeClickListener;
        setContentView(conentView);
        setWidth(context.getWindowManager().getDefaultDisplay().getWidth());
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        RecyclerView rl_poppup = conentView.findViewById(R.id.rl_poppup);
        rl_poppup.setLayoutManager(new LinearLayoutManager(context));
        TypeListAdapter adapter = new TypeListAdapter(context, items, position);
        rl_poppup.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                dismiss();
                mTypeClickListener.TypeClick(type, position);
            }
        });
        conentView.findViewById(R.id.ll_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * A call while the popup is showing closes it.
     */
    public void showPopupWindow(View view) {
        if (!isShowing()) {
            showAsDropDown(view, 0, 0);
        } else {
            dismiss();
        }
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            setHeight(anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom);
        }
        super.showAsDropDown(anchor, xoff, yoff);
    }

    public interface TypeClickListener {
        void TypeClick(int type, int position);
    }

    private static class TypeListAdapter extends BaseQuickAdapter<SelectItemDateA, BaseViewHolder> {
        private final Context mContext;
        private final int mPosition;

        TypeListAdapter(Context context, List<SelectItemDateA> list, int position) {
            super(R.layout.add_popup_dialog_item, list);
            mContext = context;
            mPosition = position;
        }

        @Override
        protected void convert(BaseViewHolder helper, SelectItemDateA item) {
            helper.setText(R.id.tv_gene_01, item.name);
            boolean selected = helper.getLayoutPosition() == mPosition;
            helper.setVisible(R.id.iv_gene_01, selected);
            helper.setTextColorRes(R.id.tv_gene_01, selected ? R.color.color_FF353535 : R.color.color_ff888888);
            helper.setBackgroundColor(R.id.view_01, ContextCompat.getColor(mContext, selected ? R.color.color_fff7f8fa : R.color.white));
        }
    }
}
