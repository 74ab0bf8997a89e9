/*
 * Shows a stored signature image, which Picasso loads from the signPicUrl extra. The screen runs
 * on TwoBaseAty, taking its layout from getLayoutId and doing its setup in initData, and a back
 * icon closes it.
 */
package com.garsalix.drivertransport.SubActivity;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.activity.TwoBaseAty;
import com.githang.statusbar.StatusBarCompat;
import com.squareup.picasso.Picasso;

public class SignCourseActivity extends TwoBaseAty {

    ImageView img_sign;
    ImageView img_sign_back;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_course;
    }

    @Override
    public void requestData() {

    }

    /**
     * Finishes when the back icon is the clicked view; clicks on any other id are ignored.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.img_sign_back:
                finish();
                break;
        }
    }

    @Override
    public void initData() {
        img_sign = findViewById(R.id.img_sign);
        img_sign_back = findViewById(R.id.img_sign_back);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        Bundle bundle = getIntent().getExtras();
        String signPicUrl = bundle.getString("signPicUrl");
        // When the extra is missing, getString returns null, so the placeholder image is set
        // directly and this method attaches no listener to the back icon. Otherwise Picasso shows
        // no_data1 until the image loads.
        if (signPicUrl == null) {
            img_sign.setImageResource(R.mipmap.no_data1);
        } else {
            Picasso.with(SignCourseActivity.this).load(Uri.parse(signPicUrl)).placeholder(R.mipmap.no_data1).into(img_sign);
            img_sign_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

}
