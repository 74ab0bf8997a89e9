/*
 * Gives an intent that arrives with no extras the two values from the StaticData preferences, then
 * runs the parent's start-up.
 */
package com.garsalix.drivertransport.SubActivity;

import android.content.SharedPreferences;
import android.os.Bundle;

/**
 * 学习拍照：调用方不传参数，人脸识别标记与头像地址取自StaticData；返回"url"，上传与比对结果以MessageEvent发出
 */
public class TakePhotoActivity extends PreJobCourseTakefacePhotoActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Placed before super.onCreate so the extras exist when the parent starts; absent keys
        // give 0 and an empty string.
        if (getIntent().getExtras() == null) {
            SharedPreferences sp = getSharedPreferences("StaticData", MODE_PRIVATE);
            getIntent().putExtra("faceRecgMark", sp.getInt("faceRecgMark", 0));
            getIntent().putExtra("photoUrl", sp.getString("personphotoUrl", ""));
        }
        super.onCreate(savedInstanceState);
    }
}
