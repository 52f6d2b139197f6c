/*
 * Binds a device SN to a record identified by an id passed in the intent. On start it requests
 * merchant_basic_info. If the reply carries an SN, the bound-info panel is shown; otherwise the
 * bind form is shown. The user types the SN or scans it through QrCodeScanActivity (request code
 * 101), and the scanned result fills the text field. Confirm sends bind_sn with the id and the
 * trimmed SN. Both replies arrive in getCommonInfo and are told apart by the api string given to
 * NetworkUtils.postData.
 */
package com.dalrodex.zmrapp.view.reg;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.contract.IOneClickListener;
import com.dalrodex.zmrapp.entity.CommonBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.AppUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.PermissionUtils;
import com.dalrodex.zmrapp.util.PromptManager;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.view.QrCodeScanActivity;
import com.dalrodex.zmrapp.view.UIHelper;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class RegSnBindActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView{

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.ll_bind)
    LinearLayout llBind;
    @BindView(R.id.et_sn_code)
    EditText etSnCode;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_sn_code)
    TextView tvSnCode;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;

    /**
     * Sent as "id" in both requests. It is null if the intent lacks the extra.
     */
    private String mId="";

    public static void startActivity(Context context, String id)
    {
        Intent mIntent = new Intent(context, RegSnBindActivity.class);
        mIntent.putExtra("id",id);
        context.startActivity(mIntent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reg_sn_bind;
    }

    @Override
    protected void initViews() {
        mId=getIntent().getStringExtra("id");
        tvTopTitle.setText("绑定机具");
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        loadData();
    }

    private void loadData(){
        Map<String, String> map = new HashMap<>();
        map.put("id", mId);
        // The api name passed here is the same string getCommonInfo compares against when the
        // reply comes back.
        NetworkUtils.postData(map,getPresenter(), "merchant_basic_info", "Business");
    }

    @Override
    public void getCommonInfo(String result, String api) {
        // Runs for every reply. This dismisses the dialog shown before bind_sn.
        hideProgressDialog();
        if(TextUtils.equals("merchant_basic_info",api)) {
            CommonBean mBean= GsonUtils.jsonToBean(result, CommonBean.class);
            if(mBean!=null&&mBean.isSucceed()){
                // A non-empty SN means the record is already bound. For example, sn "A1" shows
                // only llInfo with "A1", while an empty sn shows only llBind.
                if(!TextUtils.isEmpty(mBean.getSn())){
                    llBind.setVisibility(View.GONE);
                    llInfo.setVisibility(View.VISIBLE);
                    tvSnCode.setText(mBean.getSn());
                }else{
                    llBind.setVisibility(View.VISIBLE);
                    llInfo.setVisibility(View.GONE);
                }
            } else {
                // A failure or unparseable reply shows the server's message, or an empty message
                // when there is none.
                if (mBean != null && !TextUtils.isEmpty(mBean.getMsg())) {
                    ToastUtils.showCenterToast4Api(mBean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        }  else if(TextUtils.equals("bind_sn",api)) {
            CommonBean mBean= GsonUtils.jsonToBean(result, CommonBean.class);
            // Posted before the result is checked, so listeners refresh after success, failure and
            // unparseable replies alike.
            EventBus.getDefault().post(new RefreshRegEvent(1));
            if(mBean!=null&&mBean.isSucceed()){
                // Closing the success dialog also closes this screen.
                UIHelper.showCommonSucceedTwoDialog(RegSnBindActivity.this, "绑定成功", "绑定成功", "关闭", false, new IOneClickListener() {
                    @Override
                    public void onClick(Object data) {
                        PromptManager.closeCustomDialog();
                        finish();
                    }
                });
            } else {
                if (mBean != null && !TextUtils.isEmpty(mBean.getMsg())) {
                    // After a failure the screen stays open, so the user can correct the SN and
                    // confirm again.
                    UIHelper.showCommonFailureTwoDialog(RegSnBindActivity.this, "绑定失败", mBean.getMsg(), "关闭", new IOneClickListener() {
                        @Override
                        public void onClick(Object data) {
                            PromptManager.closeCustomDialog();
                        }
                    });
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_sn_scan, R.id.tv_confirm})
    public void onViewClicked(View view) {
        Map<String, String> map;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_sn_scan:
                PermissionUtils.checkCameraPermission(RegSnBindActivity.this, new PermissionUtils.OnPermissionListener() {
                    @Override
                    public void success() {
                        // Request code 101 is the value onActivityResult checks to recognise the
                        // scan result.
                        QrCodeScanActivity.startActivity(RegSnBindActivity.this,"",101);
                    }

                    @Override
                    public void failed(String info, boolean noHintCheck) {
                        if (!TextUtils.isEmpty(info)) {
                            UIHelper.showPermissionDialog(RegSnBindActivity.this, info);
                        }
                    }
                });
                break;
            case R.id.tv_confirm:
                // Input consisting only of spaces counts as empty. The same trimmed value is what
                // gets sent.
                if (TextUtils.isEmpty(etSnCode.getText().toString().trim())) {
                    ToastUtils.showCenterToast4Api("请扫码或输入机具SN号");
                    return;
                }
                // Dismissed in getCommonInfo when the bind_sn reply arrives.
                showProgressDialog();
                map = new HashMap<>();
                map.put("id", mId);
                map.put("sn", etSnCode.getText().toString().trim());
                NetworkUtils.postData(map, getPresenter(), "bind_sn", "Business");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan, or one with no data, is silently ignored.
        if (resultCode == RESULT_OK && null != data) {
            if (requestCode == 101) {
                String scanSnResult = data.getStringExtra("SCAN_RESULT");
                if (!TextUtils.isEmpty(scanSnResult)) {
                    /**
                     * 隐藏虚拟软键盘
                     */
                    AppUtils.hideSoftKeyBroad(RegSnBindActivity.this,etSnCode);
                    // The scan only fills the field. The user still has to tap confirm to send it.
                    etSnCode.setText(scanSnResult);
                } else {
                    ToastUtils.showCenterToast4Api("未检测到扫描结果");
                }
            }
        }
    }
}
