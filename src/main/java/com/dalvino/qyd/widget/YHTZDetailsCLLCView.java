/*
 * Compound LinearLayout that inflates yhtz_cllc_layout into itself and lists the process records
 * of a DataBean in a vertical RecyclerView. The constructor inflates the layout and then wires the
 * list with an initially empty adapter. setDataShow later swaps that adapter's data for the bean's
 * recordList.
 */
package com.dalvino.qyd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvino.qyd.R;
import com.dalvino.qyd.adapter.YHTZYHCLListAdapter;
import com.dalvino.qyd.adapter.pictureselector.FullyLinearLayoutManager;
import com.dalvino.qyd.listener.OnChatClickListener;
import com.dalvino.qyd.model.home.HidrectifyInfo;

/******
 * 隐患通知  View 处理流程
 */
public class YHTZDetailsCLLCView extends LinearLayout {

    LayoutInflater mInflater;

    private Context mContext;
    private RecyclerView recycler_yhtz_cllc;
    private YHTZYHCLListAdapter mYHTZYHCLListAdapter;
    private OnChatClickListener listener;

    public YHTZDetailsCLLCView(Context context) {
        // Every constructor chains down to the three-argument one, so inflation and list setup
        // happen however the view is created.
        this(context, null);
    }

    public YHTZDetailsCLLCView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YHTZDetailsCLLCView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        // Passing this as the root attaches the inflated children to this view. initView depends
        // on that, because its findViewById calls only see children that are already attached.
        mInflater.inflate(R.layout.yhtz_cllc_layout, this);

        initView();

    }

    private void initView() {
        recycler_yhtz_cllc = findViewById(R.id.recycler_yhtz_cllc);
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recycler_yhtz_cllc.setLayoutManager(manager);


        // The adapter starts with no data. Rows only appear once setDataShow hands it a record
        // list.
        mYHTZYHCLListAdapter = new YHTZYHCLListAdapter(null);
        recycler_yhtz_cllc.setAdapter(mYHTZYHCLListAdapter);

    }

    public void setOnChatClickListener(OnChatClickListener listener) {
        this.listener = listener;
    }

    public void setDataShow(HidrectifyInfo.DataBean info) {

        // info must be non-null. The adapter's whole data set is replaced with recordList, so a
        // second call shows only the newest records.
        mYHTZYHCLListAdapter.setNewInstance(info.recordList);

    }

    public void goneView(View view) {
    }

    public void showView(View view) {
    }
}
