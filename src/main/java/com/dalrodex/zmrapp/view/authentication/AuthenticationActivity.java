/*
 * Drives a merchant certification form made of five text fields, two uploaded document images, a
 * bank region picked from a three-level province/city/county picker, and a bank picked from a
 * searchable list. Startup posts "merchant_cate" and "detail" requests, and getCommonInfo routes
 * every response by its action string: it fills GlobalParams.mcData, builds the picker and wires
 * the template download. An image goes from slot tap through permission, a camera or gallery
 * dialog, an optional off-thread compression and a multipart upload, and its returned URL lands in
 * the slot recorded in uploadNum. Each change re-runs setOkEnabled, which gates the confirm button
 * that posts "reg".
 */
package com.dalrodex.zmrapp.view.authentication;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import butterknife.ButterKnife;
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
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.contract.IOneClickListener;
import com.dalrodex.zmrapp.entity.AppRequest;
import com.dalrodex.zmrapp.entity.CityBean;
import com.dalrodex.zmrapp.entity.CommonBean;
import com.dalrodex.zmrapp.entity.CommonDataBean;
import com.dalrodex.zmrapp.entity.CountyBean;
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
import com.dalrodex.zmrapp.util.OnClickMultiListener;
import com.dalrodex.zmrapp.util.PermissionUtils;
import com.dalrodex.zmrapp.util.PictureUtils;
import com.dalrodex.zmrapp.util.PromptManager;
import com.dalrodex.zmrapp.util.QMUIUtils;
import com.dalrodex.zmrapp.util.RequestCallback;
import com.dalrodex.zmrapp.util.RxProxyThread;
import com.dalrodex.zmrapp.util.SPUtils;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.view.UIHelper;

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

