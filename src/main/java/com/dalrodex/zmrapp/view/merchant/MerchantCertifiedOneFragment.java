/*
 * Runs the first step of a merchant certification flow: a form for contact, category, region,
 * address and device SN details that is posted to the Merchant API as reg_one. initView attaches
 * setOkEnabled to every edit field and then calls setData, which prefills the form from
 * GlobalParams.mdData and builds the three-level region picker from GlobalParams.mcData. Category
 * and SN-style choices come from list dialogs, the SN can also be scanned, and each choice
 * rechecks whether the next button may be pressed. On next, an SN or style that differs from the
 * loaded one is first sent to merchant_sn_check, and only a successful reply leads to loadData.
 * getCommonInfo routes both replies and, after reg_one succeeds, hands the returned id to
 * MerchantCertifiedActivity and moves it to item 1.
 */
package com.dalrodex.zmrapp.view.merchant;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseFragment;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.contract.IOneClickListener;
import com.dalrodex.zmrapp.entity.BaseBean;
import com.dalrodex.zmrapp.entity.CityBean;
import com.dalrodex.zmrapp.entity.CommonBean;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.entity.CountyBean;
import com.dalrodex.zmrapp.entity.ProvinceBean;
import com.dalrodex.zmrapp.entity.RepertoryMerchantCertifiedBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.AppUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GlobalParams;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.OnClickMultiListener;
import com.dalrodex.zmrapp.util.PermissionUtils;
import com.dalrodex.zmrapp.util.PromptManager;
import com.dalrodex.zmrapp.util.QMUIUtils;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.view.QrCodeScanActivity;
import com.dalrodex.zmrapp.view.UIHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
    商户认证--1.申请信息
 */
