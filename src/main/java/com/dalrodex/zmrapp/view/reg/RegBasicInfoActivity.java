/*
 * Shows a merchant's registration details as read-only text. initViews stores the "id" extra,
 * initDatas shows a progress dialog and posts a "merchant_basic_info" request through the
 * presenter, and the reply comes back through getCommonInfo, which parses a RegBean and fills the
 * views. The optional serial-number and branch rows are hidden when their values are empty.
 * loadData sends mId, which is set only in initViews, so initViews has to run before initDatas for
 * the request to carry the intent's id.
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

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.entity.RegBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.ClipboardUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.OnClickMultiListener;
import com.dalrodex.zmrapp.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

//注册基本信息
public class RegBasicInfoActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_sdp_merchant)
    TextView tvSdpMerchant;
    @BindView(R.id.iv_copy)
    ImageView ivCopy;
    @BindView(R.id.tv_card_name)
    TextView tvCardName;
    @BindView(R.id.tv_reg_ymd)
    TextView tvRegYmd;
    @BindView(R.id.tv_sn_type)
    TextView tvSnType;
    @BindView(R.id.rl_sn)
    RelativeLayout rlSn;
    @BindView(R.id.tv_sn)
    TextView tvSn;
    @BindView(R.id.rl_branch)
    RelativeLayout rlBranch;
    @BindView(R.id.tv_branch_name)
    TextView tvBranchName;

    /**
     * Merchant id sent as the "id" request parameter; it stays empty until initViews replaces it
     * with the intent extra, which is null if the extra was never put.
     */
    private String mId = "";

    /**
     * Puts the id under the "id" key, the same key initViews reads back, so the two strings must
     * stay equal.
     */
    public static void startActivity(Context mContext, String id) {
        Intent intent = new Intent(mContext, RegBasicInfoActivity.class);
        intent.putExtra("id", id);
        mContext.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reg_basic_info;
    }

    @Override
    protected void initViews() {
        mId = getIntent().getStringExtra("id");
        tvTopTitle.setText("我的信息");
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // The dialog stays up until getCommonInfo hides it at its very first step.
        showProgressDialog();
        loadData();
    }

    private void loadData() {
        Map<String, String> map = new HashMap<>();
        map.put("id", mId);
        // The reply is delivered to getCommonInfo with this same action string, which is how it is
        // told apart from other replies.
        NetworkUtils.postData(map, getPresenter(), "merchant_basic_info", "Business");
    }

    @Override
    public void getCommonInfo(String info, String action) {
        // Hidden before the action is checked, so any reply clears the dialog, including a failed
        // one or one for another action.
        hideProgressDialog();
        if (TextUtils.equals("merchant_basic_info", action)) {
            RegBean data = GsonUtils.jsonToBean(info, RegBean.class);
            if (data != null && data.isSucceed()) {
                if (data.getInfo() != null) {
                    tvShopName.setText(data.getInfo().getShop_name());
                    tvSdpMerchant.setText(data.getInfo().getSdp_merchant());
                    // The listener is reattached on each successful reply and reads the bean from
                    // this call, so the copied value matches the one shown.
                    ivCopy.setOnClickListener(new OnClickMultiListener() {
                        @Override
                        public void onMultiClick(View view) {
                            ClipboardUtils.copyText(data.getInfo().getSdp_merchant());
                            ToastUtils.showToast("复制成功");
                        }
                    });
                    tvCardName.setText(data.getInfo().getCard_name());
                    tvRegYmd.setText(data.getInfo().getReg_ymd());
                    tvSnType.setText(data.getInfo().getSn_type());

                    // Optional rows use GONE rather than INVISIBLE, so an empty or null value
                    // removes the row from the layout instead of leaving a blank gap.
                    if (!TextUtils.isEmpty(data.getInfo().getActive_no())) {
                        rlSn.setVisibility(View.VISIBLE);
                        tvSn.setText(data.getInfo().getActive_no());
                    } else {
                        rlSn.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(data.getInfo().getChannel_type())) {
                        rlBranch.setVisibility(View.VISIBLE);
                        tvBranchName.setText(data.getInfo().getChannel_type());
                    } else {
                        rlBranch.setVisibility(View.GONE);
                    }
                }
            } else if (data != null && !TextUtils.isEmpty(data.getMsg())) {
                // On failure the server's message is shown if it has one; if parsing failed or the
                // message is empty, an empty string is passed instead.
                ToastUtils.showCenterToast4Api(data.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        }
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
