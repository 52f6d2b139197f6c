/*
 * Shows the user's profile screen. It sends two server requests, and the replies fill the header,
 * two level progress bars and the info text. Each reply arrives in getCommonInfo, which picks how
 * to parse it by the action key the request was sent with. getCommonInfo also stores links and
 * service-window text in fields that the click handler reads later. onViewClicked routes each
 * tappable view: a logged-out user goes to login first, and for the address and certificate
 * entries an unverified user gets a certification dialog. EventBus handlers reload the data or
 * update the level badge and unread marker on the main thread.
 */
package com.dalrodex.zmrapp.view.fragment;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseFragment;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.entity.RespBean;
import com.dalrodex.zmrapp.entity.RespMineBean;
import com.dalrodex.zmrapp.event.ChangeAvatarEvent;
import com.dalrodex.zmrapp.event.LoginSuccessEvent;
import com.dalrodex.zmrapp.event.UnreadNumEvent;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.ActivityTool;
import com.dalrodex.zmrapp.util.AppUtils;
import com.dalrodex.zmrapp.util.CommonUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GlobalParams;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.StatusBarUtil;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.view.MessageListActivity;
import com.dalrodex.zmrapp.view.ServiceCenterActivity;
import com.dalrodex.zmrapp.view.UIHelper;
import com.dalrodex.zmrapp.view.WebviewActivity;
import com.dalrodex.zmrapp.view.authentication.RefreshAuthenticationEvent;
import com.dalrodex.zmrapp.view.mine.AddressMangerActivity;
import com.dalrodex.zmrapp.view.mine.AuthBookActivity;
import com.dalrodex.zmrapp.view.mine.UserBaseInfoActivity;
import com.dalrodex.zmrapp.view.mine.UserInfoActivity;
import com.dalrodex.zmrapp.view.setting.SettingActivity;
import com.dalrodex.zmrapp.widget.CircleImageView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineWarFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.iv_mine_message)
    ImageView mIvMineMessage;
    @BindView(R.id.iv_home_service)
    ImageView mIvHomeService;
    @BindView(R.id.iv_mine_code)
    ImageView mIvMineCode;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.ll_user_level)
    LinearLayout llUserLevel;
    @BindView(R.id.rb_user_level)
    QMUIRoundButton rbUserLevel;
    @BindView(R.id.tv_user_level_two)
    TextView mTvUserLevelTwo;
    @BindView(R.id.tv_mine_message_num)
    TextView mTvMineMessageNum;
    @BindView(R.id.civ_user_header)
    CircleImageView mCivUserHeader;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_recommend_code)
    TextView mTvRecommendCode;
    @BindView(R.id.tv_user_level_two_left)
    TextView mTvUserLevelTwoLeft;
    @BindView(R.id.pb_two)
    ProgressBar pbTwo;
    @BindView(R.id.tv_user_level_two_right)
    TextView mTvUserLevelTwoRight;
    @BindView(R.id.tv_info_two)
    TextView mTvInfoTwo;
    @BindView(R.id.tv_user_level_y_left)
    TextView mTvUserLevelYLeft;
    @BindView(R.id.pb_y)
    ProgressBar pbY;
    @BindView(R.id.tv_user_level_y_right)
    TextView mTvUserLevelYRight;
    @BindView(R.id.tv_info_y)
    TextView mTvInfoY;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    /**
     * Filled from the user_center reply. Until that reply arrives, the rule and setting entries
     * pass an empty string on.
     */
    private String rule_link = "";
    private String us_link = "";

    /**
     * Set from the user_info reply. While either value is null or empty, the service button opens
     * ServiceCenterActivity instead of the QR dialog.
     */
    private String window_txt;
    private String window_img;

    @Override
    public CommonPresenter initPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_war;
    }

    @Override
    protected void initView() {
        super.initView();
        // Registering here lets the subscriber methods below receive refresh, login, avatar and
        // unread events while the fragment stays registered.
        EventBus.getDefault().register(this);
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(mContext);
        // Top padding equal to the status bar height keeps the header content from sitting under
        // the status bar.
        rlTop.setPadding(0, statusBarHeight, 0, 0);
        tvVersion.setText("版本号: v" + AppUtils.getVersion(mContext));
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // getCommonInfo hides the dialog on every call, so it closes on whichever of the two
        // replies arrives first.
        showProgressDialog();
        loadData();
    }

    private void loadData() {
        // These two requests are separate. getCommonInfo tells the responses apart by this action key
        // and handles each on its own.
        NetworkUtils.postData(new HashMap<>(), getPresenter(), "user_center");
        //个人信息
        NetworkUtils.postData(new HashMap<>(), getPresenter(), "user_info");
    }

    @Override
    public void getCommonInfo(String res, String action) {
        // This runs for both actions and for replies with any code, so the dialog closes even when
        // a request fails.
        hideProgressDialog();
        if (action.equals("user_center")) {
            RespMineBean bean = GsonUtils.jsonToBean(res, RespMineBean.class);
            if (bean != null && bean.getCode() == 0) {
                rule_link = bean.getRule_link();
                us_link = bean.getUs_link();
                Glide.with(this).load(bean.getAvatar()).into(mCivUserHeader);
                // The badge text comes from the global level value, not from this reply. An empty
                // value hides the whole badge row.
                if (!TextUtils.isEmpty(GlobalParams.mUserLevel)) {
                    llUserLevel.setVisibility(View.VISIBLE);
                    rbUserLevel.setText(GlobalParams.mUserLevel);
                } else {
                    llUserLevel.setVisibility(View.GONE);
                }

                if (EmptyUtils.isNotEmpty(bean.getCurrent_new_level())) {
                    mTvUserLevelTwo.setVisibility(View.VISIBLE);
                    mTvUserLevelTwo.setText(bean.getCurrent_new_level());
                } else {
                    mTvUserLevelTwo.setVisibility(View.GONE);
                }
                mTvUserLevelTwoLeft.setText(bean.getCurrent_new_level());
                mTvUserLevelTwoRight.setText(bean.getNext_new_level());
                // The current score is scaled by 100 and then divided by the total, which is
                // truncated to an int, using integer division. For example, current "3.5" and
                // total "10" give 350 / 10 = 35. A total below 1, such as "0.5", truncates to 0
                // and takes the zero branch, so there is no division by zero.
                int currentTwoScore = 0;
                if (!TextUtils.isEmpty(bean.getCurrent_new_score())) {
                    currentTwoScore = (int) (100 * Double.parseDouble(bean.getCurrent_new_score()));
                }
                int allTwoScore = 0;
                if (!TextUtils.isEmpty(bean.getAll_new_score())) {
                    allTwoScore = (int) Double.parseDouble(bean.getAll_new_score());
                }
                if (allTwoScore > 0) {
                    pbTwo.setProgress(currentTwoScore / allTwoScore);
                } else {
                    pbTwo.setProgress(0);
                }
                // Info text is parsed as HTML. When it is empty, the text shown before is left in
                // place.
                if (!TextUtils.isEmpty(bean.getNew_info())) {
                    mTvInfoTwo.setText(Html.fromHtml(bean.getNew_info()));
                }

                // The second bar uses the same scaling on the other score fields. For example,
                // current "1" and total "4" give 100 / 4 = 25.
                mTvUserLevelYLeft.setText(bean.getCurrent_level());
                mTvUserLevelYRight.setText(bean.getNext_level());
                int currentYScore = 0;
                if (!TextUtils.isEmpty(bean.getCurrent_score())) {
                    currentYScore = (int) (100 * Double.parseDouble(bean.getCurrent_score()));
                }
                int allYScore = 0;
                if (!TextUtils.isEmpty(bean.getAll_score())) {
                    allYScore = (int) Double.parseDouble(bean.getAll_score());
                }
                if (allYScore > 0) {
                    pbY.setProgress(currentYScore / allYScore);
                } else {
                    pbY.setProgress(0);
                }
                if (!TextUtils.isEmpty(bean.getInfo())) {
                    mTvInfoY.setText(Html.fromHtml(bean.getInfo()));
                }
            } else {
                // On a non-zero code, a toast appears only if the message is non-empty. A reply
                // that fails to parse leaves the screen unchanged.
                if (bean != null && EmptyUtils.isNotEmpty(bean.getMsg())) {
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                }
            }

        } else if (action.equals("user_info")) {
            // Only a zero code updates the name, the share code and the service-window fields. Any
            // other code is ignored without a message.
            RespBean bean = GsonUtils.jsonToBean(res, RespBean.class);
            if (bean != null && bean.getCode() == 0) {
                window_txt = bean.getWindow_txt();
                window_img = bean.getWindow_img();
                mTvRecommendCode.setText(bean.getShare_code());
                mTvUserName.setText(bean.getTrue_name());
            }
        }
    }

    @Override
    public void onError(String error) {
    }

    @OnClick({R.id.iv_mine_message, R.id.iv_home_service, R.id.iv_mine_code, R.id.rl_address, R.id.rl_service_rule, R.id.rl_cert_auth, R.id.rl_setting, R.id.civ_user_header})
    public void onViewClicked(View view) {
        // Entries that need an account return right after redirecting to login, so their target
        // screen opens only for a logged-in user.
        switch (view.getId()) {
            case R.id.iv_mine_message:
                if (!CommonUtils.isLogin()) {
                    ActivityTool.skipLogin(mContext);
                    return;
                }
                //消息
                ActivityTool.skipActivity(mContext, MessageListActivity.class);
                break;
            case R.id.iv_home_service:
                //客服
                if (TextUtils.isEmpty(window_txt) || TextUtils.isEmpty(window_img)) {
                    startActivity(new Intent(mContext, ServiceCenterActivity.class));
                } else {
                    UIHelper.showServiceQRDialog(mActivity, "请关注", window_txt, window_img);
                }
                break;
            case R.id.iv_mine_code:
                if (!CommonUtils.isLogin()) {
                    ActivityTool.skipLogin(mContext);
                    return;
                }
                ActivityTool.skipActivity(mContext, UserBaseInfoActivity.class);
                break;
            case R.id.rl_address:
                if (!CommonUtils.isLogin()) {
                    ActivityTool.skipLogin(mContext);
                    return;
                }
                // Address management also requires a verified account. Otherwise the certification
                // dialog is shown and no screen opens.
                if (!CommonUtils.getIsVerify()) {
                    UIHelper.showCertificationDialog(mActivity);
                    return;
                }
                ActivityTool.skipActivity(mContext, AddressMangerActivity.class);
                break;
            case R.id.rl_service_rule:
                // Uses the rule_link that user_center last set, which is empty before its first
                // reply.
                WebviewActivity.startActivity(mContext, rule_link, "服务商守则");
                break;
            case R.id.rl_cert_auth:
                if (!CommonUtils.isLogin()) {
                    ActivityTool.skipLogin(mContext);
                    return;
                }
                if (!CommonUtils.getIsVerify()) {
                    UIHelper.showCertificationDialog(mActivity);
                    return;
                }
                ActivityTool.skipActivity(mContext, AuthBookActivity.class);
                break;
            case R.id.rl_setting:
                //设置
                SettingActivity.startActivity(mContext, us_link);
                break;
            case R.id.civ_user_header:
                if (!CommonUtils.isLogin()) {
                    ActivityTool.skipLogin(mContext);
                    return;
                }
                ActivityTool.skipActivity(mContext, UserInfoActivity.class);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(RefreshAuthenticationEvent event) {
        // Refetches both requests. Unlike initDatas, these event-driven reloads do not show the
        // progress dialog first.
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(ChangeAvatarEvent event) {
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(LoginSuccessEvent event) {
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(UnreadNumEvent event) {
        // The views may already be nulled by unbind while the fragment is still registered, so
        // each one is checked before use.
        if (llUserLevel != null && rbUserLevel != null) {
            // The event's title replaces the badge that getCommonInfo set from the global level.
            // Whichever of the two runs last decides what is shown.
            if (!TextUtils.isEmpty(event.getRespBean().getTitle())) {
                llUserLevel.setVisibility(View.VISIBLE);
                rbUserLevel.setText(event.getRespBean().getTitle());
            } else {
                llUserLevel.setVisibility(View.GONE);
            }
        }

        if (mTvMineMessageNum != null) {
            // A zero or negative unread count hides the marker. Only its visibility changes here,
            // not its text.
            mTvMineMessageNum.setVisibility(event.getRespBean().getUnread_num() <= 0 ? View.GONE : View.VISIBLE);
        }
    }
}
