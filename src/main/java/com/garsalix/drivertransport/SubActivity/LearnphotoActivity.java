/*
 * Shows the photos stored for one training record in a grid. requestData takes sn from the intent
 * and sends a GET to course/userVtcPhoto/findByUvtSn/{sn}. It then parses the rows and binds them
 * to LearnImgAdapter, which loads each row's url into a grid cell with Picasso. A request error
 * shows a dialog with the exception's message, and an empty result leaves the grid without an
 * adapter.
 */
package com.garsalix.drivertransport.SubActivity;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.activity.TwoBaseAty;
import com.garsalix.drivertransport.bean.LearnphotoBean;
import com.garsalix.drivertransport.config.AppInterfaceConfig;
import com.garsalix.drivertransport.utils.TiShiDialog;
import com.githang.statusbar.StatusBarCompat;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.squareup.picasso.Picasso;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class LearnphotoActivity extends TwoBaseAty {
    ImageView img_learnphotoback;
    GridView learn_gv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_learnphoto;
    }

    @Override
    public void onClick(View v){
        // The back icon is the only view this handler acts on.
        switch (v.getId()){
            case R.id.img_learnphotoback:
             finish();
                break;
        }
    }

    @Override
    public void initData() {
        img_learnphotoback = findViewById(R.id.img_learnphotoback);
        learn_gv = findViewById(R.id.learn_gv);

        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));

    }

    @Override
    public void requestData() {

      // The intent must carry extras containing the record's sn.
      int sn= getIntent().getExtras().getInt("sn");

        // The request is tagged with this activity, which OkGo can use to cancel requests by tag.
        OkGo.get(AppInterfaceConfig.BASE_URL+"course/userVtcPhoto/findByUvtSn/"+sn)//
                .tag(this)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LearnphotoBean learnphotoBean = JSON.parseObject(s, LearnphotoBean.class);
                        List<LearnphotoBean.RowsBean> rows = learnphotoBean.getRows();
                        // A missing or empty row list returns without setting an adapter, so the
                        // grid stays blank and no message is shown.
                        if(rows == null){
                            return;
                        }
                        if(rows.size() == 0){
                            return;
                        }
                        LearnImgAdapter learnImgAdapter = new LearnImgAdapter(LearnphotoActivity.this, rows);
                        learn_gv.setAdapter(learnImgAdapter);

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // The exception's message is shown as it is, inside a dialog the user has
                        // to dismiss.
                        String message = e.getMessage();
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(LearnphotoActivity.this);
                        builder.setMessage(message);
                        builder.setTitle("提示:");
                        builder.setPositiveButton("我知道",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                        builder.create().show();
                    }
                });

    }

    /**
     * Backs the grid with the parsed rows; each cell shows one row's image.
     */
    public class LearnImgAdapter extends BaseAdapter {
        private Context mContext;
        private List<LearnphotoBean.RowsBean> itemGridList;

        public LearnImgAdapter(Context mContext, List<LearnphotoBean.RowsBean> itemGridList  ){
            this.mContext = mContext;
            this.itemGridList = itemGridList;
        }
        @Override
        public int getCount() {
            return itemGridList.size();
        }
        @Override
        public Object getItem(int position) {
            return itemGridList.get(position);
        }
        @Override
        public long getItemId(int position) {
            // Rows have no separate id, so the position is used as the id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled cell is reused, and only a null convertView is inflated. The ImageView is
            // looked up again on every call.
            if (convertView == null) {
                convertView = View.inflate(mContext, R.layout.learnphoto_gridview_item, null);
            }
         ImageView img_twomainitem=  convertView.findViewById(R.id.img_twomainitem);
            String url = itemGridList.get(position).getUrl();
            // The no_data image shows until Picasso finishes loading the row's url into the cell.
            Picasso.with(mContext).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(img_twomainitem);

            return convertView;
        }
    }
}
