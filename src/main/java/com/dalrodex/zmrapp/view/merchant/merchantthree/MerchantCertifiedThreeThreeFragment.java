/*
 * Collects the settlement details for one merchant application step and submits them with action
 * reg_three. The user picks a settlement type, fills identity and bank fields, and uploads photos.
 * setType shows or hides sections for the chosen type and the profession value, and setOkEnabled,
 * run after almost every change, greys out the next button until each visible required field has a
 * value. A photo pick flows from onClick (which sets imageNum) through showPicPop, camera or
 * gallery, saveImg and an optional background compression into an upload; its merchant_file
 * response lands in getCommonInfo, which fills the slot held in uploadNum and runs text
 * recognition for slots 16, 17 and 19. At start, setData prefills the form from
 * GlobalParams.mdThreeData and builds the region picker from GlobalParams.mcThreeData.
 */
package com.dalrodex.zmrapp.view.merchant.merchantthree;

import android.app.Dialog;
import android.graphics.Bitmap;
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
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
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
 * A page hosted by MerchantCertifiedThreeActivity, which it moves between pages through
 * getInstance().setCurrentItem. Server replies arrive through getCommonInfo, tagged by action
 * name, because it implements the presenter's view interface.
 */
public class MerchantCertifiedThreeThreeFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {

    /**
     * Horizontal row of three settlement-type tabs, backed by mSettleTypeList and MyTabAdapter and
     * set up in setData.
     */
    @BindView(R.id.rv_settle_type)
    RecyclerView rvSettleType;

    /**
     * Section holding the settler's ID card photos, name, ID number and validity dates. It is
     * visible only for the 非法人 type, and setOkEnabled and the submit read its visibility to decide
     * whether those fields count.
     */
    @BindView(R.id.ll_ffr)
    LinearLayout llFfr;
    @BindView(R.id.iv_card_front_img)
    ImageView ivCardFrontImg;
    @BindView(R.id.iv_card_front_img_del)
    ImageView ivCardFrontImgDel;
    @BindView(R.id.iv_card_back_img)
    ImageView ivCardBackImg;
    @BindView(R.id.iv_card_back_img_del)
    ImageView ivCardBackImgDel;
    @BindView(R.id.iv_card_hand_img)
    ImageView ivCardHandImg;
    @BindView(R.id.iv_card_hand_img_del)
    ImageView ivCardHandImgDel;
    @BindView(R.id.et_merchant_name)
    EditText etMerchantName;
    @BindView(R.id.et_card_id)
    EditText etCardId;
    @BindView(R.id.tv_card_start)
    TextView tvCardStart;
    @BindView(R.id.tv_card_end)
    TextView tvCardEnd;
    /**
     * Checkbox image for the long-term validity option; it shows ic_selected exactly when mCardEnd
     * is "0".
     */
    @BindView(R.id.iv_card_end_long)
    ImageView iv_card_end_long;

    /**
     * Section with the settlement card photo (slot 19). It is shown for 法人 and 非法人, and its
     * visibility decides whether that photo is required and sent.
     */
    @BindView(R.id.rl_jjk)
    RelativeLayout rlJjk;
    @BindView(R.id.iv_jjk)
    ImageView ivJjk;
    @BindView(R.id.iv_jjk_del)
    ImageView ivJjkDel;

    @BindView(R.id.et_owner)
    EditText etOwner;
    @BindView(R.id.et_bank_id)
    EditText etBankId;
    @BindView(R.id.et_bank_type)
    EditText etBankType;
    @BindView(R.id.tv_bank_pca)
    TextView tvBankPca;
    @BindView(R.id.et_bank_branch)
    EditText etBankBranch;
    /**
     * Section with the reserved phone number. Shown for 法人 and 非法人 only, so the phone is required
     * and sent only then.
     */
    @BindView(R.id.ll_bank_phone)
    LinearLayout llBankPhone;
    @BindView(R.id.et_bank_phone)
    EditText etBankPhone;

    /**
     * Section with the account-opening proof image (slot 12) and its number in etTicket. It is
     * always shown for 对公, and for the other two types only when mProfession is not "5".
     */
    @BindView(R.id.ll_khpz)
    LinearLayout llKhpz;
    @BindView(R.id.iv_shop_license_img)
    ImageView ivShopLicenseImg;
    @BindView(R.id.iv_shop_license_img_del)
    ImageView ivShopLicenseImgDel;
    @BindView(R.id.et_ticket)
    EditText etTicket;

    /**
     * Hint text under the account section; setType rewrites it for each settlement type.
     */
    @BindView(R.id.tv_jszh_desc)
    TextView tvJszhDesc;

    @BindView(R.id.ll_card_end_type_long)
    LinearLayout ll_card_end_type_long;

    @BindView(R.id.rb_back)
    QMUIRoundButton rbBack;
    /**
     * Submit button. setOkEnabled turns off its clickability instead of onClick re-checking the
     * fields, so the rb_next branch assumes the form was already complete.
     */
    @BindView(R.id.rb_next)
    QMUIRoundButton rbNext;

    /**
     * Profession id. setData takes it from the saved detail, and setProfession can change it
     * later. setType compares it with "5", and the submit sends it under both type and profession.
     */
    private String mProfession = "";
    /**
     * Application id, read from the arguments in initView, replaceable through setId, and sent
     * with both the submit and every image upload.
     */
    private String mId = "";
    /**
     * Set just before the picker opens and sent as image_num. The slot of the upload in flight is
     * kept in uploadNum, which the upload response reads.
     */
    private int imageNum = 0;//当前上传的图片编号 16身份证正面，17身份证反面，18手持身份证，19结算卡，12开户凭证
    /**
     * Holds one of 16, 17, 18, 19 or 12 in normal use. A response whose value matches none of the
     * branches still calls setOkEnabled but changes no image.
     */
    private int uploadNum = 0;
    /**
     * Shared between the tab adapter and this fragment. setNewData hands this same list to the
     * adapter, so toggling setMyChecked here and calling notifyDataSetChanged restyles the tabs.
     */
    private List<CommonListInfoBean> mSettleTypeList = new ArrayList<>();
    private MyTabAdapter mSettleTypeAdapter;
    /**
     * Province, city and county columns for opvBankCity, filled by initRegionData. For every
     * province index i and city index c, options3Items[i][c] is the county list of
     * options2Items[i][c]; the picker indexes all three lists this way.
     */
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<CityBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<CountyBean>>> options3Items = new ArrayList<>();
    /**
     * The three pickers are built once in setData. opvBankCity stays null when no region data
     * exists, so onClick checks for null before showing it.
     */
    private OptionsPickerView opvBankCity = null;
    private TimePickerView tpvCardStart = null;
    private TimePickerView tpvCardEnd = null;

