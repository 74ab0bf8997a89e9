/*
 * Shows one network image full screen with pinch zoom, taking its address from the "url" intent
 * extra and closing when the title bar's left button is tapped.
 */
package com.dalvino.qyd.ui.home.activity;

import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.chrisbanes.photoview.PhotoView;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.dalvino.qyd.R;
import com.dalvino.qyd.ui.base.BaseActivity;

/**
 * 活动：查看网络简单图片提示
 *
 */
public class SimpleImageActivity extends BaseActivity  {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_image);
        TitleBar mTitleBar = findViewById(R.id.mTitleBar);
        PhotoView imageView = findViewById(R.id.iv_photo);
        imageView.setZoomable(true);
        String url=getIntent().getExtras().getString("url");
        // Glide scales the image to fit inside the view and shows white until it loads. It caches
        // both the downloaded and the transformed image on disk, so reopening the same url avoids
        // a fresh download.
        Glide.with(this).load(url).fitCenter().placeholder(R.color.white).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);

        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });

    }

}
