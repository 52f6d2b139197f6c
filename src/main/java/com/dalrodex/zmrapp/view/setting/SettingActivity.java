/*
 * Shows the account settings screen: it reads login state and stored preferences to set up the
 * rows and two switch icons, then sends each row tap to the matching screen. Most account rows
 * send a logged-out user to login first, and the payment and card rows also send an unverified
 * user to an identity-verification dialog. The gesture-lock switch is changed on another screen
 * started for a result, and its icon is redrawn from the stored preference when that screen
 * returns. The hide-info switch posts a request through the shared presenter, and getCommonInfo
 * updates the stored value and the icon when the reply succeeds.
 */
package com.dalrodex.zmrapp.view.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.entity.CommonBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.ActivityTool;
import com.dalrodex.zmrapp.util.AppCacheUtils;
import com.dalrodex.zmrapp.util.CommonUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.SPUtils;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.view.UIHelper;
import com.dalrodex.zmrapp.view.WebviewActivity;
import com.dalrodex.zmrapp.view.login.GestureslockActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 功    能：我的 —— 设置
 */
public class SettingActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    //注销账号控件
    @BindView(R.id.rl_unsubscribe)
    RelativeLayout rlUnsubscribe;

    //手势锁开关图标
    @BindView(R.id.iv_gesturelock)
    ImageView ivGesturelock;
    //隐藏信息图标
    @BindView(R.id.iv_hide_indo)
    ImageView ivHideIndo;

    //关于掌门人
    private String us_link = "";
    //手势锁开关 默认为：关
    private boolean gesturelockSwitch = false;

    /**
     * Callers pass the about-page address here; a null or empty value makes the about row open
     * MyProfileActivity instead of a web page.
     */
    public static void startActivity(Context context, String us_link) {
        Intent intent = new Intent(context, SettingActivity.class);
        intent.putExtra("us_link", us_link);
        context.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        // Returns the shared presenter instance rather than a new one; replies for this screen
        // come back through getCommonInfo.
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        // Binding must come first, because every @BindView field used below is null until it runs.
        ButterKnife.bind(this);
        us_link = getIntent().getStringExtra("us_link");

        tvTopTitle.setText("设置");

        // The unsubscribe row is shown only when the user is logged in and the stored phone equals
        // one fixed number; a logged-out user, an empty phone or any other number hides it.
        if (CommonUtils.isLogin()) {
            String phone = SPUtils.getInstance().getString("key_phone", "");
            if (!TextUtils.isEmpty(phone) && TextUtils.equals("13800000000", phone)) {
                //绑定该手机号，出现注销按钮控件
                rlUnsubscribe.setVisibility(View.VISIBLE);
            } else {
                rlUnsubscribe.setVisibility(View.GONE);
            }
        } else {
            rlUnsubscribe.setVisibility(View.GONE);
        }
        // The stored value is cast to Boolean with false as the default, so a user who never set a
        // lock sees the off icon.
        gesturelockSwitch = (Boolean) SPUtils.getInstance().get("gesturelock_switch", false);
        setGesturelockSwitch();
        ivGesturelock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Tells the lock screen the current state: 1 when the lock is on, 2 when it is
                // off. Request code 10000 is matched again in onActivityResult.
                bundle.putInt("gesturelockclose", gesturelockSwitch ? 1 : 2);
                ActivityTool.skipActivityForResult(SettingActivity.this, GestureslockActivity.class, bundle, 10000);
            }
        });

        setHideInfoSwitch();
        ivHideIndo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgressDialog();
                Map<String, String> params = new HashMap<>();
                // Sends the current state, not the wanted one: "1" when info is hidden now, "2"
                // otherwise. The progress dialog stays up until a reply reaches getCommonInfo.
                params.put("flag", CommonUtils.getIsHideInfo() ? "1" : "2");
                // The reply arrives in getCommonInfo under the "hide_info" action.
                NetworkUtils.postData(params, getPresenter(), "hide_info");
            }
        });

    }

    @Override
    protected void initDatas() {
        super.initDatas();
    }

    /**
     * Draws the icon from the field only, so callers must update gesturelockSwitch first, as
     * initViews and onActivityResult do.
     */
    public void setGesturelockSwitch() {
        if (gesturelockSwitch) {
            ivGesturelock.setImageResource(R.mipmap.ic_switch_on);
        } else {
            ivGesturelock.setImageResource(R.mipmap.ic_switch_off);
        }
    }

    /**
     * Unlike the gesture icon, this reads its state from CommonUtils on each call, so it shows
     * whatever that helper returns at that moment.
     */
    public void setHideInfoSwitch() {
        if (CommonUtils.getIsHideInfo()) {
            ivHideIndo.setImageResource(R.mipmap.ic_switch_on);
        } else {
            ivHideIndo.setImageResource(R.mipmap.ic_switch_off);
        }
    }

    @Override
    public void getCommonInfo(String resultInfo, String action) {
        // Runs before the action check, so the dialog closes on every reply, including actions
        // this screen does not handle.
        hideProgressDialog();
        if (TextUtils.equals(action, "hide_info")) {
            // A null result from an unreadable reply and a failed result both take the else
            // branch, and the switch icon is left as it was.
            CommonBean result = GsonUtils.jsonToBean(resultInfo, CommonBean.class);
            if (result != null && result.isSucceed()) {
                // On success it stores "1" or "2" under user_hide_info, chosen by what
                // getIsHideInfo returns at this moment, then redraws the icon.
                SPUtils.getInstance().putString("user_hide_info", CommonUtils.getIsHideInfo() ? "1" : "2");
                setHideInfoSwitch();
            } else {
                if (result != null && !TextUtils.isEmpty(result.getMsg())) {
                    ToastUtils.showCenterToast4Api(result.getMsg());
                } else {
                    // With no message from the server, an empty string is passed to the toast
                    // helper.
                    ToastUtils.showCenterToast4Api("");
                }
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.rl_real_auth, R.id.rl_change_debit_card, R.id.rl_change_pay_pwd, R.id.rl_forget_pay_pwd, R.id.rl_change_phone, R.id.rl_change_login_pwd, R.id.rl_clear_cache, R.id.rl_about, R.id.rl_privacy, R.id.rb_logout, R.id.rl_unsubscribe})
    public void onViewClicked(View view) {
        // Every bound row lands here; an id listed in @OnClick with no case below falls to default
        // and does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_real_auth:
                // The real-name, debit card, pay password and forgotten pay password rows share
                // one gate: not logged in goes to login, logged in but unverified gets the
                // certification dialog, otherwise the target screen opens.
                if (!CommonUtils.isLogin()) {
                    ActivityTool.skipLogin(this);
                } else if (!CommonUtils.getIsVerify()) {
                    //提示去做身份认证
                    UIHelper.showCertificationDialog(this);
                } else {
                    //实名认证详情
                    ActivityTool.skipActivity(this, RealnameAuthDetailsActivity.class);
                }
                break;
            case R.id.rl_change_debit_card:
                if (!CommonUtils.isLogin()) {
                    ActivityTool.skipLogin(this);
                } else if (!CommonUtils.getIsVerify()) {
                    //提示去做身份认证
                    UIHelper.showCertificationDialog(this);
                } else {
                    Bundle bundle = new Bundle();
                    // CheckPwdActivity receives a route string; change_debit_card here and
                    // change_phone below both go through that screen.
                    bundle.putString("route", "change_debit_card");
                    ActivityTool.skipActivity(this, CheckPwdActivity.class, bundle);
                }
                break;
            case R.id.rl_change_pay_pwd:
                if (!CommonUtils.isLogin()) {
                    ActivityTool.skipLogin(this);
                } else if (!CommonUtils.getIsVerify()) {
                    //提示去做身份认证
                    UIHelper.showCertificationDialog(this);
                } else {//修改支付密码
                    ChangePayPswActivity.startActivity(this);
                }
                break;
            case R.id.rl_forget_pay_pwd:
                if (!CommonUtils.isLogin()) {
                    ActivityTool.skipLogin(this);
                } else if (!CommonUtils.getIsVerify()) {
                    //提示去做身份认证
                    UIHelper.showCertificationDialog(this);
                } else {//忘记支付密码
                    ForgetPayPasswordActivity.startActivity(this);
                }
                break;
            case R.id.rl_change_phone:
                // Changing the phone or the login password needs only login, with no verification
                // check.
                if (CommonUtils.isLogin()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("route", "change_phone");
                    ActivityTool.skipActivity(this, CheckPwdActivity.class, bundle);
                } else {
                    ActivityTool.skipLogin(this);
                }
                break;
            case R.id.rl_change_login_pwd:
                if (CommonUtils.isLogin()) {
                    ChangeLoginPwdActivity.startActivity(this);
                } else {
                    ActivityTool.skipLogin(this);
                }
                break;
            case R.id.rl_clear_cache:
                //清除图片缓存
                AppCacheUtils.getInstance().clearImageAllCache(this);
                // The toast is shown as soon as clearImageAllCache returns.
                ToastUtils.showCenterToast4Api("清除成功");
                break;
            case R.id.rl_about:
                //关于我们
                if (!TextUtils.isEmpty(us_link)) {
                    WebviewActivity.startActivity(this, us_link, "关于掌门人");
                } else {
                    MyProfileActivity.startActivity(this);
                }
                break;
            case R.id.rl_privacy:
                //隐私保护政策
                WebviewActivity.startActivity(this, "http://web.paysite.example/txt.php?id=100", "掌门人隐私保护政策");
                break;
            case R.id.rb_logout:
                //退出当前账号
                CommonUtils.setLogout(this);
                break;
            case R.id.rl_unsubscribe:
                //注销说明
                UnsubscribeExplainActivity.startActivity(this);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The preference is reread for any result code, so leaving the lock screen without a
        // result still redraws the icon from the stored state.
        if (requestCode == 10000) {//手势锁设置返回后刷新开关
            gesturelockSwitch = (Boolean) SPUtils.getInstance().get("gesturelock_switch", false);
            setGesturelockSwitch();
        }
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain every id bound in this class and in SettingActivity_ViewBinding.
        return R.layout.activity_setting;
    }
}