    /**
     * Holds the type value, not the tab title: one of 法人, 非法人 or 对公. Its default matches the first
     * tab, which setData pre-checks.
     */
    private String mSettleType = "法人";
    /**
     * Server URLs of uploaded or prefilled photos. An empty string means no photo, and the delete
     * buttons reset them to empty.
     */
    private String mCardFrontImg = "";
    private String mCardBackImg = "";
    private String mCardHandImg = "";
    /**
     * ID card start date as yyyyMMdd text, for example "20150308", set by the start picker, OCR or
     * prefill.
     */
    private String mCardStart = "";
    /**
     * ID card end date as yyyyMMdd text, or "0" for long-term validity, or empty when unset. The
     * long-term toggle checks for "0" to decide its direction.
     */
    private String mCardEnd = "";
    private String mSettleCardIdImg = "";
    /**
     * Id of the county, or of the city when that city has no counties, chosen in the bank region
     * picker or matched during prefill. It is sent as bank_pca.
     */
    private String mBankPca = "";

    private String mShopLicenseImg = "";

    /**
     * 新实例
     */
    public static MerchantCertifiedThreeThreeFragment newInstance(String id) {
        // The id travels in the arguments under key "id" so it survives fragment re-creation.
        // initView reads it back with "" as the default.
        MerchantCertifiedThreeThreeFragment fragment = new MerchantCertifiedThreeThreeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public CommonPresenter initPresenter() {
        // Returns the presenter through CommonPresenter's static getInstance rather than
        // constructing one per fragment.
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initView() {
        super.initView();
        // getArguments() must be non-null here, so the fragment has to be created through
        // newInstance (or otherwise given arguments) or this line throws.
        mId = getArguments().getString("id", "");
        // One watcher shared by all eight text fields. Any edit re-runs setOkEnabled, so the next
        // button follows typing, OCR fills and prefill setText calls alike.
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
        etOwner.addTextChangedListener(textWatcher);
        etBankId.addTextChangedListener(textWatcher);
        etBankType.addTextChangedListener(textWatcher);
        etBankBranch.addTextChangedListener(textWatcher);
        etBankPhone.addTextChangedListener(textWatcher);
        etTicket.addTextChangedListener(textWatcher);
        etMerchantName.addTextChangedListener(textWatcher);
        etCardId.addTextChangedListener(textWatcher);

        // Runs after the watchers are attached, so each prefill setText already triggers
        // setOkEnabled. The final setType and setOkEnabled calls inside setData settle the end
        // state.
        setData();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }

    @Override
    public void getCommonInfo(String result, String action) {
        // Hidden first for both actions; the recognition branches below show a new progress dialog
        // of their own while OCR runs.
        hideProgressDialog();
        // Submit response. On success the page advances; otherwise the server message is shown, or
        // an empty-text toast when there is none.
        if (action.equals("reg_three")) {
            CommonBean commonBean = GsonUtils.jsonToBean(result, CommonBean.class);
            if (commonBean != null && commonBean.isSucceed()) {
                // Notifies other EventBus subscribers with value 1 before leaving the page; the
                // event class is not declared in this file.
                EventBus.getDefault().post(new RefreshMerchantThreeEvent(1));
                if (MerchantCertifiedThreeActivity.getInstance() != null) {
                    // Moves the hosting activity to page index 3. The back button uses index 1.
                    MerchantCertifiedThreeActivity.getInstance().setCurrentItem(3);
                }
            } else if (commonBean != null && !TextUtils.isEmpty(commonBean.getMsg())) {
                ToastUtils.showCenterToast4Api(commonBean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        } else if (action.equals("merchant_file")) {
            // Clears the flag that saveImg(LocalMedia) stored, whatever the upload outcome.
            SPUtils.getInstance().remove("takephoto");

            CommonBean commonBean = GsonUtils.jsonToBean(result, CommonBean.class);
            if (commonBean != null && commonBean.isSucceed()) {
                // The branch is chosen by uploadNum, copied from imageNum when the upload started,
                // and not by the current imageNum, which a later tap may already have changed.
                if (uploadNum == 16) {
                    ivCardFrontImgDel.setVisibility(View.VISIBLE);
                    mCardFrontImg = commonBean.getImg_url();
                    Glide.with(mActivity).load(mCardFrontImg).into(ivCardFrontImg);

                    //识别
                    showProgressDialog();
                    // Runs the "face" side recognition on the uploaded image URL. On success it
                    // fills the settler name and ID number; onTwoClick only closes the dialog,
                    // leaving the fields as they were.
                    OcrUtils.idCardRecognition(commonBean.getImg_url(), "face", new ITwoClickListener<String>() {
                        @Override
                        public void onOneClick(String content) {
                            hideProgressDialog();
                            if (!TextUtils.isEmpty(content)) {
                                OCRBean ocrBean = GsonUtils.jsonToBean(content, OCRBean.class);
                                if (ocrBean != null && ocrBean.isSuccess()) {
                                    // Skips empty values and the literal "FailInRecognition" the
                                    // recognizer returns for unread fields, so a partial result
                                    // never blanks or corrupts text the user already typed.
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
                        public void onTwoClick(String errorMsg) {
                            hideProgressDialog();
                        }
                    });
                } else if (uploadNum == 17) {
                    ivCardBackImgDel.setVisibility(View.VISIBLE);
                    mCardBackImg = commonBean.getImg_url();
                    Glide.with(mActivity).load(mCardBackImg).into(ivCardBackImg);

                    //识别
                    showProgressDialog();
                    // Back side recognition fills the validity dates. Start goes straight into
                    // mCardStart; end gets the long-term handling below.
                    OcrUtils.idCardRecognition(commonBean.getImg_url(), "back", new ITwoClickListener<String>() {
                        @Override
                        public void onOneClick(String content) {
                            hideProgressDialog();
                            if (!TextUtils.isEmpty(content)) {
                                OCRBean ocrBean = GsonUtils.jsonToBean(content, OCRBean.class);
                                if (ocrBean != null && ocrBean.isSuccess()) {
                                    if (!TextUtils.isEmpty(ocrBean.getStart_date()) && !TextUtils.equals("FailInRecognition", ocrBean.getStart_date())) {
                                        mCardStart = ocrBean.getStart_date();
                                        tvCardStart.setText(DateUtil.getYMD(mCardStart));
                                    }
                                    if (!TextUtils.isEmpty(ocrBean.getEnd_date()) && !TextUtils.equals("FailInRecognition", ocrBean.getEnd_date())) {
                                        // An end date of "29991231" or the text 长期 is stored as
                                        // "0", the same marker the long-term toggle uses, and the
                                        // checkbox is ticked. Any other date, such as "20351231",
                                        // is kept as is and the checkbox cleared.
                                        if (TextUtils.equals("29991231", ocrBean.getEnd_date()) || TextUtils.equals("长期", ocrBean.getEnd_date())) {
                                            mCardEnd = "0";
                                            tvCardEnd.setText("长期");
                                            iv_card_end_long.setImageResource(R.mipmap.ic_selected);
                                        } else {
                                            mCardEnd = ocrBean.getEnd_date();
                                            tvCardEnd.setText(DateUtil.getYMD(mCardEnd));
                                            iv_card_end_long.setImageResource(R.mipmap.ic_selected_un);
                                        }
                                    }

                                    setOkEnabled();
                                }
                            }
                        }

                        @Override
                        public void onTwoClick(String errorMsg) {
                            hideProgressDialog();
                        }
                    });
                } else if (uploadNum == 18) {
                    ivCardHandImgDel.setVisibility(View.VISIBLE);
                    mCardHandImg = commonBean.getImg_url();
                    Glide.with(mActivity).load(mCardHandImg).into(ivCardHandImg);
                } else if (uploadNum == 19) {
                    ivJjkDel.setVisibility(View.VISIBLE);
                    mSettleCardIdImg = commonBean.getImg_url();
                    Glide.with(mActivity).load(mSettleCardIdImg).into(ivJjk);

                    //识别
                    showProgressDialog();
                    // For slot 19 the uploaded image goes through bank-card recognition, and a
                    // readable card number replaces etBankId; its watcher then re-runs
                    // setOkEnabled as well.
                    OcrUtils.bankCardRecognition(commonBean.getImg_url(), new ITwoClickListener<String>() {
                        @Override
                        public void onOneClick(String content) {
                            hideProgressDialog();
                            if (!TextUtils.isEmpty(content)) {
                                OCRBean ocrBean = GsonUtils.jsonToBean(content, OCRBean.class);
                                if (ocrBean != null && ocrBean.isSuccess()) {
                                    if (!TextUtils.isEmpty(ocrBean.getCard_num()) && !TextUtils.equals("FailInRecognition", ocrBean.getCard_num())) {
                                        etBankId.setText(ocrBean.getCard_num());
                                    }

                                    setOkEnabled();
                                }
                            }
                        }

                        @Override
                        public void onTwoClick(String errorMsg) {
                            hideProgressDialog();
                        }
                    });
                } else if (uploadNum == 12) {
                    ivShopLicenseImgDel.setVisibility(View.VISIBLE);
                    mShopLicenseImg = commonBean.getImg_url();
                    Glide.with(mActivity).load(mShopLicenseImg).into(ivShopLicenseImg);
                }
                // Runs right after any upload succeeds. The OCR callbacks call it again once
                // recognized text has been filled in.
                setOkEnabled();
            } else if (commonBean != null && !TextUtils.isEmpty(commonBean.getMsg())) {
                ToastUtils.showCenterToast4Api(commonBean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        }
    }

    @Override
    public void onError(String msg) {

    }

    /**
     * Hides all four optional sections first, then shows the ones the current type needs. A type
     * matching none of the three branches leaves them all hidden, and only the always-required
     * bank fields remain.
     */
    private void setType() {
        //法人：结算卡、预留手机号、开户凭证
        //非法人：结算人身份证信息、结算卡、预留手机号、开户凭证
        //对公：开户凭证
        llFfr.setVisibility(View.GONE);
        // These sections must be hidden before any branch runs, because switching from 非法人 to 对公
        // would otherwise leave the ID card section on screen and still required.
        llBankPhone.setVisibility(View.GONE);
        rlJjk.setVisibility(View.GONE);
        llKhpz.setVisibility(View.GONE);

        if (TextUtils.equals("法人", mSettleType)) {
            llBankPhone.setVisibility(View.VISIBLE);
            rlJjk.setVisibility(View.VISIBLE);
            // With mProfession "5", the 法人 type needs no account-opening proof, so that section
            // and its two fields drop out of setOkEnabled and the submit.
            if (!TextUtils.equals("5", mProfession)) {
                llKhpz.setVisibility(View.VISIBLE);
            }
            tvJszhDesc.setText("请填写法人的借记卡");
        } else if (TextUtils.equals("非法人", mSettleType)) {
            llFfr.setVisibility(View.VISIBLE);
            llBankPhone.setVisibility(View.VISIBLE);
            rlJjk.setVisibility(View.VISIBLE);
            if (!TextUtils.equals("5", mProfession)) {
                llKhpz.setVisibility(View.VISIBLE);
            }
            tvJszhDesc.setText("请填写非法人的借记卡");
        } else if (TextUtils.equals("对公", mSettleType)) {
            // 对公 shows only the proof section and hides the ID card, card photo and phone
            // sections.
            llKhpz.setVisibility(View.VISIBLE);
            tvJszhDesc.setText("请与开户凭证上的账户保持一致");
        }
    }

    /**
     * Wires the tabs, builds the pickers and prefills saved values. setType and setOkEnabled come
     * last because the prefill changes both the settlement type and the field contents they read.
     */
    private void setData() {
        rvSettleType.setNestedScrollingEnabled(false);
        rvSettleType.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mSettleTypeAdapter = new MyTabAdapter();
        rvSettleType.setAdapter(mSettleTypeAdapter);
        // addOnClickListener in MyTabAdapter registers both ll_all and rb_title, so a tap on
        // either one reaches this handler with the tab's position.
        mSettleTypeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CommonListInfoBean bean = mSettleTypeAdapter.getData().get(position);
                if (bean != null) {
                    for (int i = 0; i < mSettleTypeList.size(); i++) {
                        mSettleTypeList.get(i).setMyChecked(false);
                    }
                    mSettleTypeList.get(position).setMyChecked(true);
                    mSettleTypeAdapter.notifyDataSetChanged();

                    // Stores the type value (for example 对公), not the title shown on the tab, then
                    // recomputes sections and the button state.
                    mSettleType = bean.getType();
                    setType();
                    setOkEnabled();
                }
            }
        });

        // Rebuilt from scratch with the first tab checked. The saved type below may move the check
        // to another tab.
        mSettleTypeList.clear();
        CommonListInfoBean bean;
        bean = new CommonListInfoBean("法人", "法人");
        bean.setMyChecked(true);
        mSettleTypeList.add(bean);
        mSettleTypeList.add(new CommonListInfoBean("非法人", "非法人"));
        // The third tab shows 企业对公账户 but carries 对公, the value setType and the server expect.
        mSettleTypeList.add(new CommonListInfoBean("企业对公账户", "对公"));
        mSettleTypeAdapter.setNewData(mSettleTypeList);

        // Without region data no bank region picker is built, opvBankCity stays null, and tapping
        // the region field does nothing.
        if (GlobalParams.mcThreeData != null && EmptyUtils.isNotEmpty(GlobalParams.mcThreeData.getPca())) {
            initRegionData(GlobalParams.mcThreeData.getPca());
        }

        // Built before the prefill, although they do not read the saved dates.
        initCardStartPicker();
        initCardEndPicker();

        // Prefill only runs when saved data with a detail object exists; otherwise the form keeps
        // its empty defaults and the first tab.
        if (GlobalParams.mdThreeData != null && GlobalParams.mdThreeData.getDetail() != null) {
            MerchantCertifiedThreeBean.DetailBean detail = GlobalParams.mdThreeData.getDetail();
            if (!TextUtils.isEmpty(detail.getProfession())) {
                if (GlobalParams.mcThreeData != null && EmptyUtils.isNotEmpty(GlobalParams.mcThreeData.getProfession())) {
                    // Marks the matching entry in the shared profession list as checked and adopts
                    // its id. If no id matches, mProfession keeps its current value.
                    for (int i = 0; i < GlobalParams.mcThreeData.getProfession().size(); i++) {
                        CommonListInfoBean profession = GlobalParams.mcThreeData.getProfession().get(i);
                        if (TextUtils.equals(profession.getId(), detail.getProfession())) {
                            profession.setMyChecked(true);
                            mProfession = profession.getId();
                            break;
                        }
                    }
                }
            }
            if (!TextUtils.isEmpty(detail.getSettle_card_front_img())) {
                ivCardFrontImgDel.setVisibility(View.VISIBLE);
                mCardFrontImg = detail.getSettle_card_front_img();
                Glide.with(mActivity).load(mCardFrontImg).into(ivCardFrontImg);
            }
            if (!TextUtils.isEmpty(detail.getSettle_card_back_img())) {
                ivCardBackImgDel.setVisibility(View.VISIBLE);
                mCardBackImg = detail.getSettle_card_back_img();
                Glide.with(mActivity).load(mCardBackImg).into(ivCardBackImg);
            }
            if (!TextUtils.isEmpty(detail.getSettle_card_hand_img())) {
                ivCardHandImgDel.setVisibility(View.VISIBLE);
                mCardHandImg = detail.getSettle_card_hand_img();
                Glide.with(mActivity).load(mCardHandImg).into(ivCardHandImg);
            }
            if (!TextUtils.isEmpty(detail.getSettle_card_id())) {
                ivJjkDel.setVisibility(View.VISIBLE);
                mSettleCardIdImg = detail.getSettle_card_id();
                Glide.with(mActivity).load(mSettleCardIdImg).into(ivJjk);
            }
            // All tabs are unchecked first, then the first entry whose type equals the saved value
            // is checked. An unknown saved value leaves no tab checked while mSettleType still
            // holds it.
            if (!TextUtils.isEmpty(detail.getSettle_type())) {
                mSettleType = detail.getSettle_type();
                for (int i = 0; i < mSettleTypeList.size(); i++) {
                    mSettleTypeList.get(i).setMyChecked(false);
                }
                for (int i = 0; i < mSettleTypeList.size(); i++) {
                    if (TextUtils.equals(mSettleType, mSettleTypeList.get(i).getType())) {
                        mSettleTypeList.get(i).setMyChecked(true);
                        break;
                    }
                }
                mSettleTypeAdapter.notifyDataSetChanged();
            }
            if (!TextUtils.isEmpty(detail.getShop_license())) {
                ivShopLicenseImgDel.setVisibility(View.VISIBLE);
                mShopLicenseImg = detail.getShop_license();
                Glide.with(mActivity).load(mShopLicenseImg).into(ivShopLicenseImg);
            }
            if (!TextUtils.isEmpty(detail.getSettler())) {
                etMerchantName.setText(detail.getSettler());
            }
            if (!TextUtils.isEmpty(detail.getSettler_id())) {
                etCardId.setText(detail.getSettler_id());
            }
            if (!TextUtils.isEmpty(detail.getSettle_card_start())) {
                mCardStart = detail.getSettle_card_start();
                tvCardStart.setText(DateUtil.getYMD(mCardStart));
            }
            if (!TextUtils.isEmpty(detail.getSettle_card_end())) {
                // A saved end of "0" or 长期 becomes the long-term state; any other value is treated
                // as a yyyyMMdd date.
                if (TextUtils.equals("0", detail.getSettle_card_end()) || TextUtils.equals("长期", detail.getSettle_card_end())) {
                    mCardEnd = "0";
                    tvCardEnd.setText("长期");
                    iv_card_end_long.setImageResource(R.mipmap.ic_selected);
                } else {
                    mCardEnd = detail.getSettle_card_end();
                    tvCardEnd.setText(DateUtil.getYMD(mCardEnd));
                    iv_card_end_long.setImageResource(R.mipmap.ic_selected_un);
                }
            }
            if (!TextUtils.isEmpty(detail.getOwner())) {
                etOwner.setText(detail.getOwner());
            }
            if (!TextUtils.isEmpty(detail.getBank_id())) {
                etBankId.setText(detail.getBank_id());
            }
            if (!TextUtils.isEmpty(detail.getBank_type())) {
                etBankType.setText(detail.getBank_type());
            }
            // Searches the region tree for the saved id. Counties are compared inside cities that
            // have them; for a city without counties the city id itself is compared. The label
            // becomes "province,city,county" or "province,city".
            if (!TextUtils.isEmpty(detail.getBank_pca())) {
                if (GlobalParams.mcThreeData != null && EmptyUtils.isNotEmpty(GlobalParams.mcThreeData.getPca())) {
                    ProvinceBean pbean;
                    CityBean cbean;
                    CountyBean ccbean;
                    for (int i = 0; i < GlobalParams.mcThreeData.getPca().size(); i++) {
                        pbean = GlobalParams.mcThreeData.getPca().get(i);
                        for (int j = 0; j < pbean.getChild().size(); j++) {
                            cbean = pbean.getChild().get(j);

                            // Cities with counties are only matched through their counties, so a
                            // saved city id for such a city finds nothing and the region label
                            // stays empty.
                            if (EmptyUtils.isNotEmpty(cbean.getChild())) {
                                for (int k = 0; k < cbean.getChild().size(); k++) {
                                    ccbean = cbean.getChild().get(k);

                                    if (TextUtils.equals(detail.getBank_pca(), ccbean.getId())) {
                                        mBankPca = detail.getBank_pca();
                                        tvBankPca.setText(pbean.getName() + "," + cbean.getName() + "," + ccbean.getName());
                                        // This break leaves only the county loop; the city and
                                        // province loops go on scanning after a match.
                                        break;
                                    }
                                }
                            } else {
                                if (TextUtils.equals(detail.getBank_pca(), cbean.getId())) {
                                    mBankPca = detail.getBank_pca();
                                    tvBankPca.setText(pbean.getName() + "," + cbean.getName());
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            if (!TextUtils.isEmpty(detail.getBank_branch())) {
                etBankBranch.setText(detail.getBank_branch());
            }
            if (!TextUtils.isEmpty(detail.getBank_phone())) {
                etBankPhone.setText(detail.getBank_phone());
            }
            if (!TextUtils.isEmpty(detail.getTicket())) {
                etTicket.setText(detail.getTicket());
            }
        }

        // Applies the possibly prefilled type. The setText calls above ran setOkEnabled under the
        // layout's initial visibilities, so this pass recomputes the button with the final
        // sections.
        setType();
        setOkEnabled();
    }

    //解析数据
    private void initRegionData(List<ProvinceBean> data) {
        // Clears all three columns first, so repeated calls do not append duplicate provinces.
        options1Items.clear();
        options2Items.clear();
        options3Items.clear();
        // With an empty or null list the columns stay empty and no picker is built.
        if (EmptyUtils.isNotEmpty(data)) {
            options1Items.addAll(data);

            /**-------------------------------------------------地区选择-------------------------------------------------*/
            for (int i = 0; i < options1Items.size(); i++) {//遍历省份
                ArrayList<CityBean> CityList = new ArrayList<>();//该省的城市列表（第二级）
                ArrayList<ArrayList<CountyBean>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

                // Each city adds one entry to the city column and one county list at the same
                // index, keeping the second and third columns in step.
                for (int c = 0; c < options1Items.get(i).getChild().size(); c++) {//遍历该省份的所有城市
                    CityBean CityName = options1Items.get(i).getChild().get(c);
                    CityList.add(CityName);//添加城市

                    ArrayList<CountyBean> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                    //如果无地区数据，添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                    if (CityName.getChild() == null || CityName.getChild().size() == 0) {
                        // Example: a province whose second city has no counties gets
                        // options3Items[p][1] = [one CountyBean with empty text], so the third
                        // wheel still has one row to index.
                        City_AreaList.add(new CountyBean(""));
                    } else {
                        City_AreaList.addAll(CityName.getChild());
                    }

                    Province_AreaList.add(City_AreaList);//添加该省所有地区数据
                }

                /**
                 * 添加城市数据
                 */
                options2Items.add(CityList);

                /**
                 * 添加地区数据
                 */
                options3Items.add(Province_AreaList);
            }
            //条件选择器初始化
            initBankPicker();
        }
    }

    /**
     * Builds the bottom-sheet region picker as a dialog and loads the three columns initRegionData
     * prepared; it must run after those lists are filled.
     */
    private void initBankPicker() {
        //条件选择器初始化
        opvBankCity = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The three indexes select into the parallel lists built by initRegionData, so
                // options2Items and options3Items are both indexed by the province first.
                String opt1tx = options1Items.get(options1).getPickerViewText();
                String opt2tx = options2Items.get(options1).get(options2).getPickerViewText();
                String opt3tx = options3Items.get(options1).get(options2).get(options3).getPickerViewText();
                // A non-empty county text stores the county id and a three-part label. Otherwise,
                // as for the padding entry of a city without counties, the city id is stored with
                // a two-part label.
                if (!TextUtils.isEmpty(opt3tx)) {
                    mBankPca = options3Items.get(options1).get(options2).get(options3).getId();
                    tvBankPca.setText(opt1tx + "," + opt2tx + "," + opt3tx);
                } else {
                    mBankPca = options2Items.get(options1).get(options2).getId();
                    tvBankPca.setText(opt1tx + "," + opt2tx);
                }

                setOkEnabled();
            }
        }).setSubmitColor(getResources().getColor(R.color.app_main))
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
                .isDialog(true).build();
        // The picker's dialog container is stretched to full width at the bottom, and the window
        // gets the bottom_dialog animation so it slides in as a bottom sheet.
        Dialog dialog = opvBankCity.getDialog();
        if (dialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            opvBankCity.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.bottom_dialog);//添加动画
                dialogWindow.setGravity(Gravity.BOTTOM);//底部
            }
        }
        //条件选择器添加数据
        opvBankCity.setPicker(options1Items, options2Items, options3Items);
    }

    /**
     * Start-date picker shows year, month and day only; the range runs from 1900-01-01 to the
     * moment of building, and it opens on 1990-01-01.
     */
    private void initCardStartPicker() {
        Calendar selectedDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 here means January.
        selectedDate.set(1990, 0, 1);
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();
        //时间选择器
        tpvCardStart = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {//选中事件回调
            @Override
            public void onTimeSelect(Date date, View v) {//选中时调用
                Date tDate = new Date(System.currentTimeMillis());
                // The range already ends at build time; this check compares against the moment of
                // selection and rejects any later date with a toast, leaving mCardStart unchanged.
                if (tDate.before(date)) {
                    ToastUtils.showCenterToast4Api("不能大于当前日期");
                } else {
                    // Stored as yyyyMMdd, e.g. 8 March 2015 becomes "20150308"; DateUtil.getYMD
                    // produces the text shown on screen.
                    SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
                    mCardStart = format.format(date);
                    tvCardStart.setText(DateUtil.getYMD(mCardStart));
                    setOkEnabled();
                }
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {//时间改变事件回调
            @Override
            public void onTimeSelectChanged(Date date) {

            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .setSubmitColor(getResources().getColor(R.color.app_main))
                .setCancelColor(getResources().getColor(R.color.color_9c9c9c))
                .setTitleText("身份证开始日期")
                .setSubCalSize(15)
                .setDividerColor(getResources().getColor(R.color.color_d9d9d9))
                .setTextColorCenter(getResources().getColor(R.color.app_black))
                .setContentTextSize(25)
                .setTitleBgColor(getResources().getColor(R.color.app_white))
                .setBgColor(getResources().getColor(R.color.app_gray_bg))
                .setDate(selectedDate)//设置初始日期
                .setRangDate(startDate, endDate)//设置起止日期
                .build();
        Dialog dialog = tpvCardStart.getDialog();
        if (dialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            tpvCardStart.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.bottom_dialog);//添加动画
                dialogWindow.setGravity(Gravity.BOTTOM);//底部
            }
        }
    }

    /**
     * End-date picker ranges from the moment of building to 2100-01-01 and has no preset date.
     */
    private void initCardEndPicker() {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Month 0 again means January, so the upper bound is 1 January 2100.
        endDate.set(2100, 0, 1);
        //时间选择器
        tpvCardEnd = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {//选中事件回调
            @Override
            public void onTimeSelect(Date date, View v) {//选中时调用
                SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
                mCardEnd = format.format(date);
                tvCardEnd.setText(DateUtil.getYMD(mCardEnd));
                // Choosing a concrete end date replaces any earlier long-term "0" state, so the
                // checkbox is cleared.
                iv_card_end_long.setImageResource(R.mipmap.ic_selected_un);
                setOkEnabled();
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {//时间改变事件回调
            @Override
            public void onTimeSelectChanged(Date date) {

            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .setSubmitColor(getResources().getColor(R.color.app_main))
                .setCancelColor(getResources().getColor(R.color.color_9c9c9c))
                .setTitleText("身份证结束日期")
                .setSubCalSize(15)
                .setDividerColor(getResources().getColor(R.color.color_d9d9d9))
                .setTextColorCenter(getResources().getColor(R.color.app_black))
                .setContentTextSize(25)
                .setTitleBgColor(getResources().getColor(R.color.app_white))
                .setBgColor(getResources().getColor(R.color.app_gray_bg))
                .setRangDate(startDate, endDate)//设置起止日期
                .build();
        Dialog dialog = tpvCardEnd.getDialog();
        if (dialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            tpvCardEnd.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.bottom_dialog);//添加动画
                dialogWindow.setGravity(Gravity.BOTTOM);//底部
            }
        }
    }

    /**
     * Each section-bound check applies only when that section is visible, while owner, bank id,
     * bank type, region and branch are always required. Example: with 对公 the ID card, card-photo
     * and phone sections are hidden, so the button needs only those five bank fields plus the
     * proof image and its number.
     */
    private void setOkEnabled() {
        //可见区域内的必填项都已填写时才可提交
        if ((llFfr.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mCardFrontImg))
                || (llFfr.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mCardBackImg))
                || (llFfr.getVisibility() == View.VISIBLE && TextUtils.isEmpty(etMerchantName.getText().toString().trim()))
                || (llFfr.getVisibility() == View.VISIBLE && TextUtils.isEmpty(etCardId.getText().toString().trim()))
                || (llFfr.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mCardStart))
                || (llFfr.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mCardEnd))
                || (llFfr.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mCardHandImg))
                || (rlJjk.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mSettleCardIdImg))
                || TextUtils.isEmpty(etOwner.getText().toString().trim())
                || TextUtils.isEmpty(etBankId.getText().toString().trim())
                || TextUtils.isEmpty(etBankType.getText().toString().trim())
                || TextUtils.isEmpty(mBankPca)
                || TextUtils.isEmpty(etBankBranch.getText().toString().trim())
                || (llBankPhone.getVisibility() == View.VISIBLE && TextUtils.isEmpty(etBankPhone.getText().toString().trim()))
                || (llKhpz.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mShopLicenseImg))
                || (llKhpz.getVisibility() == View.VISIBLE && TextUtils.isEmpty(etTicket.getText().toString().trim()))
        ) {
            // Greys the button and makes it unclickable, so onClick's rb_next branch cannot fire
            // while a required field is missing.
            QMUIUtils.setQMUIRoundButtonBg(mContext, rbNext, R.color.c_999999);
            rbNext.setClickable(false);
        } else {
            QMUIUtils.setQMUIRoundButtonBg(mContext, rbNext, R.color.app_main);
            rbNext.setClickable(true);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_merchant_certified_three_three;
    }

    /**
     * One ButterKnife handler for every tappable view. Photo slots open the picker, delete icons
     * clear a slot, the text fields open pickers, and the two buttons navigate or submit.
     */
    @OnClick({
            R.id.iv_card_front_img,
            R.id.iv_card_front_img_del,
            R.id.iv_card_back_img,
            R.id.iv_card_back_img_del,
            R.id.iv_card_hand_img,
            R.id.iv_card_hand_img_del,
            R.id.iv_jjk,
            R.id.iv_jjk_del,
            R.id.tv_bank_pca,
            R.id.tv_card_start,
            R.id.tv_card_end,
            R.id.iv_shop_license_img,
            R.id.iv_shop_license_img_del,
            R.id.ll_card_end_type_long,
            R.id.rb_back,
            R.id.rb_next

    })
    public void onClick(View view) {
        // The keyboard is hidden before any action so pickers and dialogs are not covered.
        AppUtils.hideKeyBroad(mContext);

        switch (view.getId()) {
            case R.id.iv_card_front_img:
                // imageNum picks the slot of the next upload; see saveImg.
                imageNum = 16;
                showPicPop();
                break;
            case R.id.iv_card_front_img_del:
                ivCardFrontImgDel.setVisibility(View.GONE);
                mCardFrontImg = "";
                ivCardFrontImg.setImageDrawable(null);
                setOkEnabled();
                break;
            case R.id.iv_card_back_img:
                imageNum = 17;
                showPicPop();
                break;
            case R.id.iv_card_back_img_del:
                ivCardBackImgDel.setVisibility(View.GONE);
                mCardBackImg = "";
                ivCardBackImg.setImageDrawable(null);
                setOkEnabled();
                break;
            case R.id.iv_card_hand_img:
                imageNum = 18;
                showPicPop();
                break;
            case R.id.iv_card_hand_img_del:
                ivCardHandImgDel.setVisibility(View.GONE);
                mCardHandImg = "";
                ivCardHandImg.setImageDrawable(null);
                setOkEnabled();
                break;
            case R.id.iv_jjk:
                imageNum = 19;
                showPicPop();
                break;
            case R.id.iv_jjk_del:
                ivJjkDel.setVisibility(View.GONE);
                mSettleCardIdImg = "";
                ivJjk.setImageDrawable(null);
                setOkEnabled();
                break;
            case R.id.iv_shop_license_img:
                imageNum = 12;
                showPicPop();
                break;
            case R.id.iv_shop_license_img_del:
                ivShopLicenseImgDel.setVisibility(View.GONE);
                mShopLicenseImg = "";
                ivShopLicenseImg.setImageDrawable(null);
                setOkEnabled();
                break;
            case R.id.tv_bank_pca:
                //开户银行省市区选择
                if (opvBankCity != null) {
                    opvBankCity.show();
                }
                break;
            case R.id.tv_card_start:
                //身份证开始
                if (tpvCardStart != null) {
                    tpvCardStart.show();
                }
                break;
            case R.id.tv_card_end:
                //身份证结束
                if (tpvCardEnd != null) {
                    tpvCardEnd.show();
                }
                break;
            case R.id.ll_card_end_type_long:
                //身份证结束时间长期有效
                if (TextUtils.equals("0", mCardEnd)) {
                    iv_card_end_long.setImageResource(R.mipmap.ic_selected_un);
                    mCardEnd = "";
                    tvCardEnd.setText("");
                } else {
                    iv_card_end_long.setImageResource(R.mipmap.ic_selected);
                    mCardEnd = "0";
                    tvCardEnd.setText("长期");
                }
                setOkEnabled();
                break;
            case R.id.rb_back:
                // Returns to page index 1 without saving this page's input.
                if (MerchantCertifiedThreeActivity.getInstance() != null) {
                    MerchantCertifiedThreeActivity.getInstance().setCurrentItem(1);
                }
                break;
            case R.id.rb_next:
                // The progress dialog is closed in getCommonInfo when the reg_three response
                // arrives.
                showProgressDialog();

                Map<String, String> params = new HashMap<>();
                // The same profession id is sent under both the type and profession keys.
                params.put("type", mProfession);//从业
                params.put("profession", mProfession);//从业
                params.put("id", mId);
                params.put("settle_type", mSettleType);//结算类型

                //非法人必传
                if (llFfr.getVisibility() == View.VISIBLE) {
                    params.put("settle_card_front_img", mCardFrontImg);// 法人（非法人）身份证照片
                    params.put("settle_card_back_img", mCardBackImg);// 法人（非法人）反面照片
                    params.put("settle_card_hand_img", mCardHandImg);// 法人（非法人）手持身份证照片
                    params.put("settler", etMerchantName.getText().toString().trim());// 结算人
                    params.put("settler_id", etCardId.getText().toString().trim());// 结算人身份证号码
                    params.put("settle_card_start", mCardStart);// 身份证开始
                    // mCardEnd already holds "0" for long-term, so the mapping to "0" here only
                    // changes a stored 长期.
                    params.put("settle_card_end", TextUtils.equals("长期", mCardEnd) ? "0" : mCardEnd);// 身份证结束
                }

                if (rlJjk.getVisibility() == View.VISIBLE) {
                    params.put("settle_card_id", mSettleCardIdImg);// 结算卡正面
                }
                params.put("owner", etOwner.getText().toString().trim());
                params.put("bank_id", etBankId.getText().toString().trim());// 银行卡号
                params.put("bank_type", etBankType.getText().toString().trim());
                params.put("bank_pca", mBankPca);// 银行账户地区
                params.put("bank_branch", etBankBranch.getText().toString().trim());// 支行名称

                //非法人和法人必传
                if (llBankPhone.getVisibility() == View.VISIBLE) {
                    params.put("bank_phone", etBankPhone.getText().toString().trim());//结算卡预留手机号
                }

                //开户凭证
                if (llKhpz.getVisibility() == View.VISIBLE) {
                    params.put("shop_license", mShopLicenseImg);// 开户凭证
                    params.put("ticket", etTicket.getText().toString().trim());// 开户凭证编号
                }

                //请求数据
                NetworkUtils.postData(params, getPresenter(), "reg_three", "Merchant3");
                break;
        }
    }

    //带搜索的选择弹窗
    private void showDialog(String title, List<String> list, IOneClickListener<String> listener) {
        // Builds a searchable single-choice list dialog. Tapping an item closes the dialog, then
        // passes the chosen string to listener.
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_merchant_certified_profession, null);
        TextView tv_title = dialogView.findViewById(R.id.tv_title);
        ImageView iv_close = dialogView.findViewById(R.id.iv_close);
        EditText et_search = dialogView.findViewById(R.id.et_search);
        RecyclerView rv_list = dialogView.findViewById(R.id.rv_list);
        tv_title.setText(title);
        rv_list.setLayoutManager(new LinearLayoutManager(mContext));
        MyAdapter mAdapter = new MyAdapter();
        rv_list.setAdapter(mAdapter);
        mAdapter.setNewData(list);
        // The tapped value comes from the adapter's current data, which may be the filtered list,
        // so the position indexes that list and not the full one.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                PromptManager.closeCustomDialog();

                String value = mAdapter.getData().get(position);
                if (value != null) {
                    listener.onClick(value);
                }
            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Filters only when the editor action carries a key event. Actions delivered with
                // a null event return false without filtering.
                if (keyEvent != null) {
                    AppUtils.hideSoftKeyBroad(mContext, et_search);
                    String word = et_search.getText().toString().trim();
                    if (!TextUtils.isEmpty(word)) {
                        List<String> dataList = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            String info = list.get(i);
                            // Plain substring match: searching 银行 keeps every entry containing 银行,
                            // and an empty search restores the full list.
                            if (info.contains(word)) {
                                dataList.add(info);
                            }
                        }
                        mAdapter.setNewData(dataList);
                    } else {
                        mAdapter.setNewData(list);
                    }
                }
                return false;
            }
        });
        iv_close.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                PromptManager.closeCustomDialog();
            }
        });

        // Shows the dialog through PromptManager, which also closes it for the item tap and the
        // close icon.
        PromptManager.showCommonDialog(mActivity, dialogView, true);
    }

    //图片弹窗
    private void showPicPop() {
        // Bottom sheet with camera, gallery and cancel buttons. Each closes the sheet first; the
        // slot to fill is already set in imageNum by onClick.
        DialogUtil.creatBottomDialog(mActivity, new IDialog.OnBuildListener() {
            @Override
            public void onBuildChildView(IDialog dialog, View view, int layoutRes) {
                Button btnOne = (Button) view.findViewById(R.id.btn_str_one);
                Button btnTwo = (Button) view.findViewById(R.id.btn_str_two);
                Button btnCancel = (Button) view.findViewById(R.id.btn_cancel_dialog);
                btnOne.setOnClickListener(v -> {
                    dialog.dismiss();

                    openCamera();
                });
                btnTwo.setOnClickListener(v -> {
                    dialog.dismiss();

                    openGallery();
                });
                btnCancel.setOnClickListener(v -> dialog.dismiss());
            }
        });
    }

    //图片相机
    public void openCamera() {
        // Only the first result is used; cancelling does nothing, so imageNum keeps the slot until
        // the next tap.
        PictureUtils.openImageCamera(getActivity(), new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                // Forwards the first captured image to saveImg, which records the slot number
                // before any background work starts.
                MerchantCertifiedThreeThreeFragment.this.saveImg(result.get(0));
            }

            @Override
            public void onCancel() {

            }
        });
    }

    //图片相册
    public void openGallery() {
        PictureUtils.openImageGallery(getActivity(), new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                // Same path as the camera: only the first picked image is processed.
                MerchantCertifiedThreeThreeFragment.this.saveImg(result.get(0));
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Prepares one picked image for upload. Files over 512 KB are compressed on a background
     * producer before uploading; smaller ones are uploaded at once.
     */
    public void saveImg(final LocalMedia bean) {
        // Sets a takephoto flag in preferences; it is removed when the merchant_file response
        // arrives or when this method fails.
        SPUtils.getInstance().put("takephoto", true);
        // Snapshot of the slot at pick time. The compressed path uploads under this number even if
        // imageNum changes before compression ends.
        final int num = imageNum;

        try {
            // The picked image is re-saved to a new file first, and that file is what gets
            // measured and uploaded. Any exception here is printed, the user is told and no upload
            // starts.
            final Bitmap bitmap = FileUtils.openImage(bean.getNowPath());
            final File file = FileUtils.saveBitmapToFile(bitmap);

            // inJustDecodeBounds makes decodeFile read only the image size into options without
            // loading pixels.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), options);

            //大于512KB时先压缩再上传
            if (file.length() > 512 * 1024) {
                // Example: an 800 KB file exceeds 524288 bytes and takes this path, while a 300 KB
                // file goes straight to upload. Both callbacks hand the snapshot num to uploadImg.
                RxProxyThread.startProducer(new RequestCallback<File>() {
                    @Override
                    public void onSuccess(File compressedFile) {
                        // Uploads the compressed file, or the uncompressed one when the producer
                        // emitted it unchanged.
                        uploadImg(bean.getMimeType(), compressedFile, num);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // If compression throws, the original uncompressed file is uploaded
                        // instead, so the pick is not lost.
                        uploadImg(bean.getMimeType(), file, num);
                    }
                }, new ObservableOnSubscribe<File>() {
                    @Override
                    public void subscribe(ObservableEmitter<File> e) throws Exception {
                        File newFile;
                        String path = FileUtils.getSaveCachePath() + File.separator + DateUtil.getCreateFileName("IMG_") + ".jpg";
                        // When compressBitmap reports failure the original file is emitted, so
                        // onSuccess still fires with something to upload.
                        if (BitmapUtils.compressBitmap(file.getPath(), 1024, path)) {
                            newFile = new File(path);
                            e.onNext(newFile);
                        } else {
                            e.onNext(file);
                        }
                    }
                });
            } else {
                // Synchronous path: imageNum still equals num here, so the two-argument saveImg
                // uploads under the right slot.
                MerchantCertifiedThreeThreeFragment.this.saveImg(bean.getMimeType(), file);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the flag is cleared and an empty-text toast is shown; no upload request
            // is sent.
            SPUtils.getInstance().remove("takephoto");
            ToastUtils.showCenterToast4Api("");
        }
    }

    /**
     * Sends one image as the multipart part "image" together with signed parameters. The slot
     * comes from imageNum at call time, which uploadImg sets for delayed uploads.
     */
    public void saveImg(String mimeType, final File file) {
        try {
            showProgressDialog();
            // The part's media type is the picked image's mime type, as reported by the picker.
            RequestBody requestFile = RequestBody.create(MediaType.parse(mimeType), file);
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            //文件名称URL编码
            builder.addFormDataPart("image", URLEncoder.encode(file.getName(), "UTF-8"), requestFile);

            // URL-encoding the file name keeps non-ASCII characters valid in the multipart header.
            Map<String, String> params = new HashMap<>();
            params.put("id", mId);
            // Copies the slot into uploadNum before sending, so getCommonInfo reads the slot this
            // request was made for.
            uploadNum = imageNum;
            params.put("image_num", "" + uploadNum);
            // Builds the signed request fields (app id, action, method, signature, params, token)
            // for action merchant_file; they go as separate arguments beside the file part.
            AppRequest request = NetworkUtils.requestData(params, "merchant_file", "Merchant3");

            // part(0) is the single image part added above. The reply arrives in getCommonInfo
            // under action merchant_file.
            getPresenter().getZmrUploadPic(request.getApp_id(), request.getAction(), request.getM(),
                    request.getSig(), request.getParam(), request.getToken(), builder.build().part(0));
        } catch (Exception e) {
            e.printStackTrace();
            hideProgressDialog();
            ToastUtils.showCenterToast4Api("");
        }
    }

    /**
     * Temporarily switches imageNum to the snapshot slot so saveImg uses it, then restores the
     * current value. Example: a large front photo (16) is compressing while the user taps the back
     * photo (17); the upload goes out as 16, and imageNum returns to 17.
     */
    private void uploadImg(String mimeType, File file, int num) {
        int current = imageNum;
        imageNum = num;
        saveImg(mimeType, file);
        imageNum = current;
    }

    /**
     * Replaces the id read from the arguments; later submits and uploads use the new value.
     */
    public void setId(String id) {
        mId = id;
    }

    /**
     * Re-runs setType and setOkEnabled because the profession value decides whether the proof
     * section, and with it two required fields, is shown.
     */
    public void setProfession(String profession) {
        mProfession = profession;
        setType();
        setOkEnabled();
    }

    //结算类型
    public class MyTabAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        /**
         * Tab item layout. Each item's ll_all and rb_title are registered as child click views,
         * which is what fires the handler in setData.
         */
        public MyTabAdapter() {
            super(R.layout.item_merchant_open_three);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
            // The checked tab gets the main color in a light background with a main-color stroke
            // and text; the others are flat grey with dark text.
            QMUIRoundButton tv_title = helper.getView(R.id.rb_title);
            if (item.isMyChecked()) {
                QMUIUtils.setQMUIRoundButtonBg(mContext, tv_title, R.color.app_main_10);
                QMUIUtils.setQMUIRoundButtonStroke(mContext, tv_title, R.color.app_main);
                tv_title.setTextColor(getResources().getColor(R.color.app_main));
            } else {
                QMUIUtils.setQMUIRoundButtonBg(mContext, tv_title, R.color.color_f2f2f2);
                QMUIUtils.setQMUIRoundButtonStroke(mContext, tv_title, R.color.color_f2f2f2);
                tv_title.setTextColor(getResources().getColor(R.color.c_333333));
            }
            // Titles come from getTitle, so 企业对公账户 is shown while the handler reads getType.
            helper.setText(R.id.rb_title, item.getTitle())
                    .addOnClickListener(R.id.ll_all, R.id.rb_title);
        }
    }

    //弹窗文字列表
    public class MyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        /**
         * Plain text rows for the search dialog; the whole row rl_all is registered as the
         * clickable child.
         */
        public MyAdapter() {
            super(R.layout.item_merchant_text);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {

            // Registers rl_all so that showDialog's child-click listener receives taps on the full
            // row.
            helper.setText(R.id.tv_title, item)
                    .addOnClickListener(R.id.rl_all);
        }
    }
}
