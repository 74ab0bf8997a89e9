/*
 * Exposes openImage to JavaScript in a WebView. The tapped image's src is looked up in the URL
 * list given at construction, and ImageLookActivity is started with the whole list and that
 * image's position.
 */
package com.garsalix.drivertransport.utils;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.garsalix.drivertransport.SubActivity.ImageLookActivity;

import java.util.ArrayList;
import java.util.Arrays;

public class ImageJavascriptInterface {
    private final Context context;
    private final String[] imageUrls;

    public ImageJavascriptInterface(Context context, String[] imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @JavascriptInterface
    public void openImage(String img) {
        ArrayList<String> imgs = new ArrayList<>(Arrays.asList(imageUrls));
        Intent intent = new Intent(context, ImageLookActivity.class);
        intent.putStringArrayListExtra("imgs", imgs);
        // The position is 1-based. The second URL gives 2, and a src not in the list gives indexOf
        // -1, which is clamped to 0 and so becomes 1.
        intent.putExtra("position", Math.max(0, imgs.indexOf(img)) + 1);
        context.startActivity(intent);
    }
}
