/*
 * Collects the bank settlement details for one step of merchant certification and sends them to
 * the server. It has two field groups: a manager group under llTop and a card group under
 * llBottom. The "type" argument and the settle type decide which groups show. initView reads the
 * arguments, wires one shared text watcher, applies setType and then setData, which prefills from
 * GlobalParams.mdData and builds region pickers from GlobalParams.mcData. A picked bank-card image
 * goes through saveImg, is uploaded as "merchant_file", and its response in getCommonInfo stores
 * the URL and runs OCR to fill the card number. setOkEnabled gates the next button, which posts
 * only the visible groups as "reg_three" and, on success, moves MerchantCertifiedActivity to page
 * 3.
 */
package com.dalrodex.zmrapp.view.merchant;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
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
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Receives both server responses through getCommonInfo, dispatched on the op string: "reg_three"
 * for submitting and "merchant_file" for the image upload.
 */
public class MerchantCertifiedThreeFragment extends BaseFragment<CommonPresenter> implements
        ICommonContract.IPoetryView {
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.et_manager)
    EditText etManager;
    @BindView(R.id.et_manager_account)
    EditText etManagerAccount;
    @BindView(R.id.tv_manager_bank_pca)
    TextView tvManagerBankPca;
    @BindView(R.id.tv_manager_bank_type)
    TextView tvManagerBankType;
    @BindView(R.id.et_manager_bank_branch)
    EditText etManagerBankBranch;
    @BindView(R.id.iv_bank_card_img)
    ImageView ivBankCardImg;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.rl_bank_card_img)
    RelativeLayout rlBankCardImg;
    @BindView(R.id.et_owner)
    EditText etOwner;
    @BindView(R.id.et_bank_id)
    EditText etBankId;
    @BindView(R.id.tv_bank_pca)
    TextView tvBankPca;
    @BindView(R.id.tv_bank_type)
    TextView tvBankType;
    @BindView(R.id.et_bank_branch)
    EditText etBankBranch;
    @BindView(R.id.rb_back)
    QMUIRoundButton rbBack;
    @BindView(R.id.rb_next)
    QMUIRoundButton rbNext;
    @BindView(R.id.ll_settle_type)
    LinearLayout llSettleType;
    @BindView(R.id.tv_bottom_info)
    TextView tvBottomInfo;
    @BindView(R.id.iv_settle_type_bottom_left)
    ImageView ivSettleTypeBottomLeft;
    @BindView(R.id.ll_settle_type_bottom_left)
    LinearLayout llSettleTypeBottomLeft;
    @BindView(R.id.iv_settle_type_bottom_right)
    ImageView ivSettleTypeBottomRight;
    @BindView(R.id.ll_settle_type_bottom_right)
    LinearLayout llSettleTypeBottomRight;

    /**
     * Set from the "type" argument in initView; compared with "1", "2" and "3" in setType and
     * setData, and sent as "type" on submit.
     */
    private String mType = "";
    /**
     * Set from the "id" argument or through setId; sent as "id" both on submit and with each image
     * upload.
     */
    private String mId = "";
    //上传图片张数
    private int imageNum = 5;

    /**
     * Stores type and id in the fragment arguments so initView can read them back when the
     * fragment is created or recreated.
     */
    public static MerchantCertifiedThreeFragment newInstance(String type, String id) {
        MerchantCertifiedThreeFragment fragment = new MerchantCertifiedThreeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_merchant_certified_three;
    }

    @Override
    public CommonPresenter initPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }

    @Override
    protected void initView() {
        super.initView();
        // A missing key falls back to an empty string, which matches none of the types in setType
        // and leaves the layout's own visibility in place.
        mType = getArguments().getString("type", "");
        mId = getArguments().getString("id", "");

        // One watcher is shared by all six text fields, so every keystroke in any of them re-runs
        // setOkEnabled and the next button follows the input live.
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

        etManager.addTextChangedListener(textWatcher);
        etManagerAccount.addTextChangedListener(textWatcher);
        etManagerBankBranch.addTextChangedListener(textWatcher);
        etOwner.addTextChangedListener(textWatcher);
        etBankId.addTextChangedListener(textWatcher);
        etBankBranch.addTextChangedListener(textWatcher);

        // setType must run before setData: setData can hide llBottom for type "3" and then calls
        // setOkEnabled, which decides what to check from the current visibility.
        setType();
        setData();
    }

    /**
     * 处理提交资料与上传图片的返回结果
     *
     * @param json
     * @param op
     */
    @Override
    public void getCommonInfo(String json, String op) {
        // Hides the progress dialog shown either by the next button or by saveImg(String, File),
        // whichever request this response answers.
        hideProgressDialog();
        if (op.equals("reg_three")) {
            CommonBean bean = GsonUtils.jsonToBean(json, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                if (MerchantCertifiedActivity.getInstance() != null) {
                    // A successful submit jumps the host pager to page 3; the back button goes to
                    // page 1 instead.
                    MerchantCertifiedActivity.getInstance().setCurrentItem(3);
                }
            } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            } else {
                // When the body cannot be parsed or carries no message, ToastUtils is called with
                // an empty string.
                ToastUtils.showCenterToast4Api("");
            }
        } else if (op.equals("merchant_file")) {
            // Clears the flag that saveImg sets before picking an image. The flag is cleared
            // when an upload response arrives here, or in saveImg when the image cannot be prepared.
            SPUtils.getInstance().remove("takephoto");
            CommonBean bean = GsonUtils.jsonToBean(json, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                // The server URL replaces any earlier image; this URL is what the next submit
                // sends as "bank_card_img", and it satisfies the image check in setOkEnabled.
                mBankCardImg = bean.getImg_url();
                Glide.with(mActivity).load(mBankCardImg).into(ivBankCardImg);
                setOkEnabled();

                // A second progress dialog covers the OCR call; each of its two callbacks hides it
                // again.
                showProgressDialog();
                OcrUtils.bankCardRecognition(bean.getImg_url(), new ITwoClickListener<String>() {
                    @Override
                    public void onOneClick(String value) {
                        hideProgressDialog();
                        if (!TextUtils.isEmpty(value)) {
                            OCRBean ocrBean = GsonUtils.jsonToBean(value, OCRBean.class);
                            if (ocrBean != null && ocrBean.isSuccess()) {
                                // An empty result or the value "FailInRecognition" leaves the card
                                // number field untouched, so a number the user already typed is
                                // kept.
                                if (!TextUtils.isEmpty(ocrBean.getCard_num())
                                        && !TextUtils.equals("FailInRecognition", ocrBean.getCard_num())) {
                                    // setText fires the shared text watcher, so the button state
                                    // updates here as well as in the explicit call below.
                                    etBankId.setText(ocrBean.getCard_num());
                                }
                                setOkEnabled();
                            }
                        }
                    }

                    @Override
                    public void onTwoClick(String value) {
                        // An OCR failure only closes the dialog; the uploaded image stays, and the
                        // card number must be typed by hand.
                        hideProgressDialog();
                    }
                });
            } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        }
    }

    @Override
    public void onError(String msg) {

    }

    /**
     * Types "1" and "2" show only the card group. Type "3" shows both groups, the settle type
     * selector and the bottom info text. Any other value changes nothing.
     */
    private void setType() {
        if (TextUtils.equals("1", mType)) {
            llTop.setVisibility(View.GONE);
            llSettleType.setVisibility(View.GONE);
            llBottom.setVisibility(View.VISIBLE);
            tvBottomInfo.setVisibility(View.GONE);
        } else if (TextUtils.equals("2", mType)) {
            llTop.setVisibility(View.GONE);
            llSettleType.setVisibility(View.GONE);
            llBottom.setVisibility(View.VISIBLE);
            tvBottomInfo.setVisibility(View.GONE);
        } else if (TextUtils.equals("3", mType)) {
            llTop.setVisibility(View.VISIBLE);
            llSettleType.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.VISIBLE);
            tvBottomInfo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Values chosen through pickers or dialogs rather than typed. An empty string means nothing is
     * chosen yet, and setOkEnabled then keeps the next button disabled.
     */
    private String mManagerBankPca = "";
    private String mManagerBankType = "";
    private String mBankCardImg = "";
    private String mBankPca = "";
    private String mBankType = "";

    private void setData() {
        // The region pickers are built only when mcData has a non-empty pca list; otherwise both
        // picker fields stay null and tapping a region text does nothing.
        if (GlobalParams.mcData != null && EmptyUtils.isNotEmpty(GlobalParams.mcData.getPca())) {
            initRegionData(GlobalParams.mcData.getPca());
        }
        if (GlobalParams.mdData != null && GlobalParams.mdData.getDetail() != null) {
            RepertoryMerchantCertifiedBean.DetailBean bean = GlobalParams.mdData.getDetail();

            if (!TextUtils.isEmpty(bean.getSettle_type())) {
                // The saved settle type is kept for every type and sent on submit, but only type
                // "3" shows the selector and lets it change llBottom.
                mSettleType = bean.getSettle_type();
                if (TextUtils.equals("3", mType)) {
                    // Any stored value other than "法人" is shown as the right-hand option and hides
                    // the card group, mirroring the two click cases in onClick.
                    if (TextUtils.equals("法人", mSettleType)) {
                        llBottom.setVisibility(View.VISIBLE);
                        ivSettleTypeBottomLeft.setImageResource(R.mipmap.ic_merchant_certified_checked);
                        ivSettleTypeBottomRight.setImageResource(R.mipmap.ic_merchant_certified_checked_un);
                    } else {
                        llBottom.setVisibility(View.GONE);
                        ivSettleTypeBottomLeft.setImageResource(R.mipmap.ic_merchant_certified_checked_un);
                        ivSettleTypeBottomRight.setImageResource(R.mipmap.ic_merchant_certified_checked);
                    }
                }
            }

            if (!TextUtils.isEmpty(bean.getBank_card_img())) {
                // A previously saved image URL counts as already uploaded, so the image check in
                // setOkEnabled passes without a new upload.
                mBankCardImg = bean.getBank_card_img();
                Glide.with(mActivity).load(mBankCardImg).into(ivBankCardImg);
            }
            if (!TextUtils.isEmpty(bean.getManager())) {
                etManager.setText(bean.getManager());
            }
            if (!TextUtils.isEmpty(bean.getManager_account())) {
                etManagerAccount.setText(bean.getManager_account());
            }
            if (!TextUtils.isEmpty(bean.getManager_bank_pca())) {
                mManagerBankPca = bean.getManager_bank_pca();
                tvManagerBankPca.setText(bean.getManager_bank_pca());
            }
            if (!TextUtils.isEmpty(bean.getManager_bank_type())) {
                mManagerBankType = bean.getManager_bank_type();
                tvManagerBankType.setText(bean.getManager_bank_type());
            }
            if (!TextUtils.isEmpty(bean.getManager_bank_branch())) {
                etManagerBankBranch.setText(bean.getManager_bank_branch());
            }
            if (!TextUtils.isEmpty(bean.getOwner())) {
                etOwner.setText(bean.getOwner());
            }
            if (!TextUtils.isEmpty(bean.getBank_id())) {
                etBankId.setText(bean.getBank_id());
            }
            if (!TextUtils.isEmpty(bean.getBank_pca())) {
                mBankPca = bean.getBank_pca();
                tvBankPca.setText(bean.getBank_pca());
            }
            if (!TextUtils.isEmpty(bean.getBank_type())) {
                mBankType = bean.getBank_type();
                tvBankType.setText(bean.getBank_type());
            }
            if (!TextUtils.isEmpty(bean.getBank_branch())) {
                etBankBranch.setText(bean.getBank_branch());
            }
        }
        // Runs once more after all prefill so the button matches both the restored values and the
        // visibility setData may have changed.
        setOkEnabled();
    }

    //省市区
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<CityBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<CountyBean>>> options3Items = new ArrayList<>();

    /**
     * Builds three parallel lists indexed [province][city][county]. The picker returns indexes
     * into them, so the lists must stay aligned. All three are cleared here.
     */
    private void initRegionData(List<ProvinceBean> regionBeans) {
        options1Items.clear();
        options2Items.clear();
        options3Items.clear();
        if (EmptyUtils.isNotEmpty(regionBeans)) {
            options1Items.addAll(regionBeans);
            // 选项2
            for (int i = 0; i < options1Items.size(); i++) {
                ArrayList<CityBean> provinceAreaList = new ArrayList<>();
                ArrayList<ArrayList<CountyBean>> cityAreaList = new ArrayList<>();
                for (int j = 0; j < options1Items.get(i).getChild().size(); j++) {
                    CityBean cityBean = options1Items.get(i).getChild().get(j);
                    provinceAreaList.add(cityBean);

                    //选项3
                    ArrayList<CountyBean> cityAreaList_temp = new ArrayList<>();
                    // A city with no counties gets one placeholder county with empty text, so the
                    // third column is never empty. Picking it yields a trailing comma, e.g.
                    // province A and city B give "A,B,".
                    if (cityBean.getChild() == null || cityBean.getChild().size() == 0) {
                        cityAreaList_temp.add(new CountyBean(""));//没有区县时添加一条空数据
                    } else {
                        cityAreaList_temp.addAll(cityBean.getChild());
                    }

                    cityAreaList.add(cityAreaList_temp);//该省的市级列表（第三级）
                }
                options2Items.add(provinceAreaList);//添加省份所有城市数据
                options3Items.add(cityAreaList);//添加城市所有区县数据
            }

            //银行所在省市
            initManagerBankPicker();

            //开户银行所在省市
            initBankPicker();
        }
    }

    //银行所在省市
    private OptionsPickerView opvManagerBankCity = null;
    //开户银行所在省市
    private OptionsPickerView opvBankCity = null;

    /**
     * Builds the dialog-style picker for the manager group's region. A selection writes
     * "province,city,county" into mManagerBankPca and the text view, then re-checks the button.
     */
    private void initManagerBankPicker() {
        //option picker
        opvManagerBankCity = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String province = options1Items.get(options1).getPickerViewText();
                // options2Items and options3Items are indexed first by province and then by city,
                // so the picker's indexes resolve into the same nested lists built in
                // initRegionData.
                String city = options2Items.get(options1).get(options2).getPickerViewText();
                String county = options3Items.get(options1).get(options2).get(options3).getPickerViewText();
                mManagerBankPca = province + "," + city + "," + county;
                tvManagerBankPca.setText(mManagerBankPca);
                setOkEnabled();
            }
        }).setSubmitColor(getResources().getColor(R.color.app_main))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.color_9c9c9c))//取消按钮文字颜色
                .setSubCalSize(14)//确定和取消文字大小
                .setDividerColor(getResources().getColor(R.color.color_d9d9d9))//设置分割线的颜色
                .setTextColorCenter(getResources().getColor(R.color.app_black))//设置选中项文字颜色
                .setTitleText("银行所在省市")
                .setContentTextSize(18)
                .setTitleBgColor(getResources().getColor(R.color.app_white))
                .setBgColor(getResources().getColor(R.color.app_gray_bg))
                .setLineSpacingMultiplier(2.5f)
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .isDialog(true)//是否弹出对话框
                .build();

        Dialog mDialog = opvManagerBankCity.getDialog();
        if (mDialog != null) {

            // Stretches the picker's container to the full screen width and centres it inside the
            // dialog.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(GlobalParams.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);

            opvManagerBankCity.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {

                dialogWindow.setGravity(Gravity.CENTER);//居中显示
            }
        }

        // Both pickers are given the same three lists, so they offer identical regions.
        opvManagerBankCity.setPicker(options1Items, options2Items, options3Items);
    }

    /**
     * Same construction as initManagerBankPicker, but a selection writes mBankPca and tvBankPca,
     * which belong to the card group.
     */
    private void initBankPicker() {
        //option picker
        opvBankCity = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String province = options1Items.get(options1).getPickerViewText();
                String city = options2Items.get(options1).get(options2).getPickerViewText();
                String county = options3Items.get(options1).get(options2).get(options3).getPickerViewText();
                mBankPca = province + "," + city + "," + county;
                tvBankPca.setText(mBankPca);
                setOkEnabled();
            }
        }).setSubmitColor(getResources().getColor(R.color.app_main))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.color_9c9c9c))//取消按钮文字颜色
                .setSubCalSize(14)//确定和取消文字大小
                .setDividerColor(getResources().getColor(R.color.color_d9d9d9))//设置分割线的颜色
                .setTextColorCenter(getResources().getColor(R.color.app_black))//设置选中项文字颜色
                .setTitleText("银行所在省市")
                .setContentTextSize(18)
                .setTitleBgColor(getResources().getColor(R.color.app_white))
                .setBgColor(getResources().getColor(R.color.app_gray_bg))
                .setLineSpacingMultiplier(2.5f)
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .isDialog(true)//是否弹出对话框
                .build();

        Dialog mDialog = opvBankCity.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(GlobalParams.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);

            opvBankCity.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {

                dialogWindow.setGravity(Gravity.CENTER);//居中显示
            }
        }

        opvBankCity.setPicker(options1Items, options2Items, options3Items);
    }


    /**
     * Checks the required fields in order: the manager group's five while llTop is visible, then
     * the card group's six while llBottom is visible. The first empty one greys the button and
     * stops clicks. Text is trimmed, so spaces alone count as empty. For example, with type "1"
     * llTop is hidden, so only the card checks apply; if every card field is filled except the
     * bank type, the button stays grey.
     */
    private void setOkEnabled() {
        if (llTop.getVisibility() == View.VISIBLE && TextUtils.isEmpty(etManager.getText().toString().trim())) {
            QMUIUtils.setQMUIRoundButtonBg(mContext, rbNext, R.color.c_999999);
            rbNext.setClickable(false);
        } else if (llTop.getVisibility() == View.VISIBLE && TextUtils.isEmpty(etManagerAccount.getText().toString().trim())) {
            QMUIUtils.setQMUIRoundButtonBg(mContext, rbNext, R.color.c_999999);
            rbNext.setClickable(false);
        } else if (llTop.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mManagerBankPca)) {
            QMUIUtils.setQMUIRoundButtonBg(mContext, rbNext, R.color.c_999999);
            rbNext.setClickable(false);
        } else if (llTop.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mManagerBankType)) {
            QMUIUtils.setQMUIRoundButtonBg(mContext, rbNext, R.color.c_999999);
            rbNext.setClickable(false);
        } else if (llTop.getVisibility() == View.VISIBLE && TextUtils.isEmpty(etManagerBankBranch.getText().toString().trim())) {
            QMUIUtils.setQMUIRoundButtonBg(mContext, rbNext, R.color.c_999999);
            rbNext.setClickable(false);
        } else if (llBottom.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mBankCardImg)) {
            QMUIUtils.setQMUIRoundButtonBg(mContext, rbNext, R.color.c_999999);
            rbNext.setClickable(false);
        } else if (llBottom.getVisibility() == View.VISIBLE && TextUtils.isEmpty(etOwner.getText().toString().trim())) {
            QMUIUtils.setQMUIRoundButtonBg(mContext, rbNext, R.color.c_999999);
            rbNext.setClickable(false);
        } else if (llBottom.getVisibility() == View.VISIBLE && TextUtils.isEmpty(etBankId.getText().toString().trim())) {
            QMUIUtils.setQMUIRoundButtonBg(mContext, rbNext, R.color.c_999999);
            rbNext.setClickable(false);
        } else if (llBottom.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mBankPca)) {
            QMUIUtils.setQMUIRoundButtonBg(mContext, rbNext, R.color.c_999999);
            rbNext.setClickable(false);
        } else if (llBottom.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mBankType)) {
            QMUIUtils.setQMUIRoundButtonBg(mContext, rbNext, R.color.c_999999);
            rbNext.setClickable(false);
        } else if (llBottom.getVisibility() == View.VISIBLE && TextUtils.isEmpty(etBankBranch.getText().toString().trim())) {
            QMUIUtils.setQMUIRoundButtonBg(mContext, rbNext, R.color.c_999999);
            rbNext.setClickable(false);
        } else {
            // Reached only when no visible group has an empty required field; with both groups
            // hidden this branch is always taken.
            QMUIUtils.setQMUIRoundButtonBg(mContext, rbNext, R.color.app_main);
            rbNext.setClickable(true);
        }
    }

    @OnClick({R.id.ll_settle_type_bottom_left, R.id.ll_settle_type_bottom_right,
            R.id.rb_back, R.id.rb_next, R.id.rl_bank_card_img, R.id.tv_manager_bank_pca, R.id.tv_manager_bank_type,
            R.id.tv_bank_pca, R.id.tv_bank_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rb_back:
                if (MerchantCertifiedActivity.getInstance() != null) {
                    MerchantCertifiedActivity.getInstance().setCurrentItem(1);
                }
                break;
            case R.id.rb_next:
                // The progress dialog opened here is closed in getCommonInfo when the "reg_three"
                // response arrives.
                showProgressDialog();
                Map<String, String> maps = new HashMap<>();
                maps.put("type", mType);
                maps.put("id", mId);
                // type, id and settle_type are sent in every case; each group's fields are added
                // only while that group is visible, so a hidden group's leftover input is not
                // sent.
                maps.put("settle_type", mSettleType);
                if (llTop.getVisibility() == View.VISIBLE) {
                    maps.put("manager", etManager.getText().toString().trim());
                    maps.put("manager_account", etManagerAccount.getText().toString().trim());
                    maps.put("manager_bank_pca", mManagerBankPca);
                    maps.put("manager_bank_type", mManagerBankType);
                    maps.put("manager_bank_branch", etManagerBankBranch.getText().toString().trim());
                }
                if (llBottom.getVisibility() == View.VISIBLE) {
                    maps.put("bank_card_img", mBankCardImg);
                    maps.put("owner", etOwner.getText().toString().trim());
                    maps.put("bank_id", etBankId.getText().toString().trim());
                    maps.put("bank_pca", mBankPca);
                    maps.put("bank_type", mBankType);
                    maps.put("bank_branch", etBankBranch.getText().toString().trim());
                }
                // Posted with op "reg_three" and action "Merchant"; the presenter returns the
                // response to getCommonInfo.
                NetworkUtils.postData(maps, getPresenter(), "reg_three", "Merchant");
                break;
            case R.id.rl_bank_card_img:
                showPicPop();
                break;
            case R.id.tv_manager_bank_pca:
                if (opvManagerBankCity != null) {
                    opvManagerBankCity.show();
                }
                break;
            case R.id.tv_manager_bank_type:
                // The bank list comes from mcData; when it is null or empty, tapping does nothing
                // and the bank type stays unset.
                if (GlobalParams.mcData != null && EmptyUtils.isNotEmpty(GlobalParams.mcData.getBank())) {
                    showDialog("开户银行", GlobalParams.mcData.getBank(), new IOneClickListener<String>() {
                        @Override
                        public void onClick(String value) {
                            mManagerBankType = value;
                            tvManagerBankType.setText(mManagerBankType);
                            setOkEnabled();
                        }
                    });
                }
                break;
            case R.id.tv_bank_pca:
                if (opvBankCity != null) {
                    opvBankCity.show();
                }
                break;
            case R.id.tv_bank_type:
                if (GlobalParams.mcData != null && EmptyUtils.isNotEmpty(GlobalParams.mcData.getBank())) {
                    showDialog("开户银行", GlobalParams.mcData.getBank(), new IOneClickListener<String>() {
                        @Override
                        public void onClick(String value) {
                            mBankType = value;
                            tvBankType.setText(mBankType);
                            setOkEnabled();
                        }
                    });
                }
                break;
            // Choosing "法人" shows the card group again, so its six fields become required once
            // more.
            case R.id.ll_settle_type_bottom_left:
                mSettleType = "法人";
                llBottom.setVisibility(View.VISIBLE);
                ivSettleTypeBottomLeft.setImageResource(R.mipmap.ic_merchant_certified_checked);
                ivSettleTypeBottomRight.setImageResource(R.mipmap.ic_merchant_certified_checked_un);
                setOkEnabled();
                break;
            // Choosing "非法人" hides the card group; its views keep any typed values, but these are
            // neither checked nor sent.
            case R.id.ll_settle_type_bottom_right:
                mSettleType = "非法人";
                llBottom.setVisibility(View.GONE);
                ivSettleTypeBottomLeft.setImageResource(R.mipmap.ic_merchant_certified_checked_un);
                ivSettleTypeBottomRight.setImageResource(R.mipmap.ic_merchant_certified_checked);
                setOkEnabled();
                break;
            default:
                break;
        }
    }

    /**
     * 可搜索的列表选择弹窗
     */
    private void showDialog(String title, List<String> list, IOneClickListener<String> iClickListener) {
        // Opens a searchable list in a common dialog; picking a row closes the dialog and passes
        // the chosen text to iClickListener. The same method serves both bank type fields.
        View blankView = LayoutInflater.from(mContext).inflate(R.layout.dialog_merchant_certified_profession, null);
        TextView tvTitle = blankView.findViewById(R.id.tv_title);
        ImageView ivClose = blankView.findViewById(R.id.iv_close);
        EditText etSearch = blankView.findViewById(R.id.et_search);
        RecyclerView rvList = blankView.findViewById(R.id.rv_list);

        tvTitle.setText(title);

        rvList.setLayoutManager(new LinearLayoutManager(mContext));

        MyAdapter mAdapter = new MyAdapter();
        rvList.setAdapter(mAdapter);
        mAdapter.setNewData(list);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                PromptManager.closeCustomDialog();
                // Reads from the adapter's current data, so the position refers to the filtered
                // list. E.g. the list [X, YX, Z] searched for "X" shows [X, YX], and tapping
                // position 1 returns "YX".
                String value = mAdapter.getData().get(position);
                if (value != null) {
                    iClickListener.onClick(value);
                }
            }
        });

        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Filters only when the editor action carries a KeyEvent, such as the Enter key; an
            // action sent without an event leaves the list as it is.
            if (null != event) {
                AppUtils.hideSoftKeyBroad(mContext, etSearch);
                String strSearch = etSearch.getText().toString().trim();
                if (!TextUtils.isEmpty(strSearch)) {
                    List<String> allList = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        String tempStr = list.get(i);
                        // A case-sensitive substring match on the trimmed query; an empty query
                        // restores the full list. Returning false lets the editor's default
                        // handling continue.
                        if (tempStr.contains(strSearch)) {
                            allList.add(tempStr);
                        }
                    }
                    mAdapter.setNewData(allList);
                } else {
                    mAdapter.setNewData(list);
                }
            }
            return false;
        });

        ivClose.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View view) {
                PromptManager.closeCustomDialog();
            }
        });

        PromptManager.showCommonDialog(mActivity, blankView, true);
    }

    /**
     * Shows each string as one row and registers a child click on rl_all, which is what makes the
     * item child listener in showDialog fire.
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
     * 选择银行卡照片来源（拍照或相册）
     */
    private void showPicPop() {
        // A bottom sheet with camera, gallery and cancel buttons; each button dismisses the sheet
        // before acting.
        DialogUtil.creatBottomDialog(mActivity, new IDialog.OnBuildListener() {
            @Override
            public void onBuildChildView(IDialog dialog, View view, int layoutRes) {
                Button btnOne = view.findViewById(R.id.btn_str_one);
                Button btnTwo = view.findViewById(R.id.btn_str_two);
                Button btnCancel = view.findViewById(R.id.btn_cancel_dialog);

                btnOne.setOnClickListener(_view -> {
                    dialog.dismiss();
                    openCamera();
                });

                btnTwo.setOnClickListener(_view -> {
                    dialog.dismiss();
                    openGallery();
                });

                btnCancel.setOnClickListener(_view -> dialog.dismiss());
            }
        });
    }

    public void openCamera() {
        //单独拍照
        PictureUtils.openImageCamera(getActivity(), new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> list) {
                // Only the first picked item is used; it goes to saveImg, which prepares and
                // uploads it.
                saveImg(list.get(0));
            }

            @Override
            public void onCancel() {
            }
        });
    }

    public void openGallery() {
        PictureUtils.openImageGallery(getActivity(), new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> list) {
                saveImg(list.get(0));
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Marks "takephoto" before any work; it is cleared when the upload response arrives, or here
     * when the image cannot be prepared. Files
     * over 512 * 1024 = 524288 bytes are compressed on a worker before upload. For example, a 600
     * KB file is compressed, while a 400 KB file is uploaded as it is. Any exception here drops
     * the image and shows a message.
     */
    public void saveImg(LocalMedia bean) {
        SPUtils.getInstance().put("takephoto", true);
        try {
            // Decodes the picked image from its current path and writes the bitmap to a new file,
            // which is then measured and uploaded instead of the source.
            android.graphics.Bitmap bitmap = FileUtils.openImage(bean.getNowPath());
            File file = FileUtils.saveBitmapToFile(bitmap);

            BitmapFactory.Options options = new BitmapFactory.Options();
            // 设置为ture只获取图片大小
            options.inJustDecodeBounds = true;
            // 只解析图片边界，不生成位图
            BitmapFactory.decodeFile(file.getAbsolutePath(), options);

            if (file.length() > 512 * 1024) {
                // Compression runs through RxProxyThread; its success callback uploads the emitted
                // file, and its error callback uploads the uncompressed file.
                RxProxyThread.startProducer(new RequestCallback<File>() {
                    @Override
                    public void onSuccess(File currentFile) {
                        saveImg(bean.getMimeType(), currentFile);
                    }

                    @Override
                    public void onError(ApiException e) {
                        saveImg(bean.getMimeType(), file);
                    }
                }, new ObservableOnSubscribe<File>() {
                    @Override
                    public void subscribe(ObservableEmitter<File> emitter) throws Exception {
                        String temPath = FileUtils.getSaveCachePath() + File.separator + DateUtil.getCreateFileName("IMG_") + ".jpg";
                        // If compression fails, the original file is emitted instead, so the
                        // upload still goes ahead, only without compression.
                        boolean success = BitmapUtils.compressBitmap(file.getPath(), 1024, temPath);
                        if (success) {
                            File tempFile = new File(temPath);
                            emitter.onNext(tempFile);
                        } else {
                            emitter.onNext(file);
                        }
                    }
                });
            } else {
                saveImg(bean.getMimeType(), file);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Clears the flag set above, since no upload response will arrive to clear it in
            // getCommonInfo.
            SPUtils.getInstance().remove("takephoto");
            ToastUtils.showCenterToast4Api("");
        }
    }

    /**
     * Wraps the file as the only multipart part "image", using the picked media's MIME type and a
     * URL-encoded file name. It signs the id and image count through NetworkUtils.requestData as
     * op "merchant_file", and hands both to the presenter; the reply arrives in getCommonInfo.
     */
    public void saveImg(String mimeType, File file) {
        try {
            showProgressDialog();
            RequestBody requestFile = RequestBody.create(MediaType.parse(mimeType), file);
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            //重点：这里是上传图片的参数提交
            builder.addFormDataPart("image", URLEncoder.encode(file.getName(), "UTF-8"), requestFile);
            Map<String, String> maps = new HashMap<>();
            maps.put("id", mId);
            maps.put("image_num", "" + imageNum);//上传图片张数
            AppRequest request = NetworkUtils.requestData(maps, "merchant_file", "Merchant");
            // part(0) is the single "image" part added above; the signed request fields are passed
            // to the presenter one by one.
            getPresenter().getZmrUploadPic(request.getApp_id(), request.getAction(),
                    request.getM(), request.getSig(), request.getParam(), request.getToken(), builder.build().part(0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the id used by both the submit and the image upload, letting the host change it
     * after the fragment is created.
     */
    public void setId(String id) {
        mId = id;
    }

    // 结算类型：法人；非法人。
    private String mSettleType = "法人";

}
