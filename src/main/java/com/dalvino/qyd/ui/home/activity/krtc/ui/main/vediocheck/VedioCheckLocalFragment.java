package com.dalvino.qyd.ui.home.activity.krtc.ui.main.vediocheck;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dalvino.qyd.R;

public class VedioCheckLocalFragment extends Fragment {

    private static final String ARG_SECTION_NUMBER = "section_number";

    public static VedioCheckLocalFragment newInstance(int index) {
        VedioCheckLocalFragment fragment = new VedioCheckLocalFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_SECTION_NUMBER, index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_tab_vedio_check, container, false);
        TextView label = root.findViewById(R.id.section_label);
        int index = getArguments() != null ? getArguments().getInt(ARG_SECTION_NUMBER, 1) : 1;
        label.setText(index == 1 ? R.string.tab_text_1 : R.string.tab_text_2);
        return root;
    }
}
