/*
 * Collects the second step of merchant verification: business licence details, ID card details,
 * and for type "2" a photo held in hand. Each field is filled in one of three ways: from
 * GlobalParams.mdData when the view is built, from OCR results after an image upload, or from the
 * date pickers and text boxes. Every change calls setOkEnabled, which greys out and disables the
 * next button until each visible required item is present. An image goes from a slot tap through
 * showPicPop and saveImg to a "merchant_file" upload, whose reply getCommonInfo files by
 * uploadNum. The next button posts "reg_two", and a successful reply moves
 * MerchantCertifiedActivity to page 2.
 */
package com.dalrodex.zmrapp.view.merchant;

import android.app.Dialog;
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

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseFragment;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.contract.ITwoClickListener;
import com.dalrodex.zmrapp.entity.AppRequest;
import com.dalrodex.zmrapp.entity.CommonBean;
import com.dalrodex.zmrapp.entity.OCRBean;
import com.dalrodex.zmrapp.entity.RepertoryMerchantCertifiedBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.ApiException;
import com.dalrodex.zmrapp.util.BitmapUtils;
import com.dalrodex.zmrapp.util.DateUtil;
import com.dalrodex.zmrapp.util.DialogUtil;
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

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 商户认证第二步输入界面
 */

public class MerchantCertifiedTwoFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {
    /**
     * Its visibility is the switch for the whole licence section: setOkEnabled requires the
     * licence fields only while it is visible, and the next button sends them only then.
     */
    @BindView(R.id.ll_license)
    LinearLayout llLicense;
    @BindView(R.id.rl_license_img)
    RelativeLayout rlLicenseImg;
    @BindView(R.id.iv_license_img)
    ImageView ivLicenseImg;
    @BindView(R.id.et_license_name)
    EditText etLicenseName;
    @BindView(R.id.et_license_no)
    EditText etLicenseNo;
    @BindView(R.id.tv_license_start)
    TextView tvLicenseStart;

    /**
     * The check icons on this row and iv_license_end_long are always swapped as a pair, so exactly
     * one of "pick a date" and long-term shows as checked.
     */
    @BindView(R.id.iv_license_end_choose)
    ImageView iv_license_end_choose;
    @BindView(R.id.ll_license_end_type_choose)
    LinearLayout ll_license_end_type_choose;
    /**
     * Row that opens the licence end date picker; it is hidden whenever the long-term option is
     * chosen.
     */
    @BindView(R.id.ll_license_end_choose)
    LinearLayout ll_license_end_choose;

    @BindView(R.id.iv_license_end_long)
    ImageView iv_license_end_long;
    @BindView(R.id.ll_license_end_type_long)
    LinearLayout ll_license_end_type_long;
    @BindView(R.id.tv_license_end)
    TextView tvLicenseEnd;

    @BindView(R.id.rl_card_front_img)
    RelativeLayout rlCardFrontImg;
    @BindView(R.id.iv_card_front_img)
    ImageView ivCardFrontImg;
    @BindView(R.id.rl_card_back_img)
    RelativeLayout rlCardBackImg;
    @BindView(R.id.iv_card_back_img)
    ImageView ivCardBackImg;
    @BindView(R.id.rl_card_hand_img)
    RelativeLayout rlCardHandImg;
    @BindView(R.id.iv_card_hand_img)
    ImageView ivCardHandImg;

    @BindView(R.id.et_merchant_name)
    EditText etMerchantName;
    @BindView(R.id.et_card_id)
    EditText etCardId;
    @BindView(R.id.tv_card_start)
    TextView tvCardStart;

    /**
     * Works like the licence end icons, for the ID card end date.
     */
    @BindView(R.id.iv_card_end_choose)
    ImageView iv_card_end_choose;
    @BindView(R.id.ll_card_end_type_choose)
    LinearLayout ll_card_end_type_choose;
    /**
     * Row that opens the card end picker. Only the "pick a date" tap sets its visibility; setData
     * and OCR leave it as it is.
     */
    @BindView(R.id.ll_card_end_choose)
    LinearLayout ll_card_end_choose;
    @BindView(R.id.iv_card_end_long)
    ImageView iv_card_end_long;
    @BindView(R.id.ll_card_end_type_long)
    LinearLayout ll_card_end_type_long;
    @BindView(R.id.tv_card_end)
    TextView tvCardEnd;


    @BindView(R.id.rb_back)
    QMUIRoundButton rbBack;
    @BindView(R.id.rb_next)
    QMUIRoundButton rbNext;

    //通过type判断证件是否需要营业执照
    private String mType = "";
    /**
     * Sent as "id" with both the "reg_two" submit and every "merchant_file" upload. It comes from
     * the arguments in initView and can be replaced through setId.
     */
    private String mId = "";
    /**
     * Slot of the image being picked: 1 licence, 2 card front, 3 card back, 4 hand-held photo. It
     * is set when a slot is tapped and sent as image_num. The slot of the upload in flight is kept
     * in uploadNum, which the merchant_file reply reads.
     */
    private int imageNum = 0;
    /**
     * Copied from imageNum in saveImg(String, File) just before the request is built. A later slot
     * tap changes imageNum but not this value, so getCommonInfo files the reply under the slot
     * that was actually sent.
     */
    private int uploadNum = 0;

