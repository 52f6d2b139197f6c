/*
 * Shows a promotional poster for one team and saves it to the photo album. The team id arrives as
 * an intent extra, and initDatas posts it with the "hck_share" tag. getCommonInfo then fills the
 * card cvShareImg with the background, QR code and team text from the reply. The download button
 * checks storage permission, then renders the card's current contents into a bitmap, so the saved
 * poster is complete only once the reply and both image loads have finished.
 */
package com.dalrodex.zmrapp.view.hck;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.entity.CommonDataBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.AppUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.FileUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.PermissionUtils;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.view.UIHelper;

import java.util.HashMap;
import java.util.Map;

public class HckShareActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;

    @BindView(R.id.cv_share_img)
    CardView cvShareImg;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_pca)
    TextView tvPca;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.iv_qr)
    ImageView ivQr;
    @BindView(R.id.iv_test)
    ImageView iv_test;

    /**
     * Opens the poster for teamId; initViews reads it back under the same key, "team_id".
     */
    public static void startActivity(Context context, String teamId) {
        Intent intent = new Intent(context, HckShareActivity.class);
        intent.putExtra("team_id", teamId);
        context.startActivity(intent);
    }

    /**
     * Replaced in initViews by the intent extra and sent as team_id in loadData.
     */
    private String mTeamId = "";

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }


    @Override
    protected void initViews() {
        mTeamId = getIntent().getStringExtra("team_id");

        tvTopTitle.setText("宣传海报");

    }


    @Override
    protected void initDatas() {
        super.initDatas();
        loadData();
    }


    /**
     * The dialog shown here is hidden at the top of getCommonInfo.
     */
    private void loadData() {
        showProgressDialog();
        Map<String, String> params = new HashMap<>();
        params.put("team_id", mTeamId);
        NetworkUtils.postData(params, getPresenter(), "hck_share", "Hck");
    }


    @Override
    public void getCommonInfo(String response, String tag) {
        hideProgressDialog();
        if (tag.equals("hck_share")) {
            CommonDataBean dataBean = GsonUtils.jsonToBean(response, CommonDataBean.class);
            if (dataBean != null && dataBean.isSucceed()) {
                // Fields are filled only when the reply carries a detail object; otherwise the
                // card keeps its layout defaults.
                if (dataBean.getDetail() != null) {
                    // Each image loads only when its URL is non-empty; otherwise the layout's
                    // image stays in place.
                    if (EmptyUtils.isNotEmpty(dataBean.getDetail().getShare_image())) {
                        Glide.with(this).load(dataBean.getDetail().getShare_image()).into(ivBg);
                    }
                    if (EmptyUtils.isNotEmpty(dataBean.getDetail().getQrcode())) {
                        Glide.with(this).load(dataBean.getDetail().getQrcode()).into(ivQr);
                    }
                    tvTitle.setText(dataBean.getDetail().getTitle());
                    tvUsername.setText(dataBean.getDetail().getLeader());
                    // A start of "a" and an end of "b" show as "a 至 b".
                    tvTime.setText(dataBean.getDetail().getStart() + " 至 " + dataBean.getDetail().getEnd());
                    tvPca.setText(dataBean.getDetail().getPca());
                    tvPhone.setText(dataBean.getDetail().getPhone());

                }
            } else {
                if (dataBean != null && !TextUtils.isEmpty(dataBean.getMsg())) {
                    ToastUtils.showCenterToast4Api(dataBean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        }
    }


    /**
     * The generated binding class connects both ids to this method.
     */
    @OnClick({R.id.iv_back, R.id.iv_down})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_down:
                // 下载 cv_share_img 存手机
                PermissionUtils.checkStoragePermission(this, new PermissionUtils.OnPermissionListener() {
                    @Override
                    public void success() {
                        // Captures cvShareImg as it is drawn at this moment, shows the same bitmap
                        // in iv_test, then writes it to the album.
                        Bitmap bitmap = AppUtils.viewConversionBitmap(cvShareImg);
                        iv_test.setImageBitmap(bitmap);
                        FileUtils.saveBitmapToAlbumFile(bitmap);
                        ToastUtils.showCenterToast4Api("已保存到相册");
                    }

                    @Override
                    public void failed(String errorMsg, boolean isFull) {
                        if (!TextUtils.isEmpty(errorMsg)) {
                            UIHelper.showPermissionDialog(HckShareActivity.this, errorMsg);
                        }
                    }
                });
                break;
        }
    }




    @Override
    protected int getLayoutId() {
        return R.layout.activity_hck_share;
    }

}
