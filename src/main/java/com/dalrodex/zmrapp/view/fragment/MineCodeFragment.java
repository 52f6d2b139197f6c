/*
 * Shows the signed-in account and the app version, and runs a chain of network requests that leads
 * from choosing a payment channel to a merchant registration or QR-code screen. Every request goes
 * through NetworkUtils.postData with a string tag, and every reply comes back to getCommonInfo,
 * which branches on that tag. The chain runs channel_info, then merchant_list, and from there goes
 * to merchant_no then merchant_trade, to merchant_trade directly, or to a registration screen or
 * dialog. A channel click sets itemBean and a successful channel_info reply sets channelInfoData,
 * and the later steps read both. EventBus events for authentication, avatar and login changes
 * reload the account data.
 */
package com.dalrodex.zmrapp.view.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseFragment;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.contract.ITwoClickListener;
import com.dalrodex.zmrapp.entity.CommonBean;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.entity.MerchantCertifiedThreeBean;
import com.dalrodex.zmrapp.entity.PcaBean;
import com.dalrodex.zmrapp.entity.ProvinceBean;
import com.dalrodex.zmrapp.entity.RespBean;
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
import com.dalrodex.zmrapp.util.PromptManager;
import com.dalrodex.zmrapp.util.StatusBarUtil;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.view.UIHelper;
import com.dalrodex.zmrapp.view.WebviewActivity;
import com.dalrodex.zmrapp.view.activity.MerchantInfoActivity;
import com.dalrodex.zmrapp.view.authentication.RefreshAuthenticationEvent;
import com.dalrodex.zmrapp.view.reg.RegListActivity;
import com.dalrodex.zmrapp.view.setting.ChangeLoginPwdActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description: 我的二维码
 */
