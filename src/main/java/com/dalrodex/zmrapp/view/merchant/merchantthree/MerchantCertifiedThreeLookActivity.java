/*
 * Shows a read-only summary of one record passed in as JSON: startActivity serializes the
 * CommonListInfoBean, and initViews parses it to fill the title and time and keep its id.
 * initDatas then posts merchant_detail, whose reply fills the SN and phone and stores a profession
 * id. When that id is non-empty, a second request, merchant_cate, fetches the profession list so
 * the matching name can be shown. Both replies come back through getCommonInfo and are told apart
 * by type.
 */
package com.dalrodex.zmrapp.view.merchant.merchantthree;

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
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.entity.MerchantCertifiedThreeBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 查看进件记录
 */
public class MerchantCertifiedThreeLookActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_lx)
    TextView tv_lx;
    @BindView(R.id.tv_sn)
    TextView tv_sn;
    @BindView(R.id.tv_dl)
    TextView tv_dl;
    @BindView(R.id.tv_sj)
    TextView tv_sj;

    private String mId = "";
    /**
     * Profession id from merchant_detail, turned into a display name once merchant_cate answers.
     */
    private String mProfession = "";

    /**
     * The bean travels as a JSON string extra under "json" and is parsed back in initViews.
     */
    public static void startActivity(Context context, CommonListInfoBean bean) {
        Intent intent = new Intent(context, MerchantCertifiedThreeLookActivity.class);
        intent.putExtra("json", GsonUtils.toJson(bean));
        context.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        String json = getIntent().getStringExtra("json");
        // With no extra, the id stays empty and the views keep their layout text, so loadData
        // would post an empty id.
        if (!TextUtils.isEmpty(json)) {
            CommonListInfoBean bean = GsonUtils.jsonToBean(json, CommonListInfoBean.class);
            mId = bean.getId();
            tvTopTitle.setText(bean.getName());
            tv_sj.setText(bean.getYmd());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_certified_three_look;
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        loadData();
    }

    private void loadData() {
        showProgressDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("id", mId);
        // The reply is routed back to getCommonInfo with type merchant_detail.
        NetworkUtils.postData(params, getPresenter(), "merchant_detail", "Merchant3");
    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void getCommonInfo(String jsonStr, String type) {
        hideProgressDialog();
        if (type.equals("merchant_detail")) {
            MerchantCertifiedThreeBean bean = GsonUtils.jsonToBean(jsonStr, MerchantCertifiedThreeBean.class);
            if (bean != null && bean.isSucceed()) {
                // Only the first SN in the list is shown.
                if (EmptyUtils.isNotEmpty(bean.getSn())) {
                    CommonListInfoBean snBean = bean.getSn().get(0);
                    tv_sn.setText(snBean.getSn());
                }
                if (bean.getDetail() != null) {
                    mProfession = bean.getDetail().getProfession();
                    tv_dl.setText(bean.getDetail().getPhone());
                }

                // The category lookup is needed only when a profession id came back; otherwise
                // tv_lx keeps its layout text.
                if(!TextUtils.isEmpty(mProfession)) {
                    showProgressDialog();
                    NetworkUtils.postData(new HashMap<String, Object>(), getPresenter(), "merchant_cate", "Merchant3");
                }
            } else {
                if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        } else if(type.equals("merchant_cate")){
            MerchantCertifiedThreeBean bean = GsonUtils.jsonToBean(jsonStr, MerchantCertifiedThreeBean.class);
            if (bean != null && bean.isSucceed()) {
                // Example: with mProfession "7" and a list whose second entry has id "7", that
                // entry's name goes into tv_lx and the method returns; with no match the label is
                // left unchanged.
                if (!TextUtils.isEmpty(mProfession) && EmptyUtils.isNotEmpty(bean.getProfession())) {
                    for (int i = 0; i < bean.getProfession().size(); i++) {
                        CommonListInfoBean professionBean = bean.getProfession().get(i);
                        if (TextUtils.equals(professionBean.getId(), mProfession)) {
                            tv_lx.setText(professionBean.getName());
                            return;
                        }
                    }
                }
            } else {
                if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        }
    }


    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }
}
