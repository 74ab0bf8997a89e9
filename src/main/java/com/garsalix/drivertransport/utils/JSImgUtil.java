/*
 * Helpers for images inside WebView HTML. One hooks every img tag's click to a JavaScript
 * interface, and the other pulls the src URLs out of an HTML string, which can seed
 * ImageJavascriptInterface.
 */
package com.garsalix.drivertransport.utils;

import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JSImgUtil {

    /**
     * Makes every image in the loaded page call the named JavaScript interface's openImage(src)
     * when tapped.
     */
    public static void setWebImageClick(WebView view, String method) {
        // method must be the name the interface object was added to the WebView under. Only img
        // elements already in the page get the handler, so this has to run after the page has
        // loaded.
        String js = "javascript:(function(){var imgs=document.getElementsByTagName('img');"
                + "for(var i=0;i<imgs.length;i++){imgs[i].onclick=function(){window." + method
                + ".openImage(this.src);};}})()";
        view.loadUrl(js);
    }

    public static String[] returnImageUrlsFromHtml(String html) {
        List<String> urls = new ArrayList<>();
        if (html != null) {
            // Captures the quoted src value of each img tag in document order. An unquoted src is
            // not matched.
            Matcher m = Pattern.compile("<img[^>]+src\\s*=\\s*['\"]([^'\"]+)['\"]", Pattern.CASE_INSENSITIVE).matcher(html);
            while (m.find()) urls.add(m.group(1));
        }
        // Null HTML, or HTML with no matching tags, yields an empty array rather than null.
        return urls.toArray(new String[0]);
    }
}
