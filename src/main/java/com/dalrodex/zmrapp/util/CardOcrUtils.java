package com.dalrodex.zmrapp.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;

/**
 * 身份证识别客户端（与 OCR SDK 的 OCR 类同名方法）。
 * The OCR service is outside and can't be reached here (see README, stand-ins): every call answers an error on
 * the main thread, and the caller then uploads the picture without recognition.
 */
public class CardOcrUtils {
    private static final int ERROR_UNAVAILABLE = 283501;
    private static CardOcrUtils instance;

    public static synchronized CardOcrUtils getInstance(Context context) {
        if (instance == null) {
            instance = new CardOcrUtils();
        }
        return instance;
    }

    public void initAccessTokenWithAkSk(OnResultListener<AccessToken> listener, Context context, String ak, String sk) {
        postError(listener);
    }

    public void recognizeIDCard(IDCardParams param, OnResultListener<IDCardResult> listener) {
        postError(listener);
    }

    private void postError(OnResultListener<?> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(new OCRError(ERROR_UNAVAILABLE, "识别服务不可用")));
    }
}
