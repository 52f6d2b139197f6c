/*
 * Collects a merchant's settlement bank details: account type, card number, bank, bank location,
 * branch, reserved phone and a card photo. initView reads the id and type arguments, decides
 * whether the account-type row is shown, and calls setData, which builds both pickers from
 * GlobalParams.mcRegData and prefills saved values from GlobalParams.mdRegData. Each input change
 * calls setOkEnabled, which keeps rb_next unclickable until every required value is present. A
 * photo goes through showPicPop, openCamera or openGallery, saveImg(media) and saveImg(mime,
 * file), and is uploaded with action "merchant_file". The response comes back in getCommonInfo,
 * which shows the image and runs bank-card OCR on it. rb_next posts the form with action
 * "reg_two", and on success RegInfoActivity moves to page 2.
 */
package com.dalrodex.zmrapp.view.reg;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseFragment;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.contract.ITwoClickListener;
import com.dalrodex.zmrapp.entity.AppRequest;
import com.dalrodex.zmrapp.entity.CityBean;
import com.dalrodex.zmrapp.entity.CommonBean;
import com.dalrodex.zmrapp.entity.CountyBean;
import com.dalrodex.zmrapp.entity.MerchantCertifiedThreeBean;
import com.dalrodex.zmrapp.entity.OCRBean;
import com.dalrodex.zmrapp.entity.ProvinceBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.ApiException;
import com.dalrodex.zmrapp.util.AppUtils;
import com.dalrodex.zmrapp.util.BitmapUtils;
import com.dalrodex.zmrapp.util.DateUtil;
import com.dalrodex.zmrapp.util.DialogUtil;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.FileUtils;
import com.dalrodex.zmrapp.util.GlobalParams;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.IDialog;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.OcrUtils;
import com.dalrodex.zmrapp.util.PictureUtils;
import com.dalrodex.zmrapp.util.QMUIUtils;
import com.dalrodex.zmrapp.util.RequestCallback;
import com.dalrodex.zmrapp.util.RxProxyThread;
import com.dalrodex.zmrapp.util.SPUtils;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.view.setting.BankListActivity;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 入驻商户 - 填写商户资料 - 商户收款信息
 */
public class RegTwoFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {

    //region 成员变量
    @BindView(R.id.ll_account_type)
    LinearLayout llAccountType;
    @BindView(R.id.tv_account_type)
    TextView tvAccountType;
    @BindView(R.id.et_bank_id)
    EditText etBankId;
    @BindView(R.id.tv_bank_type)
    TextView tvBankType;
    @BindView(R.id.tv_bank_pca)
    TextView tvBankPca;
    /**
     * Branch name typed by hand. When GlobalParams.mcRegData is present, setData shows it only
     * when branch_trigger is not "filter".
     */
    @BindView(R.id.et_bank_branch)
    EditText etBankBranch;
    /**
     * Branch name picked from BankListActivity, shown in "filter" mode. It also holds the last
     * picked name while hidden, which rb_next compares against etBankBranch.
     */
    @BindView(R.id.tv_bank_branch)
    TextView tvBankBranch;
    @BindView(R.id.ll_bank_phone)
    LinearLayout llBankPhone;
    @BindView(R.id.et_bank_phone)
    EditText etBankPhone;
    @BindView(R.id.iv_bank_img)
    ImageView ivBankImg;
    @BindView(R.id.iv_bank_img_del)
    ImageView ivBankImgDel;
    @BindView(R.id.rl_bank_img)
    RelativeLayout rlBankImg;
    @BindView(R.id.rb_back)
    QMUIRoundButton rbBack;
    @BindView(R.id.rb_next)
    QMUIRoundButton rbNext;
    /**
     * Request codes for the two BankListActivity launches. onActivityResult tells the bank result
     * apart from the branch result by these values.
     */
    private static final int REQUEST_CODE_BANK_TYPE = 1;  //开户银行
    private static final int REQUEST_CODE_BANK_BRANCH = 2;  //开户银行及支行名称


    /**
     * Built in initAccountTypePicker before setData restores a saved selection on it.
     */
    private OptionsPickerView opvAccountType = null;  //账户类型

