/*
 * Shows the photos taken during one exam as a grid. requestData sends a GET to BASE_URL plus
 * "course/userQpPhoto/" plus the "uqpSn" extra through OkGo, parses the reply with fastjson and
 * gives the rows to the inner adapter, which loads each row's URL into a grid cell with Picasso. A
 * request error shows a toast, and an empty result leaves the grid as it is.
 */
package com.garsalix.drivertransport.SubActivity;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.activity.TwoBaseAty;
import com.garsalix.drivertransport.bean.ExaminationPhotosBean;
import com.garsalix.drivertransport.config.AppInterfaceConfig;
import com.githang.statusbar.StatusBarCompat;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.squareup.picasso.Picasso;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 考试 拍照
 */
public class ExaminationPhotosActivity extends TwoBaseAty {
    GridView gv_photo;

    ImageView img_photo_back;

    @Override
    public int getLayoutId() {
        return R.layout.activity_examination_photos;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_photo_back) {
            finish();
        }
    }

    @Override
    public void initData() {
        gv_photo = findViewById(R.id.gv_photo);
        img_photo_back = findViewById(R.id.img_photo_back);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
    }

    @Override
    public void requestData() {
        //uqpSn  QP的sn (userQp的sn)   course/userQpPhoto/{uqpSn} str
        Bundle bundle = getIntent().getExtras();
        // getInt returns 0 when the key is missing, and the request is then sent with 0 as the
        // serial.
        int uqpSn = bundle.getInt("uqpSn");
        // The request is tagged with this activity, the key OkGo uses to cancel requests by tag.
        OkGo.get(AppInterfaceConfig.BASE_URL + "course/userQpPhoto/" + uqpSn).tag(ExaminationPhotosActivity.this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String response, Call call, Response response2) {
                        ExaminationPhotosBean bean = JSON.parseObject(response, ExaminationPhotosBean.class);
                        List<ExaminationPhotosBean.RowsBean> rowsBeans = bean.getRows();
                        // An empty or missing rows list leaves the grid without an adapter, so
                        // nothing is shown.
                        if (rowsBeans == null || rowsBeans.size() == 0) {
                            return;
                        }
                        ExaminationPhotosApt adapter = new ExaminationPhotosApt(ExaminationPhotosActivity.this, rowsBeans, R.layout.gv_test_photo_item);
                        gv_photo.setAdapter(adapter);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Toast.makeText(getApplicationContext(), "照片加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                });
    }

    /**
     * CommonAdapter inflates itemLayoutId for each cell and calls convert to bind the row at that
     * position.
     */
    public class ExaminationPhotosApt extends CommonAdapter<ExaminationPhotosBean.RowsBean> {
        private Context mContext;
        private final List<ExaminationPhotosBean.RowsBean> mList;

        public ExaminationPhotosApt(Context context, List<ExaminationPhotosBean.RowsBean> list, int itemLayoutId) {
            super(context, list, itemLayoutId);
            mContext = context;
            mList = list;
        }

        @Override
        public void convert(ViewHolder holder, ExaminationPhotosBean.RowsBean item, int position) {
            // Reads the row through position from mList, the list passed to the constructor,
            // rather than through the item parameter.
            String url = mList.get(position).getUrl();

            ImageView img_parent = (ImageView) holder.getView(R.id.img_parent);

            // The no_data image shows until Picasso finishes loading the photo into the cell.
            Picasso.with(mContext)
                    .load(Uri.parse(url))
                    .placeholder(R.mipmap.no_data)
                    .into(img_parent);
        }
    }
}
