/*
 * Full-screen preview that loads the image named by the "imgUrl" extra into a zoomable PhotoView
 * through Picasso, showing a placeholder until it arrives; onClick just closes the screen.
 */
package com.garsalix.drivertransport.SubActivity;

import android.net.Uri;
import android.os.Bundle;

import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.activity.TwoBaseAty;
import com.bm.library.PhotoView;
import com.squareup.picasso.Picasso;

//图片预览

public class PreviewImgActivity extends TwoBaseAty {


    PhotoView photoview;

    public void onClick() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.photo_view_layout;
    }

    @Override
    public void requestData() {

    }

    @Override
    public void initData() {
        photoview=findViewById(R.id.photoview);
        // The extras bundle and its imgUrl string must be present, because neither is checked
        // before use.
        Bundle bundle = getIntent().getExtras();
        String imgUrl = bundle.getString("imgUrl");
        Picasso.with(PreviewImgActivity.this).load(Uri.parse(imgUrl)).placeholder(R.mipmap.nophoto).
                into(photoview);
    }



}
