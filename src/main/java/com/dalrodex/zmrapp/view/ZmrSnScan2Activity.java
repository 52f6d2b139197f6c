/*
 * Runs a camera barcode scanner that collects distinct SN strings and returns them to the caller.
 * The expected count comes from the snNum extra, or 5 when it is absent. Each decoded result is
 * shown in a confirm dialog and added on confirm unless already collected. Scanning resumes until
 * the list reaches that count, and the list is then returned as the scanlist extra with RESULT_OK.
 * onStart starts the camera and recognition, onStop stops the camera, and an icon toggles the
 * flashlight.
 */
package com.dalrodex.zmrapp.view;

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

import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.util.AppUtils;
import com.dalrodex.zmrapp.util.StatusBarUtil;
import com.dalrodex.zmrapp.util.XPopUtils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.TreeSet;

/**
 * sn扫描界面
 */

public class ZmrSnScan2Activity extends AppCompatActivity implements QRCodeView.Delegate {

    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;
    @BindView(R.id.ivFlashlight)
    ImageView mIvFlashlight;

    private ZXingView mZXingView;
    private boolean flashlight;
    private ArrayList<String> snCanList;
    private int totalNum;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zmr_sn_scan);
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarLightMode(this);
        StatusBarUtil.setColorNoTranslucent(this, AppUtils.getColor(R.color.app_blue));
        StatusBarUtil.setStatusBarLightMode(this, false);

        mZXingView = (ZXingView) findViewById(R.id.zxingview);
        mZXingView.setDelegate(this);
        snCanList = new ArrayList<>();
        totalNum = getIntent().getIntExtra("snNum", 5);
        // A count above zero shows a progress tip. With zero or less only the title changes, and
        // since any confirmed result makes the size at least 1, the first confirm ends the screen.
        if (totalNum > 0) {
            mTvTopTitle.setText("分拣SN");
            mZXingView.getScanBoxView().setTipText("总分拣数量(" + totalNum + ")，已分拣（" + snCanList.size()+")");
        } else {
            mTvTopTitle.setText("扫码SN");
            }
        mIvFlashlight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // flashlight mirrors the lamp state, because the view is toggled without being
                // queried.
                if(flashlight) {
                    mZXingView.closeFlashlight();
                    flashlight = false;
                } else {
                    mZXingView.openFlashlight();
                    flashlight = true;
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        mZXingView.startCamera(); // 打开后置摄像头开始预览，但是并未开始识别
        mZXingView.startSpotAndShowRect(); // 显示扫描框，并开始识别
    }

    @Override
    protected void onStop() {
        mZXingView.stopCamera(); // 关闭摄像头预览，并且隐藏扫描框
        // The flag is reset so that after a restart the next tap calls openFlashlight.
        flashlight = false;
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mZXingView.onDestroy(); // 销毁二维码扫描控件
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeSuccess(final String result) {
        XPopUtils.Builder builder = new XPopUtils.Builder(ZmrSnScan2Activity.this);
        builder.asConfirmSingle("", "扫描结果为：" + result, "确认", new OnConfirmListener() {
            @Override
            public void onConfirm() {
                // A duplicate is ignored, so the count does not grow and scanning simply resumes;
                // for example, with snNum 2, scanning A, A, B finishes only after B.
                if (!snCanList.contains(result)) {
                    snCanList.add(result);
                    if (totalNum > 0) {
                        mZXingView.getScanBoxView().setTipText("总分拣数量(" + totalNum + ")，已分拣（" + snCanList.size()+")");
                    }
                }

                // startSpot restarts recognition for the next code; otherwise the collected list,
                // in scan order, goes back to the caller.
                if (snCanList.size() < totalNum) {
                    mZXingView.startSpot(); // 继续识别
                } else {
                    //返回扫描结果
                    Intent intent = new Intent();
                    intent.putStringArrayListExtra("scanlist", snCanList);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        }).show();

    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        mZXingView.getScanBoxView().setTipText("SN扫描出错");
    }

    /**
     * Returns the distinct values in natural sort order through a TreeSet, so [b, a, b] becomes
     * [a, b]; a null element makes the TreeSet throw NullPointerException.
     */
    public static List<String> delRepeat(List<String> list) {
        List<String> listTemp = new ArrayList<>(new TreeSet<String>(list));//去掉重复并排序
        List<String> listTemp2 = new ArrayList<>(new LinkedHashSet<String>(list));//去掉重复但不排序
        return listTemp;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