public class AuthenticationActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.et_true_name)
    EditText etTrueName;
    @BindView(R.id.et_license_name)
    EditText etLicenseName;
    @BindView(R.id.et_license_no)
    EditText etLicenseNo;
    @BindView(R.id.iv_license_img)
    ImageView ivLicenseImg;
    @BindView(R.id.iv_open_license_img)
    ImageView ivOpenLicenseImg;
    @BindView(R.id.et_manager)
    EditText etManager;
    @BindView(R.id.et_manager_account)
    EditText etManagerAccount;
    @BindView(R.id.tv_bank_pca)
    TextView tvBankPca;
    @BindView(R.id.tv_bank_type)
    TextView tvBankType;
    @BindView(R.id.ll_download)
    LinearLayout llDownload;
    @BindView(R.id.rb_confirm)
    QMUIRoundButton rbConfirm;
    @BindView(R.id.rl_license_img)
    RelativeLayout rlLicenseImg;
    @BindView(R.id.rl_open_license_img)
    RelativeLayout rlOpenLicenseImg;

    /**
     * Both slot values are stored in imageNum and uploadNum, sent as image_num, and matched in the
     * "invoice_file" response to pick which URL field and preview to fill.
     */
    private static final int TYPE_LICENSE = 1;//营业执照
    private static final int TYPE_OPEN_LICENSE = 2;//开户许可证
    /**
     * 图片压缩阈值 - 512kb
     */
    private static final int COMPRESS_THRESHOLD = 512 * 1024;

    /**
     * Slot of the image area last tapped with camera permission granted; 0 until then. It changes
     * as soon as the user taps another slot, so async work copies it first.
     */
    private int imageNum = 0;
    /**
     * Slot copied from imageNum at the moment a request is sent; the "invoice_file" response uses
     * it, not imageNum, to decide where the returned URL goes.
     */
    private int uploadNum = 0;
    /**
     * Server URL of the uploaded license image; it stays empty until an upload for slot 1
     * succeeds, and setOkEnabled treats empty as missing.
     */
    private String mLicenseImg = "";
    private String mOpenLicenseImg = "";
    /**
     * Comma-joined province, city and county names sent as bank_pca; the text view shows the same
     * names without separators.
     */
    private String mBankPca = "";
    /**
     * Bank name chosen from GlobalParams.mcData.getBank() in the list dialog, sent as bank_type.
     */
    private String mBankType = "";

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, AuthenticationActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        // Uses the presenter returned by CommonPresenter.getInstance() rather than constructing
        // one.
        return CommonPresenter.getInstance();
    }

    @Override
    public void onError(String message) {

    }

    @Override
    protected void initViews() {
        // Binding must come first, because the @BindView fields are null until ButterKnife fills
        // them and the listeners below dereference them.
        ButterKnife.bind(this);

        // One watcher is shared by all five text fields; it only needs to re-check the whole form
        // on any edit, so it does not care which field fired.
        TextWatcher watcher = new TextWatcher() {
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
        etTrueName.addTextChangedListener(watcher);
        etLicenseName.addTextChangedListener(watcher);
        etLicenseNo.addTextChangedListener(watcher);
        etManager.addTextChangedListener(watcher);
        etManagerAccount.addTextChangedListener(watcher);

        // Runs once with everything empty, so the confirm button starts dimmed and unclickable
        // before any typing.
        setOkEnabled();
    }

    @Override
    protected void initDatas() {
        super.initDatas();

        // Cleared so that the bank list click does nothing until this screen's own "merchant_cate"
        // response has stored fresh data.
        GlobalParams.mcData = null;

        // One progress dialog covers both requests; getCommonInfo hides it on the first response
        // of any action.
        showProgressDialog();
        loadData();
    }

    /**
     * Sends both startup requests back to back; their replies return through getCommonInfo with
     * actions "merchant_cate" and "detail".
     */
    private void loadData() {
        Map<String, String> map = new HashMap<>();
        map.put("type", "1");
        NetworkUtils.postData(map, getPresenter(), "merchant_cate", "Merchant");

        Map<String, String> map2 = new HashMap<>();
        NetworkUtils.postData(map2, getPresenter(), "detail", "Invoice");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_authentication;
    }

    /**
     * Single response entry point for every request this screen sends; the action string picks the
     * branch, and unknown actions are ignored apart from hiding the progress dialog.
     */
    @Override
    public void getCommonInfo(String data, String action) {
        hideProgressDialog();
        if (action.equals("merchant_cate")) {
            RepertoryMerchantCertifiedBean mcData = GsonUtils.jsonToBean(data, RepertoryMerchantCertifiedBean.class);
            if (mcData != null && mcData.isSucceed()) {
                // Stored globally because the bank type click reads the bank list from
                // GlobalParams.mcData later, after this callback has returned.
                GlobalParams.mcData = mcData;

                // Without a non-empty region list the picker is never built, opvBankCity stays
                // null, and tapping tv_bank_pca does nothing.
                if (GlobalParams.mcData != null && EmptyUtils.isNotEmpty(GlobalParams.mcData.getPca())) {
                    initRegionData(GlobalParams.mcData.getPca());
                }
            } else if (mcData != null && !TextUtils.isEmpty(mcData.getMsg())) {
                ToastUtils.showCenterToast4Api(mcData.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        } else if (action.equals("detail")) {
            CommonDataBean detailBean = GsonUtils.jsonToBean(data, CommonDataBean.class);
            if (detailBean != null && detailBean.isSucceed()) {
                // Until this succeeds the download row has no listener at all; the click opens the
                // system browser only when the returned file_url is non-empty.
                llDownload.setOnClickListener(new OnClickMultiListener() {
                    @Override
                    public void onMultiClick(View v) {
                        if (!TextUtils.isEmpty(detailBean.getFile_url())) {
                            AppUtils.openSysBrowser(AuthenticationActivity.this, detailBean.getFile_url());
                        }
                    }
                });
            } else if (detailBean != null && !TextUtils.isEmpty(detailBean.getMsg())) {
                ToastUtils.showCenterToast4Api(detailBean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        } else if (action.equals("invoice_file")) {
            // Clears the "takephoto" flag set in saveImg whatever the outcome, since the upload
            // round trip is over.
            SPUtils.getInstance().remove("takephoto");

            CommonBean cb = GsonUtils.jsonToBean(data, CommonBean.class);
            if (cb != null && cb.isSucceed()) {
                // The slot is chosen by uploadNum, the slot of the upload when it was sent.
                switch (uploadNum) {
                    //营业执照
                    case TYPE_LICENSE:
                        mLicenseImg = cb.getImg_url();
                        Glide.with(this).load(mLicenseImg).into(ivLicenseImg);
                        break;
                    //开户许可证
                    case TYPE_OPEN_LICENSE:
                        mOpenLicenseImg = cb.getImg_url();
                        Glide.with(this).load(mOpenLicenseImg).into(ivOpenLicenseImg);
                        break;
                }

                // Re-checked here because the two image URLs are part of the confirm conditions
                // and only change in this callback.
                setOkEnabled();
            } else if (cb != null && !TextUtils.isEmpty(cb.getMsg())) {
                ToastUtils.showCenterToast4Api(cb.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        } else if (action.equals("reg")) {
            CommonBean cb = GsonUtils.jsonToBean(data, CommonBean.class);
            if (cb != null && cb.isSucceed()) {
                // On success the event goes out before the detail screen opens and this screen
                // finishes, so listeners can refresh their certification state.
                EventBus.getDefault().post(new RefreshAuthenticationEvent());
                AuthenticationDetailActivity.startActivity(this);
                finish();
            } else if (cb != null && !TextUtils.isEmpty(cb.getMsg())) {
                ToastUtils.showCenterToast4Api(cb.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        }
    }

    /**
     * 设置确定按钮enabled
     */
    private void setOkEnabled() {
        // All nine values must be non-empty after trimming, so a field holding only spaces still
        // counts as empty; any gap dims the button and makes it unclickable, so the rb_confirm
        // case only runs with a complete form.
        if (TextUtils.isEmpty(etTrueName.getText().toString().trim())
                || TextUtils.isEmpty(mLicenseImg)
                || TextUtils.isEmpty(etLicenseName.getText().toString().trim())
                || TextUtils.isEmpty(etLicenseNo.getText().toString().trim())
                || TextUtils.isEmpty(mOpenLicenseImg)
                || TextUtils.isEmpty(etManager.getText().toString().trim())
                || TextUtils.isEmpty(etManagerAccount.getText().toString().trim())
                || TextUtils.isEmpty(mBankPca)
                || TextUtils.isEmpty(mBankType)) {
            QMUIUtils.setQMUIRoundButtonBg(this, rbConfirm, R.color.app_main_50);
            rbConfirm.setClickable(false);
        } else {
            QMUIUtils.setQMUIRoundButtonBg(this, rbConfirm, R.color.app_main);
            rbConfirm.setClickable(true);
        }
    }

    /**
     * Parallel picker columns: options2Items.get(i) holds the cities of province i, and
     * options3Items.get(i).get(j) holds the counties of city j in that province.
     */
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<CityBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<CountyBean>>> options3Items = new ArrayList<>();
    private OptionsPickerView opvBankCity = null;


    /**
     * 初始化地区数据
     */
    private void initRegionData(List<ProvinceBean> provinceList) {
        // Only the province list is cleared here; the two nested lists are appended to per
        // province below.
        options1Items.clear();
        if (EmptyUtils.isNotEmpty(provinceList)) {
            //省列表
            options1Items.addAll(provinceList);
            //遍历省列表
            for (int i = 0; i < options1Items.size(); i++) {
                //该省的市列表
                ArrayList<CityBean> options2Items_temp = new ArrayList<>();
                //该省的市列表的区列表
                ArrayList<ArrayList<CountyBean>> options3Items_temp = new ArrayList<>();
                // For each city a county list is built, so the third column always has one entry
                // list per city, kept in the same order as the cities.
                for (int j = 0; j < options1Items.get(i).getChild().size(); j++) {
                    CityBean cityBean = options1Items.get(i).getChild().get(j);
                    //添加市
                    options2Items_temp.add(cityBean);

                    ArrayList<CountyBean> cityList = new ArrayList<>();
                    //市列表的区
                    if (cityBean.getChild() == null || cityBean.getChild().size() == 0) {
                        //加 "" 目的占位防崩溃
                        cityList.add(new CountyBean(""));
                    } else {
                        // Example: a province with cities A (3 counties) and B (no counties)
                        // yields [[3 counties], [one placeholder]], so indexing city B's column
                        // never goes out of range.
                        cityList.addAll(cityBean.getChild());
                    }

                    //添加区
                    options3Items_temp.add(cityList);
                }

                options2Items.add(options2Items_temp);
                options3Items.add(options3Items_temp);
            }

            // Built only after the nested lists are complete, because setPicker hands all three
            // levels to the picker at once.
            initBankPicker();
        }
    }

    /**
     * 初始化银行所在省市 选择器
     */
    private void initBankPicker() {
        opvBankCity = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The three indices are the picker's current column positions, read through the
                // same parallel lists, so each index is valid for the list one level down.
                String provinceTextStr = options1Items.get(options1).getPickerViewText();
                String cityTextStr = options2Items.get(options1).get(options2).getPickerViewText();
                String districtTextStr = options3Items.get(options1).get(options2).get(options3).getPickerViewText();
                // Example: picking province P, city C and county D stores "P,C,D" for the request
                // and shows "PCD" to the user.
                mBankPca = provinceTextStr + "," + cityTextStr + "," + districtTextStr;
                tvBankPca.setText(provinceTextStr + cityTextStr + districtTextStr);

                setOkEnabled();
            }
        }).setSubmitColor(getResources().getColor(R.color.app_main))
                .setCancelColor(getResources().getColor(R.color.color_9c9c9c))
                .setSubCalSize(14)
                .setDividerColor(getResources().getColor(R.color.color_d9d9d9))
                .setTextColorCenter(getResources().getColor(R.color.app_black))
                .setTitleText("银行所在省市")
                .setContentTextSize(18)
                .setTitleBgColor(getResources().getColor(R.color.app_white))
                .setBgColor(getResources().getColor(R.color.app_gray_bg))
                .setLineSpacingMultiplier(2.5f)
                .isRestoreItem(true)
                .isDialog(true).build();

        // In dialog mode the picker content is resized to the full screen width and centered; both
        // steps are skipped when no dialog is returned.
        Dialog mDialog = opvBankCity.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    GlobalParams.getScreenWidth(),
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER);
            opvBankCity.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setGravity(Gravity.CENTER);
            }
        }

        // Passing all three lists makes the columns linked: changing the province reloads that
        // province's cities and counties.
        opvBankCity.setPicker(options1Items, options2Items, options3Items);
    }

    @OnClick({R.id.iv_back, R.id.rl_license_img, R.id.rl_open_license_img,
            R.id.tv_bank_pca, R.id.tv_bank_type, R.id.rb_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_license_img:
                PermissionUtils.checkCameraPermission(AuthenticationActivity.this, new PermissionUtils.OnPermissionListener() {
                    @Override
                    public void success() {
                        // Slot is set only once permission is granted, so a denied request leaves
                        // imageNum at its previous value.
                        imageNum = TYPE_LICENSE;
                        showPicPop();
                    }

                    @Override
                    public void failed(String text, boolean isNoAsk) {
                        if (!TextUtils.isEmpty(text)) {
                            UIHelper.showPermissionDialog(AuthenticationActivity.this, text);
                        }
                    }
                });

                break;
            case R.id.rl_open_license_img:
                PermissionUtils.checkCameraPermission(AuthenticationActivity.this, new PermissionUtils.OnPermissionListener() {
                    @Override
                    public void success() {
                        imageNum = TYPE_OPEN_LICENSE;
                        showPicPop();
                    }

                    @Override
                    public void failed(String text, boolean isNoAsk) {
                        if (!TextUtils.isEmpty(text)) {
                            UIHelper.showPermissionDialog(AuthenticationActivity.this, text);
                        }
                    }
                });

                break;
            case R.id.tv_bank_pca:
                // Null until a "merchant_cate" response with a non-empty region list has built the
                // picker.
                if (opvBankCity != null) {
                    opvBankCity.show();
                }
                break;
            case R.id.tv_bank_type:
                // Needs the bank list from the "merchant_cate" response; before it arrives the tap
                // is ignored.
                if (GlobalParams.mcData != null && EmptyUtils.isNotEmpty(GlobalParams.mcData.getBank())) {
                    showDialog("开户银行", GlobalParams.mcData.getBank(), new IOneClickListener<String>() {
                        @Override
                        public void onClick(String bankType) {
                            mBankType = bankType;
                            tvBankType.setText(mBankType);

                            setOkEnabled();
                        }
                    });
                }
                break;
            case R.id.rb_confirm:
                // Reachable only when setOkEnabled has made the button clickable; the trimmed text
                // values and the stored URLs and picks are sent, and the reply comes back as
                // action "reg".
                showProgressDialog();

                Map<String, String> map = new HashMap<>();
                map.put("license_img", mLicenseImg);
                map.put("open_license_img", mOpenLicenseImg);
                map.put("true_name", etTrueName.getText().toString().trim());
                map.put("license_name", etLicenseName.getText().toString().trim());
                map.put("license_no", etLicenseNo.getText().toString().trim());
                map.put("manager", etManager.getText().toString().trim());
                map.put("manager_account", etManagerAccount.getText().toString().trim());
                map.put("bank_pca", mBankPca);
                map.put("bank_type", mBankType);
                NetworkUtils.postData(map, getPresenter(), "reg", "Invoice");
                break;
        }
    }

    /**
     * Shows a searchable single-choice list in a custom dialog; choosing a row closes the dialog
     * and passes that row's text to the listener.
     */
    private void showDialog(String title, List<String> list, IOneClickListener<String> listener) {
        View bankView = LayoutInflater.from(this).inflate(R.layout.dialog_merchant_certified_profession, null);
        TextView tv_title = bankView.findViewById(R.id.tv_title);
        ImageView iv_close = bankView.findViewById(R.id.iv_close);
        EditText et_search = bankView.findViewById(R.id.et_search);
        RecyclerView rv_list = bankView.findViewById(R.id.rv_list);

        tv_title.setText(title);

        rv_list.setLayoutManager(new LinearLayoutManager(this));
        MyAdapter mAdapter = new MyAdapter();
        rv_list.setAdapter(mAdapter);
        mAdapter.setNewData(list);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                PromptManager.closeCustomDialog();
                // Reads from the adapter's current data, not from list, so the position matches
                // the filtered rows shown after a search.
                String item = mAdapter.getData().get(position);
                if (item != null) {
                    listener.onClick(item);
                }
            }
        });

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Filters only when a key event is attached, as from an Enter key press; IME
                // action buttons deliver a null event and leave the list unchanged.
                if (event != null) {
                    AppUtils.hideSoftKeyBroad(AuthenticationActivity.this, et_search);
                    String keyWord = et_search.getText().toString().trim();
                    if (!TextUtils.isEmpty(keyWord)) {
                        List<String> newDatas = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            String item = list.get(i);
                            // Plain substring match on the full original list each time, so
                            // searches do not narrow a previous result; an empty keyword restores
                            // every row.
                            if (item.contains(keyWord)) {
                                newDatas.add(item);
                            }
                        }
                        mAdapter.setNewData(newDatas);
                    } else {
                        mAdapter.setNewData(list);
                    }
                }

                // Returning false leaves the default editor action handling in place.
                return false;
            }
        });

        iv_close.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View view) {
                PromptManager.closeCustomDialog();
            }
        });

        PromptManager.showCommonDialog(this, bankView, true);
    }

    /**
     * 弹出拍照对话框
     */
    private void showPicPop() {
        // Bottom sheet with camera, gallery and cancel buttons; each closes the sheet first, and
        // the slot in imageNum was already set by the caller.
        DialogUtil.creatBottomDialog(this, new IDialog.OnBuildListener() {
            @Override
            public void onBuildChildView(final IDialog dialog, View view, int layoutRes) {
                Button btnStrOne = view.findViewById(R.id.btn_str_one);
                Button btnStrTwo = view.findViewById(R.id.btn_str_two);
                Button btnCancel = view.findViewById(R.id.btn_cancel_dialog);

                btnStrOne.setOnClickListener((View v) -> {
                    dialog.dismiss();
                    openCamera();
                });
                btnStrTwo.setOnClickListener((View v) -> {
                    dialog.dismiss();
                    openGallery();
                });
                btnCancel.setOnClickListener((View v) ->
                        dialog.dismiss());
            }
        });
    }

    /**
     * 打开相机
     */
    public void openCamera() {

        PictureUtils.openImageCamera(this, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                // Only the first returned item is used.
                saveImg(result.get(0));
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
        PictureUtils.openImageGallery(this, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                // Same as the camera path: only the first selected image goes on to saveImg.
                saveImg(result.get(0));
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 用于保存拍照或选择的照片
     */
    public void saveImg(LocalMedia bean) {
        //表示去系统拍照
        SPUtils.getInstance().put("takephoto", true);
        // Slot captured now because compression runs asynchronously and the user may tap the other
        // slot before it finishes.
        final int num = imageNum;
        try {
            // The picked image is decoded and written out again to a new file, and that copy is
            // what gets measured and uploaded.
            Bitmap bitmap = FileUtils.openImage(bean.getNowPath());
            File saveImgFile = FileUtils.saveBitmapToFile(bitmap);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(saveImgFile.getAbsolutePath(), options);

            /**
             * 如果图片大小超出图片阈值，尝试压缩图片大小
             * 若压缩成功，上传生成的压缩新图
             * 若压缩失败，上传原图
             */
            if (saveImgFile.length() > COMPRESS_THRESHOLD) {
                // Large files are compressed through RxProxyThread; a failed compression still
                // uploads the uncompressed copy.
                RxProxyThread.startProducer(new RequestCallback<File>() {
                    @Override
                    public void onSuccess(File compressFile) {
                        uploadImg(bean.getMimeType(), compressFile, num);
                    }

                    @Override
                    public void onError(ApiException e) {
                        uploadImg(bean.getMimeType(), saveImgFile, num);
                    }
                }, new ObservableOnSubscribe<File>() {
                    @Override
                    public void subscribe(ObservableEmitter<File> emitter) throws Exception {
                        String newSavePath = FileUtils.getSaveCachePath() + File.separator + DateUtil.getCreateFileName("IMG_") + ".jpg";

                        // Writes a compressed copy to a timestamped cache path with 1024L as the
                        // size argument; when no new file is produced, the uncompressed copy is
                        // emitted instead.
                        boolean isGetNewFile = BitmapUtils.compressBitmap(saveImgFile.getPath(), 1024L, newSavePath);
                        if (isGetNewFile) {
                            emitter.onNext(new File(newSavePath));
                        } else {
                            emitter.onNext(saveImgFile);
                        }
                    }
                });

            } else {
                // Small files upload straight away with the current imageNum, which at this point
                // equals num.
                saveImg(bean.getMimeType(), saveImgFile);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while reading or saving clears the camera flag and shows the generic API
            // toast.
            SPUtils.getInstance().remove("takephoto");
            ToastUtils.showCenterToast4Api("");
        }
    }

    /**
     * 上传图片
     */
    public void saveImg(String type, File file) {
        // Wraps the file in a multipart form part named "image" with a URL-encoded file name, then
        // sends it with the signed request fields from NetworkUtils.requestData.
        try {
            showProgressDialog();
            RequestBody body = RequestBody.create(MediaType.parse(type), file);
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            builder.addFormDataPart("image", URLEncoder.encode(file.getName(), "UTF-8"), body);

            Map<String, String> map = new HashMap<>();
            // Copies the slot at send time; the "invoice_file" response routes the returned URL
            // with this value.
            uploadNum = imageNum;
            map.put("image_num", "" + uploadNum);
            AppRequest request = NetworkUtils.requestData(map, "invoice_file", "Invoice");
            getPresenter().getZmrUploadPic(request.getApp_id(), request.getAction(), request.getM(),
                    request.getSig(), request.getParam(), request.getToken(), builder.build().part(0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Temporarily swaps imageNum to the captured slot so saveImg records the right uploadNum, then
     * restores the user's current selection. Example: slot 1 compressing, user taps slot 2
     * (imageNum 2), compression ends, so uploadNum becomes 1 and imageNum returns to 2.
     */
    private void uploadImg(String mimeType, File file, int num) {
        int current = imageNum;
        imageNum = num;
        saveImg(mimeType, file);
        imageNum = current;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the "takephoto" flag even when an upload never finished, so it does not outlive
        // this screen.
        SPUtils.getInstance().remove("takephoto");
    }

    /**
     * Row adapter for the list dialog; each row shows one string and registers rl_all as a child
     * click target, which is what fires the OnItemChildClickListener set in showDialog.
     */
    public class MyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_merchant_text);
        }

        @Override
        protected void convert(BaseViewHolder holder, String item) {
            holder.setText(R.id.tv_title, item)
                    .addOnClickListener(R.id.rl_all);
        }
    }
}
