/*
 * A page fragment that picks its view from the section index stored in its arguments. Index 1
 * reuses the view built by the parent `VedioCheckFragment`. Any other index inflates a simple
 * layout whose label shows a fixed string.
 */
package com.dalvino.qyd.ui.home.activity.krtc.ui.main.vediocheck;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalvino.qyd.R;

/**
 * 视频检查的标签页：第一页（本地视频）是当前用户的本地巡检记录
 */
public class VedioCheckLocalFragment extends VedioCheckFragment {

    private static final String ARG_SECTION_NUMBER = "section_number";

    public static VedioCheckLocalFragment newInstance(int index) {
        VedioCheckLocalFragment fragment = new VedioCheckLocalFragment();
        Bundle bundle = new Bundle();
        // The index goes into the arguments rather than a field so it survives when the fragment
        // manager re-creates the fragment.
        bundle.putInt(ARG_SECTION_NUMBER, index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Missing arguments or a missing key default to 1, so a fragment built without
        // `newInstance` shows the parent's view; `newInstance(2)` instead takes the label branch
        // below.
        int index = getArguments() != null ? getArguments().getInt(ARG_SECTION_NUMBER, 1) : 1;
        if (index == 1) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        View root = inflater.inflate(R.layout.fragment_tab_vedio_check, container, false);
        TextView label = root.findViewById(R.id.section_label);
        label.setText(R.string.tab_text_2);
        return root;
    }
}
