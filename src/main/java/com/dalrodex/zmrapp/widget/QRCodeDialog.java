/*
 * Shows the code passed in as a square 200 dp QR bitmap in a centred popup, with the code text
 * beneath it. The popup closes from its close button. The views are looked up in onCreate, once
 * the layout from getImplLayoutId is in place.
 */
package com.dalrodex.zmrapp.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.util.TDevice;
import com.dalrodex.zmrapp.zxing.encoding.EncodingHandler;

/**
 * 提货码
 * Shows a not-yet-redeemed order's pickup code as a QR image with the code under it; the
 * warehouse scans it to confirm the pickup.
 */
@SuppressLint("ViewConstructor")
public class QRCodeDialog extends CenterPopupView {

    /**
     * 1: STK order, 2: materials mall order.
     */
    private String mGetType;
    /**
     * Text both encoded and shown; may be null.
     */
    private String mCode;

    public QRCodeDialog(@NonNull Context context, String getType, String code) {
        super(context);
        mGetType = getType;
        mCode = code;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_qr_code;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ImageView ivQrCode = findViewById(R.id.iv_qr_code);
        TextView tvCode = findViewById(R.id.tv_code);
        TextView tvClose = findViewById(R.id.tv_close);

        // One pixel size from 200 dp is used for width and height, so the image is square.
        int size = TDevice.dip2px(200);
        Bitmap bitmap = EncodingHandler.createQRImage(mCode, size, size, null);
        // A null bitmap leaves the image view empty while the code text still shows.
        if (bitmap != null) {
            ivQrCode.setImageBitmap(bitmap);
        }
        // A null code shows an empty label rather than the text "null".
        tvCode.setText(mCode == null ? "" : mCode);
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
