/*
 * Shows a monthly invoice form: the user picks a month, one invoice type from a list the server
 * supplies, and an invoice image, then submits. initView reads the channel argument, sets the
 * month to the previous calendar month and wires up the list, the image card and the confirm
 * button. lazyLoad then posts an "order" request, and every server reply comes back through
 * getCommonInfo, which branches on the action name. The "order" reply fills the list, amount,
 * images and the shared status field; while status is "2" or "4", every editing handler returns
 * early and the confirm button is hidden. Picking an image runs a permission check, a bottom
 * dialog, the camera or gallery, optional compression and a multipart "order_file" upload, whose
 * reply sets mInvoiceImg, the value that enables submit.
 */
package com.dalrodex.zmrapp.view.invoice;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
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
import com.dalrodex.zmrapp.entity.AppRequest;
import com.dalrodex.zmrapp.entity.CommonBean;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.ApiException;
import com.dalrodex.zmrapp.util.AppUtils;
import com.dalrodex.zmrapp.util.BitmapUtils;
import com.dalrodex.zmrapp.util.DateUtil;
import com.dalrodex.zmrapp.util.DialogUtil;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.FileUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.IDialog;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.OnClickMultiListener;
import com.dalrodex.zmrapp.util.PermissionUtils;
import com.dalrodex.zmrapp.util.PictureUtils;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * All three server replies ("order", "order_file", "order_submit") arrive in getCommonInfo. The
 * presenter is the shared instance from CommonPresenter.getInstance().
 */