    /**
     * The four pickers are built once in setData and stay null until then, which is why each
     * show() call in onClick is guarded.
     */
    private TimePickerView tpvLicenseStart = null;
    private TimePickerView tpvLicenseEnd = null;
    private TimePickerView tpvCardStart = null;
    private TimePickerView tpvCardEnd = null;

    /**
     * Each of these holds an uploaded image URL or a date value. An empty string means the item is
     * still missing, and setOkEnabled treats it that way. The end date fields use "0" for
     * long-term.
     */
    private String mLicenseImg="";
    private String mLicenseStart="";
    private String mLicenseEnd="";
    private String mCardFrontImg="";
    private String mCardBackImg="";
    private String mCardStart="";
    private String mCardEnd="";
    private String mCardHandImg="";


    /**
     * Type and id travel in the arguments Bundle and are read back in initView, where a missing
     * key becomes "".
     */
    public static MerchantCertifiedTwoFragment newInstance(String type,String id) {
        MerchantCertifiedTwoFragment fragment = new MerchantCertifiedTwoFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_merchant_certified_two;
    }

    /**
     * The order of steps matters. mType must be read before setType, which checks it. The watcher
     * is attached before setData, so the setText calls that prefill the form also run
     * setOkEnabled. setType runs before setData, so the button check already sees the final
     * visibility of the licence and hand-photo sections.
     */
    @Override
    protected void initView() {
        super.initView();
        mType = getArguments().getString("type","");
        mId = getArguments().getString("id","");
        // One watcher is shared by all four edit boxes. It re-checks the next button on every
        // keystroke, so clearing a box disables the button at once.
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

        etLicenseName.addTextChangedListener(textWatcher);
        etLicenseNo.addTextChangedListener(textWatcher);
        etMerchantName.addTextChangedListener(textWatcher);
        etCardId.addTextChangedListener(textWatcher);
        setType();
        setData();
    }

