/*
 * Home screen that shows the user's money and count, a four-column grid of channels, and a chain
 * of requests that opens merchant screens for a tapped channel. Every request goes through
 * NetworkUtils.postData with a tag, and every response arrives in getCommonInfo, which branches on
 * that tag. The "index" response fills the header and grid, and the first success after initDatas
 * triggers a "version" check. Tapping a channel other than "6" stores it in itemBean and runs
 * channel_info and then merchant_list. merchant_list either goes on to merchant_trade (directly or
 * after merchant_no) or opens registration, and each step reads the itemBean and channelInfoData
 * left by earlier steps.
 */
package com.dalrodex.zmrapp.view.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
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
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GlobalParams;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.OnClickMultiListener;
import com.dalrodex.zmrapp.util.PromptManager;
import com.dalrodex.zmrapp.util.SPUtils;
import com.dalrodex.zmrapp.util.StatusBarUtil;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.view.UIHelper;
import com.dalrodex.zmrapp.view.activity.FiveGListActivity;
import com.dalrodex.zmrapp.view.activity.MerchantInfoActivity;
import com.dalrodex.zmrapp.view.reg.RegListActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainCodeFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.rv_channel)
    RecyclerView rvChannel;

    @Override
    public CommonPresenter initPresenter() {
        return CommonPresenter.getInstance();
    }

    private MyAdapter mAdapter;

    @Override
    protected void initView() {
        super.initView();
        EventBus.getDefault().register(this);

        int height = StatusBarUtil.getStatusBarHeight(mContext);
        // Pads the top of the header by the status bar height so that its content sits below the
        // status bar.
        rlTop.setPadding(0, height, 0, 0);

        // Four channel cells per row.
        rvChannel.setLayoutManager(new GridLayoutManager(mContext, 4));
        mAdapter = new MyAdapter();
        rvChannel.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CommonListInfoBean itemBean = mAdapter.getData().get(position);

                if (itemBean != null) {
                    if (!TextUtils.isEmpty(itemBean.getChannel())) {
                        // Channel "6" opens FiveGListActivity without a request. Any other
                        // non-empty channel starts the channel_info request.
                        if (TextUtils.equals("6", itemBean.getChannel())) {
                            FiveGListActivity.startActivity(getActivity());
                        } else {
                            // Saved on the fragment because the later responses (channel_info,
                            // merchant_list, merchant_no and merchant_trade) read the channel and
                            // name from this field, not from the click.
                            MainCodeFragment.this.itemBean = itemBean;

                            showProgressDialog();
                            Map<String, String> params = new HashMap<>();
                            params.put("channel", itemBean.getChannel());
                            NetworkUtils.postData(params, getPresenter(), "channel_info", "Business");
                        }
                    } else {
                        // A row without a channel only gets a dialog with its name and a fixed
                        // message, and its button closes it.
                        UIHelper.showCommonButtonDialog(mActivity, itemBean.getName(), "敬请期待！", "", "关闭", new OnClickMultiListener() {
                            @Override
                            public void onMultiClick(View var) {
                                PromptManager.closeCustomDialog();
                            }
                        });
                    }
                }
            }
        });
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // Resets the flag so that loadUpdateData sends the version request once after this load
        // succeeds.
        isFirst = true;
        showProgressDialog();
        loadData();
    }

    private void loadData() {
        Map<String, String> params = new HashMap();
        // Tag "index" with empty params. It is called from initDatas, onResume and both event
        // handlers, so the header and grid reload each time.
        NetworkUtils.postData(params, getPresenter(), "index", "Business");
    }

    /**
     * Sends "version" only on the first successful index response after initDatas. Later index
     * responses, such as those triggered by onResume, skip it.
     */
    private void loadUpdateData() {
        if (isFirst) {
            isFirst = false;
            NetworkUtils.postData(new HashMap(), getPresenter(), "version", "Api");
        }
    }

    @Override
    public void onError(String code) {

    }

    /**
     * Last tapped channel. It starts as an empty bean and is overwritten on each tap of a channel
     * other than "6".
     */
    private CommonListInfoBean itemBean = new CommonListInfoBean();
    /**
     * Set by a successful channel_info response and read in the merchant_list branch. It stays
     * null until the first such success.
     */
    private RespBean channelInfoData = null;
    private boolean isFirst = true;

    @Override
    public void getCommonInfo(String data, String askFrom) {
        // Hides the dialog for every response. Branches that chain another request call
        // showProgressDialog again right away.
        hideProgressDialog();

        if (askFrom.equals("index")) {
            CommonBean bean = GsonUtils.jsonToBean(data, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                // Saves the service phone and true name in SPUtils under fixed keys.
                SPUtils.getInstance().putString("key_service_phone", bean.getService_phone());
                SPUtils.getInstance().putString("key_true_name", bean.getTrue_name());
                tvMoney.setText(bean.getMoney());
                tvCount.setText(bean.getCount());

                if (EmptyUtils.isNotEmpty(bean.getChannel())) {
                    // Channels "4" and "5" are not shown
                    for (int i = bean.getChannel().size() - 1; i >= 0; i--) {
                        CommonListInfoBean tempBean = bean.getChannel().get(i);
                        if (TextUtils.equals("4", tempBean.getChannel()) || TextUtils.equals("5", tempBean.getChannel())) {
                            bean.getChannel().remove(tempBean);
                        }
                    }

                    mAdapter.setNewData(bean.getChannel());
                } else {
                    mAdapter.setNewData(new ArrayList<>());
                }

                // Reached only on success, so a failed index load leaves the version check for the
                // next success.
                loadUpdateData();
            } else {
                if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        } else if (askFrom.equals("version")) {
            CommonBean bean = GsonUtils.jsonToBean(data, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                // Dots are stripped and the rest is compared as integers. "1.5.9" becomes 159, so
                // a server version "1.6.0" (160) opens the update dialog and "1.5.9" does not.
                String myVersionName = "1.5.9".replace(".", "");
                if (!TextUtils.isEmpty(bean.getVersion())) {
                    String serverVersionName = bean.getVersion().replace(".", "");
                    if (!TextUtils.isEmpty(serverVersionName)) {
                        // parseInt throws NumberFormatException if the server version contains
                        // characters other than digits and dots.
                        if (Integer.parseInt(myVersionName) < Integer.parseInt(serverVersionName)) {
                            UIHelper.showUpdateDialog(mActivity, bean);
                        }
                    }
                }
            }
        } else if (askFrom.equals("channel_info")) {
            RespBean bean = GsonUtils.jsonToBean(data, RespBean.class);
            if (bean != null && bean.isSucceed()) {
                // Kept for the merchant_list step, which chooses between the merchant-number path
                // and the registration path from it.
                this.channelInfoData = bean;

                showProgressDialog();
                Map<String, String> params = new HashMap<>();
                params.put("channel", itemBean.getChannel());
                NetworkUtils.postData(params, getPresenter(), "merchant_list", "Business");
            } else {
                if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        } else if (askFrom.equals("merchant_list")) {
            CommonBean bean = GsonUtils.jsonToBean(data, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                // If a merchant number is needed, a non-empty merchant list goes straight to
                // merchant_trade. An empty list first asks the user for the number.
                if (channelInfoData.isNeed_merchant_no()) {
                    if (EmptyUtils.isNotEmpty(bean.getList())) {
                        showProgressDialog();
                        Map<String, String> params = new HashMap<>();
                        params.put("channel", itemBean.getChannel());
                        NetworkUtils.postData(params, getPresenter(), "merchant_trade", "Business");
                    } else {
                        // The first button only closes the dialog. The second button sends the
                        // typed number and the channel as a merchant_no request.
                        UIHelper.showCommonEditTextDialog(getActivity(), "请输入商户号", "请输入商户号", 0, "",
                                "请输入商户号", "", "确认", new ITwoClickListener<String>() {

                                    @Override
                                    public void onOneClick(String var) {
                                        PromptManager.closeCustomDialog();
                                    }

                                    @Override
                                    public void onTwoClick(String merchantNumber) {
                                        PromptManager.closeCustomDialog();

                                        showProgressDialog();
                                        Map<String, String> params = new HashMap<>();
                                        params.put("channel", itemBean.getChannel());
                                        params.put("merchant_no", merchantNumber);
                                        NetworkUtils.postData(params, getPresenter(), "merchant_no", "Business");
                                    }
                                });
                    }
                } else {
                    // Builds registration data from channelInfoData. The pca, bank_pca and mcc
                    // strings are parsed as JSON lists, and each one is left unset when its string
                    // is empty.
                    MerchantCertifiedThreeBean mcData = new MerchantCertifiedThreeBean();
                    if (!TextUtils.isEmpty(channelInfoData.getPca())) {
                        mcData.setPca((ArrayList<ProvinceBean>) GsonUtils.parseJsonToList(channelInfoData.getPca(), new TypeToken<ArrayList<ProvinceBean>>() {
                        }.getType()));
                    }

                    if (!TextUtils.isEmpty(channelInfoData.getBank_pca())) {
                        mcData.setBank_pca((ArrayList<ProvinceBean>) GsonUtils.parseJsonToList(channelInfoData.getBank_pca(), new TypeToken<ArrayList<ProvinceBean>>() {
                        }.getType()));
                    }

                    if (!TextUtils.isEmpty(channelInfoData.getMcc())) {
                        mcData.setMcc((ArrayList<PcaBean>) GsonUtils.parseJsonToList(channelInfoData.getMcc(), new TypeToken<ArrayList<PcaBean>>() {
                        }.getType()));
                    }

                    // These lists are copied only when not empty, while the text and flag fields
                    // below are always copied.
                    if (EmptyUtils.isNotEmpty(channelInfoData.getSn_type())) {
                        mcData.setSn_type(channelInfoData.getSn_type());
                    }

                    if (EmptyUtils.isNotEmpty(channelInfoData.getType())) {
                        mcData.setType(channelInfoData.getType());
                    }

                    if (EmptyUtils.isNotEmpty(channelInfoData.getAccount_type())) {
                        mcData.setAccount_type(channelInfoData.getAccount_type());
                    }

                    if (EmptyUtils.isNotEmpty(channelInfoData.getBrands())) {
                        mcData.setBrands(channelInfoData.getBrands());
                    }

                    mcData.setBottom_txt(channelInfoData.getBottom_txt());
                    mcData.setNeed_sign(channelInfoData.isNeed_sign());
                    mcData.setNeed_sign2(channelInfoData.isNeed_sign2());
                    mcData.setNeed_voice(channelInfoData.isNeed_voice());
                    mcData.setBranch_trigger(channelInfoData.getBranch_trigger());
                    mcData.setNeed_sn(channelInfoData.isNeed_sn());

                    // Stored in the static GlobalParams.mcRegData before either the list screen or
                    // the dialog opens.
                    GlobalParams.mcRegData = mcData;
                    // If merchants exist, the registration list for this channel opens. Otherwise
                    // the merchant dialog for the channel is shown.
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
        } else if (askFrom.equals("merchant_no")) {
            CommonBean bean = GsonUtils.jsonToBean(data, CommonBean.class);
            // An accepted merchant number continues to merchant_trade with the same channel.
            if (bean != null && bean.isSucceed()) {
                showProgressDialog();
                Map<String, String> params = new HashMap<>();
                params.put("channel", itemBean.getChannel());
                NetworkUtils.postData(params, getPresenter(), "merchant_trade", "Business");
            } else {
                if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        } else if (askFrom.equals("merchant_trade")) {
            CommonBean bean = GsonUtils.jsonToBean(data, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                // Stores the merchant id in GlobalParams before the merchant info screen opens
                // with the whole response.
                GlobalParams.merchant_id = bean.getId();
                MerchantInfoActivity.startActivity(getActivity(), bean);
            } else {
                if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    // A failed trade that has a message shows an icon dialog with that message
                    // instead of a toast.
                    UIHelper.showCommonTypeDialog(getActivity(), R.mipmap.ic_merchant_check_yellow, bean.getMsg(), "", "确认", true, null);
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        }
    }

    /**
     * One grid cell per channel from item_main_channel, with its icon and name. The whole cell
     * ll_all is the child click target handled in initView.
     */
    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_main_channel);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
            ImageView iv_img = helper.getView(R.id.iv_img);
            Glide.with(mContext).load(item.getIcon()).into(iv_img);

            helper.setText(R.id.tv_title, item.getName())
                    .addOnClickListener(R.id.ll_all);
        }
    }

    /**
     * An avatar change and a login success both reload the index data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(ChangeAvatarEvent event) {
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(LoginSuccessEvent event) {
        loadData();
    }

    /**
     * Reloads on every resume, so the header and grid refresh when the user returns from screens
     * this fragment opened.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_code;
    }
}