public class MerchantCertifiedOneFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_wx)
    EditText etWx;
    @BindView(R.id.et_ticket)
    EditText etTicket;
    @BindView(R.id.tv_profession)
    TextView tvProfession;
    @BindView(R.id.tv_zfb)
    TextView tvZfb;
    @BindView(R.id.tv_wx_cate)
    TextView tvWxCate;
    @BindView(R.id.et_range)
    EditText etRange;
    @BindView(R.id.tv_pca)
    TextView tvPca;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_sn_code)
    EditText etSnCode;
    @BindView(R.id.rb_next)
    QMUIRoundButton rbNext;
    @BindView(R.id.ll_add_sn)
    QMUIRoundLinearLayout llAddSn;
    @BindView(R.id.rl_sn_info)
    RelativeLayout rlSnInfo;
    @BindView(R.id.tv_sn_title)
    TextView tvSnTitle;
    @BindView(R.id.iv_sn_del)
    ImageView ivSnDel;
    @BindView(R.id.tv_sn_scan)
    TextView tvSnScan;
    @BindView(R.id.tv_sn_numbet)
    TextView tvSnNumbet;

    /**
     * Type and record id arrive through the fragment arguments; mId is replaced by the id returned
     * from a successful reg_one, so a later submit from this fragment sends that id.
     */
    private String mType = "";
    private String mId = "";
    /**
     * The three category fields hold the selected option ids, while the matching TextViews show
     * the option values; setOkEnabled and loadData read these ids, never the labels.
     */
    private String mProfession = "";
    private String mZfbCate = "";
    private String mWxCate = "";
    /**
     * Region text as picked, joined as province, city and county with commas, or taken unchanged
     * from the saved detail.
     */
    private String mPca = "";//省市区
    /**
     * mOldSn and mOldStyle snapshot the SN entry loaded by setData, and mNewStyle tracks the style
     * currently chosen, so the next button can skip merchant_sn_check when both still match.
     */
    private String mOldSn = "";//原始SN号
    private String mOldStyle = "";
    private String mNewStyle = "";

    //省市区选择
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    /**
     * Second and third picker levels are kept parallel to options1Items: options2Items.get(i)
     * lists the cities of province i and options3Items.get(i).get(j) lists the counties of city j
     * in that province.
     */
    private ArrayList<ArrayList<CityBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<CountyBean>>> options3Items = new ArrayList<>();
    /**
     * Stays null until region data from GlobalParams.mcData has been loaded; while null, a tap on
     * tv_pca does nothing.
     */
    private OptionsPickerView opvCity = null;

    /**
     * Arguments are stored under the keys type and id, which initView reads back with an
     * empty-string default.
     */
    public static MerchantCertifiedOneFragment newInstance(String type, String id) {
        MerchantCertifiedOneFragment fragment = new MerchantCertifiedOneFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public CommonPresenter initPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initView() {
        super.initView();
        // Relies on the arguments bundle that newInstance always sets.
        mType = getArguments().getString("type", "");
        mId = getArguments().getString("id", "");
        setType();
        // One shared watcher reruns setOkEnabled on each change in any of the seven edit fields;
        // the category and region selections are not edit fields, so their callbacks call
        // setOkEnabled themselves.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                setOkEnabled();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        etName.addTextChangedListener(textWatcher);
        etPhone.addTextChangedListener(textWatcher);
        etWx.addTextChangedListener(textWatcher);
        etTicket.addTextChangedListener(textWatcher);
        etRange.addTextChangedListener(textWatcher);
        etAddress.addTextChangedListener(textWatcher);
        etSnCode.addTextChangedListener(textWatcher);
        // The shared opening phone is applied before setData, so a non-empty phone in the saved
        // detail overwrites it.
        if (!TextUtils.isEmpty(GlobalParams.mMerchantOpenPhone)) {
            etPhone.setText(GlobalParams.mMerchantOpenPhone);
        }
        setData();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }

    private void setType() {

    }

    /**
     * Builds the reg_one request from the trimmed text of each edit field plus the stored ids and
     * region. It does no validation of its own; it is reached only after the address length check
     * and, when the SN or style changed, after a successful merchant_sn_check.
     */
    private void loadData() {
        showProgressDialog();
        Map<String, String> params = new HashMap<>();
        params.put("type", mType);
        params.put("id", mId);
        params.put("connector", etName.getText().toString().trim());
        params.put("phone", etPhone.getText().toString().trim());
        params.put("wx", etWx.getText().toString().trim());
        params.put("ticket", etTicket.getText().toString().trim());
        params.put("profession", mProfession);
        params.put("zfb_cate", mZfbCate);
        params.put("wx_cate", mWxCate);
        params.put("range", etRange.getText().toString().trim());
        params.put("pca", mPca);
        params.put("address", etAddress.getText().toString().trim());
        params.put("sn", etSnCode.getText().toString().trim());
        NetworkUtils.postData(params, getPresenter(), "reg_one", "Merchant");
    }

    @Override
    public void onError(String error) {

    }

    /**
     * Receives the replies of posts made through the presenter and dispatches on apiName. The
     * progress dialog is hidden first for both requests. A failed or unparsable reply shows the
     * server message when there is one, and otherwise a toast built from an empty message.
     */
    @Override
    public void getCommonInfo(String result, String apiName) {
        hideProgressDialog();
        // reg_one replies are parsed as CommonBean so the new record id can be read;
        // merchant_sn_check replies are parsed as BaseBean, which is used only for the success
        // flag and message.
        if (apiName.equals("reg_one")) {
            CommonBean data = GsonUtils.jsonToBean(result, CommonBean.class);
            if (data != null && data.isSucceed()) {
                // The id returned by the server replaces mId and is passed to the host activity,
                // which then moves to item 1. When the host instance is null, the id is kept only
                // in this fragment.
                mId = data.getId();
                if (MerchantCertifiedActivity.getInstance() != null) {
                    MerchantCertifiedActivity.getInstance().setId(mId);
                    MerchantCertifiedActivity.getInstance().setCurrentItem(1);
                }
            } else {
                if (data != null && !TextUtils.isEmpty(data.getMsg())) {
                    ToastUtils.showCenterToast4Api(data.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        } else if (apiName.equals("merchant_sn_check")) {
            BaseBean data = GsonUtils.jsonToBean(result, BaseBean.class);
            if (data != null && data.isSucceed()) {
                // An accepted SN leads straight into the reg_one post, which shows the progress
                // dialog again.
                loadData();
            } else {
                if (data != null && !TextUtils.isEmpty(data.getMsg())) {
                    ToastUtils.showCenterToast4Api(data.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        }
    }

    /**
     * Region data is prepared first, so the picker exists even when there is no saved detail.
     * setOkEnabled runs at the end so the button reflects whatever was prefilled.
     */
    private void setData() {
        if (GlobalParams.mcData != null && EmptyUtils.isNotEmpty(GlobalParams.mcData.getPca())) {
            initRegionData(GlobalParams.mcData.getPca());
        }
        if (GlobalParams.mdData != null) {
            if (GlobalParams.mdData.getDetail() != null) {
                RepertoryMerchantCertifiedBean.DetailBean item = GlobalParams.mdData.getDetail();
                if (!TextUtils.isEmpty(item.getConnector())) {
                    etName.setText(item.getConnector());
                }
                if (!TextUtils.isEmpty(item.getPhone())) {
                    etPhone.setText(item.getPhone());
                }
                if (!TextUtils.isEmpty(item.getWx())) {
                    etWx.setText(item.getWx());
                }
                if (!TextUtils.isEmpty(item.getTicket())) {
                    etTicket.setText(item.getTicket());
                }
                // A saved category id is applied only if it is found in the matching option list
                // from mcData. The first match sets the id and label and stops the loop. A saved
                // id missing from the options leaves the field empty, which keeps the button
                // disabled. For example, a saved profession id found at index 3 of getMcc sets
                // mProfession and shows that entry's value.
                if (!TextUtils.isEmpty(item.getProfession()) && GlobalParams.mcData != null && EmptyUtils.isNotEmpty(GlobalParams.mcData.getMcc())) {
                    for (int i = 0; i < GlobalParams.mcData.getMcc().size(); i++) {
                        CommonListInfoBean data = GlobalParams.mcData.getMcc().get(i);
                        if (TextUtils.equals(data.getId(), item.getProfession())) {
                            mProfession = data.getId();
                            tvProfession.setText(data.getValue());
                            break;
                        }
                    }
                }
                if (!TextUtils.isEmpty(item.getZfb_cate()) && GlobalParams.mcData != null && EmptyUtils.isNotEmpty(GlobalParams.mcData.getZfb())) {
                    for (int i = 0; i < GlobalParams.mcData.getZfb().size(); i++) {
                        CommonListInfoBean data = GlobalParams.mcData.getZfb().get(i);
                        if (TextUtils.equals(data.getId(), item.getZfb_cate())) {
                            mZfbCate = data.getId();
                            tvZfb.setText(data.getValue());
                            break;
                        }
                    }
                }
                if (!TextUtils.isEmpty(item.getWx_cate()) && GlobalParams.mcData != null && EmptyUtils.isNotEmpty(GlobalParams.mcData.getWx())) {
                    for (int i = 0; i < GlobalParams.mcData.getWx().size(); i++) {
                        CommonListInfoBean data = GlobalParams.mcData.getWx().get(i);
                        if (TextUtils.equals(data.getId(), item.getWx_cate())) {
                            mWxCate = data.getId();
                            tvWxCate.setText(data.getValue());
                            break;
                        }
                    }
                }
                if (!TextUtils.isEmpty(item.getRange())) {
                    etRange.setText(item.getRange());
                }
                // The saved region string is used as it is and is not matched against the picker
                // lists.
                if (!TextUtils.isEmpty(item.getPca())) {
                    mPca = item.getPca();
                    tvPca.setText(item.getPca());
                }
                if (!TextUtils.isEmpty(item.getAddress())) {
                    etAddress.setText(item.getAddress());
                }
            }
            // Only the first SN entry is used. Its style becomes both the old snapshot and the
            // current style, and its sn becomes the old snapshot and the field text, so an
            // unchanged submit skips merchant_sn_check.
            if (EmptyUtils.isNotEmpty(GlobalParams.mdData.getSn())) {
                CommonListInfoBean item = GlobalParams.mdData.getSn().get(0);
                llAddSn.setVisibility(View.GONE);
                rlSnInfo.setVisibility(View.VISIBLE);
                mOldSn = item.getSn();
                mOldStyle = item.getStyle();
                mNewStyle = item.getStyle();
                tvSnTitle.setText(item.getName());
                etSnCode.setText(item.getSn());
            }
        }
        setOkEnabled();
    }

    /**
     * All eleven values must be non-empty after trimming: the seven edit fields, the three
     * category ids and the region. When they are, the button gets the app_main colour and becomes
     * clickable; any blank value turns it grey and unclickable.
     */
    private void setOkEnabled() {
        if (!TextUtils.isEmpty(etName.getText().toString().trim()) && !TextUtils.isEmpty(etPhone.getText().toString().trim())
                && !TextUtils.isEmpty(etWx.getText().toString().trim()) && !TextUtils.isEmpty(etTicket.getText().toString().trim())
                && !TextUtils.isEmpty(mProfession) && !TextUtils.isEmpty(mZfbCate) && !TextUtils.isEmpty(mWxCate)
                && !TextUtils.isEmpty(etRange.getText().toString().trim()) && !TextUtils.isEmpty(mPca)
                && !TextUtils.isEmpty(etAddress.getText().toString().trim()) && !TextUtils.isEmpty(etSnCode.getText().toString().trim())) {
            QMUIUtils.setQMUIRoundButtonBg(mContext, rbNext, R.color.app_main);
            rbNext.setClickable(true);
        } else {
            QMUIUtils.setQMUIRoundButtonBg(mContext, rbNext, R.color.c_999999);
            rbNext.setClickable(false);
        }
    }

    @OnClick({R.id.tv_profession, R.id.tv_zfb, R.id.tv_wx_cate, R.id.tv_pca, R.id.rb_next,
            R.id.ll_add_sn, R.id.iv_sn_del, R.id.tv_sn_scan})
    public void onClick(View view) {
        switch (view.getId()) {
            // The style dialog opens only when mcData has a non-empty style list; otherwise the
            // tap does nothing.
            case R.id.ll_add_sn:
                if (GlobalParams.mcData != null && EmptyUtils.isNotEmpty(GlobalParams.mcData.getStyles())) {
                    showSnDialog(GlobalParams.mcData.getStyles());
                }
                break;
            // Removing the SN clears the current style and code but keeps mOldSn and mOldStyle for
            // the comparison on next. Example: a loaded sn A1 with style s is deleted, style s is
            // added again and A1 is scanned; both values match the snapshot, so the submit goes
            // straight to loadData.
            case R.id.iv_sn_del:
                llAddSn.setVisibility(View.VISIBLE);
                rlSnInfo.setVisibility(View.GONE);
                mNewStyle = "";
                tvSnTitle.setText("");
                etSnCode.setText("");
                setOkEnabled();
                break;
            // The scanner starts only after camera permission is granted, using request code 101,
            // which onActivityResult checks. A denial that carries a message shows the permission
            // dialog.
            case R.id.tv_sn_scan:
                PermissionUtils.checkCameraPermission(mActivity, new PermissionUtils.OnPermissionListener() {
                    @Override
                    public void success() {
                        Intent intent = new Intent(mContext, QrCodeScanActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "扫描机具SN号");
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 101);
                    }

                    @Override
                    public void failed(String error, boolean isNeverAsk) {
                        if (!TextUtils.isEmpty(error)) {
                            UIHelper.showPermissionDialog(mActivity, error);
                        }
                    }
                });
                break;
            case R.id.rb_next:
                // Addresses shorter than six characters after trimming are rejected before any
                // request, so 12345 is refused and 123456 passes.
                if (etAddress.getText().toString().trim().length() < 6) {
                    ToastUtils.showCenterToast4Api("请填写详细有效的店铺地址，具体到门牌号");
                } else {
                    String sn = etSnCode.getText().toString().trim();
                    // The SN check is skipped only when both the code and the style equal the
                    // loaded snapshot. With no loaded SN both snapshots are empty, so any
                    // non-empty code goes to merchant_sn_check with the current style.
                    if (TextUtils.equals(mOldSn, sn) && TextUtils.equals(mOldStyle, mNewStyle)) {
                        loadData();
                    } else {
                        showProgressDialog();
                        Map<String, String> params = new HashMap<>();
                        params.put("sn", sn);
                        params.put("style", mNewStyle);
                        NetworkUtils.postData(params, getPresenter(), "merchant_sn_check", "Merchant");
                    }
                }
                break;
            // Each category dialog writes the picked option's id to its field and its value to the
            // label, then rechecks the button.
            case R.id.tv_profession:
                if (GlobalParams.mcData != null && EmptyUtils.isNotEmpty(GlobalParams.mcData.getMcc())) {
                    showDialog("行业类别", GlobalParams.mcData.getMcc(), new IOneClickListener<CommonListInfoBean>() {
                        @Override
                        public void onClick(CommonListInfoBean item) {
                            mProfession = item.getId();
                            tvProfession.setText(item.getValue());
                            setOkEnabled();
                        }
                    });
                }
                break;
            case R.id.tv_zfb:
                if (GlobalParams.mcData != null && EmptyUtils.isNotEmpty(GlobalParams.mcData.getZfb())) {
                    showDialog("支付宝经营类目", GlobalParams.mcData.getZfb(), new IOneClickListener<CommonListInfoBean>() {
                        @Override
                        public void onClick(CommonListInfoBean item) {
                            mZfbCate = item.getId();
                            tvZfb.setText(item.getValue());
                            setOkEnabled();
                        }
                    });
                }
                break;
            case R.id.tv_wx_cate:
                if (GlobalParams.mcData != null && EmptyUtils.isNotEmpty(GlobalParams.mcData.getWx())) {
                    showDialog("微信经营类目", GlobalParams.mcData.getWx(), new IOneClickListener<CommonListInfoBean>() {
                        @Override
                        public void onClick(CommonListInfoBean item) {
                            mWxCate = item.getId();
                            tvWxCate.setText(item.getValue());
                            setOkEnabled();
                        }
                    });
                }
                break;
            // The region picker opens only once initRegionData has built it.
            case R.id.tv_pca:
                if (opvCity != null) {
                    opvCity.show();
                }
                break;
        }
    }

    /**
     * Flattens the province tree into the three parallel lists the picker needs, clearing them
     * first so that a second call does not append to old data. A city with no counties gets one
     * CountyBean built from an empty string, so every city has at least one third-level entry. For
     * example, a province whose city A has 3 counties and city B has none yields third-level lists
     * of sizes 3 and 1. The picker is built only when the input is non-empty.
     */
    private void initRegionData(List<ProvinceBean> data) {
        options1Items.clear();
        options2Items.clear();
        options3Items.clear();
        if (EmptyUtils.isNotEmpty(data)) {
            options1Items.addAll(data);
            for (int i = 0; i < options1Items.size(); i++) {
                ArrayList<CityBean> options2Items01 = new ArrayList<>();
                ArrayList<ArrayList<CountyBean>> options3Items01 = new ArrayList<>();
                for (int j = 0; j < options1Items.get(i).getChild().size(); j++) {
                    CityBean cityName = options1Items.get(i).getChild().get(j);
                    options2Items01.add(cityName);
                    ArrayList<CountyBean> options3Items_01 = new ArrayList<>();
                    if (cityName.getChild() == null || cityName.getChild().size() == 0) {
                        options3Items_01.add(new CountyBean(""));
                    } else {
                        options3Items_01.addAll(cityName.getChild());
                    }
                    options3Items01.add(options3Items_01);
                }
                options2Items.add(options2Items01);
                options3Items.add(options3Items01);
            }
            initShopPicker();
        }
    }

    /**
     * Builds the picker as a dialog and binds the three lists last. The selection callback indexes
     * these same lists with the chosen positions, so they must stay unchanged between setPicker
     * and a selection.
     */
    private void initShopPicker() {
        opvCity = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String opt1tx = options1Items.get(options1).getPickerViewText();
                String opt2tx = options2Items.get(options1).get(options2).getPickerViewText();
                String opt3tx = options3Items.get(options1).get(options2).get(options3).getPickerViewText();
                // The three level texts are joined with commas; for example, province P, city C
                // and county D give P,C,D, which is shown and later sent as pca.
                mPca = opt1tx + "," + opt2tx + "," + opt3tx;
                tvPca.setText(mPca);
                setOkEnabled();
            }
        }).isDialog(true).setSubmitColor(getResources().getColor(R.color.app_main))
                .setCancelColor(getResources().getColor(R.color.color_9c9c9c))
                .setSubCalSize(14)
                .setDividerColor(getResources().getColor(R.color.color_d9d9d9))
                .setTextColorCenter(getResources().getColor(R.color.app_black))
                .setTitleText("机器所在省市")
                .setContentTextSize(18)
                .setTitleBgColor(getResources().getColor(R.color.app_white))
                .setBgColor(getResources().getColor(R.color.app_gray_bg))
                .setLineSpacingMultiplier(2.5f)
                .isRestoreItem(true)
                .build();
        // In dialog mode the picker's container is reset to full width with bottom gravity and no
        // side margins. The dialog window is also pinned to the bottom and uses the bottom_dialog
        // animation.
        Dialog mDialog = opvCity.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            opvCity.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.bottom_dialog);// 修改动画
                dialogWindow.setGravity(Gravity.BOTTOM);// 改成Bottom,底部显示
            }
        }
        opvCity.setPicker(options1Items, options2Items, options3Items);
    }

    /*
        类目选择（可搜索）
     */
    private void showDialog(String title, List<CommonListInfoBean> data, IOneClickListener<CommonListInfoBean> mOneClickListener) {
        // Builds a searchable option list inside a common dialog. The adapter starts with the full
        // list, and picking a row closes the dialog and hands the item to the caller's listener.
        @SuppressLint("InflateParams")
        View mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_merchant_certified_profession, null);
        TextView tvTitle = mView.findViewById(R.id.tv_title);
        ImageView ivClose = mView.findViewById(R.id.iv_close);
        EditText etSearch = mView.findViewById(R.id.et_search);
        RecyclerView rvList = mView.findViewById(R.id.rv_list);
        tvTitle.setText(title);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        final MyAdapter mAdapter = new MyAdapter();
        rvList.setAdapter(mAdapter);
        mAdapter.setNewData(data);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                PromptManager.closeCustomDialog();
                // The position is looked up in the adapter's current data, so after a search it
                // refers to the filtered list and not the original one.
                CommonListInfoBean item = mAdapter.getData().get(position);
                if (item != null) {
                    mOneClickListener.onClick(item);
                }
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Filtering runs only when the editor action comes with a key event. Each search
                // scans the full original list with a substring match on every value, and an empty
                // key restores that full list. Returning false leaves the default editor handling
                // in place.
                if (keyEvent != null) {
                    AppUtils.hideSoftKeyBroad(mContext, etSearch);
                    String mKey = etSearch.getText().toString().trim();
                    if (!TextUtils.isEmpty(mKey)) {
                        List<CommonListInfoBean> listTemp = new ArrayList<>();
                        for (int i = 0; i < data.size(); i++) {
                            CommonListInfoBean item = data.get(i);
                            if (item.getValue().contains(mKey)) {
                                listTemp.add(item);
                            }
                        }
                        mAdapter.setNewData(listTemp);
                    } else {
                        mAdapter.setNewData(data);
                    }
                }
                return false;
            }
        });
        ivClose.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                PromptManager.closeCustomDialog();
            }
        });
        PromptManager.showCommonDialog(mActivity, mView, true);
    }

    /*
        添加SN
     */
    private void showSnDialog(List<CommonListInfoBean> data) {
        // Lists the SN styles from mcData by name. Picking one switches the form to the SN panel,
        // sets the current style and clears any code, so a code for the new style must be typed or
        // scanned.
        @SuppressLint("InflateParams")
        View mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_merchant_certified_sn, null);
        ImageView ivClose = mView.findViewById(R.id.iv_close);
        RecyclerView rvList = mView.findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        final MySnAdapter mAdapter = new MySnAdapter();
        rvList.setAdapter(mAdapter);
        mAdapter.setNewData(data);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                PromptManager.closeCustomDialog();
                CommonListInfoBean item = mAdapter.getData().get(position);
                if (item != null) {
                    llAddSn.setVisibility(View.GONE);
                    rlSnInfo.setVisibility(View.VISIBLE);
                    mNewStyle = item.getStyle();
                    tvSnTitle.setText(item.getName());
                    etSnCode.setText("");
                    setOkEnabled();
                }
            }
        });
        ivClose.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                PromptManager.closeCustomDialog();
            }
        });
        PromptManager.showCommonDialog(mActivity, mView, true);
    }

    /**
     * Rows show the option value and register rl_all as a child click, which is what triggers the
     * dialog's item-child listener for the whole row.
     */
    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_merchant_text);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
            helper.setText(R.id.tv_title, item.getValue())
                    .addOnClickListener(R.id.rl_all);
        }
    }

    /**
     * Uses the same row layout and click registration as MyAdapter but shows the name; it serves
     * the SN style list.
     */
    public class MySnAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public MySnAdapter() {
            super(R.layout.item_merchant_text);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
            helper.setText(R.id.tv_title, item.getName())
                    .addOnClickListener(R.id.rl_all);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_merchant_certified_one;
    }

    /**
     * Only request 101 with RESULT_OK and a non-null intent is handled. An empty SCAN_RESULT
     * leaves the current code unchanged and shows a toast instead.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == 101) {
                String scanResult = data.getStringExtra("SCAN_RESULT");
                if (!TextUtils.isEmpty(scanResult)) {
                    etSnCode.setText(scanResult);
                    setOkEnabled();
                } else {
                    ToastUtils.showCenterToast4Api("未检测到扫描结果");
                }
            }
        }
    }
}
