/*
 * Shares web pages to WeChat through the open SDK. The singleton's constructor creates the API
 * handle and registers the app with Constants.APP_ID once per process. Callers build a
 * ShareContent with getShareContentWebpag and pass it to shareByWebchat. That call copies the URL,
 * title and description into a webpage message, adds an optional thumbnail and sends it either to
 * a chat or to the friends' timeline. ShareContent is the abstract accessor set the sender reads,
 * and ShareContentWebpage is its plain holder.
 */
package com.garsalix.drivertransport.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

public class WechatShareManager {
    /**
     * These are SDK scene values, and shareByWebchat maps 0 and 1 onto them.
     */
    public static final int WECHAT_SHARE_TYPE_TALK = SendMessageToWX.Req.WXSceneSession;
    public static final int WECHAT_SHARE_TYPE_FRENDS = SendMessageToWX.Req.WXSceneTimeline;
    private static WechatShareManager instance;
    private final IWXAPI api;

    private WechatShareManager(Context context) {
        // The application context is kept so the singleton does not hold on to an activity.
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), Constants.APP_ID, true);
        api.registerApp(Constants.APP_ID);
    }

    public static synchronized WechatShareManager getInstance(Context context) {
        // The context is used only on the first call; later calls ignore it.
        if (instance == null) instance = new WechatShareManager(context);
        return instance;
    }

    public ShareContent getShareContentWebpag(String title, String content, String url, Bitmap bitmap) {
        return new ShareContentWebpage(title, content, url, bitmap);
    }

    /**
     * shareType 0 sends to a chat, 1 to the friends' timeline.
     */
    public void shareByWebchat(ShareContent shareContent, int shareType) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareContent.getURL();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = shareContent.getTitle();
        msg.description = shareContent.getContent();
        if (shareContent.getBitmap() != null) {
            // The thumbnail is forced to 150x150, so a non-square image is stretched.
            Bitmap thumb = Bitmap.createScaledBitmap(shareContent.getBitmap(), 150, 150, true);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            thumb.compress(Bitmap.CompressFormat.JPEG, 85, out);
            // The thumbnail is sent as JPEG bytes at quality 85. With no bitmap, thumbData is left
            // unset.
            msg.thumbData = out.toByteArray();
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The timestamp gives each request a distinct transaction id.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // Any value other than 1, not only 0, goes to a chat.
        req.scene = shareType == 1 ? WECHAT_SHARE_TYPE_FRENDS : WECHAT_SHARE_TYPE_TALK;
        api.sendReq(req);
    }

    /**
     * The content the sender reads. The getters are protected, so only this class and subclasses
     * call them.
     */
    public abstract static class ShareContent {
        protected abstract String getContent();

        protected abstract String getTitle();

        protected abstract String getURL();

        protected abstract Bitmap getBitmap();
    }

    public static class ShareContentWebpage extends ShareContent {
        private final String title;
        private final String content;
        private final String url;
        private final Bitmap bitmap;

        public ShareContentWebpage(String title, String content, String url, Bitmap bitmap) {
            this.title = title;
            this.content = content;
            this.url = url;
            this.bitmap = bitmap;
        }

        @Override
        protected String getContent() {
            return content;
        }

        @Override
        protected String getTitle() {
            return title;
        }

        @Override
        protected String getURL() {
            return url;
        }

        @Override
        protected Bitmap getBitmap() {
            return bitmap;
        }
    }
}
