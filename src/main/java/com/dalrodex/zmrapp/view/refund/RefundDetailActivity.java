/*
 * Shows and edits one return request: the extras passed to startActivity fill the form, and two
 * requests fetch the company's return address and, when the extras lack a full sender address, the
 * user's saved addresses. Every network reply comes back through getCommonInfo, which branches on
 * the action string. That callback also moves the flow on, using the fields isConfirm, mId and
 * refund_sms_type that the click handlers set just before each request. Save stores the request
 * and closes the screen. Confirm stores it, then either submits it directly or first runs an SMS
 * check in a dialog with a 120-second resend countdown.
 */
package com.dalrodex.zmrapp.view.refund;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.contract.IOneClickListener;
import com.dalrodex.zmrapp.contract.ITwoClickListener;
import com.dalrodex.zmrapp.entity.CommonBean;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.entity.RespBean;
import com.dalrodex.zmrapp.event.RefundEvent;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.ActivityTool;
import com.dalrodex.zmrapp.util.AppUtils;
import com.dalrodex.zmrapp.util.ClipboardUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.OnClickMultiListener;
import com.dalrodex.zmrapp.util.PromptManager;
import com.dalrodex.zmrapp.util.QMUIUtils;
import com.dalrodex.zmrapp.util.TextViewUtils;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.view.UIHelper;
import com.dalrodex.zmrapp.view.mine.AddressMangerActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * getCommonInfo is the single view callback through which the presenter hands back the raw JSON
 * and the action name of every request made here.
 */
