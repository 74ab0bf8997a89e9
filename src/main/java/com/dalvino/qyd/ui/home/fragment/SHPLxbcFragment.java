/*
 * Lists offline-saved submissions in a `RecyclerView`. The list is read from `KMUtil.getShpSubmit`
 * when the view is created and again whenever a broadcast with the refresh action arrives. Tapping
 * a row opens `ShpLXBCXQActivity` with the org id and the row position. The receiver is registered
 * in `onViewCreated` and unregistered in `onDestroyView`.
 */
package com.dalvino.qyd.ui.home.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dalvino.qyd.R;
import com.dalvino.qyd.adapter.SHPLXBCAdapter;
import com.dalvino.qyd.model.home.shp.ShpSubmitParams;
import com.dalvino.qyd.ui.home.activity.shp.ShpLXBCXQActivity;
import com.dalvino.qyd.util.KMUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 隐患信息报送-离线保存隐患
 */
public class SHPLxbcFragment extends Fragment {
    private String orgId = null;
    private SHPLXBCAdapter mAdapter;
    /**
     * The adapter is given this same list, so `onResumeData` refills it in place and only has to
     * notify the adapter.
     */
    private final List<ShpSubmitParams> mList = new ArrayList<>();
    private BroadcastReceiver refreshReceiver;

    public static SHPLxbcFragment newInstance(String orgId) {
        SHPLxbcFragment newInstance = new SHPLxbcFragment();
        Bundle args = new Bundle();
        args.putString("orgId", orgId);
        newInstance.setArguments(args);
        return newInstance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments `orgId` stays null and is passed on to the detail screen as null.
            orgId = getArguments().getString("orgId");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_shp_lxbc, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast works only while the layout's root view is the `RecyclerView` itself; any other
        // root throws `ClassCastException`.
        RecyclerView recyclerView = (RecyclerView) view;
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new SHPLXBCAdapter(mList);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View v, int position) {
                Intent intent = new Intent(getActivity(), ShpLXBCXQActivity.class);
                intent.putExtra("orgId", orgId);
                // Only the row index is sent, and it refers to the order in which `getShpSubmit`
                // returned the entries at the last refresh.
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
        refreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onResumeData();
            }
        };
        // `RECEIVER_NOT_EXPORTED` stops other apps from delivering broadcasts to this receiver.
        ContextCompat.registerReceiver(requireContext(), refreshReceiver,
                new IntentFilter("acom.hjyh.qyd.ui.home.fragment.broadcast"), ContextCompat.RECEIVER_NOT_EXPORTED);
        // Load once now, since the receiver fires only on later broadcasts.
        onResumeData();
    }

    /**
     * 重新读取离线保存的隐患
     */
    public void onResumeData() {
        // The method is public and can be reached before `onViewCreated` has built the adapter, so
        // it returns early instead of touching a null adapter.
        if (mAdapter == null) {
            return;
        }
        mList.clear();
        List<ShpSubmitParams> list = KMUtil.getShpSubmit();
        // A null result leaves the list empty, and the notify below still runs so old rows
        // disappear.
        if (list != null) {
            mList.addAll(list);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (refreshReceiver != null) {
            requireContext().unregisterReceiver(refreshReceiver);
            // Clearing the field makes a later `onDestroyView` without a new registration skip
            // unregistering, which would otherwise throw `IllegalArgumentException` for an unknown
            // receiver.
            refreshReceiver = null;
        }
    }
}
