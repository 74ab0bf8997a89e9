/*
 * Shows one rectification record passed in through the arguments: its code, name, description,
 * address, coordinates, hazard level, responsible user, due and found times, and a grid of
 * attached files. onCreate reads the record and orgId from the arguments set by newInstance, and
 * onViewCreated binds the views and fills them from that record, so the record must be present
 * before the view is created. Tapping an image or video attachment opens a full-screen viewer,
 * with the server prefix added to the stored path.
 */
package com.dalvino.qyd.ui.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.httplibray.okhttp.Constant;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dalvino.qyd.R;
import com.dalvino.qyd.adapter.pictureselector.FullyGridLayoutManager;
import com.dalvino.qyd.adapter.pictureselector.GridImageDetailsAdapter;
import com.dalvino.qyd.model.home.HidInspPointInfo;
import com.dalvino.qyd.ui.home.activity.SimpleImageActivity;
import com.dalvino.qyd.ui.home.activity.VideoFullActivity;
import com.dalvino.qyd.util.BackUtils;
import com.dalvino.qyd.util.MediaFileUtil;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.tools.ScreenUtils;

public class RCRWCQJCDBHGetailsFragment extends Fragment {
    private TextView text_pcrw_cqjc_bhg_details_code;
    private TextView text_pcrw_cqjc_bhg_details_name;
    private TextView text_pcrw_cqjc_bhg_details_discription;
    private TextView text_pcrw_cqjc_bhg_details_address;
    private TextView text_pcrw_cqjc_bhg_details_location;
    /**
     * Record to display, read in onCreate; onViewCreated dereferences it without a null check, so
     * the fragment must be created with a non-null record.
     */
    HidInspPointInfo.DataBean.RectifyInfoBean rectifyInfoBean;
    private RecyclerView recycler_shp_iv;
    private TextView text_pcrw_cqjc_bhg_details_level;
    private TextView text_pcrw_cqjc_bhg_details_dutyUser;
    private TextView text_pcrw_cqjc_bhg_details_dueTime;
    private TextView text_pcrw_cqjc_bhg_details_findTime;
    private TextView recycler_shp_iv_fj_name;
    private String orgId = null;


