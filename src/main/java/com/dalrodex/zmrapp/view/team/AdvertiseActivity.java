/*
 * Shows a team advertising page: on load it posts an "advertise" request through the shared
 * presenter, and getCommonInfo turns the reply into a top banner, one tab and fragment per
 * category, and a QR-code dialog trigger. setData, given one list item, fills and opens the
 * rlShare overlay with that item's banner plus the stored name, share code and QR image. From the
 * overlay, downImg renders rlImg to a bitmap and saves it to the album. shareWX saves the same
 * rendering to a file and hands it to WXShareManager after copying the item's text. The name,
 * code, QR URL and share text live in fields, so setData and the share actions depend on a
 * successful reply and on setData having run first.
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

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.adapter.TabFragmentAdapter;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.entity.AdvertiseBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.AppUtils;
import com.dalrodex.zmrapp.util.ClipboardUtils;
import com.dalrodex.zmrapp.util.CommonUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.FileUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.OnClickMultiListener;
import com.dalrodex.zmrapp.util.PermissionUtils;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.util.WXShareManager;
import com.dalrodex.zmrapp.view.UIHelper;
import com.dalrodex.zmrapp.widget.MyQrCodeBottomDialog;
import com.dalrodex.zmrapp.widget.tablayout.SlidingTabLayout;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as the IPoetryView for CommonPresenter, so network replies arrive in getCommonInfo tagged
 * by a flag string.
 */
