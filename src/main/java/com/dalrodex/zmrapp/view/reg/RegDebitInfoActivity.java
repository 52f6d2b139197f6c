/*
 * Collects a merchant's settlement bank details, identified by the "id" extra: it loads the saved
 * details, lets the user pick the bank, region, branch and phone and attach a bank-card photo,
 * then posts everything back. All three network calls ("merchant_detail", "merchant_file",
 * "resubmit_settle") report back through getCommonInfo, which dispatches on the request tag. A
 * successful photo upload stores the image URL and runs bank-card OCR to prefill the account
 * number. The region picker exists only after setData has read region lists from
 * GlobalParams.mcRegData. Every change ends in setOkEnabled, which gates the submit button.
 */
package com.dalrodex.zmrapp.view.reg;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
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
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.contract.IOneClickListener;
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
import com.dalrodex.zmrapp.util.PromptManager;
import com.dalrodex.zmrapp.util.QMUIUtils;
import com.dalrodex.zmrapp.util.RequestCallback;
import com.dalrodex.zmrapp.util.RxProxyThread;
import com.dalrodex.zmrapp.util.SPUtils;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.view.UIHelper;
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

/**
 * 结算信息
 */

public class RegDebitInfoActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    /**
     * Request codes passed to BankListActivity and matched again in onActivityResult, so a
     * bank-name result is told apart from a branch result.
     */
    private final static int REQUEST_CODE_BANK_TYPE = 1;
    private final static int REQUEST_CODE_BANK_BRANCH = 2;

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_user_info)
    TextView tvUserInfo;
    @BindView(R.id.et_bank_id)
    EditText etBankId;
    @BindView(R.id.tv_bank_type)
    TextView tvBankType;
    @BindView(R.id.tv_bank_pca)
    TextView tvBankPca;
    @BindView(R.id.tv_bank_branch)
    TextView tvBankBranch;
    @BindView(R.id.et_bank_branch)
    EditText etBankBranch;
    @BindView(R.id.ll_bank_phone)
    LinearLayout llBankPhone;
    @BindView(R.id.et_bank_phone)
    EditText etBankPhone;
    @BindView(R.id.rl_bank_img)
    RelativeLayout rlBankImg;
    @BindView(R.id.iv_bank_img)
    ImageView ivBankImg;
    @BindView(R.id.iv_bank_img_del)
    ImageView ivBankImgDel;
    @BindView(R.id.rb_next)
    QMUIRoundButton rbNext;

    /**
     * Merchant id taken from the launch intent and sent with every request; getStringExtra yields
     * null if the extra was never set.
     */
    private String mId = "";
    /**
     * Set to 3 before any photo is picked and sent as image_num with the upload; the upload
     * response only updates the bank image and runs OCR when it is still 3.
     */
    private int imageNum = 0;

    /**
     * Chosen bank name; while empty, the branch lookup is refused and the submit button stays
     * disabled.
     */
    private String mBankType = "";
    /**
     * Region name and code as comma-joined strings from the picker, e.g. "P,C" or "P,C,D"; the
     * last segment of the code is what the branch lookup receives.
     */
    private String mBankPcaName = "";
    private String mBankPcaCode = "";

    /**
     * Identifiers that come with a branch picked from the list or restored from saved details;
     * cleared whenever the bank or region changes.
     */
    private String bankNo = "";
    private String branchBankNo = "";

    /**
     * URL of the uploaded bank-card image; empty means no image, which keeps submit disabled.
     */
    private String mBankImg = "";

    /**
     * Parallel picker lists: options2Items.get(i) holds the cities of province i and
     * options3Items.get(i).get(j) holds the counties of city j of that province.
     */
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<CityBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<CountyBean>>> options3Items = new ArrayList<>();
    /**
     * Stays null until region data arrives, and a tap on the region field does nothing while it is
     * null.
     */
    private OptionsPickerView opvBankCity = null;

    /**
     * Launch helper; the given id becomes mId and keys every request this screen makes.
     */
    public static void startActivity(Context mContext, String id) {
        Intent intent = new Intent(mContext, RegDebitInfoActivity.class);
        intent.putExtra("id", id);
        mContext.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        // Shared presenter instance through which every request of this screen is sent.
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        // Must run before initDatas, because loadData sends this id.
        mId = getIntent().getStringExtra("id");

        tvTopTitle.setText("结算信息");

        // One watcher is shared by the three text fields, so every keystroke in any of them
        // re-checks the submit button.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setOkEnabled();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };

        etBankId.addTextChangedListener(textWatcher);
        etBankBranch.addTextChangedListener(textWatcher);
        etBankPhone.addTextChangedListener(textWatcher);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reg_debit_info;
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // The progress dialog shown here is hidden at the top of getCommonInfo when any response
        // arrives.
        showProgressDialog();
        loadData();
    }

    /**
     * Requests the saved settlement details; the reply returns to getCommonInfo under the
     * "merchant_detail" tag and feeds setData.
     */
    private void loadData() {
        Map<String, String> maps = new HashMap<>();
        maps.put("id", mId);
        NetworkUtils.postData(maps, getPresenter(), "merchant_detail", "Business");
    }

    /**
     * Single callback for all request tags; the progress dialog is hidden first, whatever the tag.
     */
    @Override
    public void getCommonInfo(String response, String whichRequest) {
        hideProgressDialog();
        if (TextUtils.equals("merchant_detail", whichRequest)) {
            // A reply that fails to parse or reports failure shows the server message, or an
            // empty-message toast when there is none.
            MerchantCertifiedThreeBean threeBean = GsonUtils.jsonToBean(response, MerchantCertifiedThreeBean.class);
            if (threeBean != null && threeBean.isSucceed()) {
                setData(threeBean);
            } else if (threeBean != null && !TextUtils.isEmpty(threeBean.getMsg())) {
                ToastUtils.showCenterToast4Api(threeBean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }

        } else if (TextUtils.equals("resubmit_settle", whichRequest)) {
            CommonBean resubmitBean = GsonUtils.jsonToBean(response, CommonBean.class);
            if (resubmitBean != null && resubmitBean.isSucceed()) {
                // On success the dialog's close button also finishes this screen.
                UIHelper.showCommonSucceedTwoDialog(this, "添加成功", "添加成功", "关闭", false, new IOneClickListener() {
                    @Override
                    public void onClick(Object data) {
                        PromptManager.closeCustomDialog();
                        finish();
                    }
                });
            } else if (resubmitBean != null && !TextUtils.isEmpty(resubmitBean.getMsg())) {
                // On failure the dialog only closes, leaving the form open for correction.
                UIHelper.showCommonFailureTwoDialog(this, "更改失败", resubmitBean.getMsg(), "关闭", new IOneClickListener() {
                    @Override
                    public void onClick(Object data) {
                        PromptManager.closeCustomDialog();
                    }
                });
            } else {
                ToastUtils.showCenterToast4Api("");
            }

        } else if (whichRequest.equals("merchant_file")) {
            // Clears the flag that saveImg set, on every upload reply, before the result is
            // checked.
            SPUtils.getInstance().remove("takephoto");

            CommonBean uploadPicBean = GsonUtils.jsonToBean(response, CommonBean.class);
            if (uploadPicBean != null && uploadPicBean.isSucceed()) {
                // Photos picked through this screen always carry imageNum 3, so this branch
                // handles the bank-card image.
                if (imageNum == 3) {
                    ivBankImgDel.setVisibility(View.VISIBLE);

                    mBankImg = uploadPicBean.getImg_url();
                    Glide.with(this).load(mBankImg).into(ivBankImg);

                    // A second progress dialog covers the OCR call and is hidden in both
                    // callbacks.
                    showProgressDialog();
                    OcrUtils.bankCardRecognition(uploadPicBean.getImg_url(), new ITwoClickListener<String>() {
                        @Override
                        public void onOneClick(String data) {
                            hideProgressDialog();
                            if (!TextUtils.isEmpty(data)) {
                                OCRBean ocrBean = GsonUtils.jsonToBean(data, OCRBean.class);
                                if (ocrBean != null && ocrBean.isSuccess()) {
                                    // An empty card number or the literal "FailInRecognition"
                                    // leaves the typed account number untouched.
                                    if (!TextUtils.isEmpty(ocrBean.getCard_num()) && !TextUtils.equals("FailInRecognition", ocrBean.getCard_num())) {
                                        etBankId.setText(ocrBean.getCard_num());
                                    }
                                    setOkEnabled();
                                }
                            }
                        }

                        @Override
                        public void onTwoClick(String msg) {
                            hideProgressDialog();
                        }
                    });
                }
                // Re-checked after any successful upload, including when imageNum is not 3.
                setOkEnabled();
            } else if (uploadPicBean != null && !TextUtils.isEmpty(uploadPicBean.getMsg())) {
                ToastUtils.showCenterToast4Api(uploadPicBean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        }
    }

    /**
     * Builds the region picker from the shared registration data first, then fills each field from
     * the saved details, overwriting a field only when the saved value is non-empty.
     */
    private void setData(MerchantCertifiedThreeBean threeBean) {

        if (GlobalParams.mcRegData != null) {
            // A branch_trigger of "filter" selects a two-level picker and a tap-to-choose branch
            // label; anything else gives a three-level picker and a free-text branch field.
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

        if (threeBean != null && threeBean.getDetail() != null) {
            MerchantCertifiedThreeBean.DetailBean detailBean = threeBean.getDetail();

            tvUserInfo.setText("本人商户信息");
            if (!TextUtils.isEmpty(detailBean.getAccount_no())) {
                etBankId.setText(detailBean.getAccount_no());
            }
            if (!TextUtils.isEmpty(detailBean.getBank_name())) {
                mBankType = detailBean.getBank_name();
                tvBankType.setText(mBankType);
            }
            // The region is taken only when both name and code exist, since the code drives branch
            // lookup and the submit check.
            if (!TextUtils.isEmpty(detailBean.getBank_pca()) && !TextUtils.isEmpty(detailBean.getBank_pca_code())) {
                mBankPcaName = detailBean.getBank_pca();
                mBankPcaCode = detailBean.getBank_pca_code();
                tvBankPca.setText(mBankPcaName);
            }

            // Branch numbers are restored only as a pair; the branch name goes into both views so
            // the equality check at submit holds for loaded data.
            if (!TextUtils.isEmpty(detailBean.getBank_branch())) {
                if (!TextUtils.isEmpty(detailBean.getBank_no()) && !TextUtils.isEmpty(detailBean.getBank_branch_no())) {
                    bankNo = detailBean.getBank_no();
                    branchBankNo = detailBean.getBank_branch_no();
                }
                tvBankBranch.setText(detailBean.getBank_branch());
                etBankBranch.setText(detailBean.getBank_branch());
            }
            if (!TextUtils.isEmpty(detailBean.getBank_phone())) {
                etBankPhone.setText(detailBean.getBank_phone());
            }
            if (!TextUtils.isEmpty(detailBean.getBank_img())) {
                ivBankImgDel.setVisibility(View.VISIBLE);
                mBankImg = detailBean.getBank_img();
                Glide.with(this).load(mBankImg).into(ivBankImg);
            }
        }
        // Final check once all restored values are in place.
        setOkEnabled();
    }

    /**
     * Fills the picker lists and builds the picker; with null or empty data no picker is built and
     * opvBankCity keeps its previous value.
     */
    private void initRegionData(boolean isFilter, List<ProvinceBean> data) {
        options1Items.clear();
        if (EmptyUtils.isNotEmpty(data)) {
            options1Items.addAll(data);
            // Filter mode fills only the city level and leaves options3Items empty.
            if (isFilter) {
                options3Items.clear();
                for (int i = 0; i < options1Items.size(); i++) {
                    ArrayList<CityBean> options2Items_02 = new ArrayList<>();
                    for (int j = 0; j < options1Items.get(i).getList().size(); j++) {
                        options2Items_02.add(options1Items.get(i).getList().get(j));
                    }
                    options2Items.add(options2Items_02);
                }
            } else {
                for (int i = 0; i < options1Items.size(); i++) {
                    ArrayList<CityBean> options2Items_02 = new ArrayList<>();
                    ArrayList<ArrayList<CountyBean>> options3Items_02 = new ArrayList<>();
                    for (int j = 0; j < options1Items.get(i).getList().size(); j++) {
                        CityBean cityBean = options1Items.get(i).getList().get(j);
                        options2Items_02.add(cityBean);
                        ArrayList<CountyBean> options3Items_03 = new ArrayList<>();
                        // A city without counties gets one placeholder county with an empty name
                        // so the third wheel has an entry; the select handler then records only
                        // province and city.
                        if (cityBean.getList() == null || cityBean.getList().size() == 0) {
                            //无县级地区时的显示问题
                            options3Items_03.add(new CountyBean(""));
                        } else {
                            options3Items_03.addAll(cityBean.getList());
                        }
                        options3Items_02.add(options3Items_03);
                    }
                    options2Items.add(options2Items_02);
                    options3Items.add(options3Items_02);
                }
            }
            // Built only after the lists are filled, since the picker is given them at build time.
            initBankPicker(isFilter);
        }
    }

    /**
     * Builds the region picker as a bottom dialog; isFilter must match how initRegionData filled
     * the lists.
     */
    private void initBankPicker(boolean isFilter) {
        opvBankCity = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The wheel indices index straight into the parallel lists built by
                // initRegionData.
                ProvinceBean provinceBean = options1Items.get(options1);
                CityBean cityBean = options2Items.get(options1).get(options2);
                // The previous code is kept to tell whether the region really changed.
                String oldPcaCode = mBankPcaCode;
                if (isFilter) {
                    // E.g. province code "A" and city code "B" give the code "A,B", whose last
                    // segment "B" later goes to the branch lookup.
                    mBankPcaName = provinceBean.getPickerViewText() + "," + cityBean.getPickerViewText();
                    mBankPcaCode = provinceBean.getCode() + "," + cityBean.getCode();
                    tvBankPca.setText(mBankPcaName);
                } else {
                    CountyBean countyBean = options3Items.get(options1).get(options2).get(options3);
                    // The empty-named placeholder county falls through to the else branch, so the
                    // result has two segments and not three.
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
                // A new region invalidates the chosen branch; picking the same region again keeps
                // it.
                if (!TextUtils.equals(oldPcaCode, mBankPcaCode)) {
                    clearBankBranch();
                }

                setOkEnabled();
            }
        })
                .setSubmitColor(getResources().getColor(R.color.app_main))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.color_9c9c9c))//取消按钮文字颜色
                .setSubCalSize(14)//确定和取消文字大小
                .setDividerColor(getResources().getColor(R.color.color_d9d9d9))//设置分割线颜色
                .setTextColorCenter(getResources().getColor(R.color.app_black))//设置选中项文字颜色
                .setTitleText("开户银行所在地")//设置标题
                .setContentTextSize(18)
                .setTitleBgColor(getResources().getColor(R.color.app_white))//标题背景颜色
                .setBgColor(getResources().getColor(R.color.app_gray_bg))//滚轮背景颜色
                .setLineSpacingMultiplier(2.5f)
                .isRestoreItem(true)
                .isDialog(true)
                .build();

        //弹出bottomSheet
        Dialog mDialog = opvBankCity.getDialog();
        // Turns the picker dialog into a full-width sheet anchored at the bottom of the screen.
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
                dialogWindow.setWindowAnimations(R.style.bottom_dialog);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);
            }
        }

        // Two wheels in filter mode, three otherwise, matching the lists initRegionData built.
        if (isFilter) {
            opvBankCity.setPicker(options1Items, options2Items);
        } else {
            opvBankCity.setPicker(options1Items, options2Items, options3Items);
        }
    }

    /**
     * All six values are required: account number, bank, region code, branch text, phone and
     * image. The branch is read from etBankBranch even when it is hidden, which works because a
     * list selection writes to both views. The button is switched by background colour and
     * clickability.
     */
    private void setOkEnabled() {
        if (!TextUtils.isEmpty(etBankId.getText().toString().trim())
                && !TextUtils.isEmpty(mBankType)
                && !TextUtils.isEmpty(mBankPcaCode)
                && !TextUtils.isEmpty(etBankBranch.getText().toString().trim())
                && !TextUtils.isEmpty(etBankPhone.getText().toString().trim())
                && !TextUtils.isEmpty(mBankImg)) {

            QMUIUtils.setQMUIRoundButtonBg(this, rbNext, R.color.app_main);
            rbNext.setClickable(true);
        } else {
            QMUIUtils.setQMUIRoundButtonBg(this, rbNext, R.color.c_999999);
            rbNext.setClickable(false);
        }
    }

    //清空支行
    private void clearBankBranch() {
        // Both branch views are cleared as well, so the submit check and the number check at
        // submit see no branch.
        bankNo = "";
        branchBankNo = "";
        tvBankBranch.setText("");
        etBankBranch.setText("");
    }

    /**
     * Single click handler for every tappable view on the screen, dispatching on the view id.
     */
    @OnClick({R.id.iv_back, R.id.iv_scan_bank_id, R.id.tv_bank_type, R.id.tv_bank_pca, R.id.tv_bank_branch, R.id.iv_bank_img, R.id.iv_bank_img_del, R.id.rb_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The scan icon and the image itself open the same photo chooser, both marking the
            // upload as image 3.
            case R.id.iv_scan_bank_id:
            case R.id.iv_bank_img:
                imageNum = 3;
                showPicPop();
                break;
            // Only local state is cleared, and submit stays disabled until a new image is
            // uploaded.
            case R.id.iv_bank_img_del:
                ivBankImgDel.setVisibility(View.GONE);
                mBankImg = "";
                ivBankImg.setImageDrawable(null);
                setOkEnabled();
                break;
            case R.id.tv_bank_type:
                BankListActivity.startActivityForResult(this, "2", REQUEST_CODE_BANK_TYPE);
                break;
            case R.id.tv_bank_pca:
                if (opvBankCity != null) {
                    opvBankCity.show();
                }
                break;
            // The branch lookup needs both bank and region.
            case R.id.tv_bank_branch:
                if (TextUtils.isEmpty(mBankType)) {
                    ToastUtils.showCenterToast4Api("请先选择开户银行");
                    return;
                }
                if (TextUtils.isEmpty(mBankPcaCode)) {
                    ToastUtils.showCenterToast4Api("请先选择开户银行所在地");
                    return;
                }
                // The last code segment is sent, e.g. "A,B,C" gives "C" and "A,B" gives "B".
                String[] pcaCodes = mBankPcaCode.split(",");
                String bankPca = pcaCodes[pcaCodes.length - 1];
                BankListActivity.startActivityForResult(this, null, "3", mBankType, bankPca, REQUEST_CODE_BANK_BRANCH);
                break;
            // Reached only while setOkEnabled has made the button clickable.
            case R.id.rb_next:

                showProgressDialog();
                Map<String, String> maps = new HashMap<>();
                maps.put("id", mId);
                maps.put("account_no", etBankId.getText().toString().trim());
                maps.put("bank_name", mBankType);
                maps.put("bank_pca", mBankPcaName);
                maps.put("bank_pca_code", mBankPcaCode);
                maps.put("bank_branch", etBankBranch.getText().toString().trim());
                // Bank and branch numbers are sent only when both are present and the branch name
                // is still the one they came with. A typed branch name alone is submitted without them.
                if (!TextUtils.isEmpty(bankNo) && !TextUtils.isEmpty(branchBankNo)
                        && TextUtils.equals(tvBankBranch.getText().toString().trim(), etBankBranch.getText().toString().trim())) {
                    maps.put("bank_no", bankNo);
                    maps.put("bank_branch_no", branchBankNo);
                }
                maps.put("bank_phone", etBankPhone.getText().toString().trim());
                maps.put("bank_img", mBankImg);
                // The result comes back to getCommonInfo under "resubmit_settle".
                NetworkUtils.postData(maps, getPresenter(), "resubmit_settle", "Business");

                break;
        }
    }

    /**
     * Bottom dialog with camera, gallery and cancel buttons; each button dismisses the dialog
     * before acting.
     */
    private void showPicPop() {
        DialogUtil.creatBottomDialog(this, new IDialog.OnBuildListener() {
            @Override
            public void onBuildChildView(IDialog dialog, View view, int layoutId) {

                Button btnUseCamera;
                Button btnUseGallery;
                Button btnDismiss;
                btnUseCamera = view.findViewById(R.id.btn_str_one);
                btnUseGallery = view.findViewById(R.id.btn_str_two);
                btnDismiss = view.findViewById(R.id.btn_cancel_dialog);

                btnUseCamera.setOnClickListener(v -> {
                    dialog.dismiss();
                    openCamera();
                });

                btnUseGallery.setOnClickListener(v -> {
                    dialog.dismiss();
                    openGallery();
                });

                btnDismiss.setOnClickListener(v -> dialog.dismiss());
            }
        });
    }

    /**
     * Only the first returned image is used; cancelling does nothing.
     */
    public void openCamera() {
        PictureUtils.openImageCamera(this, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {// result是照相返回的图片数组
                saveImg(result.get(0));
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Same as openCamera but picks from the gallery; only the first image is used.
     */
    public void openGallery() {
        PictureUtils.openImageGallery(this, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {// result是相册返回的图片数组
                saveImg(result.get(0));
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Saves the picked image to a file and uploads it, compressing large files first. Any
     * exception is printed, the flag is cleared and a message is shown, so nothing is uploaded.
     */
    public void saveImg(LocalMedia media) {
        // Set before processing; removed here on failure or in getCommonInfo when the upload reply
        // arrives.
        SPUtils.getInstance().put("takephoto", true);
        try {
            // The picked image is reopened from its current path and written to a new file, which
            // is what gets uploaded or compressed.
            final File file = FileUtils.saveBitmapToFile(FileUtils.openImage(media.getNowPath()));
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            // The limit is 0.5 × 1024 × 1024 = 524288 bytes, e.g. a 600 KB file is compressed
            // first, while a 300 KB file is uploaded as is.
            if (file.length() > 0.5 * 1024 * 1024) {
                // Compression runs through RxProxyThread; success uploads the compressed file and
                // an error falls back to the uncompressed one.
                RxProxyThread.startProducer(new RequestCallback<File>() {
                    @Override
                    public void onSuccess(File compressedFile) {
                        saveImg(media.getMimeType(), compressedFile);
                    }

                    @Override
                    public void onError(ApiException e) {
                        saveImg(media.getMimeType(), file);
                    }
                }, new ObservableOnSubscribe<File>() {
                    @Override
                    public void subscribe(ObservableEmitter<File> e) throws Exception {
                        // Compressed output goes to a new timestamped ".jpg" in the cache
                        // directory, so the source file is left as it was.
                        String saveFilePath = FileUtils.getSaveCachePath() + File.separator + DateUtil.getCreateFileName("IMG_") + ".jpg";
                        // If compression reports failure, the uncompressed file is emitted, so an
                        // upload still follows.
                        boolean success = BitmapUtils.compressBitmap(file.getPath(), 1024, saveFilePath);
                        if (success) {
                            e.onNext(new File(saveFilePath));
                        } else {
                            e.onNext(file);
                        }
                    }
                });
            } else {
                saveImg(media.getMimeType(), file);
            }
        } catch (Exception e) {
            e.printStackTrace();
            SPUtils.getInstance().remove("takephoto");
            ToastUtils.showCenterToast4Api("");
        }
    }

    /**
     * Wraps the file as a multipart "image" part with a URL-encoded file name and the given MIME
     * type, and sends it with signed request fields under the "merchant_file" tag, whose reply
     * getCommonInfo handles. A failure is only printed.
     */
    public void saveImg(String mimeType, File file) {
        try {
            showProgressDialog();
            RequestBody body = RequestBody.create(MediaType.parse(mimeType), file);

            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            builder.addFormDataPart("image", URLEncoder.encode(file.getName(), "UTF-8"), body);

            Map<String, String> maps = new HashMap<>();
            maps.put("id", mId);
            // image_num echoes imageNum, which getCommonInfo checks again when the reply arrives.
            maps.put("image_num", imageNum + "");

            AppRequest appRequest = NetworkUtils.requestData(maps, "merchant_file", "Business");
            // The signed request fields go as separate arguments and the single built part as the
            // file.
            getPresenter().getZmrUploadPic(appRequest.getApp_id(),
                    appRequest.getAction(),
                    appRequest.getM(),
                    appRequest.getSig(),
                    appRequest.getParam(),
                    appRequest.getToken(),
                    builder.build().part(0));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles results from BankListActivity; results that are cancelled or have no data are
     * ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == REQUEST_CODE_BANK_TYPE) {
                String bankName = data.getStringExtra("bankname");
                if (!TextUtils.isEmpty(bankName)) {
                    // Picking a different bank clears the branch and its numbers; picking the same
                    // bank keeps them.
                    if (!TextUtils.equals(mBankType, bankName)) {
                        clearBankBranch();
                    }
                    mBankType = bankName;
                    tvBankType.setText(bankName);
                    setOkEnabled();
                }
            } else if (requestCode == REQUEST_CODE_BANK_BRANCH) {
                String bankName = data.getStringExtra("bankname");
                if (!TextUtils.isEmpty(bankName)) {
                    // A branch picked from the list sets both numbers and both branch views, so at
                    // submit the names match and the numbers are sent.
                    bankNo = data.getStringExtra("bankNo");
                    branchBankNo = data.getStringExtra("branchBankNo");
                    tvBankBranch.setText(bankName);
                    etBankBranch.setText(bankName);
                    setOkEnabled();
                }
            }
        }
    }
}
