/*
 * Shows, for one merchant id, whether each of two payment channels is verified, and lets the user
 * start verification of a channel that is not done. startActivity passes the id as an intent
 * extra. loadData posts it under the tag merchant_basic_info, from initDatas and again on each
 * onResume. getCommonInfo receives replies and routes them by tag. A status reply redraws both
 * rows and installs click handlers that post wx_zfb_verify. A verify reply either opens the
 * returned URL in a web view or reloads the statuses.
 */
package com.dalrodex.zmrapp.view.reg;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.entity.CommonBean;
import com.dalrodex.zmrapp.entity.RegBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.OnClickMultiListener;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.view.WebviewActivity;

import java.util.HashMap;
import java.util.Map;

public class RegPayTypeBindActivity extends BaseMvpActivity<CommonPresenter>
        implements ICommonContract.IPoetryView {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_zfb)
    TextView tvZfb;
    @BindView(R.id.iv_zfb)
    ImageView ivZfb;
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.iv_wx)
    ImageView ivWx;
    /**
     * Holds the empty default only until initViews. If the extra was never put, getStringExtra
     * returns null, and that null is what loadData then sends.
     */
    private String mId = "";

    /**
     * Stores id under the key "id", which initViews reads back into mId.
     */
    public static void startActivity(Context context,String id){
        Intent intent=new Intent(context,RegPayTypeBindActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        mId = getIntent().getStringExtra("id");
        tvTopTitle.setText("扫码认证");
    }

    @Override
    protected void initDatas() {
        // The progress dialog is shown here but not in onResume. getCommonInfo hides it at the
        // start of every reply, whatever the tag.
        super.initDatas();
        showProgressDialog();
        loadData();
    }

    /**
     * Sends a one-entry map holding the merchant id. The reply is matched in getCommonInfo by the
     * tag merchant_basic_info.
     */
    private void loadData(){
        Map<String, String> mapData = new HashMap<>();
        mapData.put("id", mId);
        NetworkUtils.postData(mapData, getPresenter(),
                "merchant_basic_info", "Business");
    }

    @Override
    public void getCommonInfo(String result, String tag) {
        // Hidden before any parsing, so every reply clears the dialog, whether it succeeds, fails
        // or carries an unmatched tag.
        hideProgressDialog();

        if (TextUtils.equals("merchant_basic_info", tag)) {
            RegBean bean = GsonUtils.jsonToBean(result, RegBean.class);
            if (bean!=null
                    &&bean.isSucceed()){
                // A successful reply with no info changes neither row and shows no toast.
                if (bean.getInfo()!=null){
                    // Only the exact string "1" counts as finished. In that case the icon is
                    // hidden and any earlier click listener is removed.
                    if (TextUtils.equals("1", bean.getInfo().getZfb_status())){
                        ivZfb.setVisibility(View.GONE);
                        tvZfb.setText("已完成");
                        tvZfb.setOnClickListener(null);
                    }else{
                        ivZfb.setVisibility(View.VISIBLE);
                        tvZfb.setText("");
                        // A fresh listener is installed on each status reply and replaces the one
                        // from the reply before. This row sends type "2" and the WeChat row sends
                        // type "1", and both carry the same merchant id.
                        tvZfb.setOnClickListener(new OnClickMultiListener() {
                            @Override
                            public void onMultiClick(View v) {
                                showProgressDialog();
                                Map<String, String> maps = new HashMap<>();
                                maps.put("id", mId);
                                maps.put("type", "2");
                                NetworkUtils.postData(maps, getPresenter(),
                                        "wx_zfb_verify", "Business");
                            }
                        });
                    }
                    if (TextUtils.equals("1", bean.getInfo().getWx_status())){
                        ivWx.setVisibility(View.GONE);
                        tvWx.setText("已完成");
                        tvWx.setOnClickListener(null);
                    }else{
                        ivWx.setVisibility(View.VISIBLE);
                        tvWx.setText("");
                        tvWx.setOnClickListener(new OnClickMultiListener() {
                            @Override
                            public void onMultiClick(View v) {
                                showProgressDialog();
                                Map<String, String> maps = new HashMap<>();
                                maps.put("id", mId);
                                maps.put("type", "1");
                                NetworkUtils.postData(maps, getPresenter(),
                                        "wx_zfb_verify", "Business");
                            }
                        });
                    }
                }
            }else{
                // If the reply could not be parsed or has no message, an empty string goes to
                // showCenterToast4Api.
                if (bean!=null
                        &&!TextUtils.isEmpty(bean.getMsg())){
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                }else{
                    ToastUtils.showCenterToast4Api("");
                }
            }
        } else if (TextUtils.equals("wx_zfb_verify", tag)){
            CommonBean bean = GsonUtils.jsonToBean(result, CommonBean.class);
            if (bean!=null
                    &&bean.isSucceed()){
                // A non-empty URL opens the web view, and the rows refresh later when onResume
                // runs on return. With no URL, the statuses are reloaded at once under a new
                // progress dialog.
                if (!TextUtils.isEmpty(bean.getUrl())){
                    WebviewActivity.startActivity(this, bean.getUrl());
                }else{
                    showProgressDialog();
                    loadData();
                }
            }else{
                if (bean!=null
                        &&!TextUtils.isEmpty(bean.getMsg())){
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                }else{
                    ToastUtils.showCenterToast4Api("");
                }
            }
        }
    }

    /**
     * Only the back icon is bound through the annotation. The two status rows get their click
     * handlers in getCommonInfo.
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs each time the activity resumes, so the statuses are fetched again after the web
        // view closes. It shows no progress dialog of its own.
        loadData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reg_pay_type_bind;
    }
}
