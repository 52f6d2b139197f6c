/*
 * Shows the detail of a merchant registration record. It fetches merchant_record_info by id,
 * renders status, reason, channel type and merchant fields, and decides which action button and
 * prompt to offer. Every server reply arrives in getCommonInfo, which dispatches on the request
 * tag. Follow-up requests (drop_sn, reg_four_voice, reset_voice) start from the button, the
 * confirmation dialog or an EventBus event, and their replies come back to the same method. The
 * fetched record is also stored in GlobalParams.regData. The EventBus subscription lets other
 * screens ask this one to reload, or to reset the voice check.
 */
package com.dalrodex.zmrapp.view.reg;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.contract.ITwoClickListener;
import com.dalrodex.zmrapp.entity.CommonBean;
import com.dalrodex.zmrapp.entity.RegBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.AppUtils;
import com.dalrodex.zmrapp.util.GlobalParams;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.OnClickMultiListener;
import com.dalrodex.zmrapp.util.PromptManager;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.view.UIHelper;
import com.dalrodex.zmrapp.view.bioassay.WebViewToH5JsActivity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商户报备详情
 */
public class RegRecordInfoActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_error_desc)
    TextView tvErrorDesc;
    @BindView(R.id.rl_branch)
    RelativeLayout rlBranch;
    @BindView(R.id.tv_branch_name)
    TextView tvBranchName;
    @BindView(R.id.tv_sn_type)
    TextView tvSnType;
    @BindView(R.id.tv_sdp_merchant)
    TextView tvSdpMerchant;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_reg_ymd)
    TextView tvRegYmd;
    @BindView(R.id.rb_confirm)
    QMUIRoundButton rbConfirm;

    private String mId = "";
    private String mSn = "";
    /**
     * Compared against "1" and "7" to choose the button action, the dialog wording and which
     * registration screen opens after drop_sn.
     */
    private String mChannel = "";     //报备类型

    /**
     * All three values travel as string extras under "id", "sn" and "channel".
     */
    public static void startActivity(Context context, String id, String sn, String channel) {
        Intent intent = new Intent(context, RegRecordInfoActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("sn", sn);
        intent.putExtra("channel", channel);
        context.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reg_record_info;
    }

    @Override
    protected void initViews() {
        //开启订阅
        EventBus.getDefault().register(this);

        mId = getIntent().getStringExtra("id");
        mSn = getIntent().getStringExtra("sn");
        mChannel = getIntent().getStringExtra("channel");

        tvTopTitle.setText("商户报备详情");
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // The progress dialog is shown here rather than in loadData. A reload triggered by event
        // code 1 therefore runs without a dialog, although the reply still hides one.
        showProgressDialog();
        loadData();
    }

    private void loadData() {
        Map<String, String> mRequest = new HashMap<>();
        mRequest.put("id", mId);
        NetworkUtils.postData(mRequest, getPresenter(), "merchant_record_info", "Business");
    }

    @Override
    public void getCommonInfo(String info, String mRequestTag) {
        // Hidden for every tag, since each request path shows the dialog before posting.
        hideProgressDialog();
        if (TextUtils.equals("merchant_record_info", mRequestTag)) {
            RegBean data = GsonUtils.jsonToBean(info, RegBean.class);
            // A failed parse or unsuccessful reply leaves the previous view contents and regData
            // unchanged and only shows a toast.
            if (data != null && data.isSucceed()) {
                GlobalParams.regData = data;

                if (data.getInfo() != null) {
                    // Status "0" means failed, "1" means succeeded and "2" means in progress. Any
                    // other value keeps whatever icon and text the layout already shows.
                    switch (data.getInfo().getRecord_status()) {
                        case "0":
                            ivStatus.setImageResource(R.mipmap.ic_merchant_check_no);
                            tvStatus.setText("商户报备失败");
                            tvStatus.setTextColor(AppUtils.getColor(R.color.c_333333));
                            break;
                        case "1":
                            ivStatus.setImageResource(R.mipmap.ic_merchant_check_yes);
                            tvStatus.setText("报备成功");
                            tvStatus.setTextColor(AppUtils.getColor(R.color.c_65E9A7));
                            break;
                        case "2":
                            ivStatus.setImageResource(R.mipmap.ic_merchant_check_wait);
                            tvStatus.setText("报备中");
                            tvStatus.setTextColor(AppUtils.getColor(R.color.c_65E9A7));
                            break;
                    }

                    // The reason row is shown only when the server sends a non-empty reason, and
                    // hidden otherwise so an old reason does not linger after a reload.
                    if (!TextUtils.isEmpty(data.getInfo().getRecord_reason())) {
                        tvErrorDesc.setVisibility(View.VISIBLE);
                        tvErrorDesc.setText(data.getInfo().getRecord_reason());
                    } else {
                        tvErrorDesc.setVisibility(View.GONE);
                    }

                    // The branch row appears only when a channel type is present, with that type
                    // as its label.
                    if (!TextUtils.isEmpty(data.getInfo().getChannel_type())) {
                        rlBranch.setVisibility(View.VISIBLE);
                        tvBranchName.setText(data.getInfo().getChannel_type());
                    } else {
                        rlBranch.setVisibility(View.GONE);
                    }

                    tvSnType.setText(data.getInfo().getSn_type());
                    tvSdpMerchant.setText(data.getInfo().getSdp_merchant());
                    tvShopName.setText(data.getInfo().getShop_name());
                    tvRegYmd.setText(data.getInfo().getReg_ymd());
                }

                //是否展示按钮
                if (TextUtils.equals("1", data.getNeed_resubmit())) {
                    rbConfirm.setVisibility(View.VISIBLE);

                    // Example: channel "1", an sn_type containing "小微" and a non-empty
                    // sdp_merchant give "重新进件", which sends drop_sn. Every other case gives
                    // "商户升级", which opens RegRecordEditActivity with this record's id.
                    if (TextUtils.equals("1", mChannel) &&
                            data.getInfo() != null &&
                            data.getInfo().getSn_type().contains("小微") &&
                            !TextUtils.isEmpty(data.getInfo().getSdp_merchant())) {

                        rbConfirm.setText("重新进件");
                        // setOnClickListener replaces the previous listener, so reloading does not
                        // stack click handlers.
                        rbConfirm.setOnClickListener(new OnClickMultiListener() {
                            @Override
                            public void onMultiClick(View view) {
                                //重新进件
                                showProgressDialog();

                                Map<String, String> mRequest = new HashMap<>();
                                // Uses the sdp_merchant from the response captured when the
                                // listener was made, not from any later reload.
                                mRequest.put("sdp_merchant", data.getInfo().getSdp_merchant());
                                NetworkUtils.postData(mRequest, getPresenter(), "drop_sn", "Business");
                            }
                        });

                    } else {
                        rbConfirm.setText("商户升级");
                        rbConfirm.setOnClickListener(new OnClickMultiListener() {
                            @Override
                            public void onMultiClick(View view) {
                                RegRecordEditActivity.startActivity(RegRecordInfoActivity.this, mId);
                            }
                        });
                    }
                } else {
                    rbConfirm.setVisibility(View.GONE);
                }

                // Re-checked on every successful load, so the prompt reappears each time the
                // record still needs the voice check. Channel "7" gets the machine-binding wording
                // and other channels get the upgrade wording.
                if (data.isNeed_voice()) {
                    //需要意愿审核弹窗
                    UIHelper.showCommonRightBlueDialog(RegRecordInfoActivity.this,
                            "温馨提示",
                            TextUtils.equals("7", mChannel) ? "绑定机具成功，请完成意愿审核，否则影响正常交易" : "商户升级报备成功，请重新完成意愿审核，否则影响正常交易！",
                            "取消", "确定", false, new ITwoClickListener() {
                                @Override
                                public void onOneClick(Object args) {
                                    PromptManager.closeCustomDialog();
                                }

                                @Override
                                public void onTwoClick(Object args) {
                                    // The custom dialog is closed before the progress dialog
                                    // opens, so the two do not overlap.
                                    PromptManager.closeCustomDialog();

                                    showProgressDialog();
                                    //意愿审核
                                    Map<String, String> mRequest = new HashMap<>();
                                    mRequest.put("id", mId);
                                    // The reply comes back under reg_four_voice, and a successful
                                    // reply opens the returned URL in the liveness-check web page.
                                    NetworkUtils.postData(mRequest, getPresenter(), "reg_four_voice", "Business");
                                }
                            });
                }
            } else if (data != null && !TextUtils.isEmpty(data.getMsg())) {
                ToastUtils.showCenterToast4Api(data.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }

        } else if (TextUtils.equals("reg_four_voice", mRequestTag)) {
            CommonBean data = GsonUtils.jsonToBean(info, CommonBean.class);
            if (data != null && data.isSucceed()) {
                //跳转活体检测
                WebViewToH5JsActivity.startActivity(RegRecordInfoActivity.this, data.getUrl(), "活体检测");

            } else if (data != null && !TextUtils.isEmpty(data.getMsg())) {
                ToastUtils.showCenterToast4Api(data.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }

        } else if (TextUtils.equals("reset_voice", mRequestTag)) {
            CommonBean data = GsonUtils.jsonToBean(info, CommonBean.class);
            if (data != null && data.isSucceed()) {
                // Only a success dialog is shown. The record is not reloaded here, which is left
                // to a later refresh event.
                UIHelper.showCommonSucceedDialog(RegRecordInfoActivity.this, "提交成功", "确认", null);

            } else if (data != null && !TextUtils.isEmpty(data.getMsg())) {
                ToastUtils.showCenterToast4Api(data.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }

        } else if (TextUtils.equals("drop_sn", mRequestTag)) {
            CommonBean data = GsonUtils.jsonToBean(info, CommonBean.class);
            if (data != null && data.isSucceed()) {
                //跳转重新进件第一页
                if (TextUtils.equals("7", mChannel)) {
                    RegZeroTwoActivity.startActivity(RegRecordInfoActivity.this, mChannel);
                } else {
                    RegZeroActivity.startActivity(RegRecordInfoActivity.this, mChannel);
                }
            } else if (data != null && !TextUtils.isEmpty(data.getMsg())) {
                ToastUtils.showCenterToast4Api(data.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        }
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Code 1 reloads the record without a progress dialog. Code 2 shows the dialog and posts
     * reset_voice for this id. Other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) // 在ui线程执行
    public void onEventMain(RefreshRegEvent event) {
        if (event.getCode() == 1) {
            loadData();
        } else if (event.getCode() == 2) {
            showProgressDialog();
            //重置状态
            Map<String, String> mRequest = new HashMap<>();
            mRequest.put("id", mId);
            NetworkUtils.postData(mRequest, getPresenter(), "reset_voice", "Business");
        }
    }
}
