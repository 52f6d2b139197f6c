/*
 * Builds the account page, which shows the user's avatar, name, share code, two level progress
 * bars and a set of entries that open other screens. Data arrives asynchronously: loadData posts a
 * user_center and a user_info request through NetworkUtils with the shared CommonPresenter. Each
 * JSON reply comes back to getCommonInfo tagged with its request type, which fills the views and
 * stores links and dialog texts in fields that the click handler reads later. EventBus events
 * delivered on the main thread either trigger a reload (authentication refresh, avatar change,
 * login) or adjust the level badge and the unread-message dot. Most entries require a login and
 * then a verified account; failing either opens the login screen or a certification dialog
 * instead.
 */
package com.dalrodex.zmrapp.view.fragment;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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
import com.dalrodex.zmrapp.contract.IOneClickListener;
import com.dalrodex.zmrapp.entity.RespBean;
import com.dalrodex.zmrapp.entity.RespMineBean;
import com.dalrodex.zmrapp.entity.StringListBean;
import com.dalrodex.zmrapp.event.ChangeAvatarEvent;
import com.dalrodex.zmrapp.event.LoginSuccessEvent;
import com.dalrodex.zmrapp.event.MessageEvent;
import com.dalrodex.zmrapp.event.UnreadNumEvent;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.ActivityTool;
import com.dalrodex.zmrapp.util.AppUtils;
import com.dalrodex.zmrapp.util.CommonUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GlobalParams;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.OnClickMultiListener;
import com.dalrodex.zmrapp.util.PromptManager;
import com.dalrodex.zmrapp.util.SPUtils;
import com.dalrodex.zmrapp.util.StatusBarUtil;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.view.MessageListActivity;
import com.dalrodex.zmrapp.view.ServiceCenterActivity;
import com.dalrodex.zmrapp.view.UIHelper;
import com.dalrodex.zmrapp.view.WebviewActivity;
import com.dalrodex.zmrapp.view.activity.GradeLabelListActivity;
import com.dalrodex.zmrapp.view.authentication.AuthenticationActivity;
import com.dalrodex.zmrapp.view.authentication.AuthenticationDetailActivity;
import com.dalrodex.zmrapp.view.authentication.RefreshAuthenticationEvent;
import com.dalrodex.zmrapp.view.invoice.InvoiceActivity;
import com.dalrodex.zmrapp.view.mine.AddressMangerActivity;
import com.dalrodex.zmrapp.view.mine.AuthBookActivity;
import com.dalrodex.zmrapp.view.mine.MyInventoryActivity;
import com.dalrodex.zmrapp.view.mine.MyorderActivity;
import com.dalrodex.zmrapp.view.mine.RepertorySortingListActivity;
import com.dalrodex.zmrapp.view.mine.UserBaseInfoActivity;
import com.dalrodex.zmrapp.view.mine.UserInfoActivity;
import com.dalrodex.zmrapp.view.refund.RefundActivity;
import com.dalrodex.zmrapp.view.setting.SettingActivity;
import com.dalrodex.zmrapp.view.team.AdvertiseActivity;
import com.dalrodex.zmrapp.view.team.CouponListActivity;
import com.dalrodex.zmrapp.view.team.PointListActivity;
import com.dalrodex.zmrapp.view.trade.TradeRepertoryActivity;
import com.dalrodex.zmrapp.widget.CircleImageView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Uses the single CommonPresenter instance as its presenter and implements IPoetryView, so network
 * results and errors come back to this fragment's getCommonInfo and onError.
 */
public class MineFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {


