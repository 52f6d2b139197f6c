/*
 * Shows a share card built from JSON passed in the "json" extra: a name, a referral code, a QR
 * code drawn from a text value and a background image. Once the image is in place, the card layout
 * rlImg is drawn into the bitmap field after a short delay. Saving to the album and both share
 * buttons read that bitmap and refuse to act while it is null. Save and share first check storage
 * permission, and a denial that names a permission shows a permission dialog.
 */
package com.dalrodex.zmrapp.view.card;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.entity.CardIndexBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.AppUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.FileUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.OnClickMultiListener;
import com.dalrodex.zmrapp.util.PermissionUtils;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.util.WXShareManager;
import com.dalrodex.zmrapp.view.UIHelper;
import com.dalrodex.zmrapp.zxing.encoding.EncodingHandler;

import java.io.File;

/**
 * 立即分享
 */
public class CardShareActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {
    @BindView(R.id.rl_img)
    RelativeLayout rlImg;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tv_true_name)
    TextView tvTrueName;
    @BindView(R.id.tv_share_code)
    TextView tvShareCode;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.ll_down)
    LinearLayout llDown;
    @BindView(R.id.ll_wx)
    LinearLayout llWx;
    @BindView(R.id.ll_pyq)
    LinearLayout llPyq;
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.iv_test)
    ImageView iv_test;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_share;
    }


    /**
     * The caller passes the serialized card entry. The screen opens with a fade, which finish
     * matches on close.
     */
    public static void startActivity(Activity activity, String info) {
        Intent intent = new Intent(activity, CardShareActivity.class);
        intent.putExtra("json", info);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
    }

    @Override
    public void finish() {
        super.finish();
        // Fades this screen out on close, with no enter animation for the screen underneath.
        overridePendingTransition(0, R.anim.alpha_out);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    /**
     * Snapshot of the card layout. It stays null until one of the delayed captures runs, and it is
     * never set if the background image fails to load.
     */
    private Bitmap bitmap = null;

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        //透明状态栏
        QMUIStatusBarHelper.translucent(this);
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        String json = getIntent().getStringExtra("json");
        // A missing or empty extra, or JSON that does not parse, leaves the card unfilled and the
        // buttons without click listeners.
        if (!TextUtils.isEmpty(json)) {
            CardIndexBean.CardIndexListInfoBean bean = GsonUtils.jsonToBean(json, CardIndexBean.CardIndexListInfoBean.class);
            if (null != bean) {

                if (EmptyUtils.isNotEmpty(bean.getQrcode())) {
                    // The QR image is generated at 200 by 200. It is skipped when the value is
                    // empty, leaving ivQrCode unchanged.
                    Bitmap qrCodeBitmap = EncodingHandler.createQRImage(bean.getQrcode(), 200, 200, null);
                    ivQrCode.setImageBitmap(qrCodeBitmap);
                }

                tvTrueName.setText(bean.getTrue_name());
                tvShareCode.setText("推荐码：" + bean.getShare_code());

                if (EmptyUtils.isNotEmpty(bean.getShare_img())) {
                    // Loads the image as a Bitmap into a custom target, so the capture is
                    // scheduled only after the background has actually been set.
                    Glide.with(this).asBitmap().load(bean.getShare_img()).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            ivBg.setImageBitmap(resource);
                            // The 300 ms delay on the main thread gives the layout time to redraw
                            // with the new image before it is drawn into the bitmap.
                            Handler handler = new Handler(Looper.getMainLooper());
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    bitmap = AppUtils.viewConversionBitmap(rlImg);
                                }
                            }, 300);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            // No capture is scheduled on this path, so save and share will report
                            // that the image could not be made.
                            ToastUtils.showCenterToast4Api("图片加载失败");
                        }
                    });
                } else {
                    // Without an image address the card is still captured after the same delay,
                    // just without a background.
                    ToastUtils.showCenterToast4Api("图片地址丢失");
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            bitmap = AppUtils.viewConversionBitmap(rlImg);
                        }
                    }, 300);
                }


                // Listeners are set only when a bean was parsed. A tap before the capture finishes
                // reaches the null check in the handler.
                llDown.setOnClickListener(new OnClickMultiListener() {
                    @Override
                    public void onMultiClick(View view) {
                        downImg();
                    }
                });
                llWx.setOnClickListener(new OnClickMultiListener() {
                    @Override
                    public void onMultiClick(View view) {
                        // The two share buttons differ only in the share type constant passed to
                        // the share manager.
                        shareWX(WXShareManager.WEIXIN_SHARE_TYPE_TALK);
                    }
                });
                llPyq.setOnClickListener(new OnClickMultiListener() {
                    @Override
                    public void onMultiClick(View view) {
                        shareWX(WXShareManager.WEIXIN_SHARE_TYPE_FRENDS);
                    }
                });
            }
        }
    }

    @OnClick({R.id.tv_close})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_close) {
            finish();
        }
    }

    /**
     * 保存到相册
     */
    public void downImg() {
        // Catches a tap made before the capture ran or after the image failed to load.
        if (null == bitmap) {
            Toast.makeText(this, "图片生成失败", Toast.LENGTH_SHORT).show();
            return;
        }
        PermissionUtils.checkStoragePermission(this, new PermissionUtils.OnPermissionListener() {
            @Override
            public void success() {
                // Once permission is granted, the snapshot is shown in iv_test and written to the
                // album.
                iv_test.setImageBitmap(bitmap);
                FileUtils.saveBitmapToAlbumFile(bitmap);
                ToastUtils.showCenterToast4Api("已保存到相册");
            }

            @Override
            public void failed(String permission, boolean neverAsk) {
                // An empty permission name gets no dialog, so that denial passes silently.
                if (!TextUtils.isEmpty(permission)) {
                    UIHelper.showPermissionDialog(CardShareActivity.this, permission);
                }
            }
        });

    }

    /**
     * 分享到微信
     */
    private void shareWX(int type) {
        if (null == bitmap) {
            Toast.makeText(this, "图片生成失败", Toast.LENGTH_SHORT).show();
            return;
        }

        PermissionUtils.checkStoragePermission(this, new PermissionUtils.OnPermissionListener() {
            @Override
            public void success() {
                WXShareManager wxShareManager = WXShareManager.getInstance(CardShareActivity.this);
                // The bitmap is written to a file, which is then turned into a path for the share
                // manager. If either step yields nothing, the share is skipped without a message.
                File file = FileUtils.saveBitmapToFile(bitmap);
                String path = "";
                if (null != file) {
                    path = FileUtils.getWxFileUri(CardShareActivity.this, file);
                }
                if (!TextUtils.isEmpty(path)) {
                    wxShareManager.shareLocalImage(type, path);
                }
            }

            @Override
            public void failed(String permission, boolean neverAsk) {
                if (!TextUtils.isEmpty(permission)) {
                    UIHelper.showPermissionDialog(CardShareActivity.this, permission);
                }

            }
        });
    }

    /**
     * Replies are ignored; the card data comes only from the intent extra.
     */
    @Override
    public void getCommonInfo(String info, String tag) {

    }
}