    /**
     * The record is stored as a Serializable under the key position, and onCreate reads it back
     * from that same key.
     */
    public static RCRWCQJCDBHGetailsFragment newInstance(String orgId, HidInspPointInfo.DataBean.RectifyInfoBean rectifyInfoBean) {
        RCRWCQJCDBHGetailsFragment fragment = new RCRWCQJCDBHGetailsFragment();
        Bundle args = new Bundle();
        args.putString("orgId", orgId);
        args.putSerializable("position", rectifyInfoBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_pcrw_cqjc_bhg_details, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read in onCreate, which runs before onViewCreated, so the record is ready
        // when the views are filled; a missing key leaves orgId or the record null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("orgId")) {
                orgId = getArguments().getString("orgId");
            }
            if (bundle.containsKey("position")) {
                // The cast must match the type that newInstance stored under this key.
                rectifyInfoBean = (HidInspPointInfo.DataBean.RectifyInfoBean) getArguments().getSerializable("position");
            }
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        text_pcrw_cqjc_bhg_details_code = view.findViewById(R.id.text_pcrw_cqjc_bhg_details_code);
        text_pcrw_cqjc_bhg_details_name = view.findViewById(R.id.text_pcrw_cqjc_bhg_details_name);
        text_pcrw_cqjc_bhg_details_discription = view.findViewById(R.id.text_pcrw_cqjc_bhg_details_discription);
        text_pcrw_cqjc_bhg_details_address = view.findViewById(R.id.text_pcrw_cqjc_bhg_details_address);
        text_pcrw_cqjc_bhg_details_location = view.findViewById(R.id.text_pcrw_cqjc_bhg_details_location);
        recycler_shp_iv = view.findViewById(R.id.recycler_shp_iv);

        text_pcrw_cqjc_bhg_details_level = view.findViewById(R.id.text_pcrw_cqjc_bhg_details_level);
        text_pcrw_cqjc_bhg_details_dutyUser = view.findViewById(R.id.text_pcrw_cqjc_bhg_details_dutyUser);
        text_pcrw_cqjc_bhg_details_dueTime = view.findViewById(R.id.text_pcrw_cqjc_bhg_details_dueTime);
        text_pcrw_cqjc_bhg_details_findTime = view.findViewById(R.id.text_pcrw_cqjc_bhg_details_findTime);
        recycler_shp_iv_fj_name = view.findViewById(R.id.recycler_shp_iv_fj_name);
        // The attachment label and grid are shown only when filePathList has at least one entry; a
        // null or empty list hides both.
        if (rectifyInfoBean.filePathList != null) {
            if (rectifyInfoBean.filePathList != null && rectifyInfoBean.filePathList.size() > 0) {

                recycler_shp_iv_fj_name.setVisibility(View.VISIBLE);
                recycler_shp_iv.setVisibility(View.VISIBLE);
                // Four columns, matching the span count given to the spacing decoration below,
                // which uses an 8 dp gap converted to pixels for the current screen.
                FullyGridLayoutManager manager = new FullyGridLayoutManager(getActivity(),
                        4, GridLayoutManager.VERTICAL, false);
                recycler_shp_iv.setLayoutManager(manager);
                //设置列间距
                int spacingInPixels = ScreenUtils.dip2px(getActivity(), 8);
                //设置分割线
                recycler_shp_iv.addItemDecoration(new GridSpacingItemDecoration(4, spacingInPixels, false));
                //创建适配器
                GridImageDetailsAdapter adapter = new GridImageDetailsAdapter(getActivity(), rectifyInfoBean.filePathList);
                recycler_shp_iv.setAdapter(adapter);
                // Each item is a stored file path. Its file type decides which viewer opens, the
                // URL is built by putting Constant.PHP_SERVER_HTTP_IMAGE in front of the path, and
                // a path that is neither an image nor a video does nothing.
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        String item = (String) adapter.getItem(position);
                        boolean image = MediaFileUtil.isImageFileType(item);
                        boolean video = MediaFileUtil.isVideoFileType(item);

                        // The image check comes first, so a path that both checks accept opens as
                        // an image.
                        if (image) {
                            String urlPath = Constant.PHP_SERVER_HTTP_IMAGE + item;
                            Intent intent = new Intent(getActivity(), SimpleImageActivity.class);
                            intent.putExtra("url", urlPath);
                            getActivity().startActivity(intent);
                        } else if (video) {
                            String urlPath = Constant.PHP_SERVER_HTTP_IMAGE + item;
                            Intent intent = new Intent(getActivity(), VideoFullActivity.class);
                            intent.putExtra("videoPath", urlPath);
                            getActivity().startActivity(intent);
                        }
                    }
                });
            } else {
                recycler_shp_iv_fj_name.setVisibility(View.GONE);
                recycler_shp_iv.setVisibility(View.GONE);
            }
        } else {
            recycler_shp_iv_fj_name.setVisibility(View.GONE);
            recycler_shp_iv.setVisibility(View.GONE);
        }


        text_pcrw_cqjc_bhg_details_code.setText(rectifyInfoBean.codeName);
        text_pcrw_cqjc_bhg_details_name.setText(rectifyInfoBean.name);
        text_pcrw_cqjc_bhg_details_discription.setText(rectifyInfoBean.discription);
        text_pcrw_cqjc_bhg_details_address.setText(rectifyInfoBean.address);
        // Shown as longitude, then a comma, then latitude, taken from the gcj02 fields.
        text_pcrw_cqjc_bhg_details_location.setText(rectifyInfoBean.gcj02Lng + "," + rectifyInfoBean.gcj02Lat);
        // Level 1 shows the major-hazard label and level 2 the general-hazard label; any other
        // value leaves the text that the layout gives the view.
        if ("1".equals(rectifyInfoBean.level)) {
            text_pcrw_cqjc_bhg_details_level.setText("重大隐患");
        } else if ("2".equals(rectifyInfoBean.level)) {
            text_pcrw_cqjc_bhg_details_level.setText("一般隐患");
        }
        text_pcrw_cqjc_bhg_details_dutyUser.setText(rectifyInfoBean.dutyUserName);

        // The due time is formatted by its length: 14 characters go to the helper that includes
        // seconds, and 12 characters to the helper that stops at minutes; an empty value or any
        // other length leaves the view unchanged.
        String dueTime = rectifyInfoBean.dueTime;
        if (!TextUtils.isEmpty(dueTime)) {
            int length = dueTime.length();
            if (length == 14) {
                String s = BackUtils.strFormatDate_yyyy_MM_dd_HH_mm_ss(dueTime, "dueTime");
                text_pcrw_cqjc_bhg_details_dueTime.setText(s);
            } else if (length == 12) {
                String s = BackUtils.strFormatDate_yyyy_MM_dd_HH_mm(dueTime, "dueTime");
                BackUtils.strFormatDate_yy_MM_dd_HH_mm(dueTime, "dueTime");
                text_pcrw_cqjc_bhg_details_dueTime.setText(s);
            }
        }
        // The found time follows the same length rule as the due time, with the label findTime
        // passed to the helpers.
        String findTime = rectifyInfoBean.findTime;
        if (!TextUtils.isEmpty(findTime)) {
            int length = findTime.length();
            if (length == 14) {
                text_pcrw_cqjc_bhg_details_findTime.setText(BackUtils.strFormatDate_yyyy_MM_dd_HH_mm_ss(findTime, "findTime"));
            } else if (length == 12) {
                text_pcrw_cqjc_bhg_details_findTime.setText(BackUtils.strFormatDate_yyyy_MM_dd_HH_mm(findTime, "findTime"));
            }
        }
    }

    @Override
    public void onDestroy() {
        // Only calls the superclass; nothing is released here.
        super.onDestroy();
    }
}
