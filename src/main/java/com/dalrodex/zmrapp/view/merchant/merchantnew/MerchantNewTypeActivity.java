/*
 * Lets the user choose a merchant type and then opens MerchantNewCertifiedActivity with type "3"
 * for enterprise, "1" for individual or "2" for micro. On start it clears the shared
 * GlobalParams.mcNewData and mdNewData, then requests "merchant_cate" with type "1". A successful
 * reply is stored in GlobalParams.mcNewData. When that reply holds a tip for the chosen type, a
 * dialog shows the tip's first text, and only the confirm button opens the next screen; otherwise
 * the next screen opens at once. GlobalParams.mMerchantNewOpenPhone is emptied when the screen is
 * destroyed.
 */
package com.dalrodex.zmrapp.view.merchant.merchantnew;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.contract.ITwoClickListener;
import com.dalrodex.zmrapp.entity.RepertoryMerchantCertifiedBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.GlobalParams;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.PromptManager;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.util.ZmrDataUtils;
import com.dalrodex.zmrapp.view.UIHelper;

import java.util.HashMap;
import java.util.Map;

public class MerchantNewTypeActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.view_line_bottom)
    View viewLineBottom;



    /**
     * Needs no extras; the type is chosen on this screen.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MerchantNewTypeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_new_type;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        tvTopTitle.setText("新增商户");
        viewLineBottom.setVisibility(View.GONE);

    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // Cleared before the request. If it then fails, mcNewData stays null, and each choice
        // skips the tip dialog and opens the next screen directly.
        GlobalParams.mcNewData = null;
        GlobalParams.mdNewData = null;

        loadData();
    }

    private void loadData() {
        // The dialog is shown here and hidden in getCommonInfo.
        showProgressDialog();
        Map<String, String> params = new HashMap<>();
        params.put("type", "1");
        ZmrDataUtils.zmrPostData(params, getPresenter(), "merchant_cate", "Merchant2");
    }

    @Override
    public void getCommonInfo(String info, String methodName) {

        hideProgressDialog();

        if (methodName.equals("merchant_cate")) {
            RepertoryMerchantCertifiedBean bean = GsonUtils.jsonToBean(info, RepertoryMerchantCertifiedBean.class);
            if (bean != null && bean.isSucceed()) {
                // Kept in a static shared field rather than in this activity, so it remains set
                // after this screen closes.
                GlobalParams.mcNewData = bean;
            } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        }

    }

    /**
     * Each type row checks mcNewData, its getTip() and that type's entry in turn. A missing reply,
     * tip or entry opens MerchantNewCertifiedActivity without the dialog.
     */
    @OnClick({R.id.iv_back, R.id.ll_merchant_gtsh, R.id.ll_merchant_gssh, R.id.ll_merchant_xwsh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_merchant_gssh://企业
                if (GlobalParams.mcNewData != null && GlobalParams.mcNewData.getTip() != null && GlobalParams.mcNewData.getTip().getQy() != null) {
                    UIHelper.showCommonRightBlueTwoDialog(this, "企业商户", GlobalParams.mcNewData.getTip().getQy().getFirst(), "确认", "取消", true, new ITwoClickListener() {
                        @Override
                        public void onOneClick(Object obj) {
                            PromptManager.closeCustomDialog();
                            // Enterprise is type "3", the same code the list screen's badge shows
                            // as 企业.
                            MerchantNewCertifiedActivity.startActivity(MerchantNewTypeActivity.this, "3");
                        }

                        @Override
                        public void onTwoClick(Object obj) {
                            PromptManager.closeCustomDialog();
                        }
                    });
                } else {
                    MerchantNewCertifiedActivity.startActivity(MerchantNewTypeActivity.this, "3");
                }
                break;
            case R.id.ll_merchant_gtsh://个体
                if (GlobalParams.mcNewData != null && GlobalParams.mcNewData.getTip() != null && GlobalParams.mcNewData.getTip().getGt() != null) {
                    UIHelper.showCommonRightBlueTwoDialog(this, "个体商户", GlobalParams.mcNewData.getTip().getGt().getFirst(), "确认", "取消", true, new ITwoClickListener() {
                        @Override
                        public void onOneClick(Object obj) {
                            PromptManager.closeCustomDialog();
                            // Individual is type "1".
                            MerchantNewCertifiedActivity.startActivity(MerchantNewTypeActivity.this, "1");
                        }

                        @Override
                        public void onTwoClick(Object obj) {
                            PromptManager.closeCustomDialog();
                        }
                    });
                } else {
                    MerchantNewCertifiedActivity.startActivity(MerchantNewTypeActivity.this, "1");
                }
                break;
            case R.id.ll_merchant_xwsh://小微
                if (GlobalParams.mcNewData != null && GlobalParams.mcNewData.getTip() != null && GlobalParams.mcNewData.getTip().getXw() != null) {
                    UIHelper.showCommonRightBlueTwoDialog(this, "小微商户", GlobalParams.mcNewData.getTip().getXw().getFirst(), "确认", "取消", true, new ITwoClickListener() {
                        @Override
                        public void onOneClick(Object obj) {
                            PromptManager.closeCustomDialog();
                            // Micro is type "2".
                            MerchantNewCertifiedActivity.startActivity(MerchantNewTypeActivity.this, "2");
                        }

                        @Override
                        public void onTwoClick(Object obj) {
                            PromptManager.closeCustomDialog();
                        }
                    });
                } else {
                    MerchantNewCertifiedActivity.startActivity(MerchantNewTypeActivity.this, "2");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the base class's onDestroy and leaves the shared phone value empty.
        GlobalParams.mMerchantNewOpenPhone = "";
    }
}
