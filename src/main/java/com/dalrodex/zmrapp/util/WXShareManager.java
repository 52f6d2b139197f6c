/*
 * Wraps the WeChat OpenSDK so the app can send text, image, bitmap and webpage messages to a chat
 * or to Moments, and can launch mini programs. getInstance creates a single manager, and its
 * constructor registers a static IWXAPI. Each share method builds a WXMediaMessage and wraps it in
 * a SendMessageToWX.Req; the request's scene is the caller's type and its transaction id comes
 * from buildTransaction, and the request is handed to that API. shareByWeixin picks the method
 * from ShareContent.getShareWay(). The inner ShareContent subclasses supply the fields each method
 * reads.
 */
package com.dalrodex.zmrapp.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dalrodex.zmrapp.base.MyApplication;

public class WXShareManager {

    /**
     * These values go straight into req.scene, where 0 and 1 match the SDK's WXSceneSession and
     * WXSceneTimeline.
     */
    public static final int WEIXIN_SHARE_TYPE_TALK = 0;// 会话 WXSceneSession
    public static final int WEIXIN_SHARE_TYPE_FRENDS = 1;// 朋友圈 WXSceneTimeline
    /**
     * Share-way codes returned by getShareWay() and switched on in shareByWeixin. Any other value
     * sends nothing.
     */
    public static final int WEIXIN_SHARE_WAY_TEXT = 1;// 分享文本
    public static final int WEIXIN_SHARE_WAY_PIC = 2;// 分享图片
    public static final int WEIXIN_SHARE_WAY_WEBPAGE = 3;// 分享网页
    public static final int WEIXIN_SHARE_WAY_BITMAP = 4;// 分享Bitmap
    /**
     * This is the context from the first getInstance call. sharePicture and shareWebPageNew decode
     * picResource images through its resources.
     */
    private Context mContext;
    // 微信
    private static IWXAPI wxApi;
    private static String weixinAppId;
    /**
     * Edge length of the square thumbnail. Both sides are scaled to 150, so a 300x600 image
     * becomes 150x150 and loses its aspect ratio.
     */
    private final static int THUMB_SIZE = 150;
    private static WXShareManager instance;

    public static WXShareManager getInstance(Context context) {
        // Lazy single instance: only the first caller's context is stored, and contexts passed
        // later are ignored.
        if (instance == null) {
            instance = new WXShareManager(context);
        }
        return instance;
    }

    private WXShareManager(Context context) {
        mContext = context;
        // weixinAppId must be set before initWeixinShare runs, because createWXAPI and registerApp
        // both read it.
        weixinAppId = "YOUR_WECHAT_APP_ID";
        initWeixinShare(context);
    }

    /**
     * 初始化微信分享
     *
     * @param context
     */
    private void initWeixinShare(Context context) {
        wxApi = WXAPIFactory.createWXAPI(context, weixinAppId, true);
        wxApi.registerApp(weixinAppId);
    }

    /**
     * @param type    0-会话,1-朋友圈
     * @param content
     * @TODO 分享到微信
     */
    public void shareByWeixin(ShareContent content, int type) {
        // A share way with no matching case falls out of the switch without sending any request.
        switch (content.getShareWay()) {
            case WEIXIN_SHARE_WAY_TEXT:
                shareText(type, content);
                break;
            case WEIXIN_SHARE_WAY_PIC:
                sharePicture(type, content);
                break;
            case WEIXIN_SHARE_WAY_WEBPAGE:
                shareWebPage(type, content);
                break;
            case WEIXIN_SHARE_WAY_BITMAP:
                shareBitmap(type, content);
                break;
        }
    }

    /**
     * @param type    ShareTypeWeixinTalk | ShareTypeWeixinFriends
     * @param content
     * @TODO 分享文本
     */
    private void shareText(int type, ShareContent content) {
        String text = content.getContent();
        WXTextObject textObj = new WXTextObject();
        textObj.text = text;

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        // The same text is placed both in the text object and in the message description.
        msg.description = text;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("textshare");
        req.message = msg;
        req.scene = type;

        wxApi.sendReq(req);
    }

