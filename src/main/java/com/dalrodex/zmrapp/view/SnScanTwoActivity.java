/*
 * Camera screen that collects distinct scanned codes. ZXingView passes each decoded result to
 * onScanQRCodeSuccess, which shows it in a confirm dialog. On confirm, a new code is added to
 * snCanList and scanning resumes until the number of distinct codes reaches totalNum. The list
 * then goes back to the caller as "scanlist" with RESULT_OK. The camera starts in onStart and
 * stops in onStop, so leaving the screen pauses scanning.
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

public class SnScanTwoActivity extends AppCompatActivity implements QRCodeView.Delegate{

    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;
    @BindView(R.id.ivFlashlight)
    ImageView mIvFlashlight;
    private ZXingView mZXingView;
    /**
     * Target count taken from the intent. When it is 0 or below, the first confirmed code ends the
     * screen: with 0, size 1 < 0 is false.
     */
    private int totalNum;
    /**
     * Mirrors the flashlight state so one button can toggle it; it is reset in onStop because the
     * camera is stopped there.
     */
    private boolean flashlight;
    /**
     * Distinct codes in the order they were confirmed; this list is what is returned to the
     * caller.
     */
    private ArrayList<String> snCanList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sn_scan);
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarLightMode(this);
        StatusBarUtil.setColorNoTranslucent(this, AppUtils.getColor(R.color.app_main));
        StatusBarUtil.setStatusBarLightMode(this, false);
        mZXingView = (ZXingView) findViewById(R.id.zxingview);
        mZXingView.setDelegate(this);
        snCanList = new ArrayList<>();

        // Defaults to 5 when the caller passes no "snNum".
        totalNum = getIntent().getIntExtra("snNum", 5);
        if (totalNum > 0) {
            mTvTopTitle.setText("分拣SN");
            // The progress tip, total versus done, is shown only in sorting mode, when totalNum is
            // above 0.
            mZXingView.getScanBoxView().setTipText("总分拣数量(" + totalNum + ")，已分拣（" + snCanList.size() + ")");
        } else {
            mTvTopTitle.setText("扫码SN");
        }

        mIvFlashlight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (flashlight) {//切换闪光灯开关，并更新标志flashlight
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
        flashlight = false;
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mZXingView.onDestroy(); // 销毁二维码扫描控件
        super.onDestroy();
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }

    @Override
    public void onScanQRCodeSuccess(String result) {

        new XPopUtils.Builder(this).asConfirmSingle("", "扫描结果为：" + result, "确认", new OnConfirmListener() {
           @Override
            public void onConfirm() {
               // A repeated code is ignored but still counts as a confirmation: with totalNum 3
               // and two codes held, rescanning one of them keeps the size at 2, and scanning
               // restarts.
               if (!snCanList.contains(result)) {
                   snCanList.add(result);
                   if (totalNum > 0) {
                       mZXingView.getScanBoxView().setTipText("总分拣数量(" + totalNum + ")，已分拣（" + snCanList.size() + ")");
                   }

               }
              // Once the distinct count reaches totalNum, the list is returned and the screen
              // closes.
              if (snCanList.size() < totalNum) {
                   mZXingView.startSpot();
              } else {
                   Intent intent = new Intent();
                   intent.putStringArrayListExtra("scanlist", snCanList);
                   setResult(RESULT_OK, intent);
                   finish();
              }


            }
        }).show();


    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        mZXingView.getScanBoxView().setTipText("SN扫描出错");
    }

    /**
     * Returns the distinct strings in natural sorted order, since TreeSet sorts and removes
     * duplicates: ["b","a","b"] gives ["a","b"]. A null element makes TreeSet throw.
     */
    public static List<String> delRepeat(List<String> list) {
        List<String> listTemp = new ArrayList<>(new TreeSet<String>(list));
        List<String> listTemp2 = new ArrayList<>(new LinkedHashSet<String>(list));
        return listTemp;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