public class MineCodeFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_user_phone)
    TextView mTvUserPhone;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    /**
     * Channel picked by the last rl_ld or rl_zf click; its channel value is sent with every later
     * request in the chain.
     */
    private CommonListInfoBean itemBean = new CommonListInfoBean();
    /**
     * Last successful channel_info reply; it stays null until one arrives, and the merchant_list
     * branch reads its flags and region data to choose the next step.
     */
    private RespBean channelInfoData = null;

    @Override
    public CommonPresenter initPresenter() {
        return CommonPresenter.getInstance();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(UnreadNumEvent event) {
    }

    /**
     * Each of these three events requests the account data again on the main thread, so the phone
     * line updates after authentication, avatar or login changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(RefreshAuthenticationEvent event) {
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

    @Override
    protected void initView() {
        super.initView();
        // Registration lets the @Subscribe handlers receive events; events posted before this
        // point do not reach this screen.
        EventBus.getDefault().register(this);
        // 沉浸顶部
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(mContext);
        // Moves the top bar's content down by the status bar height so nothing is drawn under the
        // status bar.
        rlTop.setPadding(0, statusBarHeight, 0, 0);

        tvVersion.setText("版本号: v" + AppUtils.getVersion(mContext));
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // getCommonInfo closes this dialog when the me reply arrives.
        showProgressDialog();
        loadData();
    }

    // 我的信息
    private void loadData() {
        // Sends an empty body; the me tag routes the reply to the first branch of getCommonInfo.
        NetworkUtils.postData(new HashMap<String, Object>(), getPresenter(), "me", "Business");
    }

    @Override
    public void getCommonInfo(String info, String tag) {
        // Every reply closes the progress dialog first, whatever its tag; branches that chain
        // another request reopen it before sending.
        hideProgressDialog();
        if (tag.equals("me")) {
            // 我的资料
            CommonBean bean = GsonUtils.jsonToBean(info, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                // When the account is empty, the phone line keeps its previous text.
                if (!TextUtils.isEmpty(bean.getAccount())) {
                    mTvUserPhone.setText(bean.getAccount());
                }

            } else {
                // A failed or unparseable reply shows the server message when there is one;
                // otherwise an empty string goes to the toast helper. The other branches follow
                // the same pattern.
                if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        } else if (tag.equals("channel_info")) {
            // 通道信息
            RespBean bean = GsonUtils.jsonToBean(info, RespBean.class);
            if (bean != null && bean.isSucceed()) {
                // Kept for the merchant_list step, which needs these flags and region fields after
                // the next reply.
                channelInfoData = bean;
                // 通道二维码信息
                showProgressDialog();
                Map<String, Object> map = new HashMap<>();
                map.put("channel", itemBean.getChannel());// 上送报文
                // Asks for the merchants on this channel; the reply decides between asking for a
                // merchant number and moving to registration.
                NetworkUtils.postData(map, getPresenter(), "merchant_list", "Business");
            } else {
                if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }

        } else if (tag.equals("merchant_list")) {
            // 通道二维码信息
            CommonBean bean = GsonUtils.jsonToBean(info, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                // Channels that need a merchant number go on to merchant_no or straight to
                // merchant_trade; the others build the registration data below.
                if (channelInfoData.isNeed_merchant_no()) {
                    // 判断list为空，则提示输入商户号，点击确定后在提交，否则直接请求注册
                    if (EmptyUtils.isNotEmpty(bean.getList())) {
                        // 直接走注册接口
                        showProgressDialog();
                        Map<String, Object> map = new HashMap<>();
                        map.put("channel", itemBean.getChannel());// 上送报文
                        // When merchants are already listed, no number is asked for and the QR
                        // code is requested at once.
                        NetworkUtils.postData(map, getPresenter(), "merchant_trade", "Business");

                    } else {
                        // 弹窗提示输入商户号
                        UIHelper.showCommonEditTextDialog(getActivity(), "请输入商户号", "请输入商户号", 0,
                                "", "请输入商户号", "", "确认", new ITwoClickListener<String>() {
                                    @Override
                                    public void onOneClick(String merchantNumber) {
                                        // Cancelling only closes the dialog, and the chain stops
                                        // here.
                                        PromptManager.closeCustomDialog();
                                    }

                                    @Override
                                    public void onTwoClick(String merchantNumber) {
                                        PromptManager.closeCustomDialog();
                                        // 检测商户号
                                        showProgressDialog();
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("channel", itemBean.getChannel());// 上送报文
                                        map.put("merchant_no", merchantNumber);
                                        // The server checks the typed number; only a successful
                                        // reply goes on to merchant_trade.
                                        NetworkUtils.postData(map, getPresenter(), "merchant_no", "Business");
                                    }
                                });
                    }
                } else {
                    // 填充到全局字段
                    MerchantCertifiedThreeBean mcRegData = new MerchantCertifiedThreeBean();
                    // Each of these fields holds JSON text and is parsed only when non-empty, so
                    // an empty field leaves that list unset on the new bean.
                    if (!TextUtils.isEmpty(channelInfoData.getPca())) {
                        // The TypeToken carries the generic type, so the list is parsed with
                        // ProvinceBean as its element type; mcc below uses PcaBean instead.
                        ArrayList<ProvinceBean> list = (ArrayList<ProvinceBean>) GsonUtils.parseJsonToList(channelInfoData.getPca(), new TypeToken<ArrayList<ProvinceBean>>() {
                        }.getType());
                        mcRegData.setPca(list);
                    }

                    if (!TextUtils.isEmpty(channelInfoData.getBank_pca())) {
                        ArrayList<ProvinceBean> list = (ArrayList<ProvinceBean>) GsonUtils.parseJsonToList(channelInfoData.getBank_pca(), new TypeToken<ArrayList<ProvinceBean>>() {
                        }.getType());
                        mcRegData.setBank_pca(list);
                    }
                    if (!TextUtils.isEmpty(channelInfoData.getMcc())) {
                        ArrayList<PcaBean> list = (ArrayList<PcaBean>) GsonUtils.parseJsonToList(channelInfoData.getMcc(), new TypeToken<ArrayList<PcaBean>>() {
                        }.getType());
                        mcRegData.setMcc(list);
                    }
                    if (EmptyUtils.isNotEmpty(channelInfoData.getSn_type())) {
                        mcRegData.setSn_type(channelInfoData.getSn_type());
                    }
                    if (EmptyUtils.isNotEmpty(channelInfoData.getType())) {
                        mcRegData.setType(channelInfoData.getType());
                    }
                    if (EmptyUtils.isNotEmpty(channelInfoData.getAccount_type())) {
                        mcRegData.setAccount_type(channelInfoData.getAccount_type());
                    }
                    if (EmptyUtils.isNotEmpty(channelInfoData.getBrands())) {
                        mcRegData.setBrands(channelInfoData.getBrands());
                    }
                    // These text and flag values are copied without checks, so empty or false
                    // values also land in the bean.
                    mcRegData.setBottom_txt(channelInfoData.getBottom_txt());
                    mcRegData.setNeed_sign(channelInfoData.isNeed_sign());
                    mcRegData.setNeed_sign2(channelInfoData.isNeed_sign2());
                    mcRegData.setNeed_voice(channelInfoData.isNeed_voice());
                    mcRegData.setBranch_trigger(channelInfoData.getBranch_trigger());
                    mcRegData.setNeed_sn(channelInfoData.isNeed_sn());
                    // Replaces any registration data left in the static field by an earlier
                    // channel before the next screen opens.
                    GlobalParams.mcRegData = mcRegData;

                    // A non-empty merchant list opens the list screen with the channel name and
                    // value; an empty list shows the merchant dialog for the channel.
                    if (EmptyUtils.isNotEmpty(bean.getList())) {
                        RegListActivity.startActivity(mActivity, itemBean.getName(), itemBean.getChannel());
                    } else {
                        UIHelper.showMerchantDialog(mActivity, itemBean.getChannel());
                    }
                }
            } else {
                if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }

        } else if (tag.equals("merchant_no")) {
            // 检测商户号是否存在
            CommonBean bean = GsonUtils.jsonToBean(info, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                // 点击确定后在提交，直接走注册接口
                showProgressDialog();
                Map<String, Object> map = new HashMap<>();
                map.put("channel", itemBean.getChannel());// 上送报文
                NetworkUtils.postData(map, getPresenter(), "merchant_trade", "Business");

            } else {
                if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        } else if (tag.equals("merchant_trade")) {
            // 生成二维码
            CommonBean bean = GsonUtils.jsonToBean(info, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                // The returned id goes into a static field before the merchant info screen opens
                // with the whole reply.
                GlobalParams.merchant_id = bean.getId();
                MerchantInfoActivity.startActivity(getActivity(), bean);

            } else {
                if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    // Unlike the other branches, a refused QR-code request shows the server
                    // message in a dialog rather than a toast.
                    UIHelper.showCommonTypeDialog(getActivity(), R.mipmap.ic_merchant_check_yellow,
                            bean.getMsg(), "", "确认", true, null);
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        }
    }


    @Override
    public void onError(String msg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_code;
    }

    @OnClick({R.id.rl_ld, R.id.rl_zf, R.id.rl_dlmm,
            R.id.rl_ysxy, R.id.rb_logout})
    public void onViewClicked(View view) {
        // rl_ld and rl_zf differ only in name and channel value; both start the chain with
        // channel_info.
        switch (view.getId()) {
            case R.id.rl_ld:
                // 联动
                itemBean = new CommonListInfoBean();
                itemBean.setName("联动");
                itemBean.setChannel("5");
                // 通道信息
                showProgressDialog();
                Map<String, Object> map = new HashMap<>();
                map.put("channel", itemBean.getChannel());// 上送报文
                NetworkUtils.postData(map, getPresenter(), "channel_info", "Business");
                break;
            case R.id.rl_zf:
                // 中付
                itemBean = new CommonListInfoBean();
                itemBean.setName("中付");
                itemBean.setChannel("4");
                // 通道信息
                showProgressDialog();
                Map<String, Object> map2 = new HashMap<>();
                map2.put("channel", itemBean.getChannel());// 上送报文
                NetworkUtils.postData(map2, getPresenter(), "channel_info", "Business");
                break;
            case R.id.rl_dlmm:
                // 修改登录密码
                if (!CommonUtils.isLogin()) {
                    ActivityTool.skipLogin(mContext);
                    return;
                }
                ChangeLoginPwdActivity.startActivity(mContext);
                break;
            case R.id.rl_ysxy:
                //隐私协议；
                WebviewActivity.startActivity(mContext, "http://web.app.example/txt.php?id=100", "我的协议");
                break;
            case R.id.rb_logout:
                // Logout runs only from the confirm button; cancel just closes the dialog.
                UIHelper.showCommonRightBlueDialog(mActivity, "退出登录", "确定退出登录？",
                        "取消", "确定", true, new ITwoClickListener() {
                            @Override
                            public void onOneClick(Object object) {
                                PromptManager.closeCustomDialog();
                            }

                            @Override
                            public void onTwoClick(Object object) {
                                PromptManager.closeCustomDialog();
                                CommonUtils.setLogout(getActivity());
                            }
                        });
                break;

        }
    }
}
