/*
 * Runs the parent activity unchanged, except that it first puts a faceRecgMark read from shared
 * preferences (0 if none was stored) into the intent, so the extra is already there when the
 * inherited onCreate runs.
 */
package com.garsalix.drivertransport.SubActivity;

import android.os.Bundle;

import com.garsalix.drivertransport.utils.SharePerferenceUtils;

/**
 * 专题学习拍照：参数stId、photoUrl；人脸识别标记取自专题列表保存的"thematicFaceRecgMark"
 */
public class LearnthemticlearTakePhotoActivity extends PreJobCourseTakefacePhotoActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("faceRecgMark", SharePerferenceUtils.getInt(this, "thematicFaceRecgMark", 0));
        super.onCreate(savedInstanceState);
    }
}
