/*
 * A bottom popup that shows a share code as text and loads a QR image from qr_code with Glide; the
 * close button dismisses it. Views are bound in onCreate, after the popup inflates its layout, and
 * then filled from the values given to the constructor.
 */
package com.dalrodex.zmrapp.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.core.BottomPopupView;
import com.dalrodex.zmrapp.R;

@SuppressLint("ViewConstructor")
public class MyQrCodeBottomDialog extends BottomPopupView {

    @BindView(R.id.iv_qrcode)
    ImageView mIvQrcode;
    @BindView(R.id.tv_recommend_code)
    TextView mTvRecommendCode;

    private Context mContext;
    private Activity mActivity;
    private String share_code = "";
    private String qr_code = "";


    public MyQrCodeBottomDialog(@NonNull Context context, String share_code, String qr_code) {
        super(context);
        mContext = context;
        // The cast requires the context to be an Activity; any other context throws
        // ClassCastException here.
        mActivity = (Activity) context;
        this.share_code = share_code;
        this.qr_code = qr_code;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_my_qr_code;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must come before initView, which writes to the bound views.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mTvRecommendCode.setText(share_code);
        // qr_code is passed straight to Glide.load, and the request is tied to mContext.
        Glide.with(mContext)
                .load(qr_code)
                .into(mIvQrcode);
    }

    @OnClick({R.id.tv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_close:
                this.dismiss();
                break;
            default:
                break;
        }
    }
}