public class AdvertiseActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_pic)
    ImageView iv_pic;

    private TabFragmentAdapter fragmentAdapter;
    private List<String> titleList = new ArrayList<>();
    private List<Fragment> mFragmentList = new ArrayList<>();
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.rl_share)
    RelativeLayout rlShare;
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.ll_share_bottom)
    LinearLayout llShareBottom;
    @BindView(R.id.ll_down)
    LinearLayout llDown;
    @BindView(R.id.ll_wx)
    LinearLayout llWx;
    @BindView(R.id.ll_pyq)
    LinearLayout llPyq;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.tv_true_name)
    TextView tvTrueName;
    @BindView(R.id.tv_share_code)
    TextView tvShareCode;
    @BindView(R.id.rl_bottom_qr_code)
    RelativeLayout rlBottomQrCode;
    @BindView(R.id.iv_test)
    ImageView iv_test;
    @BindView(R.id.rl_img)
    RelativeLayout rlImg;
    @BindView(R.id.rl_tab)
    RelativeLayout rlTab;

    private AdvertiseActivity.CollapsingToolbarLayoutState state;

    /**
     * These three are filled from the advertise reply and stay empty strings until a successful
     * response; setData and the QR dialog read them at use time.
     */
    private String true_name = "";
    private String share_code = "";
    private String qr_code = "";
    /**
     * Text of the last item passed to setData; shareWX copies it to the clipboard only when it is
     * non-empty.
     */
    private String shareContent = "";

    /**
     * Held weakly so this static field does not keep a finished activity from being garbage
     * collected; it is set in initViews.
     */
    private static WeakReference<AdvertiseActivity> mActivityRef;

    /**
     * Returns null before any instance has run initViews, or once the referenced activity has been
     * collected, so callers must check the result.
     */
    public static AdvertiseActivity getInstance() {
        if (mActivityRef == null) {
            return null;
        } else {
            return mActivityRef.get();
        }
    }


    public static void startActivity(Context context) {
        // When CommonUtils.getIsWar() is true, the request goes to AdvertiseWarActivity instead
        // and this class is not started.
        if (CommonUtils.getIsWar()) {
            AdvertiseWarActivity.startActivity(context);
        } else {
            Intent intent = new Intent(context, AdvertiseActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_advertise;
    }

    @Override
    protected void initViews() {
        // Binding must come first, because the @BindView fields used below are null until then.
        ButterKnife.bind(this);
        mActivityRef = new WeakReference<>(this);

        // The overlay background and the close text share this one listener, and both simply hide
        // the overlay.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlShare.setVisibility(View.GONE);
            }
        };
        rlShare.setOnClickListener(onClickListener);
        tvClose.setOnClickListener(onClickListener);
        // The empty handler still registers a listener, which makes the panel clickable, so taps
        // on it are consumed here instead of reaching a clickable parent behind it such as
        // rlShare.
        llShareBottom.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View view) {
            }
        });

        llDown.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View view) {
                downImg();
            }
        });

        llWx.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View view) {
                // The 0 here, and the 1 used for ll_pyq, are passed unchanged to
                // WXShareManager.shareLocalImage as the share target.
                shareWX(0);
            }
        });

        llPyq.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View view) {
                shareWX(1);
            }
        });
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // getCommonInfo closes this dialog when the presenter calls back with the flag posted
        // below.
        showProgressDialog();
        HashMap<String, Object> params = new HashMap<>();
        // Sends empty params; "advertise" is the flag that getCommonInfo matches on, and "Team" is
        // passed alongside it.
        NetworkUtils.postData(params, getPresenter(), "advertise", "Team");
    }

    @Override
    public void getCommonInfo(String result, String flag) {
        // The dialog is hidden before the flag check, so any reply that reaches this view closes
        // it.
        hideProgressDialog();
        if (flag.equals("advertise")) {
            AdvertiseBean bean = GsonUtils.jsonToBean(result, AdvertiseBean.class);
            // A null bean from failed parsing and a non-success reply both fall through to the
            // toast branch below.
            if (bean != null && bean.isSucceed()) {
                true_name = bean.getTrue_name();
                share_code = bean.getShare_code();
                qr_code = bean.getQrcode();

                // Attached only after a successful reply; the dialog reads share_code and qr_code
                // when the click happens.
                rlBottomQrCode.setOnClickListener(new OnClickMultiListener() {
                    @Override
                    public void onMultiClick(View view) {
                        MyQrCodeBottomDialog dialog = new MyQrCodeBottomDialog(AdvertiseActivity.this, share_code, qr_code);
                        new XPopup.Builder(AdvertiseActivity.this)
                                .asCustom(dialog)
                                .show();
                    }
                });

                if (EmptyUtils.isNotEmpty(bean.getTop_banner())) {
                    Glide.with(this)
                            .load(bean.getTop_banner())
                            .into(iv_pic);
                }

                if (EmptyUtils.isNotEmpty(bean.getLists())) {
                    // Cleared first so that a repeated reply rebuilds the tabs instead of
                    // appending duplicates.
                    titleList.clear();
                    mFragmentList.clear();
                    // 初始化viewpager
                    for (int i = 0; i < bean.getLists().size(); i++) {
                        AdvertiseBean.CategoryBean categoryBean = bean.getLists().get(i);
                        titleList.add(categoryBean.getCategory());
                        // Each category becomes a tab title and a fragment that receives the
                        // category serialized back to JSON, so the two lists stay index-aligned.
                        mFragmentList.add(AdvertiseFragment.newInstance(GsonUtils.toJson(categoryBean)));
                    }
                    fragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), mFragmentList, titleList);
                    viewPager.setAdapter(fragmentAdapter);
                    // A limit equal to the page count keeps every page alive; for example, 3
                    // categories give a limit of 3, so no tab is destroyed while swiping.
                    viewPager.setOffscreenPageLimit(mFragmentList.size());
                    tabLayout.setViewPager(viewPager);
                    tabLayout.setCurrentTab(0);
                }

                // The tab strip shows only with two or more pages; if lists was empty, the
                // fragment list keeps its old contents, which on first load means size 0 and a
                // hidden strip.
                if (mFragmentList.size() > 1) {
                    rlTab.setVisibility(View.VISIBLE);
                } else {
                    rlTab.setVisibility(View.GONE);
                }
            } else {
                // Shows the server message when there is one; otherwise it calls the toast helper
                // with an empty string.
                if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        }
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        // Only iv_back is registered through @OnClick, so the default branch does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    private enum CollapsingToolbarLayoutState {
        EXPANDED,
        COLLAPSED,
        INTERNEDIATE
    }

    /**
     * Fills the share overlay from one list item and makes it visible; name, code and QR come from
     * fields set by getCommonInfo, so before a successful reply they are empty and no QR image
     * loads.
     */
    public void setData(AdvertiseBean.CategoryBean.ListBean bean) {
        rlShare.setVisibility(View.VISIBLE);
        if (EmptyUtils.isNotEmpty(bean.getBanner())) {
            Glide.with(this)
                    .load(bean.getBanner())
                    .into(ivBg);
        }
        if (EmptyUtils.isNotEmpty(qr_code)) {
            Glide.with(this)
                    .load(qr_code)
                    .into(ivQrCode);
        }
        tvTrueName.setText(true_name);
        tvShareCode.setText("推荐码: " + share_code);
        // Stored for shareWX, which copies it to the clipboard; downImg does not use it.
        shareContent = bean.getContent();

    }

    public void downImg() {

        // The work runs only in success; on refusal a permission dialog appears, and only when a
        // message is given.
        PermissionUtils.checkStoragePermission(this, new PermissionUtils.OnPermissionListener() {
            @Override
            public void success() {
                // Renders the rlImg layout as currently filled (banner, QR, name and code) into
                // the bitmap that is saved to the album.
                Bitmap bitmap = AppUtils.viewConversionBitmap(rlImg);
                iv_test.setImageBitmap(bitmap);
                FileUtils.saveBitmapToAlbumFile(bitmap);
                rlShare.setVisibility(View.GONE);
                ToastUtils.showCenterToast4Api("已保存到相册");
            }

            @Override
            public void failed(String msg, boolean isNeverAsk) {
                if (!TextUtils.isEmpty(msg)) {
                    UIHelper.showPermissionDialog(AdvertiseActivity.this, msg);
                }
            }
        });


    }

    // 分享到微信
    private void shareWX(int WxAll) {

        PermissionUtils.checkStoragePermission(this, new PermissionUtils.OnPermissionListener() {
            @Override
            public void success() {
                // view转bitmap
                Bitmap bitmap = AppUtils.viewConversionBitmap(rlImg);
                // Stops with a toast if rendering yields no bitmap, and leaves the overlay open.
                if (bitmap == null) {
                    Toast.makeText(AdvertiseActivity.this, "图片生成失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                rlShare.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(shareContent)) {
                    // 复制文案到粘贴板
                    ClipboardUtils.copyText(shareContent);
                }
                WXShareManager wxShareManager = WXShareManager.getInstance(AdvertiseActivity.this);
                // A null file leaves the path empty, so the share call below is skipped without
                // any message.
                File imgFile = FileUtils.saveBitmapToFile(bitmap);
                String imageFilePath = "";
                if (imgFile != null) {
                    imageFilePath = FileUtils.getWxFileUri(AdvertiseActivity.this, imgFile);
                }

                if (!TextUtils.isEmpty(imageFilePath)) {
                    wxShareManager.shareLocalImage(WxAll, imageFilePath);
                }
            }

            @Override
            public void failed(String msg, boolean isNeverAsk) {
                if (!TextUtils.isEmpty(msg)) {
                    UIHelper.showPermissionDialog(AdvertiseActivity.this, msg);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open share overlay, and leaves the activity only when the overlay
        // is already hidden.
        if (rlShare.getVisibility() == View.VISIBLE) {
            rlShare.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

}