public class InvoiceFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.tv_title_right)
    TextView mTvTitleRight;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;
    @BindView(R.id.iv_invoice_img)
    ImageView ivInvoiceImg;
    @BindView(R.id.rl_invoice_img)
    CardView rlInvoiceImg;
    @BindView(R.id.iv_certificate_img)
    ImageView ivCertificateImg;
    @BindView(R.id.rl_certificate_img)
    CardView rlCertificateImg;
    @BindView(R.id.rb_confirm)
    QMUIRoundButton rbConfirm;

    /**
     * Built once, by initTimePicker, on the first successful "order" reply. Until then, tapping
     * the month title does nothing.
     */
    private TimePickerView tpvTime = null;

    /**
     * Two formats of the same month. The six-digit form without a separator is sent as ymd and is
     * used to parse the server's start month. The dashed form is only shown in the title.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMM", Locale.getDefault());
    private SimpleDateFormat simpleDateFormatShow = new SimpleDateFormat("yyyy-MM", Locale.getDefault());

    /**
     * Renders one row per invoice type. The check icon, the money line and the tax line follow the
     * row's isMyChecked flag. The status badge appears only on the checked row, and only while the
     * fragment's status is "2" or "4".
     */
    public class WalletBillsAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public WalletBillsAdapter() {
            super(R.layout.item_invoice);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
            ImageView iv_checked = helper.getView(R.id.iv_checked);
            if (item.isMyChecked()) {
                iv_checked.setImageResource(R.mipmap.ic_confirm);
            } else {
                iv_checked.setImageResource(R.mipmap.ic_confirm_nor);
            }
            TextView tv_status = helper.getView(R.id.tv_status);
            // Reads the enclosing fragment's status field, so a row shows a new status only after
            // the adapter rebinds it.
            if (item.isMyChecked() && TextUtils.equals("2", status)) {
                tv_status.setVisibility(View.VISIBLE);
                tv_status.setText("待发放");
                tv_status.setTextColor(AppUtils.getColor(R.color.c_FEB03D));
                tv_status.setBackgroundResource(R.drawable.r8_10_yellow);
            } else if (item.isMyChecked() && TextUtils.equals("4", status)) {
                tv_status.setVisibility(View.VISIBLE);
                tv_status.setText("已发放");
                tv_status.setTextColor(AppUtils.getColor(R.color.app_main));
                tv_status.setBackgroundResource(R.drawable.r8_10_blue);
            } else {
                tv_status.setVisibility(View.GONE);
            }
            // In this adapter library, setGone(id, flag) shows the view when the flag is true, so
            // the money and tax lines appear only on the checked row. Taps on rl_all go to the
            // fragment's item-child click listener.
            helper.setText(R.id.tv_title, item.getName())
                    .setGone(R.id.tv_money, item.isMyChecked())
                    .setText(R.id.tv_money, item.getMoney_title() + item.getMoney())
                    .setGone(R.id.tv_tax, item.isMyChecked())
                    .setText(R.id.tv_tax, item.getTax_title() + item.getTax())
                    .addOnClickListener(R.id.rl_all);
        }
    }

    private WalletBillsAdapter mAdapter;

    /**
     * mChannel comes from the "channel" argument and is sent as cate. mYmd is the selected month
     * in the compact form and is sent as ymd. Empty values are left out of every request.
     */
    private String mChannel = "";
    private String mYmd = "";

    /**
     * Handed to the adapter through setNewData, so styleList and mAdapter.getData() index the same
     * rows. mStyleBean is the checked row, and its id is submitted as type.
     */
    private List<CommonListInfoBean> styleList = new ArrayList<>();
    private CommonListInfoBean mStyleBean = null;
    /**
     * Status from the last "order" reply. "2" or "4" blocks row selection, image picking and
     * submit. A null status matches neither value, so it counts as editable.
     */
    private String status = "";
    /**
     * Invoice image URL, taken from the server or from the upload reply. While it is empty the
     * confirm button stays unclickable.
     */
    private String mInvoiceImg = "";

    /**
     * initView reads "channel" back with getArguments() and uses the result without a null check.
     * The fragment therefore needs arguments, which this factory always supplies.
     */
    public static InvoiceFragment newInstance(String channel) {
        InvoiceFragment fragment = new InvoiceFragment();
        Bundle args = new Bundle();
        args.putString("channel", channel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public CommonPresenter initPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_invoice;
    }

    @Override
    protected void initView() {
        super.initView();
        mChannel = getArguments().getString("channel", "");

        // The default month is one month back; Calendar rolls January back to December of the
        // previous year. initTimePicker opens on the same month, so the title and the picker
        // agree.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -1);
        mTvTitleRight.setText(simpleDateFormatShow.format(calendar.getTime()));
        mYmd = simpleDateFormat.format(calendar.getTime());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);

        rvCommonList.setLayoutManager(linearLayoutManager);
        mAdapter = new WalletBillsAdapter();
        rvCommonList.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows cannot be reselected while the form is locked.
                if (TextUtils.equals("2", status) || TextUtils.equals("4", status)) return;

                CommonListInfoBean bean = mAdapter.getData().get(position);
                if (bean != null) {
                    // Single selection: clear every flag, then check the tapped row. Using
                    // position to index styleList works because the adapter's data list is
                    // styleList itself.
                    for (int i = 0; i < styleList.size(); i++) {
                        styleList.get(i).setMyChecked(false);
                    }
                    styleList.get(position).setMyChecked(true);
                    mAdapter.notifyDataSetChanged();

                    mStyleBean = bean;
                }
            }
        });

        // Image picking needs camera permission first. If the permission is refused and its name
        // is known, the app's permission dialog is shown instead.
        rlInvoiceImg.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                if (TextUtils.equals("2", status) || TextUtils.equals("4", status)) return;

                PermissionUtils.checkCameraPermission(mActivity, new PermissionUtils.OnPermissionListener() {
                    @Override
                    public void success() {
                        showPicPop();
                    }

                    @Override
                    public void failed(String permission, boolean alwaysDenied) {
                        if (!TextUtils.isEmpty(permission)) {
                            UIHelper.showPermissionDialog(mActivity, permission);
                        }
                    }
                });
            }
        });

        // Submit sends ymd, cate, the invoice image URL and the selected type id as
        // "order_submit". If no type is checked, the click does nothing.
        rbConfirm.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                if (TextUtils.equals("2", status) || TextUtils.equals("4", status)) return;

                Map<String, String> map = new HashMap<>();
                if (!TextUtils.isEmpty(mYmd)) {
                    map.put("ymd", mYmd);
                }
                if (!TextUtils.isEmpty(mChannel)) {
                    map.put("cate", mChannel);
                }
                map.put("invoice", mInvoiceImg);
                if (mStyleBean == null) return;
                map.put("type", mStyleBean.getId());
                NetworkUtils.postData(map, getPresenter(), "order_submit", "Invoice");
            }
        });

        // This runs after setOnClickListener because attaching a listener makes a view clickable
        // again. Calling it earlier would leave the button active with no image.
        setOkEnabled();
    }


    /**
     * The first fetch of the current month happens here, not in initView.
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        loadData();
    }

    /**
     * The reply arrives in getCommonInfo with action "order", which rebuilds the whole form for
     * mYmd.
     */
    private void loadData() {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(mYmd)) {
            map.put("ymd", mYmd);
        }
        if (!TextUtils.isEmpty(mChannel)) {
            map.put("cate", mChannel);
        }
        NetworkUtils.postData(map, getPresenter(), "order", "Invoice");
    }

    @Override
    public void onError(String e) {
    }

    /**
     * hideProgressDialog runs first for every action, which closes the dialog that saveImg(String,
     * File) opened before uploading.
     */
    @Override
    public void getCommonInfo(String result, String action) {
        hideProgressDialog();
        if (action.equals("order")) {
            CommonBean bean = GsonUtils.jsonToBean(result, CommonBean.class);
            if (bean != null && bean.isSucceed()) {

                // initTimePicker returns early once the picker exists, so the selectable range
                // comes only from the first successful reply.
                initTimePicker(bean.getStart());
                tvMoney.setText("¥" + bean.getMoney());

                // The selection is reset before the rows are rebuilt, so a type from the
                // previously loaded month cannot be submitted.
                styleList.clear();
                mStyleBean = null;
                if (EmptyUtils.isNotEmpty(bean.getList())) {
                    styleList.addAll(bean.getList());
                    // An empty or "0" focus selects the first row. Otherwise the row whose id
                    // equals focus is selected. If no id matches, no row is checked and mStyleBean
                    // stays null.
                    if (TextUtils.isEmpty(bean.getFocus()) || TextUtils.equals("0", bean.getFocus())) {
                        styleList.get(0).setMyChecked(true);
                        mStyleBean = styleList.get(0);
                    } else {
                        for (int i = 0; i < bean.getList().size(); i++) {
                            CommonListInfoBean listBean = bean.getList().get(i);
                            if (TextUtils.equals(bean.getFocus(), listBean.getId())) {
                                styleList.get(i).setMyChecked(true);
                                mStyleBean = styleList.get(i);
                                break;
                            }
                        }
                    }
                    mAdapter.setNewData(styleList);
                } else {
                    mAdapter.setNewData(new ArrayList<>());
                }

                // The server's invoice image, or its absence, replaces any image uploaded earlier.
                // setOkEnabled then re-evaluates the confirm button in both branches.
                if (!TextUtils.isEmpty(bean.getInvoice())) {
                    mInvoiceImg = bean.getInvoice();
                    Glide.with(this).load(bean.getInvoice()).into(ivInvoiceImg);
                    setOkEnabled();
                } else {
                    mInvoiceImg = "";
                    ivInvoiceImg.setImageDrawable(null);
                    setOkEnabled();
                }

                // The certificate card is shown only when the reply carries a certificate URL.
                if (!TextUtils.isEmpty(bean.getCertificate())) {
                    rlCertificateImg.setVisibility(View.VISIBLE);
                    Glide.with(this).load(bean.getCertificate()).into(ivCertificateImg);
                } else {
                    rlCertificateImg.setVisibility(View.GONE);
                    ivCertificateImg.setImageDrawable(null);
                }

                status = bean.getStatus();
                // Locked states hide the confirm button entirely, on top of the early returns in
                // the click handlers.
                if (TextUtils.equals("2", status) || TextUtils.equals("4", status)) {
                    rbConfirm.setVisibility(View.GONE);
                } else {
                    rbConfirm.setVisibility(View.VISIBLE);
                }

            } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        } else if (action.equals("order_file")) {
            // Clears the flag that saveImg set, whether or not the upload succeeded.
            SPUtils.getInstance().remove("takephoto");
            CommonBean bean = GsonUtils.jsonToBean(result, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                // The uploaded image's URL becomes the value submitted as invoice, and it enables
                // the confirm button.
                mInvoiceImg = bean.getImg_url();
                Glide.with(this).load(mInvoiceImg).into(ivInvoiceImg);
                setOkEnabled();
            } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        } else if (action.equals("order_submit")) {
            CommonBean bean = GsonUtils.jsonToBean(result, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                UIHelper.showCommonSucceedDialog(getActivity(),
                        "提交成功",
                        "确认", null);

                // Reloads the month so the form shows the status the server returns after
                // submission.
                loadData();

            } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        }
    }

    /**
     * Bound by InvoiceFragment_ViewBinding. The picker exists only after the first successful
     * "order" reply.
     */
    @OnClick({R.id.tv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title_right:
                if (tpvTime != null) tpvTime.show();
                break;
        }
    }

    /**
     * startTime must use the compact yyyyMM form. A parse failure or a null value lands in the
     * catch and leaves tpvTime null, so the next "order" reply tries again.
     */
    public void initTimePicker(String startTime) {
        if (null != tpvTime) return;

        try {
            Date startDate = simpleDateFormat.parse(startTime);
            Calendar selectedDate = Calendar.getInstance();
            selectedDate.add(Calendar.MONTH, -1);

            // The earliest selectable month is one month before startTime, and the latest is the
            // current moment. For example, a start of month N lets the user pick from month N-1.
            Calendar startDateCal = Calendar.getInstance();
            startDateCal.setTime(startDate);
            startDateCal.add(Calendar.MONTH, -1);

            Calendar endDate = Calendar.getInstance();

            tpvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    mTvTitleRight.setText(simpleDateFormatShow.format(date));
                    mYmd = simpleDateFormat.format(date);
                    loadData();
                }
            }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                @Override
                public void onTimeSelectChanged(Date date) {
                }
            }).setType(new boolean[]{true, true, false, false, false, false}).isDialog(true)
                    .setTitleText("选择日期")
                    .setSubmitColor(getResources().getColor(R.color.app_main))
                    .setCancelColor(getResources().getColor(R.color.color_9c9c9c))
                    .setSubCalSize(15)
                    .setDividerColor(getResources().getColor(R.color.color_d9d9d9))
                    .setTextColorCenter(getResources().getColor(R.color.app_black))
                    .setContentTextSize(18)
                    .setTitleBgColor(getResources().getColor(R.color.app_white))
                    .setBgColor(getResources().getColor(R.color.app_gray_bg))
                    .setDate(selectedDate).setRangDate(startDateCal, endDate).build();

            // Places the dialog-mode picker full-width at the bottom of the screen, with the
            // bottom_dialog window animation.
            Dialog mDialog = tpvTime.getDialog();
            if (mDialog != null) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM);

                params.leftMargin = 0;
                params.rightMargin = 0;
                tpvTime.getDialogContainerLayout().setLayoutParams(params);

                Window dialogWindow = mDialog.getWindow();
                if (dialogWindow != null) {
                    dialogWindow.setWindowAnimations(R.style.bottom_dialog);
                    dialogWindow.setGravity(Gravity.BOTTOM);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Submit depends only on mInvoiceImg here: empty gives the app_main_50 color and blocks
     * clicks. The type selection is checked later, in the click handler.
     */
    private void setOkEnabled() {
        if (TextUtils.isEmpty(mInvoiceImg)) {
            QMUIUtils.setQMUIRoundButtonBg(getActivity(), rbConfirm, R.color.app_main_50);
            rbConfirm.setClickable(false);
        } else {
            QMUIUtils.setQMUIRoundButtonBg(getActivity(), rbConfirm, R.color.app_main);
            rbConfirm.setClickable(true);
        }
    }

    /**
     * A bottom dialog with camera, gallery and cancel buttons. Each button dismisses the dialog
     * before doing anything else.
     */
    private void showPicPop() {
        DialogUtil.creatBottomDialog(getActivity(), new IDialog.OnBuildListener() {
            @Override
            public void onBuildChildView(final IDialog dialog, View view, int layoutRes) {
                Button photo = view.findViewById(R.id.btn_str_one);
                Button pic = view.findViewById(R.id.btn_str_two);
                Button cancel = view.findViewById(R.id.btn_cancel_dialog);
                photo.setOnClickListener(v -> {
                    dialog.dismiss();
                    openCamera();
                });
                pic.setOnClickListener(v -> {
                    dialog.dismiss();
                    openGallery();
                });
                cancel.setOnClickListener(v -> dialog.dismiss());
            }
        });
    }

    /**
     * 打开相机
     */
    public void openCamera() {
        PictureUtils.openImageCamera(getActivity(), new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(final List<LocalMedia> result) {
                // Only the first returned item is used.
                saveImg(result.get(0));
            }

            @Override
            public void onCancel() {
                // 取消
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
                // Only the first returned item is used.
                saveImg(result.get(0));
            }

            @Override
            public void onCancel() {
                // 取消
            }
        });
    }

    /**
     * 保存图片
     */
    public void saveImg(final LocalMedia media) {
        // Stays set until an "order_file" response removes it, or the catch below when the
        // image cannot be copied.
        SPUtils.getInstance().put("takephoto", true);
        // Copies the picked image through FileUtils. Files up to 1 MiB are uploaded directly;
        // larger ones are compressed on a background producer first. Both the success and the
        // error outcome of that producer still upload a file.
        try {
            final File finallyFile = FileUtils.saveBitmapToFile(FileUtils.openImage(media.getNowPath()));

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(finallyFile.getAbsolutePath(), options);
            // The limit is 1024 * 1024 = 1048576 bytes, and a file of exactly that size is
            // uploaded uncompressed.
            if (finallyFile.length() > 1024 * 1024) {
                // 图片大于1M，先进行压缩
                RxProxyThread.startProducer(new RequestCallback<File>() {
                    @Override
                    public void onSuccess(File file) {
                        saveImg(media.getMimeType(), file);
                    }

                    @Override
                    public void onError(ApiException errorMsg) {
                        // On a compression error, the uncompressed copy is uploaded instead.
                        saveImg(media.getMimeType(), finallyFile);
                    }
                }, new ObservableOnSubscribe<File>() {
                    @Override
                    public void subscribe(ObservableEmitter<File> observableEmitter) throws Exception {
                        // The compressed image goes to a new IMG_-prefixed .jpg in the cache
                        // directory. If compressBitmap reports failure, the uncompressed copy is
                        // emitted instead.
                        String path = FileUtils.getSaveCachePath() + File.separator + DateUtil.getCreateFileName("IMG_") + ".jpg";
                        boolean compress = BitmapUtils.compressBitmap(finallyFile.getPath(), 1024L, path);
                        if (compress) {
                            observableEmitter.onNext(new File(path));
                        } else {
                            observableEmitter.onNext(finallyFile);
                        }
                    }
                });
            } else {
                saveImg(media.getMimeType(), finallyFile);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // If copying fails, the flag is cleared and a generic toast is shown, with no upload.
            SPUtils.getInstance().remove("takephoto");
            ToastUtils.showCenterToast4Api("");
        }
    }

    /**
     * Uploads one file as the multipart part "image", with a URL-encoded filename. ymd and cate
     * travel inside the signed request fields that NetworkUtils.requestData builds for action
     * "order_file". The reply comes back through getCommonInfo.
     */
    public void saveImg(String mimeType, File mFile) {
        try {
            showProgressDialog();

            RequestBody fileBody = RequestBody.create(MediaType.parse(mimeType), mFile);
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            builder.addFormDataPart("image", URLEncoder.encode(mFile.getName(), "UTF-8"), fileBody);

            Map<String, String> map = new HashMap<>();
            if (!TextUtils.isEmpty(mYmd)) {
                map.put("ymd", mYmd);
            }
            if (!TextUtils.isEmpty(mChannel)) {
                map.put("cate", mChannel);
            }
            AppRequest appRequest = NetworkUtils.requestData(map, "order_file", "Invoice");

            // part(0) is the only part added above, the image.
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
}