    /**
     * Set to 3 when the photo picker opens. saveImg sends it as image_num, and getCommonInfo only
     * updates the card photo when it is still 3.
     */
    private int imageNum = 0;   //上传图片序号   3：结算卡照片

    /**
     * Record id from the arguments, sent as "id" with both the submit and the photo upload.
     */
    private String mId = "";
    /**
     * When this is "2", initView hides the account-type row, so account_type is neither required
     * nor sent.
     */
    private String mType = "";

    //账户类型
    private String mAccountType = "";

    //开户银行、开户银行所在地、支行、银行卡照片
    private String mBankType = "";
    /**
     * Comma-joined names and codes of the chosen location, for example "P,C" from the two-level
     * picker or "P,C,D" from the three-level one. An empty code blocks submission and branch
     * selection.
     */
    private String mBankPcaName = "", mBankPcaCode = "";
    /**
     * Numbers of the chosen branch, filled from BankListActivity or saved details and reset by
     * clearBankBranch whenever the bank or location changes.
     */
    private String bankNo = "", branchBankNo = "";
    /**
     * Server URL of the uploaded card photo. Empty means no photo, and setOkEnabled then keeps
     * rb_next disabled.
     */
    private String mBankImg = "";

    /**
     * 银行省市列表数据
     */
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    /**
     * Parallel picker data: options2Items.get(i) holds the cities of province i, and
     * options3Items.get(i).get(j) holds the counties of city j. options3Items stays empty in
     * filter mode.
     */
    private ArrayList<ArrayList<CityBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<CountyBean>>> options3Items = new ArrayList<>();
    /**
     * 银行省市选择器
     */
    private OptionsPickerView opvBankCity = null;
    //endregion

    public static RegTwoFragment newInstance(String id, String type) {
        // Arguments are read back in initView with "" as the default, so a missing id or type
        // becomes an empty string.
        RegTwoFragment fragment = new RegTwoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public CommonPresenter initPresenter() {
        // Supplied from CommonPresenter.getInstance() rather than created here, so this fragment
        // is handed the presenter instance that getInstance returns.
        return CommonPresenter.getInstance();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_reg_two;
    }

    @Override
    protected void initView() {
        super.initView();
        // getArguments() is used without a null check, so the fragment must be created through
        // newInstance.
        mId = getArguments().getString("id", "");
        mType = getArguments().getString("type", "");
        // Type "2" hides the account-type row. Otherwise the row is shown only when
        // GlobalParams.mcRegData offers account types, which makes the type a required field in
        // that case.
        if (TextUtils.equals("2", mType)) {
            llAccountType.setVisibility(View.GONE);
        } else if (GlobalParams.mcRegData != null && EmptyUtils.isNotEmpty(GlobalParams.mcRegData.getAccount_type())) {
            llAccountType.setVisibility(View.VISIBLE);
        } else {
            llAccountType.setVisibility(View.GONE);
        }

        // The same watcher is shared by the three text fields. Only onTextChanged acts, so every
        // keystroke re-runs the rb_next check.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { // 输入前的监听
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { // 输入中的监听
                setOkEnabled();
            }

            @Override
            public void afterTextChanged(Editable edt) { // 输入后的监听
            }
        };

        etBankId.addTextChangedListener(textWatcher);
        etBankBranch.addTextChangedListener(textWatcher);
        etBankPhone.addTextChangedListener(textWatcher);

        // Runs after the watchers are attached, so the setText calls that prefill saved values
        // also trigger setOkEnabled.
        setData();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }

    @Override
    public void onError(String err) {

    }

