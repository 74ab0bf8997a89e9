/*
 * Compound LinearLayout that inflates yhtz_xx_layout and shows a DataBean's address, description,
 * optional coordinates and attached media. The media appears as a four-column grid. The
 * constructor builds the views and the grid adapter once. setDataShow fills them from the bean.
 * Tapping a grid item prefixes its relative path with the server address and opens an image viewer
 * or a video player, depending on the file type.
 */
package com.dalvino.qyd.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.aip.asrwakeup3.core.recog.MyRecognizer;
import com.base.httplibray.okhttp.Constant;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dalvino.qyd.R;
import com.dalvino.qyd.adapter.pictureselector.FullyGridLayoutManager;
import com.dalvino.qyd.adapter.pictureselector.GridImageDetailsAdapter;
import com.dalvino.qyd.listener.OnChatClickListener;
import com.dalvino.qyd.model.home.HidrectifyInfo;
import com.dalvino.qyd.ui.home.activity.SimpleImageActivity;
import com.dalvino.qyd.ui.home.activity.VideoFullActivity;
import com.dalvino.qyd.util.MediaFileUtil;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.tools.ScreenUtils;

/******
 * 隐患通知 View 信息
 */
public class YHTZDetailsXxView extends LinearLayout {

    LayoutInflater mInflater;
    private Context mContext;

    public final static String mTargetId = "left";
    public final static String mSenderId = "right";

    private TextView text_pcrw_cqjc_bhg_details_address;
    private TextView text_pcrw_cqjc_bhg_details_yhms;
    private TextView text_pcrw_cqjc_bhg_details_jwd;
    private View linear_pcrw_cqjc_bhg_details_jwd;


    private RecyclerView recycler_shp_iv;
    private GridImageDetailsAdapter mGridImageAdapter;// 适配器

    private OnChatClickListener listener;

    private View linear_chat;//聊天布局

    /**
     * 底部输入工具视图*/
    private View view_layout;//底部输入工具视图

    MyRecognizer myRecognizer;

    public YHTZDetailsXxView(Context context) {
        this(context, null);
    }

    public YHTZDetailsXxView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YHTZDetailsXxView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        // Inflation must precede initView so the findViewById lookups can resolve the inflated
        // children.
        mInflater.inflate(R.layout.yhtz_xx_layout, this);
        initView();

    }

    private void initView() {
        text_pcrw_cqjc_bhg_details_address = findViewById(R.id.text_pcrw_cqjc_bhg_details_address);
        text_pcrw_cqjc_bhg_details_jwd = findViewById(R.id.text_pcrw_cqjc_bhg_details_jwd);
        linear_pcrw_cqjc_bhg_details_jwd = findViewById(R.id.linear_pcrw_cqjc_bhg_details_jwd);
        recycler_shp_iv = findViewById(R.id.recycler_shp_iv);

        text_pcrw_cqjc_bhg_details_yhms = findViewById(R.id.text_pcrw_cqjc_bhg_details_yhms);

        //图片
        mGridImageAdapter = new GridImageDetailsAdapter(mContext, null);
        // The span count of 4 here must match the span count given to the spacing decoration
        // below, or the gaps will not line up with the columns.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false);
        recycler_shp_iv.setLayoutManager(manager);
        // The 8 dp gap is converted to pixels for the current screen density before it is passed
        // to the decoration.
        recycler_shp_iv.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(mContext, 8), false));
        recycler_shp_iv.setAdapter(mGridImageAdapter);

        mGridImageAdapter.setOnItemClickListener(new OnItemClickListener() {


            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Grid items are relative path strings taken from filePathList. A non-String item
                // would make this cast throw.
                String img = (String) adapter.getItem(position);
                boolean pathType = MediaFileUtil.isImageFileType(img);
                boolean videoType = MediaFileUtil.isVideoFileType(img);
                // The image check is tested first. A path that matches neither the image nor the
                // video type is ignored, so the tap does nothing.
                if (pathType) {
                    // The full URL is the server prefix plus the stored relative path. For
                    // example, "a/1.jpg" becomes PHP_SERVER_HTTP_IMAGE + "a/1.jpg".
                    String path = Constant.PHP_SERVER_HTTP_IMAGE + img;
                    Intent intent = new Intent(mContext, SimpleImageActivity.class);
                    intent.putExtra("url", path);
                    mContext.startActivity(intent);

                } else if (videoType) {
                    String path = Constant.PHP_SERVER_HTTP_IMAGE + img;
                    Intent intent = new Intent(mContext, VideoFullActivity.class);
                    // The video screen receives the URL under the key "videoPath", while the image
                    // screen above uses "url".
                    intent.putExtra("videoPath", path);
                    mContext.startActivity(intent);
                }
            }
        });

    }

    public void setDataShow(HidrectifyInfo.DataBean info) {
        // info must be non-null, since its fields are read directly with no check.
        text_pcrw_cqjc_bhg_details_address.setText(info.address);
        text_pcrw_cqjc_bhg_details_yhms.setText(info.discription);

        // The coordinate row is shown only when both longitude and latitude are non-empty,
        // otherwise it is hidden. The two values are joined with a full-width comma, longitude
        // first. For example, "120.1" and "30.2" display as "120.1，30.2".
        if (!TextUtils.isEmpty(info.gcj02Lng) && !TextUtils.isEmpty(info.gcj02Lat)) {
            text_pcrw_cqjc_bhg_details_jwd.setText(info.gcj02Lng + "，"
                    + info.gcj02Lat);
            linear_pcrw_cqjc_bhg_details_jwd.setVisibility(VISIBLE);
        } else {
            linear_pcrw_cqjc_bhg_details_jwd.setVisibility(GONE);
        }

        // When filePathList is null or empty the adapter is left untouched. The grid then keeps
        // whatever it showed before, which is nothing on the first call.
        if (info.filePathList != null && info.filePathList.size() > 0) {
            //设置显示图片
            mGridImageAdapter.setNewInstance(info.filePathList);
        }


    }

    public void setOnChatClickListener(OnChatClickListener listener) {
        this.listener = listener;
    }


    public void goneView(View view) {
    }

    public void showView(View view) {
    }
}
