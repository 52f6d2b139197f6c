/*
 * Lets the user type or scan a machine SN, pick a machine type and send both in a "reg_zero"
 * request. On success it posts a refresh event, opens RegInfoActivity with the returned id and
 * closes itself. The type choices come from GlobalParams.mcRegData. When the intent carries an id
 * other than empty or "0", a "merchant_detail" request runs first, and its reply fills in the SN
 * and type. Both requests go through NetworkUtils.postData with a type tag, and getCommonInfo
 * branches on that tag. mType holds the chosen type id and mTvSelectType shows its name; the code
 * always sets the two together.
 */
package com.dalrodex.zmrapp.view.reg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.contract.IOneClickListener;
import com.dalrodex.zmrapp.entity.CommonBean;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.entity.MerchantCertifiedThreeBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.AppUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GlobalParams;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.PermissionUtils;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.view.QrCodeScanActivity;
import com.dalrodex.zmrapp.view.UIHelper;
import com.dalrodex.zmrapp.widget.RegZeroDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class RegZeroActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {
    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;
    @BindView(R.id.ll_sn)
    LinearLayout llSn;
    @BindView(R.id.et_sn_code)
    EditText etSnCode;
    @BindView(R.id.tv_select_type)
    TextView mTvSelectType;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    private String mChannel = "";
    /**
     * An mId of "" or "0" means there is no existing record: the detail request is skipped and the
     * submit leaves out the id.
     */
    private String mId = "0";
    private String mSn = "";
    private String mType = "";

    private List<CommonListInfoBean> typeList = new ArrayList<>();

    /**
     * Starts a new registration: the empty id and sn skip the detail load and leave the SN field
     * blank.
     */
    public static void startActivity(Context context, String channel) {
        startActivity(context, channel, "", "");
    }

    public static void startActivity(Context context, String channel, String id, String sn) {
        Intent intent = new Intent(context, RegZeroActivity.class);
        intent.putExtra("channel", channel);
        intent.putExtra("id", id);
        intent.putExtra("sn", sn);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reg_zero;
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        mChannel = getIntent().getStringExtra("channel");
        // getStringExtra returns null when an extra is absent; the TextUtils checks on mId and mSn
        // treat null the same as empty.
        mId = getIntent().getStringExtra("id");
        mSn = getIntent().getStringExtra("sn");
        mTvTopTitle.setText("选择机具");
        llSn.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // Clearing first keeps repeated calls from adding the entries twice.
        typeList.clear();
        if (GlobalParams.mcRegData != null && EmptyUtils.isNotEmpty(GlobalParams.mcRegData.getType())) {
            for (int i = 0; i < GlobalParams.mcRegData.getType().size(); i++) {
                // typeList holds the same bean objects as the global list, so this clears any
                // check mark left from an earlier visit before the dialog shows them.
                GlobalParams.mcRegData.getType().get(i).setMyChecked(false);
            }
            typeList.addAll(GlobalParams.mcRegData.getType());
        }
        // Only an existing record triggers the detail request; setData runs later, from that
        // request's reply.
        if (!TextUtils.isEmpty(mId) && !TextUtils.equals("0", mId)) {
            loadData();
        }
    }

    public void loadData() {
        // The progress dialog is hidden at the start of getCommonInfo when the reply arrives.
        showProgressDialog();
        Map<String, String> params = new HashMap<>();
        params.put("id", mId);
        NetworkUtils.postData(params, getPresenter(), "merchant_detail", "Business");
    }

    @Override
    public void getCommonInfo(String result, String type) {
        // The dialog is hidden for both tags before parsing, so a reply that does not succeed
        // still closes it.
        hideProgressDialog();
        if (type.equals("merchant_detail")) {
            MerchantCertifiedThreeBean bean = GsonUtils.jsonToBean(result, MerchantCertifiedThreeBean.class);
            if (bean != null && bean.isSucceed()) {
                // The detail and both sign URLs are stored in GlobalParams; setData reads the
                // detail back from there.
                GlobalParams.mdRegData = bean;
                GlobalParams.sign_url = bean.getSign_url();
                GlobalParams.sign_url2 = bean.getSign_url2();
                setData();
            } else {
                if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                } else {
                    // Reached when parsing gave null or the reply carried no message.
                    ToastUtils.showCenterToast4Api("");
                }
            }
        } else if (type.equals("reg_zero")) {
            CommonBean bean = GsonUtils.jsonToBean(result, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                // The event is posted before the next screen opens. That screen gets the id from
                // the reply and the original channel, and finish removes this one from the back
                // stack.
                EventBus.getDefault().post(new RefreshRegEvent(1));
                RegInfoActivity.startActivity(RegZeroActivity.this, bean.getId(), mChannel);
                finish();
            } else {
                if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        }
    }

    /**
     * The SN comes from the intent extra, not from the detail. The type is matched by id: if the
     * detail type is "3" and typeList has an item with id "3", mType becomes "3" and the label
     * shows that item's name. With no match or an empty list, both stay as they were.
     */
    private void setData() {
        if (GlobalParams.mdRegData == null || GlobalParams.mdRegData.getDetail() == null) {
            return;
        }
        MerchantCertifiedThreeBean.DetailBean detailBean = GlobalParams.mdRegData.getDetail();
        if (!TextUtils.isEmpty(mSn)) {
            etSnCode.setText(mSn);
        }
        if (!TextUtils.isEmpty(detailBean.getType()) && EmptyUtils.isNotEmpty(typeList)) {
            for (int i = 0; i < typeList.size(); i++) {
                CommonListInfoBean commonListInfoBean = typeList.get(i);
                if (TextUtils.equals(commonListInfoBean.getId(), detailBean.getType())) {
                    mType = commonListInfoBean.getId();
                    mTvSelectType.setText(commonListInfoBean.getName());
                    break;
                }
            }
        }
    }

    /**
     * 选择机具类型
     */
    public void showMachineTypeDialog() {
        // With no types loaded, tapping the row does nothing.
        if (EmptyUtils.isNotEmpty(typeList)) {
            // The current mType is passed to the dialog, and the callback sets mType and the label
            // together.
            RegZeroDialog dialog = new RegZeroDialog(RegZeroActivity.this, mType, typeList, new IOneClickListener<CommonListInfoBean>() {
                @Override
                public void onClick(CommonListInfoBean commonListInfoBean) {
                    mType = commonListInfoBean.getId();
                    mTvSelectType.setText(commonListInfoBean.getName());
                }
            });
            // isDestroyOnDismiss(true) lets XPopup release the dialog when it closes, so each tap
            // builds a new one.
            new XPopup.Builder(RegZeroActivity.this).isDestroyOnDismiss(true).asCustom(dialog).show();
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_sn_scan, R.id.ll_select_type, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_sn_scan:
                // The scanner starts with request code 101, which onActivityResult matches in
                // order to fill the SN field.
                PermissionUtils.checkCameraPermission(RegZeroActivity.this, new PermissionUtils.OnPermissionListener() {
                    @Override
                    public void success() {
                        QrCodeScanActivity.startActivity(RegZeroActivity.this, "", 101);
                    }

                    @Override
                    public void failed(String info, boolean never) {
                        // A denial with an empty message shows nothing.
                        if (!TextUtils.isEmpty(info)) {
                            UIHelper.showPermissionDialog(RegZeroActivity.this, info);
                        }
                    }
                });
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_select_type:
                showMachineTypeDialog();
                break;
            case R.id.tv_confirm:
                if (TextUtils.isEmpty(etSnCode.getText().toString().trim())) {
                    ToastUtils.showCenterToast4Api("请扫码或输入机具SN号");
                    return;
                }
                // Validation reads the label text, not mType.
                if (TextUtils.isEmpty(mTvSelectType.getText().toString().trim())) {
                    ToastUtils.showCenterToast4Api("请选择商户类型");
                    return;
                }
                showProgressDialog();
                Map<String, String> params = new HashMap<>();
                // The same rule as in initDatas applies: the id is sent only for an existing
                // record.
                if (!TextUtils.isEmpty(mId) && !TextUtils.equals("0", mId)) {
                    params.put("id", mId);
                }
                params.put("channel", mChannel);
                params.put("sn", etSnCode.getText().toString().trim());
                params.put("type", mType);
                NetworkUtils.postData(params, getPresenter(), "reg_zero", "Business");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans and results without data are ignored.
        if (resultCode == Activity.RESULT_OK && null != data) {
            switch (requestCode) {
                case 101:
                    String info = data.getStringExtra("SCAN_RESULT");
                    if (!TextUtils.isEmpty(info)) {
                        // The keyboard is hidden before the scanned text replaces whatever was
                        // typed.
                        AppUtils.hideSoftKeyBroad(RegZeroActivity.this, etSnCode);
                        etSnCode.setText(info);
                    } else {
                        ToastUtils.showCenterToast4Api("未检测到扫描结果");
                    }
                    break;
            }
        }
    }
}