    @Override
    public void getCommonInfo(String result, String action) {
        // One callback serves both requests, and the action string chosen when sending decides
        // which branch handles the reply.
        hideProgressDialog();
        // The action tells the submit response ("reg_two") apart from the photo upload response
        // ("merchant_file").
        if (action.equals("reg_two")) {
            CommonBean dataBean = GsonUtils.jsonToBean(result, CommonBean.class);
            if (dataBean != null && dataBean.isSucceed()) {
                //发送EventBus，刷新入驻信息页面入驻进度
                EventBus.getDefault().post(new RefreshRegEvent(1));

                // RegInfoActivity.getInstance() may be null, in which case the page does not
                // advance. The chosen account type is handed over before switching to page index
                // 2.
                if (RegInfoActivity.getInstance() != null) {
                    RegInfoActivity.getInstance().setAccountType(mAccountType);
                    RegInfoActivity.getInstance().setCurrentItem(2);
                }
            } else if (dataBean != null && !TextUtils.isEmpty(dataBean.getMsg())) {
                ToastUtils.showCenterToast4Api(dataBean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        } else if (action.equals("merchant_file")) {
            // Clears the "takephoto" flag set in saveImg(media) once the upload reply arrives,
            // whether it succeeded or not.
            SPUtils.getInstance().remove("takephoto");
            CommonBean dataBean = GsonUtils.jsonToBean(result, CommonBean.class);
            if (dataBean != null && dataBean.isSucceed()) {
                // Only upload number 3 updates this screen: the delete icon, mBankImg and the
                // preview.
                if (imageNum == 3) {
                    ivBankImgDel.setVisibility(View.VISIBLE);
                    mBankImg = dataBean.getImg_url();
                    Glide.with(mActivity).load(mBankImg).into(ivBankImg);

                    showProgressDialog();
                    // OCR runs on the uploaded image URL with the progress dialog shown again.
                    // Either callback hides the dialog, and onTwoClick leaves the fields
                    // untouched.
                    OcrUtils.bankCardRecognition(dataBean.getImg_url(), new ITwoClickListener<String>() {
                        @Override
                        public void onOneClick(String s) {
                            hideProgressDialog();
                            if (!TextUtils.isEmpty(s)) {
                                OCRBean cardBean = GsonUtils.jsonToBean(s, OCRBean.class);
                                if (cardBean != null && cardBean.isSuccess()) {
                                    // An empty card number or the literal "FailInRecognition" is
                                    // ignored, so a failed recognition keeps whatever number was
                                    // already typed.
                                    if (!TextUtils.isEmpty(cardBean.getCard_num()) && !TextUtils.equals("FailInRecognition", cardBean.getCard_num())) {
                                        etBankId.setText(cardBean.getCard_num());
                                    }
                                    setOkEnabled();
                                }
                            }
                        }

                        @Override
                        public void onTwoClick(String s) {
                            hideProgressDialog();
                        }
                    });
                }
                // Re-checks the form because mBankImg has just become non-empty.
                setOkEnabled();
            } else if (dataBean != null && !TextUtils.isEmpty(dataBean.getMsg())) {
                ToastUtils.showCenterToast4Api(dataBean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        }
    }

    //region 设置数据
    private void setData() {
        // Must run before the saved-detail block below, which calls setSelectOptions on
        // opvAccountType.
        initAccountTypePicker();

        if (GlobalParams.mcRegData != null) {
            //银行筛选
            boolean isFilter = TextUtils.equals("filter", GlobalParams.mcRegData.getBranch_trigger());
            initRegionData(isFilter, GlobalParams.mcRegData.getBank_pca());
            if (isFilter) {
                tvBankBranch.setVisibility(View.VISIBLE);
                etBankBranch.setVisibility(View.GONE);
            } else {
                tvBankBranch.setVisibility(View.GONE);
                etBankBranch.setVisibility(View.VISIBLE);
            }
        }

        if (GlobalParams.mdRegData != null) {
            if (GlobalParams.mdRegData.getDetail() != null) {
                MerchantCertifiedThreeBean.DetailBean detailBean = GlobalParams.mdRegData.getDetail();
                // A saved account type is restored only if it appears in the offered list. Its
                // index is then also selected in the picker, so reopening the picker starts on it.
                if (!TextUtils.isEmpty(detailBean.getAccount_type()) && GlobalParams.mcRegData != null && EmptyUtils.isNotEmpty(GlobalParams.mcRegData.getAccount_type())) {
                    for (int i = 0; i < GlobalParams.mcRegData.getAccount_type().size(); i++) {
                        if (TextUtils.equals(GlobalParams.mcRegData.getAccount_type().get(i), detailBean.getAccount_type())) {
                            mAccountType = GlobalParams.mcRegData.getAccount_type().get(i);
                            tvAccountType.setText(mAccountType);
                            opvAccountType.setSelectOptions(i);
                            break;
                        }
                    }
                }

                if (!TextUtils.isEmpty(detailBean.getAccount_no())) {
                    etBankId.setText(detailBean.getAccount_no());
                }

                if (!TextUtils.isEmpty(detailBean.getBank_name())) {
                    mBankType = detailBean.getBank_name();
                    tvBankType.setText(mBankType);
                }

                // The location is restored only when both the name and the code were saved,
                // keeping the two fields consistent.
                if (!TextUtils.isEmpty(detailBean.getBank_pca()) && !TextUtils.isEmpty(detailBean.getBank_pca_code())) {
                    mBankPcaName = detailBean.getBank_pca();
                    mBankPcaCode = detailBean.getBank_pca_code();
                    tvBankPca.setText(mBankPcaName);
                }

                if (!TextUtils.isEmpty(detailBean.getBank_branch())) {
                    // The bank number and branch number are kept only as a pair. rb_next sends
                    // them only when both are non-empty and the branch name is unchanged.
                    if (!TextUtils.isEmpty(detailBean.getBank_no()) && !TextUtils.isEmpty(detailBean.getBank_branch_no())) {
                        bankNo = detailBean.getBank_no();
                        branchBankNo = detailBean.getBank_branch_no();
                    }
                    // Both branch views get the same text, so the equality test in rb_next passes
                    // and the saved numbers are sent unless the user edits the typed name.
                    tvBankBranch.setText(detailBean.getBank_branch());
                    etBankBranch.setText(detailBean.getBank_branch());
                }

                if (!TextUtils.isEmpty(detailBean.getBank_phone())) {
                    etBankPhone.setText(detailBean.getBank_phone());
                }

                if (!TextUtils.isEmpty(detailBean.getBank_img())) {
                    ivBankImgDel.setVisibility(View.VISIBLE);
                    mBankImg = detailBean.getBank_img();
                    Glide.with(mActivity).load(mBankImg).into(ivBankImg);
                }
            }
        }

        // Sets the initial rb_next state even when nothing was prefilled.
        setOkEnabled();
    }

    /**
     * 初始化账户类型
     */
    private void initAccountTypePicker() {
        // The listener below captures this list. When it is empty the picker has no items and a
        // selection does nothing.
        List<String> list = new ArrayList<>();
        if (GlobalParams.mcRegData != null && EmptyUtils.isNotEmpty(GlobalParams.mcRegData.getAccount_type())) {
            list.addAll(GlobalParams.mcRegData.getAccount_type());
        }

        opvAccountType = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes the same list shown by setPicker, so the chosen string maps
                // back directly.
                if (EmptyUtils.isNotEmpty(list)) {
                    mAccountType = list.get(options1);
                    tvAccountType.setText(mAccountType);
                    setOkEnabled();
                }
            }
        })
                .setSubmitColor(getResources().getColor(R.color.app_main))
                .setCancelColor(getResources().getColor(R.color.color_9c9c9c))
                .setSubCalSize(14)
                .setDividerColor(getResources().getColor(R.color.color_d9d9d9))
                .setTextColorCenter(getResources().getColor(R.color.app_black))
                .setTitleText("")
                .setContentTextSize(18)
                .setTitleBgColor(getResources().getColor(R.color.app_white))
                .setBgColor(getResources().getColor(R.color.app_gray_bg))
                .setLineSpacingMultiplier(2.5f)
                .build();
        // Stretches the picker's dialog container to full width at the bottom and applies the
        // bottom_dialog animation. The same setup is repeated for the location picker.
        Dialog mDialog = opvAccountType.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            opvAccountType.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.bottom_dialog);
                dialogWindow.setGravity(Gravity.BOTTOM);
            }
        }
        // Single-level picker: only options1 is meaningful in the listener.
        opvAccountType.setPicker(list);
    }

    /**
     * 初始化省市区数据
     */
    private void initRegionData(boolean isFilter, List<ProvinceBean> regionList) {
        // The lists are cleared before refilling, so repeated calls don't duplicate regions.
        options1Items.clear();
        options2Items.clear();
        options3Items.clear();
        // An empty or null region list leaves all three lists empty and skips initBankPicker, so
        // opvBankCity stays null and tapping tv_bank_pca does nothing.
        if (EmptyUtils.isNotEmpty(regionList)) {
            options1Items.addAll(regionList);
            // Filter mode stops at cities. options3Items is left empty and the picker is given two
            // levels only.
            if (isFilter) {
                options3Items.clear();
                for (int i = 0; i < options1Items.size(); i++) {
                    ArrayList<CityBean> cityList = new ArrayList<>();
                    for (int j = 0; j < options1Items.get(i).getList().size(); j++) {
                        cityList.add(options1Items.get(i).getList().get(j));
                    }
                    options2Items.add(cityList);
                }
            } else {
                for (int i = 0; i < options1Items.size(); i++) {
                    ArrayList<CityBean> cityList = new ArrayList<>();
                    ArrayList<ArrayList<CountyBean>> areaList = new ArrayList<>();
                    for (int j = 0; j < options1Items.get(i).getList().size(); j++) {
                        CityBean cityModel = options1Items.get(i).getList().get(j);

                        cityList.add(cityModel);
                        ArrayList<CountyBean> cityAreaList = new ArrayList<>();
                        // A city with no counties gets one blank CountyBean, so every city has at
                        // least one third-level entry and index options3 never falls outside the
                        // list. The picker listener treats that blank entry as a two-level
                        // selection.
                        if (cityModel.getList() == null || cityModel.getList().size() == 0) {
                            cityAreaList.add(new CountyBean(""));
                        } else {
                            cityAreaList.addAll(cityModel.getList());
                        }
                        areaList.add(cityAreaList);
                    }
                    options2Items.add(cityList);
                    options3Items.add(areaList);
                }
            }

            initBankPicker(isFilter);
        }
    }

    /**
     * 初始化银行省市选择器
     */
    private void initBankPicker(boolean isFilter) {
        // isFilter is captured by the listener, so the picker's depth and the shape of the joined
        // name and code always match.
        opvBankCity = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The picker returns indexes into the parallel lists built by initRegionData. In
                // filter mode options3 is not read.
                ProvinceBean provinceBean = options1Items.get(options1);
                CityBean cityBean = options2Items.get(options1).get(option2);
                // The previous code is kept to detect a real location change after the new value
                // is built.
                String oldPcaCode = mBankPcaCode;

                if (isFilter) {
                    mBankPcaName = provinceBean.getPickerViewText() + "," + cityBean.getPickerViewText();
                    mBankPcaCode = provinceBean.getCode() + "," + cityBean.getCode();
                    tvBankPca.setText(mBankPcaName);
                } else {
                    CountyBean countyBean = options3Items.get(options1).get(option2).get(options3);
                    // A blank county (the filler added for cities without counties) falls back to
                    // "province,city" for both the name and the code.
                    if (countyBean != null && !TextUtils.isEmpty(countyBean.getPickerViewText())) {
                        mBankPcaName = provinceBean.getPickerViewText() + "," + cityBean.getPickerViewText() + "," + countyBean.getPickerViewText();
                        mBankPcaCode = provinceBean.getCode() + "," + cityBean.getCode() + "," + countyBean.getCode();
                        tvBankPca.setText(mBankPcaName);
                    } else {
                        mBankPcaName = provinceBean.getPickerViewText() + "," + cityBean.getPickerViewText();
                        mBankPcaCode = provinceBean.getCode() + "," + cityBean.getCode();
                        tvBankPca.setText(mBankPcaName);
                    }
                }
                // The branch was chosen for the old location, so any code change clears the branch
                // name and numbers. Picking the same place again keeps them.
                if (!TextUtils.equals(oldPcaCode, mBankPcaCode)) {
                    clearBankBranch();
                }
                setOkEnabled();
            }
        })
                .setSubmitColor(getResources().getColor(R.color.app_main))
                .setCancelColor(getResources().getColor(R.color.color_9c9c9c))
                .setSubCalSize(14)
                .setDividerColor(getResources().getColor(R.color.color_d9d9d9))
                .setTextColorCenter(getResources().getColor(R.color.app_black))
                .setTitleText("开户银行所在地")
                .setContentTextSize(18)
                .setTitleBgColor(getResources().getColor(R.color.app_white))
                .setBgColor(getResources().getColor(R.color.app_gray_bg))
                .setLineSpacingMultiplier(2.5f)
                .isRestoreItem(true)
                .isDialog(true)
                .build();
        Dialog mDialog = opvBankCity.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            opvBankCity.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.bottom_dialog);
                dialogWindow.setGravity(Gravity.BOTTOM);
            }
        }

        // The depth passed here must match isFilter, because the listener reads options3Items only
        // in three-level mode.
        if (isFilter) {
            opvBankCity.setPicker(options1Items, options2Items);
        } else {
            opvBankCity.setPicker(options1Items, options2Items, options3Items);
        }
    }

    //设置是否可点击状态
    private void setOkEnabled() {
        // rb_next is enabled only when every one of these is non-empty: the account type (only
        // while its row is visible), card number, bank, location code, typed branch, phone and
        // photo URL. The branch is read from etBankBranch in both modes because picked names are
        // also written there.
        if ((llAccountType.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mAccountType)) ||
                TextUtils.isEmpty(etBankId.getText().toString().trim()) ||
                TextUtils.isEmpty(mBankType) || TextUtils.isEmpty(mBankPcaCode) || TextUtils.isEmpty(etBankBranch.getText().toString().trim()) ||
                TextUtils.isEmpty(etBankPhone.getText().toString().trim()) || TextUtils.isEmpty(mBankImg)) {
            QMUIUtils.setQMUIRoundButtonBg(mContext, rbNext, R.color.c_999999);
            rbNext.setClickable(false);
        } else {
            QMUIUtils.setQMUIRoundButtonBg(mContext, rbNext, R.color.app_main);
            rbNext.setClickable(true);
        }
    }

    //清空支行
    private void clearBankBranch() {
        // Clearing etBankBranch fires the text watcher, so rb_next is disabled again without an
        // explicit setOkEnabled call here.
        bankNo = "";
        branchBankNo = "";
        tvBankBranch.setText("");
        etBankBranch.setText("");
    }
    //endregion

    @OnClick(value = {R.id.tv_account_type, R.id.tv_bank_type, R.id.tv_bank_pca, R.id.tv_bank_branch, R.id.rb_next, R.id.rb_back,
            R.id.iv_scan_bank_id, R.id.iv_bank_img, R.id.iv_bank_img_del})
    public void onClick(View view) {
        // The keyboard is hidden before any action so pickers and dialogs are not covered.
        AppUtils.hideKeyBroad(mContext);
        switch (view.getId()) {
            case R.id.tv_account_type:   //账户类型
                if (opvAccountType != null) {
                    opvAccountType.show();
                }
                break;
            case R.id.tv_bank_type:   //开户银行
                BankListActivity.startActivityForResult(mActivity, this, REQUEST_CODE_BANK_TYPE);
                break;
            case R.id.tv_bank_pca:   //开户银行所在地
                if (opvBankCity != null) {
                    opvBankCity.show();
                }
                break;
            case R.id.tv_bank_branch:   //开户银行及支行名称
                // The branch list needs both the bank and the location, so each is checked in turn
                // with a prompt.
                if (TextUtils.isEmpty(mBankType)) {
                    ToastUtils.showCenterToast4Api("请先选择开户银行");
                    return;
                }

                if (TextUtils.isEmpty(mBankPcaCode)) {
                    ToastUtils.showCenterToast4Api("请先选择开户银行所在地");
                    return;
                }

                // Only the last code of the location is passed. For example "P1,C1,D1" gives "D1",
                // and in filter mode "P1,C1" gives "C1".
                String[] pcaCodes = mBankPcaCode.split(",");
                String bankPca = pcaCodes[pcaCodes.length - 1];
                BankListActivity.startActivityForResult(mActivity, this, "3", mBankType, bankPca, REQUEST_CODE_BANK_BRANCH);
                break;
            case R.id.rb_next:
                // The progress dialog is hidden in getCommonInfo when the "reg_two" reply arrives.
                showProgressDialog();
                Map<String, Object> map = new HashMap<>();
                map.put("id", mId);
                // account_type is only sent when its row is visible, matching the rule in
                // setOkEnabled.
                if (llAccountType.getVisibility() == View.VISIBLE) {
                    map.put("account_type", mAccountType);
                }
                map.put("account_no", etBankId.getText().toString().trim());
                map.put("bank_name", mBankType);
                map.put("bank_pca", mBankPcaName);
                map.put("bank_pca_code", mBankPcaCode);
                map.put("bank_branch", etBankBranch.getText().toString().trim());
                // In typed mode the user can edit etBankBranch after picking or restoring a
                // branch, and tvBankBranch still holds the original name. A mismatch means the
                // numbers no longer describe the typed branch, so they are not sent.
                if (!TextUtils.isEmpty(bankNo) && !TextUtils.isEmpty(branchBankNo)
                        && TextUtils.equals(tvBankBranch.getText().toString().trim(), etBankBranch.getText().toString().trim())) {
                    map.put("bank_no", bankNo);
                    map.put("bank_branch_no", branchBankNo);
                }
                map.put("bank_phone", etBankPhone.getText().toString().trim());
                map.put("bank_img", mBankImg);

                // "reg_two" must match the action checked in getCommonInfo.
                NetworkUtils.postData(map, getPresenter(), "reg_two", "Business");
                break;
            case R.id.rb_back:
                // Returns to the first page of RegInfoActivity without saving anything from this
                // step.
                if (RegInfoActivity.getInstance() != null) {
                    RegInfoActivity.getInstance().setCurrentItem(0);
                }
                break;
            case R.id.iv_scan_bank_id:
            case R.id.iv_bank_img:   //相册、拍照
                // Both the scan icon and the photo open the same picker. The uploaded photo fills
                // the card image and feeds OCR for the card number.
                imageNum = 3;
                showPicPop();
                break;
            case R.id.iv_bank_img_del:   //删除照片
                // Removes the photo locally only. No request is sent, and the empty mBankImg
                // disables rb_next.
                ivBankImgDel.setVisibility(View.GONE);
                mBankImg = "";
                ivBankImg.setImageDrawable(null);
                setOkEnabled();
                break;
        }
    }

    //region 拍照和相册弹出框
    private void showPicPop() {
        // The first button opens the camera and the second opens the gallery. Each closes the
        // sheet before starting.
        DialogUtil.creatBottomDialog(mActivity, new IDialog.OnBuildListener() {
            @Override
            public void onBuildChildView(IDialog dialog, View view, int layoutRes) {
                Button btn_str_one = view.findViewById(R.id.btn_str_one);
                Button btn_str_two = view.findViewById(R.id.btn_str_two);
                Button btn_Cancel = view.findViewById(R.id.btn_cancel_dialog);

                btn_str_one.setOnClickListener(v -> {
                    dialog.dismiss();
                    openCamera();
                });

                btn_str_two.setOnClickListener(v -> {
                    dialog.dismiss();
                    openGallery();
                });

                btn_Cancel.setOnClickListener(v -> dialog.dismiss());
            }
        });
    }
    //endregion

    //region 拍照、相册回调
    //拍照
    public void openCamera() {
        PictureUtils.openImageCamera(getActivity(), new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                // Only the first returned item is used. An empty result list would throw here.
                LocalMedia media = result.get(0);
                saveImg(media);
            }

            @Override
            public void onCancel() {

            }
        });
    }
    //相册
    public void openGallery() {
        PictureUtils.openImageGallery(getActivity(), new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                // As with the camera, only the first picked image is uploaded.
                LocalMedia media = result.get(0);
                saveImg(media);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    //图像压缩处理
    public void saveImg(final LocalMedia media) {
        // The "takephoto" flag stays set until the upload reply in getCommonInfo or the failure
        // path below removes it.
        SPUtils.getInstance().put("takephoto", true);
        try {
            // The picked image is decoded and re-saved to a new file, and that file (or its
            // compressed copy) is what gets uploaded.
            Bitmap bitmap = FileUtils.openImage(media.getNowPath());
            final File file = FileUtils.saveBitmapToFile(bitmap);
            // 参数设置以达到优化bitmap加载的目的
            BitmapFactory.Options localOptions = new BitmapFactory.Options();
            localOptions.inJustDecodeBounds = true; // 仅加载边缘边界
            // 使用上述参数创建图片
            BitmapFactory.decodeFile(file.getAbsolutePath(), localOptions);

            // 大于512KB时先压缩
            if (file.length() > 524288L) {
                // Compression runs through RxProxyThread. On success the compressed file is
                // uploaded, and on error the uncompressed file is uploaded instead, so a photo is
                // still sent.
                RxProxyThread.startProducer(new RequestCallback<File>() {
                    @Override
                    public void onSuccess(File result) {
                        saveImg(media.getMimeType(), result);
                    }

                    @Override
                    public void onError(ApiException e) {
                        saveImg(media.getMimeType(), file);
                    }
                }, new ObservableOnSubscribe<File>() {
                    @Override
                    public void subscribe(ObservableEmitter<File> e) throws Exception {
                        // The compressed copy goes to a new name in the cache folder, so the
                        // original file stays available as a fallback.
                        String path = FileUtils.getSaveCachePath() + File.separator + DateUtil.getCreateFileName("IMG_") + ".jpg";
                        boolean isSave = BitmapUtils.compressBitmap(file.getPath(), 1024L, path);
                        // If compression reports failure, the original file is emitted and
                        // uploaded unchanged.
                        if (isSave) {
                            e.onNext(new File(path));
                        } else {
                            e.onNext(file);
                        }
                    }
                });
            } else {
                // Files of 512 KB or less are uploaded without compression.
                saveImg(media.getMimeType(), file);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while opening or saving the image clears the flag and shows a toast, and
            // no upload is made.
            SPUtils.getInstance().remove("takephoto");
            ToastUtils.showCenterToast4Api("");
        }
    }
    //endregion

    //region 上传文件
    public void saveImg(String mime, File file) {
        try {
            showProgressDialog();
            // The MIME type comes from the picked media, even when the file uploaded is a re-saved
            // or compressed copy.
            RequestBody fileBody = RequestBody.create(MediaType.parse(mime), file);
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);//表单类型
            // The file goes in a form part named "image" with its file name URL-encoded as UTF-8.
            // Only part(0) of the built body is passed on.
            builder.addFormDataPart("image", URLEncoder.encode(file.getName(), "UTF-8"), fileBody);

            Map<String, Object> map = new HashMap<>();
            map.put("id", mId);
            map.put("image_num", imageNum + "");
            // requestData builds the signed request fields for action "merchant_file". The
            // presenter sends them with the part, and the reply reaches getCommonInfo under that
            // action.
            AppRequest request = NetworkUtils.requestData(map, "merchant_file", "Business");
            getPresenter().getZmrUploadPic(request.getApp_id(), request.getAction(), request.getM(), request.getSig(), request.getParam(),
                    request.getToken(), builder.build().part(0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //endregion

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both results are ignored unless the result is RESULT_OK with data. Either way the name
        // is read from the "bankname" extra.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == REQUEST_CODE_BANK_TYPE) {  //选择的开户银行
                String bank_type = data.getStringExtra("bankname");
                if (!TextUtils.isEmpty(bank_type)) {
                    // A different bank invalidates the chosen branch, so the branch is cleared
                    // before the new bank is stored. Picking the same bank keeps it.
                    if (!TextUtils.equals(mBankType, bank_type)) {
                        clearBankBranch();
                    }
                    mBankType = bank_type;
                    tvBankType.setText(bank_type);
                    setOkEnabled();
                }
            } else if (requestCode == REQUEST_CODE_BANK_BRANCH) {  //选择的开户银行及支行名称
                String branch_name = data.getStringExtra("bankname");
                if (!TextUtils.isEmpty(branch_name)) {
                    // The branch numbers are taken as returned and may be null. Both branch views
                    // get the name, so the equality test in rb_next holds until the user edits it.
                    bankNo = data.getStringExtra("bankNo");
                    branchBankNo = data.getStringExtra("branchBankNo");
                    tvBankBranch.setText(branch_name);
                    etBankBranch.setText(branch_name);
                    setOkEnabled();
                }
            }
        }
    }
}
