/*
 * Loads the image at the intent's data Uri, crops the square at its center and shows it. On
 * confirm it writes the square as a JPEG into the cache directory and returns that file's Uri;
 * cancelling or any failure returns RESULT_CANCELED and finishes.
 */
package com.garsalix.drivertransport.SubActivity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garsalix.drivertransport.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 头像裁剪：把传入的图片(intent data)居中裁成正方形，确定后以文件Uri返回(RESULT_OK)
 */
public class ClipImageActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Null until decoding and cropping succeed; onClick does not save while it is null.
     */
    private Bitmap clipped;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clip_image);
        ImageView img_clip = findViewById(R.id.img_clip);
        TextView tv_clip_cancel = findViewById(R.id.tv_clip_cancel);
        TextView tv_clip_sure = findViewById(R.id.tv_clip_sure);
        tv_clip_cancel.setOnClickListener(this);
        tv_clip_sure.setOnClickListener(this);
        Uri uri = getIntent().getData();
        // Any exception while opening, decoding or cropping cancels and finishes the activity.
        // This includes the null bitmap returned when the data cannot be decoded.
        try {
            InputStream in = getContentResolver().openInputStream(uri);
            Bitmap source = BitmapFactory.decodeStream(in);
            in.close();
            // Example: a 400x300 image gives size 300 and an offset of (50, 0).
            int size = Math.min(source.getWidth(), source.getHeight());
            clipped = Bitmap.createBitmap(source, (source.getWidth() - size) / 2, (source.getHeight() - size) / 2, size, size);
            img_clip.setImageBitmap(clipped);
        } catch (Exception e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_clip_sure && clipped != null) {
            // The timestamp in the name gives each save its own file.
            File file = new File(getCacheDir(), "clip_" + System.currentTimeMillis() + ".jpg");
            try {
                FileOutputStream out = new FileOutputStream(file);
                clipped.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.close();
                Intent intent = new Intent();
                intent.setData(Uri.fromFile(file));
                setResult(RESULT_OK, intent);
            } catch (IOException e) {
                setResult(RESULT_CANCELED);
            }
        } else {
            // Cancel, or confirm before a bitmap exists, both return RESULT_CANCELED.
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
