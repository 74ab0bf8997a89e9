/*
 * Pages through a list of images full screen. It reads the image strings "imgs" and a 1-based
 * "position" from the intent and creates one ImgFragment per entry for a ViewPager through
 * ImgLookAdapter. It also keeps an "n/total" label in step with the page that is showing.
 */
package com.garsalix.drivertransport.SubActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.activity.TwoBaseAty;
import com.garsalix.drivertransport.adapter.ImgLookAdapter;
import com.garsalix.drivertransport.fragment.ImgFragment;

import java.util.ArrayList;

/**
 * 查看图片
 */
public class ImageLookActivity extends TwoBaseAty {

    private static final String TAG = "测试";
    ImageView acImgLookIvBack;
    TextView acImgLookTvIndex;
    ViewPager acImgLookVp;

    @Override
    public int getLayoutId() {
        return R.layout.activity_img_look;
    }

    @Override
    public void initData() {
        acImgLookIvBack = findViewById(R.id.ac_imgLook_iv_back);
        acImgLookTvIndex = findViewById(R.id.ac_imgLook_tv_index);
        acImgLookVp = findViewById(R.id.ac_imgLook_vp);
        // position counts from 1 and defaults to 1. With position 3 and five images, the label
        // reads "3/5" and the pager opens at index 2.
        int position = getIntent().getIntExtra("position", 1);

        // The intent must supply this list, because its size is used for the label and the loop
        // below.
        final ArrayList<String> imgs = getIntent().getStringArrayListExtra("imgs");

        acImgLookIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        acImgLookTvIndex.setText(position + "/" + imgs.size());


        ArrayList<Fragment> strings = new ArrayList<>();
        for (int i = 0; i < imgs.size(); i++) {
            ImgFragment imgFragment = new ImgFragment();
            Fragment fragment = imgFragment.newIntent(imgs.get(i));
            strings.add(fragment);
        }

        ImgLookAdapter imgLookAdapter = new ImgLookAdapter( getSupportFragmentManager(), this, strings);
        acImgLookVp.setAdapter(imgLookAdapter);
        // Converts the 1-based position to the pager's 0-based index.
        acImgLookVp.setCurrentItem(position - 1);
        acImgLookVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Page indexes start at 0, so page 0 of 4 shows "1/4".
                acImgLookTvIndex.setText((i + 1) + "/" + imgs.size());

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    @Override
    public void requestData() {

    }

}
