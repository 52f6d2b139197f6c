/*
 * Screen that scans a QR code with the camera and hands the decoded text back to whichever
 * activity started it for a result. onCreate binds the views and makes this class the scanner's
 * delegate. onStart and onStop start and stop the camera, and onScanQRCodeSuccess returns the text
 * under SCAN_RESULT and closes the screen. The flashlight flag and the icon's selected state are
 * changed together by the toggle and reset together in onStop.
 */
package com.dalrodex.zmrapp.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.util.StatusBarUtil;

public class QrCodeScanActivity extends AppCompatActivity implements QRCodeView.Delegate {
    private ZXingView mZXingView;
    /**
     * Records whether the light was last switched on; the toggle uses it to choose between opening
     * and closing.
     */
    private boolean flashlight = false;
    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;
    @BindView(R.id.ivFlashlight)
    ImageView mIvFlashlight;

    public static void startActivity(Activity context, String title, int requestCode) {
        Intent intent = new Intent(context, QrCodeScanActivity.class);
        intent.putExtra("title", title);
        // startActivityForResult lets the caller get the scanned text back in onActivityResult,
        // matched by requestCode.
        context.startActivityForResult(intent,requestCode);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_new);
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarLightMode(this);
        if (getIntent() != null) {
            String title = getIntent().getStringExtra("title");
            mTvTopTitle.setText(title);
        }
        // Looked up with findViewById after setContentView, so it exists before the delegate and
        // the toggle use it.
        mZXingView = findViewById(R.id.zxingview);
        mZXingView.setDelegate(this);
        mIvFlashlight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (flashlight) {
                    mIvFlashlight.setSelected(false);
                    mZXingView.closeFlashlight();
                    flashlight = false;
                } else {
                    mIvFlashlight.setSelected(true);
                    mZXingView.openFlashlight();
                    flashlight = true;
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        mZXingView.startCamera();
        mZXingView.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        mZXingView.stopCamera();
        // Resetting the flag and icon here means the first tap after the screen comes back opens
        // the light.
        flashlight = false;
        mIvFlashlight.setSelected(false);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mZXingView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        System.out.println("=============扫描结果为: " + result);
        Intent intent = new Intent();
        intent.putExtra("SCAN_RESULT", result);
        // The first decoded result ends the scan. Leaving through the back icon finishes without
        // setResult, so the caller sees RESULT_CANCELED instead.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        mZXingView.getScanBoxView().setTipText("二维码扫描出错");
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        finish();
    }
}
