/*
 * Shows a QR code, built on the device from a link passed in the starting intent, under an
 * optional title. A long press on the code area opens a confirm panel; confirming closes the panel
 * and opens the link in WebviewActivity. The close button or back dismisses the panel instead. No
 * data is loaded from the presenter.
 */
package com.dalrodex.zmrapp.view.card;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.OnClickMultiListener;
import com.dalrodex.zmrapp.util.StatusBarUtil;
import com.dalrodex.zmrapp.view.WebviewActivity;
import com.dalrodex.zmrapp.zxing.encoding.EncodingHandler;

/**
 * Des: 卡券二维码
 * CardQrCodeActivity
 */
public class CardQrCodeActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.rl_top_title)
    RelativeLayout rlTopTitle;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.rl_all)
    RelativeLayout rlAll;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.rl_confirm)
    RelativeLayout rlConfirm;
    @BindView(R.id.ll_next)
    QMUIRoundLinearLayout llNext;

    /**
     * The link is stored under "sub_url"; initViews reads both extras back by the same keys.
     */
    public static void startActivity(Context context, String title, String qrUrl) {
        Intent intent = new Intent(context, CardQrCodeActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("sub_url", qrUrl);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_qr_code;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        // 设置状态栏-字体黑色
        StatusBarUtil.setStatusBarLightMode(this, true);
        // 获取状态栏高度
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(this);

        // The translucent status bar lets content draw under it, so the title bar is pushed down
        // by the status bar height.
        rlTopTitle.setPadding(0, statusBarHeight, 0, 0);

        String title = getIntent().getStringExtra("title");
        String sub_url = getIntent().getStringExtra("sub_url");
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        // With no link there is no QR image and neither the long-press nor the confirm listener is
        // set, so the panel cannot open.
        if (!TextUtils.isEmpty(sub_url)) {
            // Encodes the link into a 200 by 200 pixel bitmap; the last argument is passed as
            // null.
            Bitmap qrCodeBitmap = EncodingHandler.createQRImage(sub_url, 200, 200, null);
            ivQrCode.setImageBitmap(qrCodeBitmap);
            // 二维码长按
            rlAll.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // 显示确认框
                    rlConfirm.setVisibility(View.VISIBLE);
                    // Returning false leaves the long press unconsumed.
                    return false;
                }
            });
            // 确认后在网页中打开链接
            llNext.setOnClickListener(new OnClickMultiListener() {
                @Override
                public void onMultiClick(View view) {
                    // Hides the panel before leaving, so it is already closed when the user comes
                    // back.
                    rlConfirm.setVisibility(View.GONE);
                    WebviewActivity.startActivity(CardQrCodeActivity.this, sub_url);
                }
            });
        }
    }

    @Override
    protected void initDatas() {
        super.initDatas();

    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @OnClick({R.id.iv_back, R.id.rl_confirm, R.id.rb_close})
    public void onClick(View view) {
        // A click on rl_confirm also reaches this method but matches neither branch, so a tap on
        // the panel itself does not close it.
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();

        } else if (id == R.id.rb_close) {
            rlConfirm.setVisibility(View.GONE);

        }
    }

    @Override
    public void onBackPressed() {
        // 确认框显示时先关闭
        if (rlConfirm.getVisibility() == View.VISIBLE) {
            rlConfirm.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void getCommonInfo(String str, String action) {

    }
}