public class RefundDetailActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.cv_address)
    CardView cvAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_express)
    TextView tvExpress;
    @BindView(R.id.et_express_one)
    EditText etExpressOne;
    @BindView(R.id.et_express_one_no)
    EditText etExpressOneNo;
    @BindView(R.id.view_express_check)
    View viewExpressCheck;
    @BindView(R.id.tv_sn)
    TextView tvSn;
    @BindView(R.id.tv_method)
    TextView tvMethod;
    @BindView(R.id.tv_problem_two)
    TextView tvProblemTwo;
    @BindView(R.id.tv_desc_title)
    TextView tvDescTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_up_pic)
    TextView tvUpPic;
    @BindView(R.id.rv_up_pic)
    RecyclerView rvUpPic;
    @BindView(R.id.rb_save)
    QMUIRoundButton rbSave;
    @BindView(R.id.rb_confirm)
    QMUIRoundButton rbConfirm;

    /**
     * Shows the image URLs in list in a three-column grid; the cells are for viewing only.
     */
    private MyAdapter mAdapter;
    /**
     * Image URLs copied from the passed-in detail; the same list feeds the adapter, the count in
     * the upload label and the comma-joined "images" parameter.
     */
    private ArrayList<String> list = new ArrayList<>();
    /**
     * An empty id means no request exists on the server yet, so saving sends refund_new; otherwise
     * refund_save. After a confirm the id returned by the server replaces it.
     */
    private String mId = "";
    private CommonBean mDetail;
    /**
     * Set by the save or confirm click just before the request, and read when the reply arrives to
     * decide between closing the screen and going on to submit.
     */
    private boolean isConfirm = false;
    /**
     * "1" means the last SMS request asked for a code and "2" means it checked one. The refund_sms
     * reply reads it, and the refund_submit success title depends on it being "2". It stays empty
     * on the direct submit path.
     */
    private String refund_sms_type = "";
    /**
     * Null until showDialog inflates the SMS dialog; the countdown callbacks write into whichever
     * button was inflated last.
     */
    private QMUIRoundButton rb_verification_code;
    /**
     * Cancelled when a new SMS dialog opens and in onDestroy, so callbacks stop updating the
     * button.
     */
    private TimeCount timeCount;

    /**
     * The bean goes through the Intent as a JSON string, and initDatas parses it back with the
     * same GsonUtils helper.
     */
    public static void startActivity(Context mContext, String id, CommonBean commonBean) {
        Intent intent = new Intent(mContext, RefundDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("json", GsonUtils.toJson(commonBean));
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund_detail;
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        setStatusBar(false, R.color.app_main);
        // Three image cells per row.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        rvUpPic.setLayoutManager(manager);
        mAdapter = new MyAdapter();
        rvUpPic.setAdapter(mAdapter);

        // Both watchers re-check the confirm button on every edit, so it turns active as soon as
        // the last required field gets text.
        etExpressOne.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setOkEnabled();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }


        });
        etExpressOneNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setOkEnabled();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }


        });
    }

    /**
     * Runs after initViews, so the bound views and the adapter already exist when the extras are
     * copied into them.
     */
    @Override
    protected void initDatas() {
        super.initDatas();
        mId = getIntent().getStringExtra("id");
        String json = getIntent().getStringExtra("json");
        if (!TextUtils.isEmpty(json)) {
            mDetail = GsonUtils.jsonToBean(json, CommonBean.class);
        }
        // The sender address counts as complete only when name, phone and address are all
        // non-empty. With no detail at all it stays incomplete, so the saved addresses are
        // fetched.
        boolean isInfoIncomplete = true;//默认详情信息不完善
        if (mDetail != null) {
            // Partial addresses are not shown: either all three fields are filled or none.
            if (!TextUtils.isEmpty(mDetail.getName()) && !TextUtils.isEmpty(mDetail.getPhone()) && !TextUtils.isEmpty(mDetail.getAddress())) {
                isInfoIncomplete = false;
                tvName.setText(mDetail.getName());
                tvPhone.setText(mDetail.getPhone());
                tvAddress.setText(mDetail.getAddress());
            }
            if (!TextUtils.isEmpty(mDetail.getExpress_sender())) {
                etExpressOne.setText(mDetail.getExpress_sender());
            }
            if (!TextUtils.isEmpty(mDetail.getExpress_sender_no())) {
                etExpressOneNo.setText(mDetail.getExpress_sender_no());
            }
            if (!TextUtils.isEmpty(mDetail.getSn())) {
                tvSn.setText(mDetail.getSn());
            }
            if (!TextUtils.isEmpty(mDetail.getMethod())) {
                tvMethod.setText(mDetail.getMethod());
            }
            if (!TextUtils.isEmpty(mDetail.getShort_desc())) {
                tvProblemTwo.setText(mDetail.getShort_desc());
            }
            // The list is cleared before it is refilled, so the adapter and label match the passed
            // images only. For example, one image gives the label count "1/2". The 2 is fixed
            // text, and three images would show "3/2".
            list.clear();
            if (EmptyUtils.isNotEmpty(mDetail.getImages())) {
                list.addAll(mDetail.getImages());
            }
            mAdapter.setNewData(list);
            tvUpPic.setText("上传故障凭证（" + list.size() + "/" + 2 + "）");

            if (!TextUtils.isEmpty(mDetail.getDesc())) {
                tvDescTitle.setVisibility(View.VISIBLE);
                tvDesc.setVisibility(View.VISIBLE);
                tvDesc.setText(mDetail.getDesc());
            } else {
                tvDescTitle.setVisibility(View.GONE);
                tvDesc.setVisibility(View.GONE);
            }
        }
        // At this point tvExpress is still empty because the return address has not arrived, so
        // this call leaves confirm disabled. The refund_address reply calls it again.
        setOkEnabled();
        if (isInfoIncomplete) {
            // This request shows no progress dialog of its own. getCommonInfo hides the dialog on
            // every reply, so whichever of the two replies comes first hides the one shown by
            // loadData.
            NetworkUtils.postData(new HashMap<>(), getPresenter(), "address_list");
        }
        loadData();
    }

    private void loadData() {
        showProgressDialog();
        // The extra "Refund" argument is passed on every request here except address_list.
        NetworkUtils.postData(new HashMap<>(), getPresenter(), "refund_address", "Refund");
    }

    /**
     * Each branch parses the reply as a CommonBean and acts only when isSucceed is true. On
     * failure it shows the server message, or an empty-text API toast when there is none.
     */
    @Override
    public void getCommonInfo(String json, String action) {
        hideProgressDialog();
        if (action.equals("address_list")) {
            CommonBean commonBean = GsonUtils.jsonToBean(json, CommonBean.class);
            if (commonBean != null && commonBean.isSucceed()) {
                CommonListInfoBean detailBean = null;
                if (EmptyUtils.isNotEmpty(commonBean.getAddress_list())) {
                    for (int i = 0; i < commonBean.getAddress_list().size(); i++) {
                        CommonListInfoBean addressList = commonBean.getAddress_list().get(i);
                        // Prefers the address marked main == 1 and falls back to the first entry.
                        // For example, main flags [0,1,0] pick the second entry, and [0,0] pick
                        // the first.
                        if (addressList.getMain() == 1) {
                            detailBean = addressList;
                            break;
                        }
                    }
                    if (detailBean == null) {
                        detailBean = commonBean.getAddress_list().get(0);
                    }
                    if (detailBean != null) {
                        // Fills the view only when receiver, phone and address are all present.
                        // The shown address is pca followed directly by the street address, with
                        // no separator.
                        if (!TextUtils.isEmpty(detailBean.getReceiver()) && !TextUtils.isEmpty(detailBean.getConnect_phone()) && !TextUtils.isEmpty(detailBean.getAddress())) {
                            tvName.setText(detailBean.getReceiver());
                            tvPhone.setText(detailBean.getConnect_phone());
                            StringBuilder stringBuilder = new StringBuilder();
                            if (!TextUtils.isEmpty(detailBean.getPca())) {
                                stringBuilder.append(detailBean.getPca());
                            }
                            if (!TextUtils.isEmpty(detailBean.getAddress())) {
                                stringBuilder.append(detailBean.getAddress());
                            }
                            tvAddress.setText(stringBuilder);
                        }
                    }
                }
                // Re-checked even when nothing was filled in, since the address may still be
                // missing.
                setOkEnabled();
            } else {
                if (commonBean != null && !TextUtils.isEmpty(commonBean.getMsg())) {
                    ToastUtils.showCenterToast4Api(commonBean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        } else if (action.equals("refund_address")) {//获取退货地址
            CommonBean commonBean = GsonUtils.jsonToBean(json, CommonBean.class);
            if (commonBean != null && commonBean.isSucceed()) {
                // Joins the present parts with full-width commas. Address "A", user "B" and phone
                // "C" give "A，B，C". With no phone the text ends in a trailing "，".
                StringBuilder stringBuilder = new StringBuilder();
                if (!TextUtils.isEmpty(commonBean.getAddress())) {
                    stringBuilder.append(commonBean.getAddress());
                    stringBuilder.append("，");
                }
                if (!TextUtils.isEmpty(commonBean.getUser())) {
                    stringBuilder.append(commonBean.getUser());
                    stringBuilder.append("，");
                }
                if (!TextUtils.isEmpty(commonBean.getPhone())) {
                    stringBuilder.append(commonBean.getPhone());
                }
                String info = stringBuilder.toString();
                // Without LinkMovementMethod the link inside the HTML would not react to taps.
                tvExpress.setMovementMethod(LinkMovementMethod.getInstance());
                // Appends a non-breaking space and a link labelled "复制". The listener ignores the
                // link target and copies only info, the address text without the link label.
                tvExpress.setText(TextViewUtils.getClickableHtml2(info + "&#160;<font color=#3963F5><a href='www.copy.com'>复制</a></font>", new TextViewUtils.OnUrlClickListener() {
                    @Override
                    public void onUrlClick(String url) {
                        ClipboardUtils.copyText(info);
                        ToastUtils.showToast("复制成功");
                    }
                }));
                // tvExpress now has text, which is one of the seven conditions for enabling
                // confirm.
                setOkEnabled();
            } else {
                if (commonBean != null && !TextUtils.isEmpty(commonBean.getMsg())) {
                    ToastUtils.showCenterToast4Api(commonBean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        } else if (action.equals("refund_new") || action.equals("refund_save")) {//新建发起退货
            CommonBean commonBean = GsonUtils.jsonToBean(json, CommonBean.class);
            if (commonBean != null && commonBean.isSucceed()) {
                if (isConfirm) {//确认
                    // Later submit and SMS calls use the id returned here. If the reply has no id,
                    // the earlier mId is kept.
                    if (!TextUtils.isEmpty(commonBean.getId())) {
                        mId = commonBean.getId();
                    }
                    // When the method text equals "已绑定未激活", the SMS dialog is opened instead of
                    // submitting directly. That dialog ends in refund_submit once the code has
                    // been checked.
                    if (TextUtils.equals("已绑定未激活", tvMethod.getText().toString().trim())) {
                        showDialog();
                    } else {
                        showProgressDialog();
                        Map<String, String> map = new HashMap<>();
                        map.put("id", mId);
                        NetworkUtils.postData(map, getPresenter(), "refund_submit", "Refund");
                    }
                } else {
                    // On a save, a RefundEvent is posted on the default EventBus, then a success
                    // dialog is shown whose button closes it and finishes the screen.
                    EventBus.getDefault().post(new RefundEvent());
                    UIHelper.showCommonSucceedDialog(RefundDetailActivity.this, "保存成功", "确认", new IOneClickListener() {
                        @Override
                        public void onClick(Object obj) {
                            PromptManager.closeCustomDialog();
                            finish();
                        }
                    });
                }
            } else {
                if (commonBean != null && !TextUtils.isEmpty(commonBean.getMsg())) {
                    ToastUtils.showCenterToast4Api(commonBean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        } else if (action.equals("refund_submit")) {
            CommonBean commonBean = GsonUtils.jsonToBean(json, CommonBean.class);
            if (commonBean != null && commonBean.isSucceed()) {
                EventBus.getDefault().post(new RefundEvent());
                // The title becomes "SN解绑成功" only when this submit followed an SMS check (type
                // "2"); the direct path shows "提交成功".
                UIHelper.showCommonSucceedDialog(RefundDetailActivity.this, TextUtils.equals("2", refund_sms_type) ? "SN解绑成功" : "提交成功", "确认", new IOneClickListener() {
                    @Override
                    public void onClick(Object obj) {
                        PromptManager.closeCustomDialog();
                        finish();
                    }
                });
            } else {
                if (commonBean != null && !TextUtils.isEmpty(commonBean.getMsg())) {
                    ToastUtils.showCenterToast4Api(commonBean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        } else if (action.equals("refund_sms")) {
            CommonBean commonBean = GsonUtils.jsonToBean(json, CommonBean.class);
            if (commonBean != null && commonBean.isSucceed()) {
                // For type "1", the send button stays unclickable while a 120 000 ms countdown
                // ticks every 1000 ms. TimeCount makes it clickable again when the countdown ends.
                if (TextUtils.equals("1", refund_sms_type)) {
                    ToastUtils.showCenterToast4Api(!TextUtils.isEmpty(commonBean.getMsg()) ? commonBean.getMsg() : "发送成功");
                    if (rb_verification_code != null) {
                        rb_verification_code.setClickable(false);
                    }
                    timeCount = new TimeCount(120000, 1000);//构造CountDownTimer对象
                    timeCount.start();
                } else if (TextUtils.equals("2", refund_sms_type)) {
                    showProgressDialog();
                    Map<String, String> map = new HashMap<>();
                    map.put("id", mId);
                    NetworkUtils.postData(map, getPresenter(), "refund_submit", "Refund");

                }
            } else {
                // A failed code check shows a failure dialog, with "SN解绑失败" when the server sends
                // no message. The SMS dialog was already closed before the request.
                if (TextUtils.equals("2", refund_sms_type)) {
                    UIHelper.showCommonFailureDialog(RefundDetailActivity.this, commonBean != null && !TextUtils.isEmpty(commonBean.getMsg()) ? commonBean.getMsg() : "SN解绑失败", "确认", null);
                } else {
                    if (commonBean != null && !TextUtils.isEmpty(commonBean.getMsg())) {
                        ToastUtils.showCenterToast4Api(commonBean.getMsg());
                    } else {
                        ToastUtils.showCenterToast4Api("");
                    }
                }
            }
        }
    }

    /**
     * Confirm is enabled only when all seven of these are non-blank after trimming: name, phone,
     * address, return address text, carrier, tracking number and short description. SN, method,
     * images and the save button are not checked. A grey background marks the disabled state.
     */
    private void setOkEnabled() {
        if (!TextUtils.isEmpty(tvName.getText().toString().trim()) && !TextUtils.isEmpty(tvPhone.getText().toString().trim()) && !TextUtils.isEmpty(tvAddress.getText().toString().trim()) && !TextUtils.isEmpty(tvExpress.getText().toString().trim()) && !TextUtils.isEmpty(etExpressOne.getText().toString().trim()) && !TextUtils.isEmpty(etExpressOneNo.getText().toString().trim()) && !TextUtils.isEmpty(tvProblemTwo.getText().toString().trim())) {
            QMUIUtils.setQMUIRoundButtonBg(RefundDetailActivity.this, rbConfirm, R.color.app_main);
            rbConfirm.setClickable(true);
        } else {
            QMUIUtils.setQMUIRoundButtonBg(RefundDetailActivity.this, rbConfirm, R.color.c_999999);
            rbConfirm.setClickable(false);
        }
    }

    @OnClick({R.id.iv_back, R.id.cv_address, R.id.view_express_check, R.id.rb_save, R.id.rb_confirm})
    public void onClick(View view) {
        // The keyboard is hidden before any branch, including back.
        AppUtils.hideKeyBroad(this);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.cv_address:
                Bundle bundle = new Bundle();
                // Request code 1111 is matched in onActivityResult. The "addressfrom" extra is
                // passed on to AddressMangerActivity as given.
                bundle.putString("addressfrom", "BuyMachineActivity");
                ActivityTool.skipActivityForResult(this, AddressMangerActivity.class, bundle, 1111);
                break;
            case R.id.view_express_check:
                // Only "接受" hides viewExpressCheck. A view set to GONE gets no clicks, so after
                // that the notice is not offered again; the other button just closes the dialog.
                UIHelper.showCommonRightBlueDialog(this, "邮寄费用悉知", "邮寄费用需要寄付\n到付一律拒收", "", "接受", true, new ITwoClickListener() {
                    @Override
                    public void onOneClick(Object obj) {
                        PromptManager.closeCustomDialog();
                    }

                    @Override
                    public void onTwoClick(Object obj) {
                        PromptManager.closeCustomDialog();
                        viewExpressCheck.setVisibility(View.GONE);
                    }
                });
                break;
            case R.id.rb_save://保存
            case R.id.rb_confirm://确认
                // Recorded before the request because the reply handler needs to know which button
                // started it.
                if (view.getId() == R.id.rb_confirm) {
                    isConfirm = true;
                } else {
                    isConfirm = false;
                }
                showProgressDialog();
                Map<String, String> map = new HashMap<>();
                // The URLs are joined with commas, so ["a","b"] becomes "a,b", and an empty list
                // sends an empty string.
                List<String> arrayList = new ArrayList<>();
                if (EmptyUtils.isNotEmpty(list)) {
                    arrayList.addAll(list);
                }
                String images = "";
                if (arrayList.size() > 0) {
                    images = TextUtils.join(",", arrayList);
                }
                map.put("sn", tvSn.getText().toString().trim());
                map.put("short_desc", tvProblemTwo.getText().toString().trim());
                // tvDesc is sent even when hidden; it then holds whatever text it had, empty if
                // never set.
                map.put("desc", tvDesc.getText().toString().trim());
                map.put("images", images);
                // The carrier and tracking number are left out of the request when blank, not sent
                // as empty values.
                if (!TextUtils.isEmpty(etExpressOne.getText().toString().trim())) {
                    map.put("express_one", etExpressOne.getText().toString().trim());
                }
                if (!TextUtils.isEmpty(etExpressOneNo.getText().toString().trim())) {
                    map.put("express_one_no", etExpressOneNo.getText().toString().trim());
                }
                map.put("receiver", tvName.getText().toString().trim());
                map.put("phone", tvPhone.getText().toString().trim());
                map.put("address", tvAddress.getText().toString().trim());
                // A known id updates the request with refund_save; otherwise refund_new creates
                // one, and confirm later takes the new id from the reply.
                if (!TextUtils.isEmpty(mId)) {
                    map.put("id", mId);
                    NetworkUtils.postData(map, getPresenter(), "refund_save", "Refund");
                } else {
                    NetworkUtils.postData(map, getPresenter(), "refund_new", "Refund");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 1111 && data != null) {
            RespBean.AddressListBean addressList = (RespBean.AddressListBean) data.getSerializableExtra("addressData");
            if (!TextUtils.isEmpty(addressList.getReceiver()) && !TextUtils.isEmpty(addressList.getConnect_phone()) && !TextUtils.isEmpty(addressList.getAddress())) {
                tvName.setText(addressList.getReceiver());
                tvPhone.setText(addressList.getConnect_phone());
                StringBuilder stringBuilder = new StringBuilder();
                if (!TextUtils.isEmpty(addressList.getPca())) {
                    stringBuilder.append(addressList.getPca());
                }
                if (!TextUtils.isEmpty(addressList.getAddress())) {
                    stringBuilder.append(addressList.getAddress());
                }
                tvAddress.setText(stringBuilder);
            }
            // Re-checked even when the picked address was incomplete and nothing changed.
            setOkEnabled();
        }
    }

    /**
     * 计时器
     */
    private class TimeCount extends CountDownTimer {
        /**
         * Started with 120000 ms total and 1000 ms steps from the refund_sms reply.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            if (rb_verification_code != null) {
                rb_verification_code.setClickable(true);
                rb_verification_code.setText("重新发送");
            }

        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            if (rb_verification_code != null) {
                rb_verification_code.setText(millisUntilFinished / 1000 + "s");
            }
        }
    }

    /**
     * Each cell uses item_refund_img and is bound from one URL string in list.
     */
    public class MyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public MyAdapter() {
            super(R.layout.item_refund_img);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            ImageView imgPic = helper.getView(R.id.iv_img);
            ImageView ivDel = helper.getView(R.id.iv_del);
            // The delete icon is always hidden, so images here can only be viewed. An empty URL
            // clears the image.
            imgPic.setVisibility(View.VISIBLE);
            ivDel.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(item)) {
                // Loads the URL with Glide through the adapter's context.
                Glide.with(mContext).load(item).into(imgPic);
            } else {
                Glide.with(mContext).clear(imgPic);
            }
        }
    }

    /**
     * Builds and shows the SN unbind dialog. Any running countdown is cancelled first, because
     * rb_verification_code is replaced by the newly inflated button and must start clickable. The
     * caller does not use the returned view.
     */
    private View showDialog() {
        if (timeCount != null) {
            timeCount.cancel();
        }
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_shop_unbind_sn, null);
        TextView tv_title = inflate.findViewById(R.id.tv_title);
        TextView tv_explain = inflate.findViewById(R.id.tv_explain);
        EditText et_verification_code = inflate.findViewById(R.id.et_verification_code);
        rb_verification_code = inflate.findViewById(R.id.rb_verification_code);
        QMUIRoundButton rb_left = inflate.findViewById(R.id.rb_left);
        QMUIRoundButton rb_right = inflate.findViewById(R.id.rb_right);

        tv_title.setText("解绑SN");
        tv_explain.setVisibility(View.GONE);

        rb_verification_code.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                showProgressDialog();
                // The type is set before posting so the refund_sms reply knows it was a request
                // for a code.
                refund_sms_type = "1";
                Map<String, String> map = new HashMap<>();
                map.put("id", mId);
                map.put("type", refund_sms_type);
                NetworkUtils.postData(map, getPresenter(), "refund_sms", "Refund");
            }
        });
        rb_left.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                // An empty code is refused with a toast, and the dialog stays open.
                if (EmptyUtils.isEmpty(et_verification_code.getText().toString().trim())) {
                    ToastUtils.showCenterToast4Api("请输入验证码");
                    return;
                }
                // The dialog closes before the check is sent, so a failed check leaves only the
                // failure dialog and the user starts over from confirm.
                PromptManager.closeCustomDialog();
                AppUtils.hideKeyBroad(RefundDetailActivity.this);
                showProgressDialog();
                refund_sms_type = "2";
                Map<String, String> map = new HashMap<>();
                map.put("id", mId);
                map.put("type", refund_sms_type);
                // The code is sent with type "2" and the current mId; success leads to
                // refund_submit.
                map.put("sms_code", et_verification_code.getText().toString().trim());
                NetworkUtils.postData(map, getPresenter(), "refund_sms", "Refund");
            }
        });
        rb_right.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                // Cancel only closes the dialog. A countdown that is running keeps going until the
                // next showDialog or onDestroy.
                PromptManager.closeCustomDialog();
            }
        });
        PromptManager.showCommonDialog(this, inflate, true);
        return inflate;
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the timer from calling back into the dialog button after the screen is
        // destroyed.
        super.onDestroy();
        if (timeCount != null) {
            timeCount.cancel();
        }
    }
}