    @BindView(R.id.civ_user_header)
    CircleImageView mCivUserHeader;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.iv_mine_message)
    ImageView mIvMineMessage;
    @BindView(R.id.tv_mine_message_num)
    TextView mTvMineMessageNum;
    @BindView(R.id.rl_inventory)
    RelativeLayout mRlInventory;
    @BindView(R.id.iv_home_service)
    ImageView mIvHomeService;
    @BindView(R.id.iv_mine_code)
    ImageView mIvMineCode;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_recommend_code)
    TextView mTvRecommendCode;
    @BindView(R.id.rl_qyrz)
    RelativeLayout rlQyrz;

    @BindView(R.id.rl_invoice)
    RelativeLayout rlInvoice;
    @BindView(R.id.rl_ckdb)
    RelativeLayout rlCkdb;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;

    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_info)
    TextView mTvInfo;

    @BindView(R.id.rl_user_level2)
    RelativeLayout rlUserLevel2;
    @BindView(R.id.iv_user_level2)
    ImageView ivUserLevel2;
    @BindView(R.id.rb_user_level2)
    QMUIRoundButton rbUserLevel2;
    @BindView(R.id.tv_user_level_left)
    TextView mTvUserLevelLeft;
    @BindView(R.id.tv_user_level_right)
    TextView mTvUserLevelRight;

    @BindView(R.id.tv_user_level_two_left)
    TextView mTvUserLevelTwoLeft;
    @BindView(R.id.tv_user_level_two_right)
    TextView mTvUserLevelTwoRight;
    @BindView(R.id.tv_info_two)
    TextView mTvInfoTwo;
    @BindView(R.id.pb_two)
    ProgressBar pbTwo;

    /**
     * Link for the service-rules web page. It stays empty until a successful user_center reply
     * sets it, so a tap before then opens WebviewActivity with an empty link.
     */
    private String rule_link = "";
    /**
     * Link passed to SettingActivity, filled from the same user_center reply as rule_link.
     */
    private String us_link = "";
    /**
     * Cached role value read from SPUtils; only "3" makes the inventory row visible.
     */
    private String auth;
    /**
     * Cached flag read from SPUtils; only "1" makes the rl_ckdb row visible.
     */
    private String user_manager;
    /**
     * Service dialog text and image taken from the user_info reply. The service icon shows the QR
     * dialog only when both are non-empty, and both start as null, which TextUtils.isEmpty treats
     * as empty.
     */
    private String window_txt;
    private String window_img;


    @Override
    public CommonPresenter initPresenter() {
        // Returns the shared presenter from getInstance, the same object later passed to every
        // NetworkUtils.postData call in this fragment.
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initView() {
        super.initView();
        // From here on the @Subscribe methods below receive events posted on the default bus.
        EventBus.getDefault().register(this);
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(mContext);
        // Pads the top bar by the measured status bar height so its content sits below the status
        // bar.
        rlTop.setPadding(0, statusBarHeight, 0, 0);
        // Row visibility here depends on values cached in SPUtils, not on any network reply.
        // onEventMain(LoginSuccessEvent) repeats these same checks after a login so the rows match
        // the new account.
        auth = SPUtils.getInstance().getString("auth", "");
        if (TextUtils.equals("3", auth)) {
            mRlInventory.setVisibility(View.VISIBLE);
        } else {
            mRlInventory.setVisibility(View.GONE);
        }
        user_manager = SPUtils.getInstance().getString("user_manager", "");
        if (TextUtils.equals("1", user_manager)) {
            rlCkdb.setVisibility(View.VISIBLE);
        } else {
            rlCkdb.setVisibility(View.GONE);
        }
        String version = AppUtils.getVersion(mContext);
        tvVersion.setText("版本号: v" + version);
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // Shows the progress dialog before both requests. getCommonInfo hides it on the first
        // reply of any type, so the dialog can close before the second reply arrives.
        showProgressDialog();
        loadData();
    }

    /**
     * 加载网络数据
     */
    private void loadData() {
        // Both requests send an empty parameter map. getCommonInfo tells their replies apart by
        // the type strings user_center and user_info and handles each one independently.
        NetworkUtils.postData(new HashMap(), getPresenter(), "user_center");
        NetworkUtils.postData(new HashMap(), getPresenter(), "user_info");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(RefreshAuthenticationEvent event) {
        // Refetches both user_center and user_info after an authentication change, so the
        // certification rows reflect the new state.
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(ChangeAvatarEvent event) {
        // Reloads so the avatar, which Glide loads from the user_center reply, shows the changed
        // image.
        loadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * ButterKnife routes clicks on these ids to onViewClicked; a view whose id is missing from
     * this list never reaches the switch.
     */
    @OnClick({R.id.iv_home_service,R.id.ll_dwbq,R.id.iv_mine_code, R.id.rl_my_order, R.id.rl_team_order, R.id.rl_inventory, R.id.rl_service_rule, R.id.rl_setting,
            R.id.rl_qdjl, R.id.civ_user_header, R.id.iv_mine_message, R.id.rl_cert_auth, R.id.rl_kqzx, R.id.rl_ckdb, R.id.rl_address, R.id.rl_ysbsh,
            R.id.ll_yqhy, R.id.rl_point_center,R.id.rb_user_level2})
    public void onViewClicked(View view) {
        // Only the service-center branch uses this.
        Intent intent;
        // Most branches apply the same gate: a user who is not logged in goes to the login screen,
        // a logged-in but unverified user (per CommonUtils.getIsVerify) gets the certification
        // dialog, and only a verified user reaches the target screen. The message list, user info
        // and base info screens need only a login. Service rules, settings, service center, the
        // level list and the rl_qdjl request need neither.
        switch (view.getId()) {
            case R.id.iv_mine_code:
                if (!CommonUtils.isLogin()) {
                    ActivityTool.skipLogin(mContext);
                } else {
                    ActivityTool.skipActivity(mContext, UserBaseInfoActivity.class);
                }
                break;
            case R.id.civ_user_header:
                if(!CommonUtils.isLogin()){
                    ActivityTool.skipLogin(mContext);
                }else{
                    ActivityTool.skipActivity(mContext, UserInfoActivity.class);
                }
                break;
            case R.id.rl_my_order:
                if (!CommonUtils.isLogin()) {
                    ActivityTool.skipLogin(mContext);
                } else {
                    if(!CommonUtils.getIsVerify()){
                        UIHelper.showCertificationDialog(mActivity);
                    }else{
                        ActivityTool.skipActivity(mContext, MyorderActivity.class);
                    }
                }
                break;
            case R.id.rl_team_order:
                if (!CommonUtils.isLogin()) {
                    ActivityTool.skipLogin(mContext);
                } else {
                    if(!CommonUtils.getIsVerify()){
                        UIHelper.showCertificationDialog(mActivity);
                    }else{
                        ActivityTool.skipActivity(mContext, RepertorySortingListActivity.class);
                    }
                }
                break;
            case R.id.rl_inventory:
                if (!CommonUtils.isLogin()) {
                    ActivityTool.skipLogin(mContext);
                } else {
                    if(!CommonUtils.getIsVerify()){
                        UIHelper.showCertificationDialog(mActivity);
                    }else{
                        ActivityTool.skipActivity(mContext, MyInventoryActivity.class);
                    }
                }
                break;
            case R.id.iv_mine_message:
                if (!CommonUtils.isLogin()) {
                    ActivityTool.skipLogin(mContext);
                } else {
                    ActivityTool.skipActivity(mContext, MessageListActivity.class);
                }
                break;
            case R.id.rl_service_rule:
                // Opens the web page with rule_link as it stands, which before user_center
                // succeeds is the empty initial value.
                WebviewActivity.startActivity(mContext, rule_link, "服务商守则");
                break;
            case R.id.rl_cert_auth:
                if (!CommonUtils.isLogin()) {
                    ActivityTool.skipLogin(mContext);
                } else {
                    if(!CommonUtils.getIsVerify()){
                        UIHelper.showCertificationDialog(mActivity);
                    }else{
                        ActivityTool.skipActivity(mContext, AuthBookActivity.class);
                    }
                }
                break;
            case R.id.rl_setting:
                // Passes us_link, which the user_center reply sets.
                SettingActivity.startActivity(mContext, us_link);
                break;
            case R.id.rl_kqzx:
                if (!CommonUtils.isLogin()) {
                    ActivityTool.skipLogin(mContext);
                } else {
                    if(!CommonUtils.getIsVerify()){
                        UIHelper.showCertificationDialog(mActivity);
                    }else{
                        CouponListActivity.startActivity(mContext);
                    }
                }
                break;
            case R.id.rl_point_center:
                if (!CommonUtils.isLogin()) {
                    ActivityTool.skipLogin(mContext);
                } else {
                    if(!CommonUtils.getIsVerify()){
                        UIHelper.showCertificationDialog(mActivity);
                    }else{
                        PointListActivity.startActivity(mContext);
                    }
                }
                break;
            case R.id.rl_ckdb:
                if (!CommonUtils.isLogin()) {
                    ActivityTool.skipLogin(mContext);
                } else {
                    if(!CommonUtils.getIsVerify()){
                        UIHelper.showCertificationDialog(mActivity);
                    }else{
                        TradeRepertoryActivity.startActivity(mContext);
                    }
                }
                break;
            case R.id.rl_address:
                if (!CommonUtils.isLogin()) {
                    ActivityTool.skipLogin(mContext);
                } else {
                    if(!CommonUtils.getIsVerify()){
                        UIHelper.showCertificationDialog(mActivity);
                    }else{
                        ActivityTool.skipActivity(mContext, AddressMangerActivity.class);
                    }
                }
                break;
            case R.id.ll_yqhy://邀请好友
                if (!CommonUtils.isLogin()) {
                    ActivityTool.skipLogin(mContext);
                } else {
                    if(!CommonUtils.getIsVerify()){
                        UIHelper.showCertificationDialog(mActivity);
                    }else{
                        AdvertiseActivity.startActivity(mContext);
                    }
                }
                break;
            case R.id.rl_ysbsh:
                if (!CommonUtils.isLogin()) {
                    ActivityTool.skipLogin(mContext);
                } else {
                    if(!CommonUtils.getIsVerify()){
                        UIHelper.showCertificationDialog(mActivity);
                    }else{
                        RefundActivity.startActivity(mContext);
                    }
                }
                break;
            case R.id.rl_qdjl:
                // Sends the manager request with the extra Unbind argument. Its reply is handled
                // in the manager branch of getCommonInfo, which also hides this progress dialog.
                showProgressDialog();
                HashMap<String, String> maps2 = new HashMap<>();
                NetworkUtils.postData(maps2, getPresenter(), "manager","Unbind");
                break;
            case R.id.iv_home_service:
                // Prefers the QR dialog when user_info supplied both the window text and the
                // image. Otherwise, including before user_info returns, it opens
                // ServiceCenterActivity.
                if(!TextUtils.isEmpty(window_txt) && !TextUtils.isEmpty(window_img)){
                    UIHelper.showServiceQRDialog(mActivity,"请关注",window_txt,window_img);
                }else{
                    intent = new Intent(mContext, ServiceCenterActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_dwbq:
                if (!CommonUtils.isLogin()) {
                    ActivityTool.skipLogin(mContext);
                } else {
                    if(!CommonUtils.getIsVerify()){
                        UIHelper.showCertificationDialog(mActivity);
                    }else{
                        GradeLabelListActivity.startActivity(mContext);
                    }
                }
                break;
            case R.id.rb_user_level2://用户等级
                // Shows the level list dialog without any login check.
                UIHelper.showLevelListDialog(getActivity());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(LoginSuccessEvent event) {
        // Reloads data and rereads the cached role flags, running the same checks as initView,
        // since a login can change both flags.
        loadData();
        auth = SPUtils.getInstance().getString("auth", "");
        if (TextUtils.equals("3", auth)) {
            mRlInventory.setVisibility(View.VISIBLE);
        } else {
            mRlInventory.setVisibility(View.GONE);
        }
        user_manager = SPUtils.getInstance().getString("user_manager", "");
        if (TextUtils.equals("1", user_manager)) {
            rlCkdb.setVisibility(View.VISIBLE);
        } else {
            rlCkdb.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(UnreadNumEvent event) {
        // Bound views are null while unbound, so the badge update is skipped then. The badge
        // appears only when GlobalParams.mUserLevel is non-empty.
        if (rlUserLevel2 != null && ivUserLevel2 != null && rbUserLevel2 != null) {
            if (!TextUtils.isEmpty(GlobalParams.mUserLevel)) {
                rlUserLevel2.setVisibility(View.VISIBLE);
                AppUtils.setLevelData(getActivity(), GlobalParams.mUserLevel, ivUserLevel2, rbUserLevel2);
            } else {
                rlUserLevel2.setVisibility(View.GONE);
            }
        }
        if (mTvMineMessageNum != null) {
            // The unread dot shows for any count above zero and hides at zero or below; the count
            // itself is never written to the view.
            mTvMineMessageNum.setVisibility(event.getRespBean().getUnread_num() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(MessageEvent event) {
        // A MessageEvent hides the unread dot without checking any count.
        if (mTvMineMessageNum != null) {
            mTvMineMessageNum.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(String error) {

    }

    public void setLevelData(String level) {

    }

    @Override
    public void getCommonInfo(String results, String type) {
        // Hides the dialog for every reply type, failures included, before any parsing.
        hideProgressDialog();
        if (type.equals("user_center")) {
            // A null parse result or a non-zero code falls to the else branch.
            RespMineBean data = GsonUtils.jsonToBean(results, RespMineBean.class);
            if (data != null && data.getCode() == 0) {
                rule_link = data.getRule_link();
                us_link = data.getUs_link();

                // Glide ties this load to the fragment's lifecycle and draws the avatar URL into
                // the circular header view.
                Glide.with(this).load(data.getAvatar()).into(mCivUserHeader);

                if (!TextUtils.isEmpty(GlobalParams.mUserLevel)) {
                    rlUserLevel2.setVisibility(View.VISIBLE);
                    AppUtils.setLevelData(getActivity(), GlobalParams.mUserLevel, ivUserLevel2, rbUserLevel2);
                } else {
                    rlUserLevel2.setVisibility(View.GONE);
                }
                // Stores the current level name in GlobalParams for other code to read.
                GlobalParams.mCurrentLevel = data.getCurrent_level();

                mTvUserLevelLeft.setVisibility(View.VISIBLE);
                mTvUserLevelRight.setVisibility(View.VISIBLE);
                mTvUserLevelLeft.setText(data.getCurrent_level());
                mTvUserLevelRight.setText(data.getNext_level());

                // First bar: the score is scaled by 100 and truncated to int, then integer-divided
                // by the truncated total to give a percentage. For example, current_score "30.5"
                // and all_score "120" give 3050 / 120 = 25. An empty string leaves its value at 0,
                // and a total of 0 sets the progress to 0 instead of dividing.
                int currentProgress = 0;
                if (!TextUtils.isEmpty(data.getCurrent_score())) {
                    currentProgress = (int) (Double.parseDouble(data.getCurrent_score()) * 100d);
                }
                int maxProgress = 0;
                if (!TextUtils.isEmpty(data.getAll_score())) {
                    maxProgress = (int) Double.parseDouble(data.getAll_score());
                }

                if (maxProgress > 0) {
                    mProgressBar.setProgress(currentProgress / maxProgress);
                } else {
                    mProgressBar.setProgress(0);
                }
                // Info text is parsed as HTML; an empty value leaves the previous text in place.
                if (!TextUtils.isEmpty(data.getInfo())) {
                    mTvInfo.setText(Html.fromHtml(data.getInfo()));
                }

                mTvUserLevelTwoLeft.setVisibility(View.VISIBLE);
                mTvUserLevelTwoRight.setVisibility(View.VISIBLE);
                mTvUserLevelTwoLeft.setText(data.getCurrent_new_level());
                mTvUserLevelTwoRight.setText(data.getNext_new_level());

                // Second bar uses the same computation on the new-level scores. For example,
                // current_new_score "0.8" and all_new_score "2" give 80 / 2 = 40.
                int currentProgressTwo = 0;
                if (!TextUtils.isEmpty(data.getCurrent_new_score())) {
                    currentProgressTwo = (int) (Double.parseDouble(data.getCurrent_new_score()) * 100d);
                }
                int maxProgressTwo = 0;
                if (!TextUtils.isEmpty(data.getAll_new_score())) {
                    maxProgressTwo = (int) Double.parseDouble(data.getAll_new_score());
                }

                if (maxProgressTwo > 0) {
                    pbTwo.setProgress(currentProgressTwo / maxProgressTwo);
                } else {
                    pbTwo.setProgress(0);
                }
                if (!TextUtils.isEmpty(data.getNew_info())) {
                    mTvInfoTwo.setText(Html.fromHtml(data.getNew_info()));
                }
            } else {
                // On failure, data may be null because parsing failed, so it is checked before the
                // message is read, and a toast appears only when a message exists.
                if (data != null && EmptyUtils.isNotEmpty(data.getMsg())) {
                    ToastUtils.showCenterToast4Api(data.getMsg());
                }
            }
        } else if (type.equals("user_info")) {
            // A null parse ends handling silently. A non-zero code also changes nothing and,
            // unlike the user_center branch, shows no toast.
            RespBean data = GsonUtils.jsonToBean(results, RespBean.class);
            if (data == null) {
                return;
            }
            if (data.getCode() == 0) {
                // Stored for the service icon branch in onViewClicked.
                window_txt = data.getWindow_txt();
                window_img = data.getWindow_img();

                mTvRecommendCode.setText(data.getShare_code());
                mTvUserName.setText(data.getTrue_name());
                // The invoice row appears only when corp_auth is "1". Its listener is replaced on
                // every successful reply and captures that reply's data, so a tap uses the most
                // recent corp_info.
                if (TextUtils.equals("1", data.getCorp_auth())) {
                    rlInvoice.setVisibility(View.VISIBLE);
                    rlInvoice.setOnClickListener(new OnClickMultiListener() {
                        @Override
                        public void onMultiClick(View v) {
                            // A non-empty corp_info shows a dialog with a 去认证 button first; an
                            // empty one opens the invoice screen directly.
                            if (!TextUtils.isEmpty(data.getCorp_info())) {
                                UIHelper.showCommonTypeDialog(getActivity(), R.mipmap.ic_merchant_check_yellow,
                                        "", data.getCorp_info(), "去认证", true,
                                        new IOneClickListener() {
                                            @Override
                                            public void onClick(Object value) {
                                                // The dialog closes for any choice. The value is
                                                // cast to String, and only "next" moves on to
                                                // AuthenticationActivity.
                                                PromptManager.closeCustomDialog();
                                                String type = (String) value;
                                                if (TextUtils.equals("next", type)) {
                                                    AuthenticationActivity.startActivity(getActivity());

                                                }
                                            }
                                        });
                            } else {
                                InvoiceActivity.startActivity(getActivity());
                            }
                        }
                    });
                } else {
                    rlInvoice.setVisibility(View.GONE);
                }

                // The enterprise certification row shows only when auth is "1". A tap opens the
                // detail screen when this reply's is_verify is "1", and the certification form
                // otherwise.
                if (TextUtils.equals("1", data.getAuth())) {
                    rlQyrz.setVisibility(View.VISIBLE);
                    rlQyrz.setOnClickListener(new OnClickMultiListener() {
                        @Override
                        public void onMultiClick(View v) {
                            if (TextUtils.equals("1", data.getIs_verify())) {
                                AuthenticationDetailActivity.startActivity(mContext);
                            } else {
                                AuthenticationActivity.startActivity(mContext);
                            }
                        }
                    });
                } else {
                    rlQyrz.setVisibility(View.GONE);
                }

            }
        } else if (type.equals("manager")) {
            // Reply to the rl_qdjl request: on isSucceed the bean goes to the manager QR dialog,
            // otherwise its message is shown as a toast.
            StringListBean data = GsonUtils.jsonToBean(results, StringListBean.class);
            if (data != null && data.isSucceed()) {
                UIHelper.showManagerQRDialog(mActivity, data);

            } else if (data != null) {
                ToastUtils.showCenterToast4Api(data.getMsg());
            }
        }
    }


}
