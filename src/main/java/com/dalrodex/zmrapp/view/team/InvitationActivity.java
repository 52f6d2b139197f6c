/*
 * Shows an invitation poster for the current user. initDatas posts an "advertise" request behind a
 * progress dialog. getCommonInfo fills in the background from the banner extra, the QR code, name,
 * share code and phone. The poster container rlImg is rendered to a bitmap, either to save it to
 * the album or to share it through the rlShare overlay via WXShareManager. Both paths ask for
 * storage permission first. Back presses and taps on the overlay close it before the screen can be
 * left.
 */
package com.dalrodex.zmrapp.view.team;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.entity.AdvertiseBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.AppUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.FileUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.OnClickMultiListener;
import com.dalrodex.zmrapp.util.PermissionUtils;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.util.WXShareManager;
import com.dalrodex.zmrapp.view.UIHelper;

import java.io.File;
import java.util.HashMap;

/**
 * 邀请注册
 *
 */
public class InvitationActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    /**
     * Image URL passed in by startActivity; it is loaded into ivBg only after a successful
     * advertise response.
     */
    private String banner;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tv_true_name)
    TextView tvTrueName;
    @BindView(R.id.tv_share_code)
    TextView tvShareCode;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.rl_share)
    RelativeLayout rlShare;
    @BindView(R.id.ll_wx)
    LinearLayout llWx;
    @BindView(R.id.ll_pyq)
    LinearLayout llPyq;
    @BindView(R.id.ll_share_bottom)
    LinearLayout llShareBottom;
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.rl_img)
    RelativeLayout rlImg;

    public static void startActivity(Context context, String banner) {
        Intent intent = new Intent(context, InvitationActivity.class);
        intent.putExtra("banner", banner);
        context.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        banner = getIntent().getStringExtra("banner");
        tvTopTitle.setText("邀请注册");
        // One listener is shared by the overlay backdrop and the close text, and both simply hide
        // the overlay.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rlShare.setVisibility(View.GONE);
            }
        };
        rlShare.setOnClickListener(onClickListener);
        tvClose.setOnClickListener(onClickListener);
        // An empty handler still makes the panel clickable, so it consumes its own taps instead of
        // passing them to a clickable parent.
        llShareBottom.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {

            }
        });

        // The two share buttons differ only in the type passed on to shareLocalImage: 0 here and 1
        // for llPyq.
        llWx.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                shareWX(0);
            }
        });

        llPyq.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                shareWX(1);
            }
        });
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // The dialog is hidden at the start of getCommonInfo, before the request type is checked.
        showProgressDialog();
        NetworkUtils.postData(new HashMap<String, String>(), getPresenter(), "advertise", "Team");
    }

    @Override
    public void getCommonInfo(String json, String type) {
        hideProgressDialog();
        if (type.equals("advertise")) {
            AdvertiseBean bean = GsonUtils.jsonToBean(json, AdvertiseBean.class);
            if (bean != null && bean.isSucceed()) {

                // The background is loaded here instead of in initViews, so it appears together
                // with the fetched poster data.
                if (EmptyUtils.isNotEmpty(banner)) {
                    Glide.with(this).load(banner).into(ivBg);
                }

                if (EmptyUtils.isNotEmpty(bean.getQrcode())) {
                    Glide.with(this).load(bean.getQrcode()).into(ivQrCode);
                }

                tvTrueName.setText(bean.getTrue_name());
                tvShareCode.setText("推荐码：" + bean.getShare_code());
                tvPhone.setText("电话：" + bean.getPhone());

            } else {
                // A failed response shows the server message when one exists, and otherwise an
                // empty-text toast.
                if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invitation;
    }

    /**
     * rb_save saves at once, while rb_wx only opens the share overlay; the actual share happens
     * from llWx or llPyq.
     */
    @OnClick({R.id.iv_back, R.id.rb_wx, R.id.rb_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rb_save:
                downImg();
                break;
            case R.id.rb_wx:
                rlShare.setVisibility(View.VISIBLE);
                break;
        }
    }

    public void downImg() {
        PermissionUtils.checkStoragePermission(this, new PermissionUtils.OnPermissionListener() {
            @Override
            public void success() {
                // The bitmap is rendered from rlImg as it is at that moment, so images that have
                // not finished loading are missing from the saved poster.
                Bitmap bitmap = AppUtils.viewConversionBitmap(rlImg);
                FileUtils.saveBitmapToAlbumFile(bitmap);
                ToastUtils.showCenterToast4Api("已保存到相册");
            }

            @Override
            public void failed(String errorText, boolean isNoShowAgain) {
                if (!TextUtils.isEmpty(errorText)) {
                    UIHelper.showPermissionDialog(InvitationActivity.this, errorText);
                }
            }
        });
    }

    private void shareWX(int type) {
        PermissionUtils.checkStoragePermission(this, new PermissionUtils.OnPermissionListener() {
            @Override
            public void success() {

                Bitmap bitmap = AppUtils.viewConversionBitmap(rlImg);
                // If rendering fails, the overlay stays open and only a toast is shown.
                if (bitmap == null) {
                    Toast.makeText(InvitationActivity.this, "图片生成失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The overlay is hidden after a successful render and before the share starts.
                rlShare.setVisibility(View.GONE);
                WXShareManager wxShareManager = WXShareManager.getInstance(InvitationActivity.this);
                File file = FileUtils.saveBitmapToFile(bitmap);
                // uri stays empty if the file cannot be saved or no share URI is returned, and the
                // share is then skipped without a message.
                String uri = "";
                if (file != null) {
                    uri = FileUtils.getWxFileUri(InvitationActivity.this, file);
                }
                if (!TextUtils.isEmpty(uri))
                    wxShareManager.shareLocalImage(type, uri);
            }

            @Override
            public void failed(String errorText, boolean isNoShowAgain) {
                if (!TextUtils.isEmpty(errorText)) {
                    UIHelper.showPermissionDialog(InvitationActivity.this, errorText);
                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        // While the share overlay is showing, back closes it instead of leaving the screen.
        if (rlShare.getVisibility() == View.VISIBLE) {
            rlShare.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }
}
