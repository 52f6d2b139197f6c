/*
 * Shows the user's card: name, phone, level, an optional second level, share code, avatar and QR
 * code. initViews colours the status bar and hides the level label when CommonUtils.getIsWar() is
 * true. initDatas posts the "user_card" action with no parameters, and the presenter returns the
 * result through getZmrInfoSuccess, which fills the views and loads both images with Glide. The
 * back icon closes the screen.
 */
package com.dalrodex.zmrapp.view.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.IUserBaseActivityContract;
import com.dalrodex.zmrapp.entity.RespBean;
import com.dalrodex.zmrapp.presenter.UserBaseActivityPresenter;
import com.dalrodex.zmrapp.util.AppUtils;
import com.dalrodex.zmrapp.util.CommonUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.StatusBarUtil;
import com.dalrodex.zmrapp.widget.CircleImageView;

import java.util.HashMap;

/**
 * @fun 用户基本信息
 */
public class UserBaseInfoActivity extends BaseMvpActivity<UserBaseActivityPresenter> implements IUserBaseActivityContract.IPoetryView {
    @BindView(R.id.iv_black)
    ImageView mIvBlack;
    @BindView(R.id.iv_user_header)
    CircleImageView mIvUserHeader;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_user_level)
    TextView mTvUserLevel;
    @BindView(R.id.tv_user_level_two)
    TextView mTvUserLevelTwo;
    @BindView(R.id.tv_user_phone)
    TextView mTvUserPhone;
    @BindView(R.id.iv_qrcode)
    ImageView mIvQrcode;
    @BindView(R.id.tv_recommend_code)
    TextView mTvRecommendCode;

    @Override
    protected UserBaseActivityPresenter createPresenter() {
        return UserBaseActivityPresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_base_info;
    }

    @Override
    protected void initViews() {
        StatusBarUtil.setStatusBarLightMode(this);
        // The status-bar colour comes from color_userinfo_bg, and the light-mode call is repeated
        // with false after the colour is applied.
        StatusBarUtil.setColorNoTranslucent(this, AppUtils.getColor(R.color.color_userinfo_bg));
        StatusBarUtil.setStatusBarLightMode(this, false);
        // The level label is only hidden here; getZmrInfoSuccess still sets its text.
        if (CommonUtils.getIsWar()) {
            mTvUserLevel.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // Sends an empty parameter map; the "user_card" action is what getZmrInfoSuccess checks
        // for.
        NetworkUtils.postData(new HashMap<String, String>(), getPresenter(), "user_card");
    }

    @Override
    public void getZmrInfoSuccess(RespBean myInfo, String action) {
        // Any reply whose code is not 0, or that is for another action, changes nothing and shows
        // no message.
        if (myInfo.getCode() == 0 && action.equals("user_card")) {
            mTvUserName.setText(myInfo.getTrue_name());
            mTvUserPhone.setText(myInfo.getPhone());
            mTvUserLevel.setText(myInfo.getLevel());
            // The second level is shown only when non-empty and hidden otherwise, so a later reply
            // without it clears an earlier one.
            if (EmptyUtils.isNotEmpty(myInfo.getNew_level())) {
                mTvUserLevelTwo.setVisibility(View.VISIBLE);
                mTvUserLevelTwo.setText(myInfo.getNew_level());
            } else {
                mTvUserLevelTwo.setVisibility(View.GONE);
            }
            mTvRecommendCode.setText(myInfo.getShare_code());
            // Avatar and QR code are loaded from the URLs or paths in the reply into their image
            // views.
            Glide.with(this).load(myInfo.getAvatar()).into(mIvUserHeader);
            Glide.with(this).load(myInfo.getQrcode()).into(mIvQrcode);
        }
    }

    @OnClick(R.id.iv_black)
    public void onViewClicked() {
        finish();
    }
}
