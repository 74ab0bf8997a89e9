package com.garsalix.drivertransport.SubActivity;

/**
 * 考试拍照：与TakefacePhotoScrollsActivity同样的参数与返回
 */
public class TakePhotoScrollsActivity extends TakefacePhotoScrollsActivity {
}
