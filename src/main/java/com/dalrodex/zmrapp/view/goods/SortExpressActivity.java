/*
 * Shows the receiver details handed in by the launching Intent and collects an express tracking
 * number, typed or scanned, then submits it to the presenter with the order id and sn value.
 * initViews copies the five Intent extras into fields and fills the receiver labels. onViewClicked
 * handles back, copy, scan and confirm. A scan result comes back through onActivityResult into the
 * edit text. The presenter's reply arrives in getZmrInfoSuccess; on code 0 it posts a
 * SortSuccessEvent and moves on to RepertorySortingListActivity.
 */
package com.dalrodex.zmrapp.view.goods;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ISortExpressActivityContract;
import com.dalrodex.zmrapp.entity.SnSortDetailBean;
import com.dalrodex.zmrapp.event.SortSuccessEvent;
import com.dalrodex.zmrapp.presenter.SortExpressActivityPresenter;
import com.dalrodex.zmrapp.util.ActivityTool;
import com.dalrodex.zmrapp.util.AppUtils;
import com.dalrodex.zmrapp.util.ClipboardUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.PermissionUtils;
import com.dalrodex.zmrapp.util.StatusBarUtil;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.view.QrCodeScanActivity;
import com.dalrodex.zmrapp.view.UIHelper;
import com.dalrodex.zmrapp.view.mine.RepertorySortingListActivity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SortExpressActivity extends BaseMvpActivity<SortExpressActivityPresenter> implements ISortExpressActivityContract.IPoetryView {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;
    @BindView(R.id.rl_top_parent)
    RelativeLayout mRlTopParent;
    @BindView(R.id.tv_receiver)
    TextView mTvReceiver;
    @BindView(R.id.tv_receiver_phone)
    TextView mTvReceiverPhone;
    @BindView(R.id.tv_receiver_address)
    TextView mTvReceiverAddress;
    @BindView(R.id.et_express_no)
    EditText mEtExpressNo;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    /**
     * Set once in initViews from the Intent. The three receiver fields feed both the labels and
     * the copy action; snData and order_id are only sent with the confirm request.
     */
    private String snData;
    private String order_id;
    private String receiver;
    private String receiverPhone;
    private String receiverAddress;

    @Override
    protected SortExpressActivityPresenter createPresenter() {
        return SortExpressActivityPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        StatusBarUtil.setStatusBarLightMode(this);
        StatusBarUtil.setColorNoTranslucent(this, AppUtils.getColor(R.color.app_main));
        // This two-argument call runs after the one-argument call, so whatever it sets is what the
        // screen keeps.
        StatusBarUtil.setStatusBarLightMode(this, false);
        mIvBack.setImageResource(R.mipmap.draw_ic_back_white);
        mRlTopParent.setBackgroundColor(AppUtils.getColor(R.color.app_main));
        mTvTopTitle.setText("快递");
        mTvTopTitle.setTextColor(AppUtils.getColor(R.color.app_white));

        // getStringExtra returns null for a missing extra, and the field then stays null; a null
        // label shows as empty text.
        snData = getIntent().getStringExtra("snData");
        order_id = getIntent().getStringExtra("order_id");
        receiver = getIntent().getStringExtra("receiver");
        receiverPhone = getIntent().getStringExtra("receiverPhone");
        receiverAddress = getIntent().getStringExtra("receiverAddress");

        mTvReceiver.setText(receiver);
        mTvReceiverPhone.setText(receiverPhone);
        mTvReceiverAddress.setText(receiverAddress);
    }

    @Override
    public void getZmrInfoSuccess(SnSortDetailBean bean, String flag) {
        // The dialog is hidden for every reply, but only replies tagged "deal" (the confirm
        // request) are acted on further.
        hideProgressDialog();
        if (flag.equals("deal")) {
            // Code 0 counts as success; any other code shows the message returned with the
            // response.
            if (bean.getCode() == 0) {
                ToastUtils.showCenterToast4Api("成功");
                // Posted before leaving this screen so that subscribers elsewhere learn that the
                // sort went through.
                EventBus.getDefault().post(new SortSuccessEvent());
                ActivityTool.skipActivity(this, RepertorySortingListActivity.class);
            } else {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sort_express;
    }

    @OnClick({R.id.iv_back, R.id.iv_scan, R.id.iv_copy, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_copy:
                // The three receiver values are joined one per line; a null field is copied as the
                // text "null" by string concatenation.
                ClipboardUtils.copyText(receiver + "\n" + receiverPhone + "\n" + receiverAddress);
                ToastUtils.showToast("复制成功");
                break;
            case R.id.iv_scan:
                //权限判断
                PermissionUtils.checkCameraPermission(this, new PermissionUtils.OnPermissionListener() {
                    @Override
                    public void success() {
                        // The request code 0x65 must match the case in onActivityResult, or the
                        // scanned number is never put into the field.
                        QrCodeScanActivity.startActivity(SortExpressActivity.this, "", 0x65);
                    }

                    @Override
                    public void failed(String permission, boolean interacted) {
                        // The permission dialog is shown only when the failure names a permission.
                        if (!TextUtils.isEmpty(permission))
                            UIHelper.showPermissionDialog(SortExpressActivity.this, permission);
                    }
                });
                break;
            case R.id.tv_confirm:
                // Returning before showProgressDialog means an empty number never leaves a dialog
                // open with no request to close it.
                if (EmptyUtils.isEmpty(mEtExpressNo.getText().toString())) {
                    ToastUtils.showCenterToast4Api("请扫码或输入快递单号");
                    return;
                }
                showProgressDialog();
                Map<String, String> params = new HashMap<>();
                params.put("order_id", order_id);
                params.put("sn", snData);
                params.put("order_no", mEtExpressNo.getText().toString());
                // The "deal" flag is what getZmrInfoSuccess checks to handle this reply and hide
                // the dialog shown above.
                NetworkUtils.postData(params, getPresenter(), "deal");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or data-less results leave the current express number unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                switch (requestCode) {
                    case 0x65://扫描条形码
                        // An empty or missing SCAN_RESULT keeps the existing text and shows a
                        // toast instead.
                        String result = data.getStringExtra("SCAN_RESULT");
                        if (!TextUtils.isEmpty(result)) {
                            mEtExpressNo.setText(result);
                        } else {
                            ToastUtils.showCenterToast4Api("未检测到扫描结果");
                        }
                        break;
                }
            }
        }
    }
}