    /**
     * Uses the shared presenter from CommonPresenter.getInstance instead of creating a new one per
     * fragment.
     */
    @Override
    public CommonPresenter initPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }

    /**
     * Both actions land here. The progress dialog is hidden first, whichever request it was shown
     * for. "reg_two" is the submit reply and "merchant_file" is an image upload reply. Any other
     * action is ignored apart from hiding the dialog.
     */
    @Override
    public void getCommonInfo(String json, String action) {
        hideProgressDialog();
        if(action.equals("reg_two")){
            CommonBean commonBean= GsonUtils.jsonToBean(json, CommonBean.class);
            if(commonBean!=null&& commonBean.isSucceed()){
                // The activity instance may be null, in which case a successful reply does not
                // change the page.
                if(MerchantCertifiedActivity.getInstance()!=null){
                    MerchantCertifiedActivity.getInstance().setCurrentItem(2);
                }
            } else {
                if (commonBean != null && !TextUtils.isEmpty(commonBean.getMsg())) {
                    ToastUtils.showCenterToast4Api(commonBean.getMsg());
                } else {
                    // With no reply or no message, an empty string is passed, which leaves the
                    // text up to showCenterToast4Api.
                    ToastUtils.showCenterToast4Api("");
                }
            }
        }else if(action.equals("merchant_file")){
            // The flag set in saveImg is cleared as soon as any upload reply arrives, success or
            // failure.
            SPUtils.getInstance().remove("takephoto");
            CommonBean commonBean= GsonUtils.jsonToBean(json, CommonBean.class);
            if(commonBean!=null&& commonBean.isSucceed()){
                // Branches on uploadNum, not imageNum, because imageNum may already point at a
                // slot the user tapped after this upload started.
                if (uploadNum == 1) {//营业执照
                    mLicenseImg=commonBean.getImg_url();
                    Glide.with(mActivity).load(mLicenseImg).into(ivLicenseImg);
                    // The dialog is shown again for the OCR call, and both callbacks below hide
                    // it.
                    showProgressDialog();
                    OcrUtils.businessLicenseRecognition(commonBean.getImg_url(), new ITwoClickListener<String>() {
                        @Override
                        public void onOneClick(String json) {
                            hideProgressDialog();
                            if (!TextUtils.isEmpty(json)) {
                                OCRBean ocrBean = GsonUtils.jsonToBean(json, OCRBean.class);
                                if (ocrBean != null && ocrBean.isSuccess()) {
                                    // "FailInRecognition" in a field is treated like an empty
                                    // field, so whatever the user already has there is kept.
                                    if (!TextUtils.isEmpty(ocrBean.getName()) && !TextUtils.equals("FailInRecognition", ocrBean.getName())) {
                                        etLicenseName.setText(ocrBean.getName());
                                    }
                                    if (!TextUtils.isEmpty(ocrBean.getReg_num()) && !TextUtils.equals("FailInRecognition", ocrBean.getReg_num())) {
                                        etLicenseNo.setText(ocrBean.getReg_num());
                                    }
                                    if (!TextUtils.isEmpty(ocrBean.getEstablish_date())&&!TextUtils.equals("FailInRecognition",ocrBean.getEstablish_date())) {
                                        mLicenseStart = ocrBean.getEstablish_date();
                                        tvLicenseStart.setText(ocrBean.getEstablish_date());
                                    }
                                    if (!TextUtils.isEmpty(ocrBean.getValid_period()) && !TextUtils.equals("FailInRecognition", ocrBean.getValid_period())) {
                                        // An OCR period of "29991231" is taken as long-term. It is
                                        // stored as "0" and the UI switches to the long-term
                                        // option, the same state the long-term tap produces.
                                        if(TextUtils.equals("29991231",ocrBean.getValid_period())){
                                            iv_license_end_choose.setImageResource(R.mipmap.ic_merchant_certified_checked_un);
                                            iv_license_end_long.setImageResource(R.mipmap.ic_merchant_certified_checked);
                                            ll_license_end_choose.setVisibility(View.GONE);
                                            mLicenseEnd="0";
                                            tvLicenseEnd.setText("长期");
                                        }else{
                                            iv_license_end_choose.setImageResource(R.mipmap.ic_merchant_certified_checked);
                                            iv_license_end_long.setImageResource(R.mipmap.ic_merchant_certified_checked_un);
                                            ll_license_end_choose.setVisibility(View.VISIBLE);
                                            // Any other period is stored as returned, while the
                                            // label shows the DateUtil.getYMD rendering of it.
                                            mLicenseEnd = ocrBean.getValid_period();
                                            tvLicenseEnd.setText(DateUtil.getYMD(mLicenseEnd));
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
                }else if (uploadNum == 2) {//身份证正面
                    mCardFrontImg=commonBean.getImg_url();
                    Glide.with(mActivity).load(mCardFrontImg).into(ivCardFrontImg);
                    showProgressDialog();
                    // "face" asks for the front side, which supplies the name and ID number. The
                    // "back" call below supplies the validity dates.
                    OcrUtils.idCardRecognition(commonBean.getImg_url(), "face", new ITwoClickListener<String>() {
                        @Override
                        public void onOneClick(String json) {
                            hideProgressDialog();
                            if (!TextUtils.isEmpty(json)) {
                                OCRBean ocrBean = GsonUtils.jsonToBean(json, OCRBean.class);
                                if (ocrBean != null && ocrBean.isSuccess()) {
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
                } else if (uploadNum == 3) {//身份证反面
                    mCardBackImg=commonBean.getImg_url();
                    Glide.with(mActivity).load(mCardBackImg).into(ivCardBackImg);
                    showProgressDialog();
                    OcrUtils.idCardRecognition(commonBean.getImg_url(), "back", new ITwoClickListener<String>() {
                        @Override
                        public void onOneClick(String json) {
                            hideProgressDialog();
                            if (!TextUtils.isEmpty(json)) {
                                OCRBean ocrBean = GsonUtils.jsonToBean(json, OCRBean.class);
                                if (ocrBean != null && ocrBean.isSuccess()) {
                                    if (!TextUtils.isEmpty(ocrBean.getStart_date()) && !TextUtils.equals("FailInRecognition", ocrBean.getStart_date())) {
                                        mCardStart = ocrBean.getStart_date();
                                        tvCardStart.setText(ocrBean.getStart_date());
                                    }
                                    if (!TextUtils.isEmpty(ocrBean.getEnd_date()) && !TextUtils.equals("FailInRecognition", ocrBean.getEnd_date())) {
                                        // Both "29991231" and the literal long-term text map to
                                        // "0". Unlike the licence branch, the date row's
                                        // visibility is left as it is.
                                        if(TextUtils.equals("29991231",ocrBean.getEnd_date())||TextUtils.equals("长期",ocrBean.getEnd_date())){
                                            mCardEnd ="0";
                                            tvCardEnd.setText("长期");
                                            iv_card_end_choose.setImageResource(R.mipmap.ic_merchant_certified_checked_un);
                                            iv_card_end_long.setImageResource(R.mipmap.ic_merchant_certified_checked);
                                        }else{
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
                        public void onTwoClick(String errorMsg) {
                            hideProgressDialog();
                        }
                    });
                }else if (uploadNum == 4) {//手持照片
                    // No OCR runs for the hand-held photo; only its URL is stored.
                    mCardHandImg=commonBean.getImg_url();
                    Glide.with(mActivity).load(mCardHandImg).into(ivCardHandImg);
                }
                // Runs right after the URL is stored. The OCR callbacks run it again later once
                // they have filled in more fields.
                setOkEnabled();
            } else {
                if (commonBean != null && !TextUtils.isEmpty(commonBean.getMsg())) {
                    ToastUtils.showCenterToast4Api(commonBean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        }
    }

    /**
     * Left empty, so errors sent through this callback change no field and show no message.
     */
    @Override
    public void onError(String msg) {
    }

    /**
     * Types "1" and "3" show the licence section and hide the hand photo, while "2" does the
     * opposite. Any other value leaves the layout's default visibility, and setOkEnabled follows
     * whatever is visible.
     */
    private void setType() {
        if (TextUtils.equals("1", mType)) {
            llLicense.setVisibility(View.VISIBLE);
            rlCardHandImg.setVisibility(View.GONE);
        } else if (TextUtils.equals("2", mType)) {
            llLicense.setVisibility(View.GONE);
            rlCardHandImg.setVisibility(View.VISIBLE);
        }else if (TextUtils.equals("3", mType)) {
            llLicense.setVisibility(View.VISIBLE);
            rlCardHandImg.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the four pickers, then prefills from the shared detail bean. Only non-empty values
     * overwrite the defaults. The final setOkEnabled runs even when no detail exists, so the
     * button always starts in the right state.
     */
    private void setData(){
        initLicenseStartPicker();
        initLicenseEndPicker();
        initCardStartPicker();
        initCardEndPicker();
        if (GlobalParams.mdData!=null&&GlobalParams.mdData.getDetail()!=null) {
            RepertoryMerchantCertifiedBean.DetailBean data = GlobalParams.mdData.getDetail();
            if(!TextUtils.isEmpty(data.getLicense_img())){
                mLicenseImg=data.getLicense_img();
                Glide.with(mActivity).load(mLicenseImg).into(ivLicenseImg);
            }
            if(!TextUtils.isEmpty(data.getCard_front_img())){
                mCardFrontImg=data.getCard_front_img();
                Glide.with(mActivity).load(mCardFrontImg).into(ivCardFrontImg);
            }
            if(!TextUtils.isEmpty(data.getCard_back_img())){
                mCardBackImg=data.getCard_back_img();
                Glide.with(mActivity).load(mCardBackImg).into(ivCardBackImg);
            }
            if(!TextUtils.isEmpty(data.getCard_hand_img())){
                mCardHandImg=data.getCard_hand_img();
                Glide.with(mActivity).load(mCardHandImg).into(ivCardHandImg);
            }
            if(!TextUtils.isEmpty(data.getLicense_name())){
                etLicenseName.setText(data.getLicense_name());
            }
            if(!TextUtils.isEmpty(data.getLicense_no())){
                etLicenseNo.setText(data.getLicense_no());
            }
            if(!TextUtils.isEmpty(data.getLicense_start())){
                // Prefilled start dates are stored and shown as the server sent them, without the
                // yyyy-MM-dd formatting the picker applies.
                mLicenseStart=data.getLicense_start();
                tvLicenseStart.setText(data.getLicense_start());
            }
            if(!TextUtils.isEmpty(data.getLicense_end())){
                mLicenseEnd=data.getLicense_end();
                // "0" from the server means long-term. For example, license_end "0" checks the
                // long-term icon, hides the date row and shows the long-term text.
                if(TextUtils.equals("0",mLicenseEnd)){
                    iv_license_end_choose.setImageResource(R.mipmap.ic_merchant_certified_checked_un);
                    iv_license_end_long.setImageResource(R.mipmap.ic_merchant_certified_checked);
                    ll_license_end_choose.setVisibility(View.GONE);
                    tvLicenseEnd.setText("长期");
                }else{
                    iv_license_end_choose.setImageResource(R.mipmap.ic_merchant_certified_checked);
                    iv_license_end_long.setImageResource(R.mipmap.ic_merchant_certified_checked_un);
                    ll_license_end_choose.setVisibility(View.VISIBLE);
                    tvLicenseEnd.setText(DateUtil.getYMD(mLicenseEnd));
                }
            }
            if(!TextUtils.isEmpty(data.getMerchant_name())){
                etMerchantName.setText(data.getMerchant_name());
            }
            if(!TextUtils.isEmpty(data.getCard_id())){
                etCardId.setText(data.getCard_id());
            }
            if(!TextUtils.isEmpty(data.getCard_start())){
                mCardStart=data.getCard_start();
                tvCardStart.setText(data.getCard_start());
            }
            if(!TextUtils.isEmpty(data.getCard_end())){
                // The card end accepts either "0" or the long-term text and stores both as "0".
                // That way the submit always sends "0" for long-term.
                if(TextUtils.equals("0",data.getCard_end())||TextUtils.equals("长期",data.getCard_end())){
                    mCardEnd ="0";
                    tvCardEnd.setText("长期");
                    iv_card_end_choose.setImageResource(R.mipmap.ic_merchant_certified_checked_un);
                    iv_card_end_long.setImageResource(R.mipmap.ic_merchant_certified_checked);
                }else{
                    mCardEnd=data.getCard_end();
                    tvCardEnd.setText(DateUtil.getYMD(mCardEnd));
                    iv_card_end_choose.setImageResource(R.mipmap.ic_merchant_certified_checked);
                    iv_card_end_long.setImageResource(R.mipmap.ic_merchant_certified_checked_un);
                }
            }
        }
        setOkEnabled();
    }

    /**
     * The range runs from 1900-01-01 to the moment the picker is built (Calendar.getInstance), and
     * the wheel opens at 1990-01-01. Months in Calendar.set are zero-based, so 0 is January.
     */
    private void initLicenseStartPicker(){
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.set(1990,0,1);
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900,0,1);
        Calendar endDate = Calendar.getInstance();

        tpvLicenseStart =new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Date nowDate=new Date(System.currentTimeMillis());
                // Compared against the current time when the user confirms, not when the picker
                // was built. For example, a date later than now shows the toast and leaves
                // mLicenseStart and the label unchanged.
                if(nowDate.before(date)){
                    ToastUtils.showCenterToast4Api("不能大于当前日期");
                }else{
                    // The value is stored compactly and shown with dashes. For example, 15 March
                    // 2020 is stored as "20200315" and displayed as "2020-03-15".
                    SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
                    String strDate = format.format(date);
                    mLicenseStart=strDate;
                    format=new SimpleDateFormat("yyyy-MM-dd");
                    strDate = format.format(date);
                    tvLicenseStart.setText(strDate);
                    setOkEnabled();
                }
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
            }
        }) .setType(new boolean[]{true, true, true, false, false, false})//分别对应年月日时分秒
                .isDialog(true)
                .setSubmitColor(getResources().getColor(R.color.app_main))
                .setCancelColor(getResources().getColor(R.color.color_9c9c9c))
                .setTitleText("营业执照开始日期")
                .setSubCalSize(15)
                .setDividerColor(getResources().getColor(R.color.color_d9d9d9))
                .setTextColorCenter(getResources().getColor(R.color.app_black))
                .setContentTextSize(25)
                .setTitleBgColor( getResources().getColor(R.color.app_white))
                .setBgColor(getResources().getColor(R.color.app_gray_bg))
                .setDate(selectedDate)
                .setRangDate(startDate,endDate)
                .build();

        // Only when the picker produced a dialog: its content is stretched to full width with no
        // side margins, pinned to the bottom, and given the bottom_dialog animation.
        Dialog mDialog = tpvLicenseStart.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            tpvLicenseStart.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.bottom_dialog);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }

    /**
     * The range runs from today to 2100-01-01, with no preset date and no future check, since an
     * expiry date is expected to lie ahead.
     */
    private void initLicenseEndPicker(){
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100,0,1);

        tpvLicenseEnd =new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
                String strDate = format.format(date);
                // Picking a date here is the only way to refill mLicenseEnd after the "pick a
                // date" tap cleared it.
                mLicenseEnd=strDate;
                format = new SimpleDateFormat("yyyy-MM-dd");
                strDate = format.format(date);
                tvLicenseEnd.setText(strDate);
                setOkEnabled();
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
            }
        }) .setType(new boolean[]{true, true, true, false, false, false})//分别对应年月日时分秒
                .isDialog(true)
                .setSubmitColor(getResources().getColor(R.color.app_main))
                .setCancelColor(getResources().getColor(R.color.color_9c9c9c))
                .setTitleText("营业执照结束日期")
                .setSubCalSize(15)
                .setDividerColor(getResources().getColor(R.color.color_d9d9d9))
                .setTextColorCenter(getResources().getColor(R.color.app_black))
                .setContentTextSize(25)
                .setTitleBgColor( getResources().getColor(R.color.app_white))
                .setBgColor(getResources().getColor(R.color.app_gray_bg))
                .setRangDate(startDate,endDate)
                .build();

        Dialog mDialog = tpvLicenseEnd.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            tpvLicenseEnd.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.bottom_dialog);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }

    /**
     * Same range, preset and future check as the licence start picker, but it writes mCardStart
     * and tvCardStart.
     */
    private void initCardStartPicker(){
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.set(1990,0,1);
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900,0,1);
        Calendar endDate = Calendar.getInstance();

        tpvCardStart =new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Date nowDate=new Date(System.currentTimeMillis());
                if(nowDate.before(date)){
                    ToastUtils.showCenterToast4Api("不能大于当前日期");
                }else{
                    SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
                    String strDate = format.format(date);
                    mCardStart=strDate;
                    format =new SimpleDateFormat("yyyy-MM-dd");
                    strDate = format.format(date);
                    tvCardStart.setText(strDate);
                    setOkEnabled();
                }
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
            }
        }) .setType(new boolean[]{true, true, true, false, false, false})//分别对应年月日时分秒
                .isDialog(true)
                .setSubmitColor(getResources().getColor(R.color.app_main))
                .setCancelColor(getResources().getColor(R.color.color_9c9c9c))
                .setTitleText("身份证开始日期")
                .setSubCalSize(15)
                .setDividerColor(getResources().getColor(R.color.color_d9d9d9))
                .setTextColorCenter(getResources().getColor(R.color.app_black))
                .setContentTextSize(25)
                .setTitleBgColor( getResources().getColor(R.color.app_white))
                .setBgColor(getResources().getColor(R.color.app_gray_bg))
                .setDate(selectedDate)
                .setRangDate(startDate,endDate)
                .build();

        Dialog mDialog = tpvCardStart.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            tpvCardStart.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.bottom_dialog);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }

    /**
     * Same range as the licence end picker (today to 2100-01-01), but it writes mCardEnd and
     * tvCardEnd.
     */
    private void initCardEndPicker(){
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100,0,1);

        tpvCardEnd =new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
                String strDate = format.format(date);
                mCardEnd=strDate;
                format = new SimpleDateFormat("yyyy-MM-dd");
                strDate = format.format(date);
                tvCardEnd.setText(strDate);
                setOkEnabled();
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
            }
        }) .setType(new boolean[]{true, true, true, false, false, false})//分别对应年月日时分秒
                .isDialog(true)
                .setSubmitColor(getResources().getColor(R.color.app_main))
                .setCancelColor(getResources().getColor(R.color.color_9c9c9c))
                .setTitleText("身份证结束日期")
                .setSubCalSize(15)
                .setDividerColor(getResources().getColor(R.color.color_d9d9d9))
                .setTextColorCenter(getResources().getColor(R.color.app_black))
                .setContentTextSize(25)
                .setTitleBgColor( getResources().getColor(R.color.app_white))
                .setBgColor(getResources().getColor(R.color.app_gray_bg))
                .setRangDate(startDate,endDate)
                .build();

        Dialog mDialog = tpvCardEnd.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            tpvCardEnd.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.bottom_dialog);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }

    /**
     * Checks the required items in a fixed order. The first missing one greys the button with
     * c_999999 and makes it unclickable; if none is missing, the button gets app_main and becomes
     * clickable. Licence items count only while llLicense is visible, and the hand photo only
     * while rlCardHandImg is visible. Text is trimmed, so a box holding only spaces counts as
     * empty. For example, type "2" with every card field filled but no hand photo stays disabled.
     */
    private void setOkEnabled() {
        if (llLicense.getVisibility()==View.VISIBLE&&TextUtils.isEmpty(mLicenseImg))/*营业执照照片*/ {
            QMUIUtils.setQMUIRoundButtonBg(mContext, rbNext, R.color.c_999999);
            rbNext.setClickable(false);
        } else if (llLicense.getVisibility()==View.VISIBLE&&TextUtils.isEmpty(etLicenseName.getText().toString().trim()))/*营业执照名称*/ {
            QMUIUtils.setQMUIRoundButtonBg(mContext, rbNext, R.color.c_999999);
            rbNext.setClickable(false);
        }else if (llLicense.getVisibility()==View.VISIBLE&&TextUtils.isEmpty(etLicenseNo.getText().toString().trim()))/*营业执照注册号*/ {
            QMUIUtils.setQMUIRoundButtonBg(mContext, rbNext, R.color.c_999999);
            rbNext.setClickable(false);
        } else if (llLicense.getVisibility()==View.VISIBLE&&TextUtils.isEmpty(mLicenseStart))/*营业执照开始日期*/ {
            QMUIUtils.setQMUIRoundButtonBg(mContext, rbNext, R.color.c_999999);
            rbNext.setClickable(false);
        } else if (llLicense.getVisibility()==View.VISIBLE&&TextUtils.isEmpty(mLicenseEnd))/*营业执照结束日期*/ {
            QMUIUtils.setQMUIRoundButtonBg(mContext, rbNext, R.color.c_999999);
            rbNext.setClickable(false);
        } else if (TextUtils.isEmpty(mCardFrontImg))/*身份证正面照片*/ {
            QMUIUtils.setQMUIRoundButtonBg(mContext, rbNext, R.color.c_999999);
            rbNext.setClickable(false);
        } else if (TextUtils.isEmpty(mCardBackImg))/*身份证反面照片*/ {
            QMUIUtils.setQMUIRoundButtonBg(mContext, rbNext, R.color.c_999999);
            rbNext.setClickable(false);
        }  else if (TextUtils.isEmpty(etMerchantName.getText().toString().trim()))/*商户名称*/ {
            QMUIUtils.setQMUIRoundButtonBg(mContext, rbNext, R.color.c_999999);
            rbNext.setClickable(false);
        } else if (TextUtils.isEmpty(etCardId.getText().toString().trim()))/*身份证号码*/ {
            QMUIUtils.setQMUIRoundButtonBg(mContext, rbNext, R.color.c_999999);
            rbNext.setClickable(false);
        }  else if (TextUtils.isEmpty(mCardStart))/*身份证开始日期*/ {
            QMUIUtils.setQMUIRoundButtonBg(mContext, rbNext, R.color.c_999999);
            rbNext.setClickable(false);
        } else if (TextUtils.isEmpty(mCardEnd))/*身份证结束日期*/ {
            QMUIUtils.setQMUIRoundButtonBg(mContext, rbNext, R.color.c_999999);
            rbNext.setClickable(false);
        } else if (rlCardHandImg.getVisibility()== View.VISIBLE && TextUtils.isEmpty(mCardHandImg))/*手持照片*/ {
            QMUIUtils.setQMUIRoundButtonBg(mContext, rbNext, R.color.c_999999);
            rbNext.setClickable(false);
        }else {
            QMUIUtils.setQMUIRoundButtonBg(mContext, rbNext, R.color.app_main);
            rbNext.setClickable(true);
        }
    }

    /**
     * One handler covers every tappable control in the layout, dispatching on the view id.
     */
    @OnClick({R.id.rl_license_img, R.id.rl_card_front_img, R.id.rl_card_back_img, R.id.rl_card_hand_img
            , R.id.tv_license_start,R.id.tv_card_start, R.id.ll_license_end_type_choose, R.id.ll_license_end_choose
            , R.id.ll_card_end_type_choose, R.id.ll_card_end_choose, R.id.rb_next, R.id.rb_back
            , R.id.ll_license_end_type_long, R.id.ll_card_end_type_long})
    public void onClick(View view) {
        switch (view.getId()) {
            // Switching to "pick a date" clears the stored end date and the label, so the button
            // stays disabled until a new date is picked from the picker.
            case R.id.ll_license_end_type_choose:
                iv_license_end_choose.setImageResource(R.mipmap.ic_merchant_certified_checked);
                iv_license_end_long.setImageResource(R.mipmap.ic_merchant_certified_checked_un);
                ll_license_end_choose.setVisibility(View.VISIBLE);
                mLicenseEnd="";
                tvLicenseEnd.setText("");
                setOkEnabled();
                break;
            // Long-term stores "0", hides the date row and immediately satisfies the end date
            // check.
            case R.id.ll_license_end_type_long:
                iv_license_end_choose.setImageResource(R.mipmap.ic_merchant_certified_checked_un);
                iv_license_end_long.setImageResource(R.mipmap.ic_merchant_certified_checked);
                ll_license_end_choose.setVisibility(View.GONE);
                mLicenseEnd="0";
                tvLicenseEnd.setText("长期");
                setOkEnabled();
                break;
            case R.id.ll_license_end_choose:
                if(tpvLicenseEnd!=null){
                    tpvLicenseEnd.show();
                }
                break;
            // Same as the licence end toggle, for the ID card.
            case R.id.ll_card_end_type_choose:
                iv_card_end_choose.setImageResource(R.mipmap.ic_merchant_certified_checked);
                iv_card_end_long.setImageResource(R.mipmap.ic_merchant_certified_checked_un);
                ll_card_end_choose.setVisibility(View.VISIBLE);
                mCardEnd="";
                tvCardEnd.setText("");
                setOkEnabled();
                break;
            case R.id.ll_card_end_type_long:
                iv_card_end_choose.setImageResource(R.mipmap.ic_merchant_certified_checked_un);
                iv_card_end_long.setImageResource(R.mipmap.ic_merchant_certified_checked);
                ll_card_end_choose.setVisibility(View.GONE);
                mCardEnd="0";
                tvCardEnd.setText("长期");
                setOkEnabled();
                break;
            case R.id.ll_card_end_choose:
                if(tpvCardEnd!=null){
                    tpvCardEnd.show();
                }
                break;
            case R.id.tv_license_start:
                if(tpvLicenseStart!=null){
                    tpvLicenseStart.show();
                }
                break;
            case R.id.tv_card_start:
                if(tpvCardStart!=null){
                    tpvCardStart.show();
                }
                break;
            case R.id.rl_license_img:
                // imageNum is set before the picker opens, and the upload reads it later.
                imageNum = 1;
                showPicPop();
                break;
            case R.id.rl_card_front_img:
                imageNum = 2;
                showPicPop();
                break;
            case R.id.rl_card_back_img:
                imageNum = 3;
                showPicPop();
                break;
            case R.id.rl_card_hand_img:
                imageNum = 4;
                showPicPop();
                break;
            // The progress dialog shown here is hidden in getCommonInfo when the reply arrives.
            // Licence keys are added only while that section is visible, and card_hand_img only
            // while the hand-photo slot is. An end date equal to the long-term text is sent as
            // "0".
            case R.id.rb_next:
                showProgressDialog();
                Map<String,String> map=new HashMap<>();
                map.put("type",mType);
                map.put("id",mId);
                if (llLicense.getVisibility()==View.VISIBLE) {//选择营业执照
                    map.put("license_img",mLicenseImg);
                    map.put("license_name",etLicenseName.getText().toString().trim());
                    map.put("license_no",etLicenseNo.getText().toString().trim());
                    map.put("license_start",mLicenseStart);
                    map.put("license_end",TextUtils.equals("长期",mLicenseEnd) ? "0" : mLicenseEnd);
                }
                map.put("card_front_img",mCardFrontImg);
                map.put("card_back_img",mCardBackImg);
                map.put("merchant_name",etMerchantName.getText().toString().trim());
                map.put("card_id",etCardId.getText().toString().trim());
                map.put("card_start",mCardStart);
                map.put("card_end",TextUtils.equals("长期",mCardEnd) ? "0" : mCardEnd);
                if(rlCardHandImg.getVisibility()==View.VISIBLE){
                    map.put("card_hand_img",mCardHandImg);
                }
                // Posts action "reg_two" to module "Merchant". getCommonInfo handles the reply
                // under that action.
                NetworkUtils.postData(map,getPresenter(),"reg_two","Merchant");
                break;
            case R.id.rb_back:
                if (MerchantCertifiedActivity.getInstance() != null) {
                    // Back returns the activity to page 0 and sends nothing, so values entered
                    // here stay in this fragment.
                    MerchantCertifiedActivity.getInstance().setCurrentItem(0);
                }
                break;
        }
    }

    /**
     * Offers camera, gallery or cancel in a bottom dialog. Each button dismisses the dialog before
     * acting, and none of them changes imageNum, which the slot tap has already set.
     */
    private void showPicPop() {
        //展示底部弹窗
        DialogUtil.creatBottomDialog(mActivity, new IDialog.OnBuildListener() {
            @Override
            public void onBuildChildView(IDialog dialog, View dialogView, int layoutResId) {
                Button btnCamera = (Button) dialogView.findViewById(R.id.btn_str_one);
                Button btnGallery = (Button) dialogView.findViewById(R.id.btn_str_two);
                Button btnCancel = (Button) dialogView.findViewById(R.id.btn_cancel_dialog);
                btnCamera.setOnClickListener(view -> {
                    dialog.dismiss();
                    openCamera();
                });
                btnGallery.setOnClickListener(view -> {
                    dialog.dismiss();
                    openGallery();
                });
                btnCancel.setOnClickListener(view -> {
                    dialog.dismiss();
                });
            }
        });
    }

    /**
     * 打开相机
     */
    public void openCamera() {
        // Only the first returned item is used, and it is passed to saveImg. Cancelling does
        // nothing, so no upload starts and no flag is set.
        PictureUtils.openImageCamera(getActivity(), new OnResultCallbackListener<LocalMedia>() {

            @Override
            public void onResult(List<LocalMedia> result) {
                LocalMedia media = result.get(0);
                saveImg(media);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * 打开相册
     */
    public void openGallery() {
        PictureUtils.openImageGallery(getActivity(), new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {

                // As with the camera, only the first selected image is uploaded.
                LocalMedia media = result.get(0);
                saveImg(media);

            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Copies the picked image into a new file, compresses it off the main thread when large, then
     * uploads it. Any exception is printed, the flag is cleared, a message is shown and the
     * upload does not start.
     */
    public void saveImg(LocalMedia media) {
        // Set before the upload starts and cleared in getCommonInfo when the merchant_file reply
        // arrives, or in the catch below.
        SPUtils.getInstance().put("takephoto", true);
        // The slot is captured now because the compression below finishes later. If the user taps
        // another slot in the meantime, imageNum changes but this upload still goes out as num.
        final int num = imageNum;
        try {
            // The picked image is decoded from its current path and written to a new file, so the
            // upload never sends the source file itself.
            Bitmap oldbitmap = FileUtils.openImage(media.getNowPath());
            File file = FileUtils.saveBitmapToFile(oldbitmap);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            // 超过512KB时先在后台压缩再上传
            if (file.length() > 512 * 1024) {
                // Compression runs in the background, and either callback still uploads. For
                // example, a 600 KB file (614400 bytes, more than 524288) is compressed, while a
                // 500 KB file is sent directly through the else branch.
                RxProxyThread.startProducer(new RequestCallback<File>() {
                    @Override
                    public void onSuccess(File compressedFile) {
                        uploadImg(media.getMimeType(), compressedFile, num);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // If compression fails, the uncompressed copy is uploaded under the same
                        // slot.
                        uploadImg(media.getMimeType(), file, num);
                    }
                }, new ObservableOnSubscribe<File>() {
                    @Override
                    public void subscribe(ObservableEmitter<File> e) throws Exception {
                        // The compressed copy gets a new name in the cache folder, so the
                        // uncompressed file stays in place as the fallback.
                        String saveImagePath = FileUtils.getSaveCachePath() + File.separator + DateUtil.getCreateFileName("IMG_") + ".jpg";
                        boolean isCompress = false;
                        isCompress = BitmapUtils.compressBitmap(file.getPath(), 1024L, saveImagePath);
                        if (isCompress) {
                            File compressedFile = new File(saveImagePath);
                            e.onNext(compressedFile);
                        } else {
                            // When compressBitmap reports false, the uncompressed copy is emitted
                            // instead, so onSuccess still receives a file to upload.
                            e.onNext(file);
                        }
                    }
                });
            } else {
                // This path stays on the same call right after the slot tap, so imageNum still
                // holds the tapped slot and no capture is needed.
                saveImg(media.getMimeType(), file);
            }
        } catch (Exception e) {
            e.printStackTrace();
            SPUtils.getInstance().remove("takephoto");
            ToastUtils.showCenterToast4Api("");
        }
    }

    /**
     * Builds a single multipart "image" part and sends it with "id" and "image_num" as action
     * "merchant_file". The slot is copied into uploadNum here, so the reply is filed correctly.
     * Any exception is only printed.
     */
    public void saveImg(String mimeType, File file) {
        try {
            showProgressDialog();
            RequestBody requestBody = RequestBody.create(MediaType.parse(mimeType), file);
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            // The file name is URL-encoded in UTF-8 before it goes into the part header. For
            // example, "IMG 1.jpg" becomes "IMG+1.jpg".
            builder.addFormDataPart("image", URLEncoder.encode(file.getName(), "UTF-8"), requestBody);

            Map<String, String> dataMap = new HashMap<>();
            dataMap.put("id", mId);
            uploadNum = imageNum;
            dataMap.put("image_num", "" + uploadNum);

            // The request fields are packed into an AppRequest and passed to getZmrUploadPic one
            // by one. part(0) is the only part added above.
            AppRequest appRequest = NetworkUtils.requestData(dataMap, "merchant_file", "Merchant");
            getPresenter().getZmrUploadPic(appRequest.getApp_id(),appRequest.getAction(), appRequest.getM(), appRequest.getSig(),
                    appRequest.getParam(), appRequest.getToken(), builder.build().part(0));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Temporarily sets imageNum to the captured slot so saveImg sends and records it, then
     * restores the user's current slot. For example, the licence (num 1) is compressing while the
     * user taps the card front (imageNum 2). This sends image_num 1 with uploadNum 1, then puts
     * imageNum back to 2.
     */
    private void uploadImg(String mimeType, File file, int num) {
        int current = imageNum;
        imageNum = num;
        saveImg(mimeType, file);
        imageNum = current;
    }

    /**
     * Replaces the id sent with later uploads and the submit. Requests already sent keep the id
     * they had.
     */
    public void setId(String id) {
        this.mId = id;
    }

}