    /**
     * @param type    分享到会话 或者 分享到朋友圈
     * @param content
     * @TODO 分享图片
     */
    private void sharePicture(int type, ShareContent content) {
        // Decodes the resource at full size. The full bitmap goes into the image object, and a
        // scaled 150x150 copy becomes the thumbnail bytes through BitmapUtil.
        Bitmap bmp = BitmapFactory.decodeResource(mContext.getResources(),
                content.getPicResource());
        WXImageObject imgObj = new WXImageObject(bmp);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE,
                THUMB_SIZE, true);
        msg.thumbData = BitmapUtil.bmpToByteArray(thumbBmp, false); // 设置缩略图

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("imgshareappdata");
        req.message = msg;
        req.scene = type;
        wxApi.sendReq(req);
    }

    /**
     * @param scene     分享到会话 或者 分享到朋友圈
     * @param localPath 本地的图片路径
     * @TODO 分享本地图片
     */
    public void shareLocalImage(int scene, String localPath) {
        // Public entry point that skips ShareContent. It passes only the file path and attaches no
        // thumbnail.
        WXImageObject imgObj = new WXImageObject();
        imgObj.imagePath = localPath;

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("imgshareappdata");
        req.message = msg;
        req.scene = scene;

        wxApi.sendReq(req);
    }

    private void shareBitmap(int scene, ShareContent content) {

        Bitmap bmp = content.getBitmap();

        // The caller's bitmap is passed as given, and unlike sharePicture no thumbnail is set.
        WXImageObject imgObj = new WXImageObject(bmp);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("imgshareappdata");
        req.message = msg;
        req.scene = scene;

        wxApi.sendReq(req);
    }

    /**
     * 分享网页
     *
     * @param scene
     * @param content
     */
    private void shareWebPage(int scene, ShareContent content) {
        shareWebPageNew(scene, content);
    }

    /**
     * 通过Glide 分享
     *
     * @param scene
     * @param content
     */
    private void shareWebPageNew(int scene, ShareContent content) {

        WXWebpageObject webpage = new WXWebpageObject();

        // The message is built before the thumbnail source is chosen. Both branches then add a
        // thumbnail and send the request themselves.
        webpage.webpageUrl = content.getURL();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = content.getTitle();
        msg.description = content.getContent();

        // TextUtils.isEmpty covers both a null and an empty picUrl. In that case the bundled
        // picResource image is decoded synchronously and the request is sent at once.
        if (TextUtils.isEmpty(content.getPicUrl())) {
            Bitmap thumbBmp = BitmapFactory.decodeResource(
                    mContext.getResources(), content.getPicResource());
            Bitmap newBmp = Bitmap.createScaledBitmap(thumbBmp, THUMB_SIZE,
                    THUMB_SIZE, true);
            msg.setThumbImage(newBmp);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("webpage");
            req.message = msg;
            req.scene = scene;
            wxApi.sendReq(req);
        } else {
            // Otherwise Glide loads picUrl asynchronously, and the request is sent only inside
            // onResourceReady. shareByWeixin returns before anything is sent, and if the image
            // never loads no request is sent at all. msg and scene are captured by the callback.
            Glide.with(MyApplication.getContext()).asBitmap().load(content.getPicUrl()).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                    Bitmap newBmp = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE,
                            THUMB_SIZE, true);
                    msg.setThumbImage(newBmp);

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = buildTransaction("webpage");
                    req.message = msg;
                    req.scene = scene;
                    wxApi.sendReq(req);
                }
            });
        }
    }

    /**
     * 打开小程序
     *
     * @param userName:     小程序原始ID
     * @param path:         拉起小程序页面的可带参路径，不填默认拉起小程序首页
     * @param miniprogramType : 0:正式版 1:开发版 2:体验版
     */
    public void openWechatMini(String userName, String path,
                               String miniprogramType) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName; // 填小程序原始id
        req.path = path;
        // parseInt runs before sendReq, so a non-numeric type string throws NumberFormatException
        // and nothing is launched.
        req.miniprogramType = Integer.parseInt(miniprogramType);

        wxApi.sendReq(req);
    }

    // 分享网页 ShareContent
    public class ShareContentWebpage extends ShareContent {
        /**
         * This is a non-static inner class, so instances must be created through a manager, as in
         * manager.new ShareContentWebpage(...).
         */
        private String title;
        private String content;
        private String url;
        private String picUrl;
        private int picResource;

        public ShareContentWebpage(String title, String content, String url,
                                   String picUrl, int picResource) {
            this.title = title;
            this.content = content;
            this.url = url;
            this.picUrl = picUrl;
            this.picResource = picResource;
        }

        @Override
        protected int getShareWay() {
            // Routes the content to shareWebPage, which reads title, content, url, picUrl and
            // picResource. getBitmap returns null because that path never calls it.
            return WEIXIN_SHARE_WAY_WEBPAGE;
        }

        @Override
        protected String getContent() {
            return content;
        }

        @Override
        protected int getPicResource() {
            return picResource;
        }

        @Override
        protected String getPicUrl() {
            return picUrl;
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
            return null;
        }
    }

    // 分享 bitmap
    public class ShareContentBitmap extends ShareContent {
        /**
         * shareBitmap reads only getBitmap, which is why the other getters here return null or 0.
         */
        private Bitmap bitmap;

        public ShareContentBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        protected int getShareWay() {
            return WEIXIN_SHARE_WAY_BITMAP;
        }

        @Override
        protected String getContent() {
            return null;
        }

        @Override
        protected int getPicResource() {
            return 0;
        }

        @Override
        protected String getPicUrl() {
            return null;
        }

        @Override
        protected String getTitle() {
            return null;
        }

        @Override
        protected String getURL() {
            return null;
        }

        @Override
        protected Bitmap getBitmap() {
            return bitmap;
        }
    }

    private abstract class ShareContent {
        /**
         * Each subclass reports one share way and needs to fill in only the getters that way's
         * share method reads.
         */
        protected abstract int getShareWay();

        protected abstract String getContent();

        protected abstract int getPicResource();

        protected abstract String getPicUrl();

        protected abstract String getTitle();

        protected abstract String getURL();

        protected abstract Bitmap getBitmap();
    }

    private static String buildTransaction(final String type) {
        // Appends the current milliseconds to type, so "webpage" becomes "webpage" followed by the
        // millisecond count. A null type gives the milliseconds alone.
        return (type == null) ? String
                .valueOf(System.currentTimeMillis()) : type
                + System.currentTimeMillis();
    }

}
