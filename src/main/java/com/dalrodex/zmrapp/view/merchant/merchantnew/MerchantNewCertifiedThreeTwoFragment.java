/*
 * Runs the settlement step of the merchant onboarding pager. It restores saved settlement details,
 * lets the user switch between 对公 and the two 对私 kinds, collects photos, and posts the finished
 * form as reg_three. A photo goes through showPicPop, the camera or gallery, saveImg and an upload
 * whose merchant_file reply reaches getCommonInfo, where uploadNum picks the slot and ID and bank
 * card images go to OCR to prefill fields. Bank type, then province-city-area, then branch must be
 * chosen in that order, and changing either of the first two clears the branch. Every input change
 * ends in setOkEnabled, which enables the next button only when the visible sections are complete.
 */
package com.dalrodex.zmrapp.view.merchant.merchantnew;

import android.app.Dialog;
import android.graphics.BitmapFactory;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseFragment;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.contract.IOneClickListener;
import com.dalrodex.zmrapp.contract.ITwoClickListener;
import com.dalrodex.zmrapp.entity.AppRequest;
import com.dalrodex.zmrapp.entity.CityBean;
import com.dalrodex.zmrapp.entity.CommonBean;
import com.dalrodex.zmrapp.entity.CommonListBean;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.entity.CountyBean;
import com.dalrodex.zmrapp.entity.OCRBean;
import com.dalrodex.zmrapp.entity.ProvinceBean;
import com.dalrodex.zmrapp.entity.RepertoryMerchantCertifiedBean;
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
import com.dalrodex.zmrapp.util.OnClickMultiListener;
import com.dalrodex.zmrapp.util.PictureUtils;
import com.dalrodex.zmrapp.util.PromptManager;
import com.dalrodex.zmrapp.util.QMUIUtils;
import com.dalrodex.zmrapp.util.RequestCallback;
import com.dalrodex.zmrapp.util.RxProxyThread;
import com.dalrodex.zmrapp.util.SPUtils;
import com.dalrodex.zmrapp.util.ToastUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Each server reply comes back through getCommonInfo, tagged with the type string that was passed
 * to NetworkUtils.postData ("reg_three" or "get_branch") or with "merchant_file" for uploads.
 */
public class MerchantNewCertifiedThreeTwoFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.et_merchant_name)
    EditText etMerchantName;
    @BindView(R.id.iv_card_front_img)
    ImageView ivCardFrontImg;
    @BindView(R.id.tv_card_front_img)
    TextView tvCardFrontImg;
    @BindView(R.id.rl_card_front_img)
    RelativeLayout rlCardFrontImg;
    @BindView(R.id.iv_card_back_img)
    ImageView ivCardBackImg;
    @BindView(R.id.tv_card_back_img)
    TextView tvCardBackImg;
    @BindView(R.id.rl_card_back_img)
    RelativeLayout rlCardBackImg;
    @BindView(R.id.iv_jssqh_img)
    ImageView ivJssqhImg;
    @BindView(R.id.rl_jssqh_img)
    RelativeLayout rlJssqhImg;
    @BindView(R.id.rb_back)
    QMUIRoundButton rbBack;
    @BindView(R.id.rb_next)
    QMUIRoundButton rbNext;
    @BindView(R.id.et_card_id)
    EditText etCardId;
    @BindView(R.id.tv_card_start)
    TextView tvCardStart;
    @BindView(R.id.tv_card_end)
    TextView tvCardEnd;
    @BindView(R.id.iv_settle_type_left)
    ImageView ivSettleTypeLeft;
    @BindView(R.id.ll_settle_type_left)
    LinearLayout llSettleTypeLeft;
    @BindView(R.id.iv_settle_type_right)
    ImageView ivSettleTypeRight;
    @BindView(R.id.ll_settle_type_right)
    LinearLayout llSettleTypeRight;
    @BindView(R.id.ll_settle_type)
    LinearLayout llSettleType;
    @BindView(R.id.ll_card_end_choose)
    LinearLayout ll_card_end_choose;//选择日期
    @BindView(R.id.iv_card_end_choose)
    ImageView iv_card_end_choose;//选择日期
    @BindView(R.id.ll_card_end_type_choose)
    LinearLayout ll_card_end_type_choose;//选择日期
    @BindView(R.id.ll_card_end_type_long)
    LinearLayout ll_card_end_type_long;//长期
    @BindView(R.id.iv_card_end_long)
    ImageView iv_card_end_long;//长期
    @BindView(R.id.et_manager)
    EditText etManager;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.iv_settle_type_bottom_left)
    ImageView ivSettleTypeBottomLeft;
    @BindView(R.id.ll_settle_type_bottom_left)
    LinearLayout llSettleTypeBottomLeft;
    @BindView(R.id.iv_settle_type_bottom_right)
    ImageView ivSettleTypeBottomRight;
    @BindView(R.id.ll_settle_type_bottom_right)
    LinearLayout llSettleTypeBottomRight;
    @BindView(R.id.ll_settle_type_bottom)
    LinearLayout llSettleTypeBottom;
    @BindView(R.id.iv_shop_license_img)
    ImageView ivShopLicenseImg;
    @BindView(R.id.rl_shop_license_img)
    RelativeLayout rlShopLicenseImg;
    @BindView(R.id.iv_bank_card_img)
    ImageView ivBankCardImg;
    @BindView(R.id.rl_bank_card_img)
    RelativeLayout rlBankCardImg;
    @BindView(R.id.et_manager_account)
    EditText etManagerAccount;
    @BindView(R.id.tv_manager_bank_type)
    TextView tvManagerBankType;
    @BindView(R.id.tv_manager_bank_pca)
    TextView tvManagerBankPca;
    @BindView(R.id.tv_manager_bank_branch)
    TextView tvManagerBankBranch;

    /**
     * Both come from the fragment arguments. Both are sent with the reg_three submit, and mId is
     * also sent as the id of every image upload.
     */
    private String mType = "";
    private String mId = "";
    /**
     * Selects which slot an upload fills and is sent as image_num. The slot of the upload in flight
     * is kept in uploadNum, which getCommonInfo reads when the reply arrives. Values used here: 16
     * ID front, 17 ID back, 13 settlement letter, 12 business licence, 5 bank card.
     */
    private int imageNum = 0;
    /**
     * Copied from imageNum at the moment an upload is posted, so a later tap that changes imageNum
     * before the reply arrives does not move that reply into another slot.
     */
    private int uploadNum = 0;
    private TimePickerView tpvCardStart = null;
    private TimePickerView tpvCardEnd = null;
    /**
     * These three lists run in parallel by index: options2Items.get(i) holds the cities of
     * province i, and options3Items.get(i).get(c) holds the areas of city c in that province,
     * which is how the bank picker resolves its three selected positions.
     */
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();//省
    private ArrayList<ArrayList<CityBean>> options2Items = new ArrayList<>();//市
    private ArrayList<ArrayList<ArrayList<CountyBean>>> options3Items = new ArrayList<>();//区
    private OptionsPickerView opvManagerBankCity = null;
    /**
     * mSettleType is only ever "对公" or "对私". mSettleTwoType remembers 法人 or 非法人 even while 对公 is
     * shown, so that tapping the private option again restores the last subtype.
     */
    private String mSettleType = "对公";
    private String mSettleTwoType = "法人";
    private String mCardFrontImg = "";
    private String mCardBackImg = "";
    /**
     * mCardStart holds a yyyyMMdd string. mCardEnd holds the same format, or "0" for the long-term
     * choice, or "" when nothing is chosen.
     */
    private String mCardStart = "";
    private String mCardEnd = "";
    private String mSettlementImg = "";
    private String mShopLicenseImg = "";
    private String mBankCardImg = "";
    private String mManagerBankType = "";
    /**
     * Stored as "province,city,area" joined by commas, exactly as the bank city picker builds it,
     * and sent as pca in branch lookups.
     */
    private String mManagerBankPca = "";
    private String mBankBranch = "";
    /**
     * The branch name and number are always set or cleared together, and the next button needs
     * both of them.
     */
    private String mBankBranchNo = "";
    /**
     * Non-null only after showBranchDialog has built the branch list. getCommonInfo uses it to
     * decide between refreshing the open dialog and opening a new one.
     */
    private MyBranchAdapter mBranchAdapter = null;
    /**
     * Holds the last text submitted from the branch dialog's search box. It is reset whenever a
     * fresh branch lookup starts.
     */
    private String mBranchSearch = "";

    /**
     * Packs the type and id into arguments so they survive fragment re-creation. initView reads
     * them back with "" as the default.
     */
    public static MerchantNewCertifiedThreeTwoFragment newInstance(String type, String id) {
        MerchantNewCertifiedThreeTwoFragment merchantNewCertifiedThreeTwoFragment = new MerchantNewCertifiedThreeTwoFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("id", id);
        merchantNewCertifiedThreeTwoFragment.setArguments(args);
        return merchantNewCertifiedThreeTwoFragment;
    }

    @Override
    public CommonPresenter initPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_merchant_new_certified_three_two;
    }

    @Override
    protected void initView() {
        super.initView();
        // Requires creation through newInstance, because getArguments() is null when no arguments
        // were set and this call would then throw.
        mType = getArguments().getString("type", "");
        mId = getArguments().getString("id", "");
        // One watcher is shared by the four text fields, so typing or deleting in any of them
        // re-evaluates the next button on every character.
        TextWatcher textWatcher = new TextWatcher() {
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
        };
        etMerchantName.addTextChangedListener(textWatcher);
        etCardId.addTextChangedListener(textWatcher);
        etManager.addTextChangedListener(textWatcher);
        etManagerAccount.addTextChangedListener(textWatcher);
        // setData runs after the watchers are attached, so the setText calls that restore saved
        // values also trigger setOkEnabled.
        setType();
        setData();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }

    @Override
    public void onError(String msg) {

    }

    /**
     * Routes each reply by its tag. reg_three advances the pager, get_branch fills or refreshes
     * the branch list, and merchant_file stores an uploaded image URL in the slot recorded in
     * uploadNum.
     */
    @Override
    public void getCommonInfo(String result, String type) {
        // Every request that ends here opened the progress dialog first, so it is closed before
        // any branch is taken. The OCR paths below reopen it.
        hideProgressDialog();
        if (type.equals("reg_three")) {
            CommonBean bean = GsonUtils.jsonToBean(result, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                //商户进件刷新
                EventBus.getDefault().post(new RefreshMerchantNewEvent(false));
                // The activity instance is read statically and may be null, for example after the
                // activity is gone, in which case the pager is simply not moved.
                if (MerchantNewCertifiedActivity.getInstance() != null) {
                    MerchantNewCertifiedActivity.getInstance().setCurrentItem(3);
                }
            } else {
                if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        } else if (type.equals("get_branch")) {
            CommonListBean bean = GsonUtils.jsonToBean(result, CommonListBean.class);
            if (bean != null && bean.isSucceed()) {
                // Any search while the branch dialog exists refreshes its list in place, including
                // one cleared to empty. Otherwise a new dialog is built. Tapping the branch field
                // clears both fields first, so the first reply of a lookup always opens the dialog.
                if (mBranchAdapter != null) {
                    mBranchAdapter.setNewData(bean.getList());
                } else {
                    showBranchDialog("开户行支行", bean.getList(), new IOneClickListener<CommonListInfoBean>() {
                        @Override
                        public void onClick(CommonListInfoBean data) {
                            mBankBranch = data.getBranch();
                            mBankBranchNo = data.getBranch_no();
                            tvManagerBankBranch.setText(mBankBranch);
                            setOkEnabled();
                        }
                    });
                }
            } else {
                if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        } else if (type.equals("merchant_file")) {
            // The photo flag raised in saveImg is cleared as soon as the upload reply arrives,
            // whether the upload succeeded or not.
            SPUtils.getInstance().remove("takephoto");
            CommonBean bean = GsonUtils.jsonToBean(result, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                // uploadNum, not imageNum, picks the slot. If the user tapped another photo area
                // while this upload was running, the reply still lands in the slot that was
                // uploaded.
                if (uploadNum == 16) {//身份证正面
                    mCardFrontImg = bean.getImg_url();
                    Glide.with(mActivity).load(mCardFrontImg).into(ivCardFrontImg);
                    // Reopened for the OCR call. Both callbacks close it, the first on a result
                    // and the second on failure.
                    showProgressDialog();
                    OcrUtils.idCardRecognition(bean.getImg_url(), "face", new ITwoClickListener<String>() {
                        @Override
                        public void onOneClick(String data) {
                            hideProgressDialog();
                            //正面识别
                            if (!TextUtils.isEmpty(data)) {
                                OCRBean ocrBean = GsonUtils.jsonToBean(data, OCRBean.class);
                                if (ocrBean != null && ocrBean.isSuccess()) {
                                    // The OCR service reports unreadable fields with the text
                                    // FailInRecognition. Such fields, like empty ones, leave
                                    // whatever the user already typed untouched.
                                    if (!TextUtils.isEmpty(ocrBean.getName()) && !TextUtils.equals("FailInRecognition", ocrBean.getName())) {
                                        etMerchantName.setText(ocrBean.getName());
                                    }
                                    if (!TextUtils.isEmpty(ocrBean.getNum()) && !TextUtils.equals("FailInRecognition", ocrBean.getNum())) {
                                        etCardId.setText(ocrBean.getNum());
                                    }
                                    setOkEnabled();
                                }
                            }
                        }

                        @Override
                        public void onTwoClick(String data) {
                            hideProgressDialog();
                        }
                    });
                } else if (uploadNum == 17) {//身份证反面
                    mCardBackImg = bean.getImg_url();
                    Glide.with(mActivity).load(mCardBackImg).into(ivCardBackImg);
                    showProgressDialog();
                    OcrUtils.idCardRecognition(bean.getImg_url(), "back", new ITwoClickListener<String>() {
                        @Override
                        public void onOneClick(String data) {
                            hideProgressDialog();
                            //反面识别
                            if (!TextUtils.isEmpty(data)) {
                                OCRBean ocrBean = GsonUtils.jsonToBean(data, OCRBean.class);
                                if (ocrBean != null && ocrBean.isSuccess()) {
                                    if (!TextUtils.isEmpty(ocrBean.getStart_date()) && !TextUtils.equals("FailInRecognition", ocrBean.getStart_date())) {
                                        mCardStart = ocrBean.getStart_date();
                                        tvCardStart.setText(DateUtil.getYMD(mCardStart));
                                    }
                                    if (!TextUtils.isEmpty(ocrBean.getEnd_date()) && !TextUtils.equals("FailInRecognition", ocrBean.getEnd_date())) {
                                        // The end date value 29991231 and the text 长期 are both
                                        // stored as "0" and shown as 长期, matching the long-term
                                        // option chosen by hand in onClick.
                                        if (TextUtils.equals("29991231", ocrBean.getEnd_date()) || TextUtils.equals("长期", ocrBean.getEnd_date())) {
                                            mCardEnd = "0";
                                            tvCardEnd.setText("长期");
                                            // The two checkbox images are swapped so that the
                                            // end-date choice shown on screen agrees with the
                                            // value just stored in mCardEnd.
                                            iv_card_end_choose.setImageResource(R.mipmap.ic_merchant_certified_checked_un);
                                            iv_card_end_long.setImageResource(R.mipmap.ic_merchant_certified_checked);
                                        } else {
                                            mCardEnd = ocrBean.getEnd_date();
                                            tvCardEnd.setText(DateUtil.getYMD(mCardEnd));
                                            iv_card_end_choose.setImageResource(R.mipmap.ic_merchant_certified_checked);
                                            iv_card_end_long.setImageResource(R.mipmap.ic_merchant_certified_checked_un);
                                        }
                                    }
                                    setOkEnabled();
                                }
                            }
                        }

                        @Override
                        public void onTwoClick(String data) {
                            hideProgressDialog();
                        }
                    });
                } else if (uploadNum == 5) {//银行卡识别
                    mBankCardImg = bean.getImg_url();
                    Glide.with(mActivity).load(mBankCardImg).into(ivBankCardImg);
                    showProgressDialog();
                    OcrUtils.bankCardRecognition(bean.getImg_url(), new ITwoClickListener<String>() {
                        @Override
                        public void onOneClick(String data) {
                            hideProgressDialog();
                            if (!TextUtils.isEmpty(data)) {
                                OCRBean ocrBean = GsonUtils.jsonToBean(data, OCRBean.class);
                                if (ocrBean != null && ocrBean.isSuccess()) {
                                    if (!TextUtils.isEmpty(ocrBean.getCard_num()) && !TextUtils.equals("FailInRecognition", ocrBean.getCard_num())) {
                                        etManagerAccount.setText(ocrBean.getCard_num());
                                    }
                                    setOkEnabled();
                                }
                            }
                        }

                        @Override
                        public void onTwoClick(String data) {
                            hideProgressDialog();
                        }
                    });
                } else if (uploadNum == 12) {//营业执照
                    // The licence and settlement letter slots only store and preview the URL. No
                    // OCR runs for them and setOkEnabled is not called here.
                    mShopLicenseImg = bean.getImg_url();
                    Glide.with(mActivity).load(mShopLicenseImg).into(ivShopLicenseImg);
                } else if (uploadNum == 13) {//结算授权函
                    mSettlementImg = bean.getImg_url();
                    Glide.with(mActivity).load(mSettlementImg).into(ivJssqhImg);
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

    private void setType() {

    }

    private void setData() {
        // The date pickers are built before any saved value is restored. They do not depend on the
        // restored data, but they must exist before the user can tap the date fields.
        initCardStartPicker();
        initCardEndPicker();
        // The bank city picker is built only when region data is present, so without it
        // opvManagerBankCity stays null and tapping the city field does nothing.
        if (GlobalParams.mcNewData != null && EmptyUtils.isNotEmpty(GlobalParams.mcNewData.getPca2())) {
            initRegionData(GlobalParams.mcNewData.getPca2());
        }
        // Restores the settlement details saved for this merchant. Each field is copied only when
        // it is non-empty, so defaults and blank views stay in place otherwise.
        if (GlobalParams.mdNewData != null && GlobalParams.mdNewData.getDetail() != null) {
            RepertoryMerchantCertifiedBean.DetailBean detailBean = GlobalParams.mdNewData.getDetail();
            // The settle type is applied first because it decides which sections are visible, and
            // setOkEnabled checks visibility when deciding which fields are required.
            if (!TextUtils.isEmpty(detailBean.getSettle_type())) {
                setSettleType(detailBean.getSettle_type());
            }
            if (!TextUtils.isEmpty(detailBean.getOwner())) {
                etManager.setText(detailBean.getOwner());
            }
            if (!TextUtils.isEmpty(detailBean.getBank_id())) {
                etManagerAccount.setText(detailBean.getBank_id());
            }
            if (!TextUtils.isEmpty(detailBean.getBank_type())) {
                mManagerBankType = detailBean.getBank_type();
                tvManagerBankType.setText(detailBean.getBank_type());
            }
            if (!TextUtils.isEmpty(detailBean.getBank_pca())) {
                mManagerBankPca = detailBean.getBank_pca();
                tvManagerBankPca.setText(detailBean.getBank_pca());
            }
            // The branch is restored only when both its name and its number are present, keeping
            // the rule that the two are set together.
            if (!TextUtils.isEmpty(detailBean.getBank_branch()) && !TextUtils.isEmpty(detailBean.getBank_branch_no())) {
                mBankBranch = detailBean.getBank_branch();
                mBankBranchNo = detailBean.getBank_branch_no();
                tvManagerBankBranch.setText(mBankBranch);
            }
            if (!TextUtils.isEmpty(detailBean.getShop_license())) {//营业执照
                mShopLicenseImg = detailBean.getShop_license();
                Glide.with(mActivity).load(mShopLicenseImg).into(ivShopLicenseImg);
            }
            if (!TextUtils.isEmpty(detailBean.getBank_card_img())) {
                mBankCardImg = detailBean.getBank_card_img();
                Glide.with(mActivity).load(mBankCardImg).into(ivBankCardImg);
            }
            if (!TextUtils.isEmpty(detailBean.getSettle_card_front_img())) {
                mCardFrontImg = detailBean.getSettle_card_front_img();
                Glide.with(mActivity).load(mCardFrontImg).into(ivCardFrontImg);
            }
            if (!TextUtils.isEmpty(detailBean.getSettle_card_back_img())) {
                mCardBackImg = detailBean.getSettle_card_back_img();
                Glide.with(mActivity).load(mCardBackImg).into(ivCardBackImg);
            }
            if (!TextUtils.isEmpty(detailBean.getSettler())) {
                etMerchantName.setText(detailBean.getSettler());
            }
            if (!TextUtils.isEmpty(detailBean.getSettle_card_id())) {
                etCardId.setText(detailBean.getSettle_card_id());
            }
            if (!TextUtils.isEmpty(detailBean.getSettle_card_start())) {
                mCardStart = detailBean.getSettle_card_start();
                tvCardStart.setText(DateUtil.getYMD(mCardStart));
            }
            if (!TextUtils.isEmpty(detailBean.getSettle_card_end())) {
                // A stored end of "0" or 长期 selects the long-term option. Any other value is
                // treated as a yyyyMMdd date and shown through DateUtil.getYMD.
                if (TextUtils.equals("0", detailBean.getSettle_card_end()) || TextUtils.equals("长期", detailBean.getSettle_card_end())) {
                    mCardEnd = "0";
                    tvCardEnd.setText("长期");
                    iv_card_end_choose.setImageResource(R.mipmap.ic_merchant_certified_checked_un);
                    iv_card_end_long.setImageResource(R.mipmap.ic_merchant_certified_checked);
                } else {
                    mCardEnd = detailBean.getSettle_card_end();
                    tvCardEnd.setText(DateUtil.getYMD(mCardEnd));
                    iv_card_end_choose.setImageResource(R.mipmap.ic_merchant_certified_checked);
                    iv_card_end_long.setImageResource(R.mipmap.ic_merchant_certified_checked_un);
                }
            }
            if (!TextUtils.isEmpty(detailBean.getSettlement())) {
                mSettlementImg = detailBean.getSettlement();
                Glide.with(mActivity).load(mSettlementImg).into(ivJssqhImg);
            }
        }
        // Runs once more at the end because the image and date fields restored above do not
        // trigger the text watcher.
        setOkEnabled();
    }

    /**
     * The picker opens on 1990-01-01 and allows dates from 1900-01-01 up to the moment it is
     * built. Later dates are also rejected in the callback.
     */
    private void initCardStartPicker() {
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.set(1990, 0, 1);

        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 1);

        Calendar endDate = Calendar.getInstance();
        //时间选择器
        tpvCardStart = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // A date after the current time is refused with a toast and nothing is stored, so
                // the field keeps its previous value.
                if (new Date(System.currentTimeMillis()).before(date)) {
                    ToastUtils.showCenterToast4Api("不能大于当前日期");
                } else {
                    // The value is stored as yyyyMMdd for the request and shown as yyyy-MM-dd. For
                    // example, 5 March 2015 becomes "20150305" in mCardStart and "2015-03-05" on
                    // screen.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                    mCardStart = sdf.format(date);
                    sdf = new SimpleDateFormat("yyyy-MM-dd");
                    tvCardStart.setText(sdf.format(date));
                    setOkEnabled();
                }
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {

            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)//是否显示为对话框样式
                .setSubmitColor(getResources().getColor(R.color.app_main))
                .setCancelColor(getResources().getColor(R.color.color_9c9c9c))
                .setTitleText("身份证开始日期")
                .setSubCalSize(15)
                .setDividerColor(getResources().getColor(R.color.color_d9d9d9))
                .setTextColorCenter(getResources().getColor(R.color.app_black))
                .setContentTextSize(25)
                .setTitleBgColor(getResources().getColor(R.color.app_white))
                .setBgColor(getResources().getColor(R.color.app_gray_bg))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .build();
        Dialog mDialog = tpvCardStart.getDialog();
        if (mDialog != null) {
            // The dialog container is stretched to full width with no side margins and centred,
            // instead of keeping the library's default dialog layout.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER);
            params.leftMargin = 0;
            params.rightMargin = 0;
            tpvCardStart.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setGravity(Gravity.CENTER);
            }
        }
    }

    /**
     * The end date range runs from the moment the picker is built up to 2100-01-01, so an already
     * expired date cannot be picked.
     */
    private void initCardEndPicker() {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, 0, 1);
        //时间选择器
        tpvCardEnd = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The date is stored in the same yyyyMMdd format as the start date, which also
                // replaces any earlier long-term "0".
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                mCardEnd = sdf.format(date);
                sdf = new SimpleDateFormat("yyyy-MM-dd");
                tvCardEnd.setText(sdf.format(date));
                setOkEnabled();
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {

            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)//是否显示为对话框样式
                .setSubmitColor(getResources().getColor(R.color.app_main))
                .setCancelColor(getResources().getColor(R.color.color_9c9c9c))
                .setTitleText("身份证结束日期")
                .setSubCalSize(15)
                .setDividerColor(getResources().getColor(R.color.color_d9d9d9))
                .setTextColorCenter(getResources().getColor(R.color.app_black))
                .setContentTextSize(25)
                .setTitleBgColor(getResources().getColor(R.color.app_white))
                .setBgColor(getResources().getColor(R.color.app_gray_bg))
                .setRangDate(startDate, endDate)
                .build();
        Dialog mDialog = tpvCardEnd.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER);
            params.leftMargin = 0;
            params.rightMargin = 0;
            tpvCardEnd.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setGravity(Gravity.CENTER);
            }
        }
    }

    /**
     * Flattens the province tree into the three parallel lists the options picker expects. All
     * three lists are cleared first so that a second call does not append duplicates.
     */
    private void initRegionData(List<ProvinceBean> data) {
        options1Items.clear();
        options2Items.clear();
        options3Items.clear();
        if (EmptyUtils.isNotEmpty(data)) {
            options1Items.addAll(data);
            /*--------- 选项一省 选项二市 选项三区 ---------*/
            for (int i = 0; i < options1Items.size(); i++) {//遍历省份
                ArrayList<CityBean> cityList = new ArrayList<>();//该省的城市列表（第二级）
                ArrayList<ArrayList<CountyBean>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

                for (int c = 0; c < options1Items.get(i).getChild().size(); c++) {//遍历该省份的所有城市
                    CityBean city = options1Items.get(i).getChild().get(c);
                    cityList.add(city);//添加城市
                    ArrayList<CountyBean> city_AreaList = new ArrayList<>();//该城市的所有地区列表
                    //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                    if (city.getChild() == null || city.getChild().size() == 0) {
                        city_AreaList.add(new CountyBean(""));
                    } else {
                        city_AreaList.addAll(city.getChild());
                    }
                    province_AreaList.add(city_AreaList);//添加该省所有地区数据
                }
                /**
                 * 添加城市数据
                 */
                options2Items.add(cityList);
                /**
                 * 添加地区数据
                 */
                options3Items.add(province_AreaList);
            }
            // The picker is built only after the lists are filled, because setPicker at the end of
            // initManagerBankPicker binds these lists.
            initManagerBankPicker();
        }
    }

    /**
     * Builds the province, city and area dialog. Its callback turns the three selected positions
     * into names through the parallel lists and stores them as the bank location.
     */
    private void initManagerBankPicker() {
        //条件选择器
        opvManagerBankCity = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String province = options1Items.get(options1).getPickerViewText();
                String city = options2Items.get(options1).get(options2).getPickerViewText();
                String area = options3Items.get(options1).get(options2).get(options3).getPickerViewText();
                // A changed location invalidates the chosen branch, because branches are looked up
                // by bank and location. Picking the same "A,B,C" again keeps the branch.
                if (!TextUtils.equals(mManagerBankPca, province + "," + city + "," + area)) {
                    clearBranch();
                }
                mManagerBankPca = province + "," + city + "," + area;
                tvManagerBankPca.setText(mManagerBankPca);
                setOkEnabled();
            }
        }).setSubmitColor(getResources().getColor(R.color.app_main))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.color_9c9c9c))//取消按钮文字颜色
                .setSubCalSize(14)
                .setDividerColor(getResources().getColor(R.color.color_d9d9d9))
                .setTextColorCenter(getResources().getColor(R.color.app_black))
                .setTitleText("开户行城市")
                .setContentTextSize(18)
                .setTitleBgColor(getResources().getColor(R.color.app_white))
                .setBgColor(getResources().getColor(R.color.app_gray_bg))
                .setLineSpacingMultiplier(2.5f)// 设置两横线之间的间隔倍数
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项
                .isDialog(true)//是否显示为对话框样式
                .build();
        Dialog mDialog = opvManagerBankCity.getDialog();
        if (mDialog != null) {
            // Unlike the date pickers, this dialog is sized to the screen width reported by
            // GlobalParams.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    GlobalParams.getScreenWidth(),
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER);
            opvManagerBankCity.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setGravity(Gravity.CENTER);
            }
        }
        opvManagerBankCity.setPicker(options1Items, options2Items, options3Items);
    }

    /**
     * Clears the stored name, number and label together, so the next button goes grey on the next
     * setOkEnabled until a new branch is picked.
     */
    private void clearBranch() {
        mBankBranch = "";
        mBankBranchNo = "";
        tvManagerBankBranch.setText("");
    }

    /**
     * Decides whether the next button is active. ID, name, dates and settlement letter count only
     * while llBottom is visible, the licence only while its row is visible, and the bank card
     * image only while its row is visible. The account holder, account number, bank type, location
     * and branch are always required.
     */
    private void setOkEnabled() {
        // Example: under 对私 with 法人, llBottom and the licence row are hidden and the bank card row
        // is shown. The button then needs the bank card image plus the five bank fields, and an
        // empty ID number does not matter.
        if ((llBottom.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mCardFrontImg)) ||
                (llBottom.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mCardBackImg)) ||
                (llBottom.getVisibility() == View.VISIBLE && TextUtils.isEmpty(etMerchantName.getText().toString().trim())) ||
                (llBottom.getVisibility() == View.VISIBLE && TextUtils.isEmpty(etCardId.getText().toString().trim())) ||
                (llBottom.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mCardStart)) ||
                (llBottom.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mCardEnd)) ||
                (llBottom.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mSettlementImg)) ||
                (rlShopLicenseImg.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mShopLicenseImg)) ||
                (rlBankCardImg.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mBankCardImg)) ||
                TextUtils.isEmpty(etManager.getText().toString().trim()) ||
                TextUtils.isEmpty(etManagerAccount.getText().toString().trim()) ||
                TextUtils.isEmpty(mManagerBankType) ||
                TextUtils.isEmpty(mManagerBankPca) ||
                TextUtils.isEmpty(mBankBranch) ||
                TextUtils.isEmpty(mBankBranchNo)) {
            QMUIUtils.setQMUIRoundButtonBg(mContext, rbNext, R.color.c_999999);
            // Besides being greyed, the button is made unclickable, so the submit in onClick
            // cannot run with missing fields.
            rbNext.setClickable(false);
        } else {
            QMUIUtils.setQMUIRoundButtonBg(mContext, rbNext, R.color.app_main);
            rbNext.setClickable(true);
        }
    }

    /**
     * One handler serves every tappable view of the form. Photo areas set imageNum before opening
     * the source chooser, and the bank fields enforce the order type, then location, then branch.
     */
    @OnClick({R.id.rb_back, R.id.rb_next, R.id.rl_card_front_img, R.id.rl_card_back_img, R.id.rl_jssqh_img,
            R.id.tv_card_start, R.id.ll_settle_type_left, R.id.ll_settle_type_right, R.id.ll_card_end_choose,
            R.id.ll_card_end_type_choose, R.id.ll_card_end_type_long, R.id.ll_settle_type_bottom_left, R.id.ll_settle_type_bottom_right,
            R.id.tv_manager_bank_type, R.id.tv_manager_bank_pca, R.id.tv_manager_bank_branch, R.id.rl_shop_license_img, R.id.rl_bank_card_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rb_back:
                if (MerchantNewCertifiedActivity.getInstance() != null) {
                    // The back button moves the pager to index 1, and a successful submit moves it
                    // to index 3.
                    MerchantNewCertifiedActivity.getInstance().setCurrentItem(1);
                }
                break;
            case R.id.rb_next:
                showProgressDialog();
                // The request carries only the fields of the chosen settlement kind. 对公 sends the
                // licence, 对私 sends its subtype name as settle_type plus the bank card image, and
                // 非法人 adds the settler's ID details and settlement letter.
                Map<String, String> map = new HashMap<>();
                map.put("type", mType);
                map.put("id", mId);
                if (TextUtils.equals("对公", mSettleType)) {
                    map.put("settle_type", mSettleType);
                    map.put("shop_license", mShopLicenseImg);
                } else {
                    map.put("settle_type", mSettleTwoType);
                    if (TextUtils.equals("非法人", mSettleTwoType)) {
                        map.put("settle_card_front_img", mCardFrontImg);//身份证正面
                        map.put("settle_card_back_img", mCardBackImg);//身份证反面
                        map.put("settler", etMerchantName.getText().toString().trim());//结算人姓名
                        map.put("settle_card_id", etCardId.getText().toString().trim());//身份证号
                        map.put("settle_card_start", mCardStart);//身份证开始时间
                        map.put("settle_card_end", TextUtils.equals("长期", mCardEnd) ? "0" : mCardEnd);//身份证结束时间
                        map.put("settlement", mSettlementImg);//结算授权函
                    }
                    map.put("bank_card_img", mBankCardImg);
                }
                map.put("owner", etManager.getText().toString().trim());//开户人姓名
                map.put("bank_id", etManagerAccount.getText().toString().trim());//银行账号
                map.put("bank_type", mManagerBankType);//开户银行信息
                map.put("bank_pca", mManagerBankPca);//开户行所在省市县
                map.put("bank_branch", mBankBranch);//开户行支行
                map.put("bank_branch_no", mBankBranchNo);//开户行支行编号
                // The reply comes back to getCommonInfo tagged reg_three, which closes the
                // progress dialog opened above.
                NetworkUtils.postData(map, getPresenter(), "reg_three", "Merchant2");
                break;
            case R.id.rl_card_front_img:
                // The slot number is fixed before the chooser opens, because the chosen image
                // reaches saveImg later through callbacks that carry no slot of their own.
                imageNum = 16;
                showPicPop();
                break;
            case R.id.rl_card_back_img:
                imageNum = 17;
                showPicPop();
                break;
            case R.id.rl_jssqh_img:
                imageNum = 13;
                showPicPop();
                break;
            case R.id.tv_card_start:
                if (tpvCardStart != null) {
                    tpvCardStart.show();
                }
                break;
            case R.id.ll_card_end_choose:
                // The picker is built in setData, and the null check only guards against a tap
                // arriving before that has run.
                if (tpvCardEnd != null) {
                    tpvCardEnd.show();
                }
                break;
            // Choosing the dated option shows the date row and clears any earlier value, including
            // a long-term "0", so a new date must be picked before the button enables.
            case R.id.ll_card_end_type_choose:
                iv_card_end_choose.setImageResource(R.mipmap.ic_merchant_certified_checked);
                iv_card_end_long.setImageResource(R.mipmap.ic_merchant_certified_checked_un);
                ll_card_end_choose.setVisibility(View.VISIBLE);
                mCardEnd = "";
                tvCardEnd.setText("");
                setOkEnabled();
                break;
            // The long-term option hides the date row and stores "0", the same value restored from
            // saved data and produced by OCR for long-term cards.
            case R.id.ll_card_end_type_long:
                iv_card_end_choose.setImageResource(R.mipmap.ic_merchant_certified_checked_un);
                iv_card_end_long.setImageResource(R.mipmap.ic_merchant_certified_checked);
                ll_card_end_choose.setVisibility(View.GONE);
                mCardEnd = "0";
                tvCardEnd.setText("长期");
                setOkEnabled();
                break;
            case R.id.ll_settle_type_left:
                setSettleType("对公");
                break;
            case R.id.ll_settle_type_right:
                // Passing the remembered subtype keeps the last 法人 or 非法人 choice when switching
                // back from 对公. It is 法人 on first use.
                setSettleType(mSettleTwoType);
                break;
            case R.id.ll_settle_type_bottom_left:
                setSettleType("法人");
                break;
            case R.id.ll_settle_type_bottom_right:
                setSettleType("非法人");
                break;
            case R.id.tv_manager_bank_type:
                // The bank list comes from GlobalParams. When that list is missing the tap does
                // nothing at all.
                if (GlobalParams.mcNewData != null && EmptyUtils.isNotEmpty(GlobalParams.mcNewData.getBank2())) {
                    showDialog("开户银行", GlobalParams.mcNewData.getBank2(), new IOneClickListener<String>() {
                        @Override
                        public void onClick(String data) {
                            // Picking a different bank clears the branch, because branch lookups
                            // are keyed by bank name. Picking the same bank again keeps it.
                            if (!TextUtils.equals(mManagerBankType, data)) {
                                clearBranch();
                            }
                            mManagerBankType = data;
                            tvManagerBankType.setText(mManagerBankType);
                            setOkEnabled();
                        }
                    });
                }
                break;
            case R.id.tv_manager_bank_pca:
                // The location picker is gated on the bank type only. The branch lookup below
                // needs both the bank type and the location.
                if (TextUtils.isEmpty(mManagerBankType)) {
                    ToastUtils.showCenterToast4Api("请先选择开户银行");
                } else {
                    if (opvManagerBankCity != null) {
                        opvManagerBankCity.show();
                    }
                }
                break;
            case R.id.tv_manager_bank_branch:
                if (TextUtils.isEmpty(mManagerBankType)) {
                    ToastUtils.showCenterToast4Api("请先选择开户银行");
                } else {
                    if (TextUtils.isEmpty(mManagerBankPca)) {
                        ToastUtils.showCenterToast4Api("请先选择开户行城市");
                    } else {
                        // Resetting the adapter makes the first get_branch reply open a new
                        // dialog, instead of refreshing one left from an earlier lookup.
                        mBranchAdapter = null;
                        mBranchSearch = "";
                        showProgressDialog();
                        Map<String, String> branchMap = new HashMap<>();
                        branchMap.put("bank_name", mManagerBankType);
                        branchMap.put("pca", mManagerBankPca);
                        NetworkUtils.postData(branchMap, getPresenter(), "get_branch", "Merchant2");
                    }
                }
                break;
            case R.id.rl_shop_license_img:
                imageNum = 12;
                showPicPop();
                break;
            case R.id.rl_bank_card_img:
                imageNum = 5;
                showPicPop();
                break;
        }
    }

    /**
     * Anything other than "对公" is treated as private, and the argument becomes the subtype. Only
     * "法人" hides the ID section, so any other value, such as "非法人" restored from saved data, shows
     * it.
     */
    private void setSettleType(String type) {
        if (TextUtils.equals("对公", type)) {
            mSettleType = "对公";
            llSettleTypeBottom.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
            rlShopLicenseImg.setVisibility(View.VISIBLE);
            rlBankCardImg.setVisibility(View.GONE);
            ivSettleTypeLeft.setImageResource(R.mipmap.ic_merchant_certified_checked);
            ivSettleTypeRight.setImageResource(R.mipmap.ic_merchant_certified_checked_un);
        } else {
            // The private settlement kind swaps the licence row for the bank card row and shows
            // the subtype selector. The visibility set here is what setOkEnabled reads.
            mSettleType = "对私";
            mSettleTwoType = type;
            llSettleTypeBottom.setVisibility(View.VISIBLE);
            if (TextUtils.equals("法人", type)) {
                llBottom.setVisibility(View.GONE);
                ivSettleTypeBottomLeft.setImageResource(R.mipmap.ic_merchant_certified_checked);
                ivSettleTypeBottomRight.setImageResource(R.mipmap.ic_merchant_certified_checked_un);
            } else {
                llBottom.setVisibility(View.VISIBLE);
                ivSettleTypeBottomLeft.setImageResource(R.mipmap.ic_merchant_certified_checked_un);
                ivSettleTypeBottomRight.setImageResource(R.mipmap.ic_merchant_certified_checked);
            }
            rlShopLicenseImg.setVisibility(View.GONE);
            rlBankCardImg.setVisibility(View.VISIBLE);
            ivSettleTypeLeft.setImageResource(R.mipmap.ic_merchant_certified_checked_un);
            ivSettleTypeRight.setImageResource(R.mipmap.ic_merchant_certified_checked);
        }
        setOkEnabled();
    }

    /**
     * Shows a searchable single-choice list of strings. Filtering is done locally against the
     * original list, and a picked item is passed to the listener after the dialog closes.
     */
    private void showDialog(String info, List<String> iDataList, final IOneClickListener<String> oneClickListener) {
        View customView = LayoutInflater.from(mContext).inflate(R.layout.dialog_merchant_new_certified_profession, null);
        TextView tv_title = customView.findViewById(R.id.tv_title);
        ImageView iv_close = customView.findViewById(R.id.iv_close);
        EditText et_search = customView.findViewById(R.id.et_search);
        RecyclerView rv_list = customView.findViewById(R.id.rv_list);
        tv_title.setText(info);
        rv_list.setLayoutManager(new LinearLayoutManager(mContext));
        MyAdapter myAdapter = new MyAdapter();
        rv_list.setAdapter(myAdapter);
        myAdapter.setNewData(iDataList);
        myAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The dialog is closed before the listener runs. The item is read from the
                // adapter's current data, so a position in a filtered list maps to the filtered
                // item.
                PromptManager.closeCustomDialog();
                String selected = myAdapter.getData().get(position);
                if (!TextUtils.isEmpty(selected)) {
                    oneClickListener.onClick(selected);
                }
            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search runs only when the callback carries a KeyEvent. An editor action
                // delivered with a null event, as an IME action button can send, is ignored.
                if (event != null) {
                    AppUtils.hideSoftKeyBroad(mContext, et_search);
                    String searchStr = et_search.getText().toString().trim();
                    if (!TextUtils.isEmpty(searchStr)) {
                        List<String> searchList = new ArrayList<>();
                        for (int i = 0; i < iDataList.size(); i++) {
                            String item = iDataList.get(i);
                            // Matching is a plain case-sensitive substring test. For example,
                            // searching for 建设 keeps only names that contain it, and an empty
                            // search restores the full list.
                            if (item.contains(searchStr)) {
                                searchList.add(item);
                            }
                        }
                        myAdapter.setNewData(searchList);
                    } else {
                        myAdapter.setNewData(iDataList);
                    }
                }
                // Returning false leaves the editor action unconsumed, so the default handling
                // still runs after the filter.
                return false;
            }
        });
        iv_close.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View view) {
                PromptManager.closeCustomDialog();
            }
        });
        PromptManager.showCommonDialog(mActivity, customView, true);
    }

    /**
     * Binds one string per row and registers rl_all as a clickable child, which is what makes the
     * dialog's OnItemChildClickListener fire.
     */
    public class MyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public MyAdapter() {
            super(R.layout.item_merchant_text);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_title, item)
                    .addOnClickListener(R.id.rl_all);
        }
    }

    /**
     * Builds the branch dialog and stores its adapter in mBranchAdapter. Searching here does not
     * filter locally but posts a new get_branch request, whose reply refills this same adapter
     * through getCommonInfo.
     */
    private void showBranchDialog(String info, List<CommonListInfoBean> iDataList, final IOneClickListener<CommonListInfoBean> oneClickListener) {
        View customView = LayoutInflater.from(mContext).inflate(R.layout.dialog_merchant_new_certified_profession, null);
        TextView tv_title = customView.findViewById(R.id.tv_title);
        ImageView iv_close = customView.findViewById(R.id.iv_close);
        EditText et_search = customView.findViewById(R.id.et_search);
        RecyclerView rv_list = customView.findViewById(R.id.rv_list);
        tv_title.setText(info);
        rv_list.setLayoutManager(new LinearLayoutManager(mContext));
        mBranchAdapter = new MyBranchAdapter();
        rv_list.setAdapter(mBranchAdapter);
        mBranchAdapter.setNewData(iDataList);
        mBranchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                PromptManager.closeCustomDialog();
                // The adapter field is read when the tap happens, so the picked item comes from
                // the latest server result shown in the list.
                CommonListInfoBean selectBean = mBranchAdapter.getData().get(position);
                if (selectBean != null) {
                    oneClickListener.onClick(selectBean);
                }
            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (event != null) {
                    AppUtils.hideSoftKeyBroad(mContext, et_search);
                    // Kept on the fragment with the adapter. An empty search is posted without the
                    // search key.
                    mBranchSearch = et_search.getText().toString().trim();
                    showProgressDialog();
                    Map<String, String> map = new HashMap<>();
                    map.put("bank_name", mManagerBankType);
                    map.put("pca", mManagerBankPca);
                    if (!TextUtils.isEmpty(mBranchSearch)) {
                        map.put("search", mBranchSearch);
                    }
                    NetworkUtils.postData(map, getPresenter(), "get_branch", "Merchant2");
                }
                return false;
            }
        });
        iv_close.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View view) {
                PromptManager.closeCustomDialog();
            }
        });
        PromptManager.showCommonDialog(mActivity, customView, true);
    }

    /**
     * Shows each branch by its name. The branch number stays in the bean and is read when the row
     * is picked.
     */
    public class MyBranchAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {
        public MyBranchAdapter() {
            super(R.layout.item_merchant_text);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
            helper.setText(R.id.tv_title, item.getBranch())
                    .addOnClickListener(R.id.rl_all);
        }
    }

    /**
     * Offers camera, album or cancel. The sheet is dismissed before the camera or gallery opens,
     * and imageNum was already set by the tap that led here.
     */
    private void showPicPop() {
        DialogUtil.creatBottomDialog(mActivity, new IDialog.OnBuildListener() {
            @Override
            public void onBuildChildView(IDialog iDialog, View view, int layoutRes) {
                Button bt_camera = view.findViewById(R.id.btn_str_one);
                Button bt_album = view.findViewById(R.id.btn_str_two);
                Button bt_cancel = view.findViewById(R.id.btn_cancel_dialog);
                bt_camera.setOnClickListener(v -> {
                    iDialog.dismiss();
                    openCamera();
                });
                bt_album.setOnClickListener(v -> {
                    iDialog.dismiss();
                    openGallery();
                });
                bt_cancel.setOnClickListener(v -> iDialog.dismiss());
            }
        });
    }

    /**
     * 相机拍照
     */
    public void openCamera() {
        PictureUtils.openImageCamera(getActivity(), new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                // Only the first captured item is used. Cancelling does nothing, so no upload
                // starts and imageNum keeps its last value.
                saveImg(result.get(0));
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 相册选择
     */
    public void openGallery() {
        PictureUtils.openImageGallery(getActivity(), new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> selectList) {
                // Only the first selected item is uploaded, even if the gallery returns several.
                saveImg(selectList.get(0));
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Turns the chosen media into a file, compresses it on a background thread when it is large,
     * and hands it to the upload with the slot that was current when the photo was chosen.
     */
    public void saveImg(LocalMedia media) {
        // Raised before processing and cleared in getCommonInfo when the merchant_file reply
        // arrives. If processing throws, no upload is posted, the flag is cleared and the user is
        // told.
        SPUtils.getInstance().put("takephoto", true);
        // The slot is captured now because compression finishes later, when imageNum may already
        // belong to another tap.
        final int num = imageNum;
        try {
            String imagePath = media.getNowPath();
            android.graphics.Bitmap bitmap = FileUtils.openImage(imagePath);
            // The saved file's length decides the path: above 512 * 1024 = 524288 bytes the image
            // is compressed first. For example, a 700 KB file is compressed, while a 300 KB file
            // is uploaded at once.
            File file = FileUtils.saveBitmapToFile(bitmap);
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), opts);
            //图片超过512kb，压缩
            if (file.length() > 512 * 1024) {
                //开启子线程压缩图片
                RxProxyThread.startProducer(new RequestCallback<File>() {
                    @Override
                    public void onSuccess(File compressedFile) {
                        // Both outcomes go through uploadImg with the captured slot. A failed
                        // compression still uploads the uncompressed file instead of dropping the
                        // photo.
                        uploadImg(media.getMimeType(), compressedFile, num);
                    }

                    @Override
                    public void onError(ApiException e) {
                        uploadImg(media.getMimeType(), file, num);
                    }
                }, new ObservableOnSubscribe<File>() {
                    @Override
                    public void subscribe(final ObservableEmitter<File> emitter) throws Exception {
                        String path = FileUtils.getSaveCachePath() + File.separator + DateUtil.getCreateFileName("IMG_") + ".jpg";
                        // When compressBitmap reports false, the original file is emitted, so the
                        // success callback still receives a usable file.
                        boolean compressed = BitmapUtils.compressBitmap(file.getPath(), 1024L, path);
                        if (compressed) {
                            File compressedFile = new File(path);
                            emitter.onNext(compressedFile);
                        } else {
                            emitter.onNext(file);
                        }

                    }
                });
            } else {
                // This path runs synchronously right after the tap, so the current imageNum is
                // still the right slot and no swap is needed.
                saveImg(media.getMimeType(), file);
            }
        } catch (Exception e) {
            e.printStackTrace();
            SPUtils.getInstance().remove("takephoto");
            ToastUtils.showCenterToast4Api("");
        }
    }

    /**
     * 上传图片
     */
    public void saveImg(String mimeType, File file) {
        // The progress dialog is hidden in getCommonInfo when the merchant_file reply arrives, or
        // here if building the upload throws.
        try {
            showProgressDialog();
            // The media type comes from the picked item's MIME type and is passed to
            // MediaType.parse unchanged.
            RequestBody requestBody = RequestBody.create(MediaType.parse(mimeType), file);
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            // The file name is URL-encoded as UTF-8 before it goes into the form part named image.
            builder.addFormDataPart("image", URLEncoder.encode(file.getName(), "UTF-8"), requestBody);

            Map<String, String> map = new HashMap<>();
            map.put("id", mId);
            // Records the slot of this upload so getCommonInfo can place the returned URL, and
            // sends the same number to the server as image_num.
            uploadNum = imageNum;
            map.put("image_num", uploadNum + "");
            AppRequest appRequest = NetworkUtils.requestData(map, "merchant_file", "Merchant2");
            // Only the first part of the multipart body is passed on, together with the signed
            // request fields built for merchant_file.
            getPresenter().getZmrUploadPic(appRequest.getApp_id(), appRequest.getAction(), appRequest.getM(), appRequest.getSig(), appRequest.getParam(), appRequest.getToken(), builder.build().part(0));
        } catch (Exception e) {
            e.printStackTrace();
            hideProgressDialog();
            ToastUtils.showCenterToast4Api("");
        }
    }

    /**
     * Sends one upload under a given slot. imageNum is set to num for the call and then put back,
     * so a slot the user chose in the meantime stays current.
     */
    private void uploadImg(String mimeType, File file, int num) {
        int current = imageNum;
        imageNum = num;
        saveImg(mimeType, file);
        // Example: the ID front (16) is compressing when the user taps the bank card area, setting
        // imageNum to 5. This call then uploads as 16 and restores 5 for the pending bank card
        // pick.
        imageNum = current;
    }

    /**
     * Replaces the id sent with later uploads and with the reg_three submit. It does not change
     * the arguments bundle.
     */
    public void setId(String id) {
        this.mId = id;
    }

}
