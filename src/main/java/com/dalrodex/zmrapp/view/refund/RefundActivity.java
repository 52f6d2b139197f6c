/*
 * Runs an after-sales request form: the user enters or scans a device SN, picks a problem from a
 * fixed list or types one, adds a description, and attaches up to two photos. The SN is sent as
 * "refund_info" to get the refund method, and an id from the intent loads an existing request
 * through "refund_detail". Photos upload one at a time: saveImg(int) records nowPos, and each
 * "refund_file" reply in getCommonInfo stores the returned URL and starts the next. setOkEnabled
 * enables confirm only when the SN and problem are set and no photo is waiting to upload. Confirm
 * copies the form into mData and hands it to RefundDetailActivity.
 */
package com.dalrodex.zmrapp.view.refund;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.contract.IOneClickListener;
import com.dalrodex.zmrapp.entity.AppRequest;
import com.dalrodex.zmrapp.entity.CommonBean;
import com.dalrodex.zmrapp.entity.CommonDataBean;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.ActivityTool;
import com.dalrodex.zmrapp.util.ApiException;
import com.dalrodex.zmrapp.util.AppUtils;
import com.dalrodex.zmrapp.util.BitmapUtils;
import com.dalrodex.zmrapp.util.DateUtil;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.FileUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.PermissionUtils;
import com.dalrodex.zmrapp.util.PictureUtils;
import com.dalrodex.zmrapp.util.QMUIUtils;
import com.dalrodex.zmrapp.util.RequestCallback;
import com.dalrodex.zmrapp.util.RxProxyThread;
import com.dalrodex.zmrapp.util.SPUtils;
import com.dalrodex.zmrapp.util.TDevice;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.view.SnScanTwoActivity;
import com.dalrodex.zmrapp.view.UIHelper;
import com.dalrodex.zmrapp.widget.CommonBottomListDialog;
import com.dalrodex.zmrapp.widget.RefundMethodDialog;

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
 * 售后
 */
public class RefundActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    /**
     * ButterKnife.bind in initViews injects these views, so they stay null until initViews has
     * run.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.et_sn)
    EditText etSn;
    @BindView(R.id.tv_look_sn)
    TextView tvLookSn;
    @BindView(R.id.tv_method)
    TextView tvMethod;
    @BindView(R.id.tv_problem_two)
    TextView tvProblemTwo;
    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.tv_desc_number)
    TextView tvDescNumber;
    @BindView(R.id.tv_up_pic)
    TextView tvUpPic;
    @BindView(R.id.rv_up_pic)
    RecyclerView rvUpPic;
    @BindView(R.id.tv_bottom)
    TextView tvBottom;
    @BindView(R.id.rb_confirm)
    QMUIRoundButton rbConfirm;
    /**
     * Grid adapter that draws photoInfoList; the same list object is shared, so changes only need
     * a notify call.
     */
    private MyAdapter mAdapter;
    /**
     * Entries with a path are photos, either local files or server URLs. The tag holds the
     * uploaded URL, and a path with an empty tag means the upload is still pending. An entry with
     * an empty path is the add cell, kept last while fewer than two photos exist.
     */
    private ArrayList<CommonListInfoBean> photoInfoList = new ArrayList<>();
    /**
     * Last selection returned by the picker. It is passed back into the picker and matched against
     * photo paths through getNowPath.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Id of an existing request. When it is empty, loadData skips the detail fetch and the form
     * starts blank.
     */
    private String mId = "";
    /**
     * Holds the detail loaded from "refund_detail", or a new bean built on confirm, and is passed
     * whole to RefundDetailActivity.
     */
    private CommonBean mData = null;
    /**
     * Set only by confirm when no refund method is shown yet, and cleared by a plain SN lookup. The
     * next successful refund_info reply then goes on to the detail page instead of just refreshing
     * the button.
     */
    private boolean isGetSN = false;//保存/重新判断售后方式

    /**
     * Opens a blank form by passing an empty id.
     */
    public static void startActivity(Context context) {
        startActivity(context, "");
    }

    /**
     * Always puts the "id" extra, so initDatas reads the value given here.
     */
    public static void startActivity(Context context, String id) {
        Intent intent = new Intent(context, RefundActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);

        setStatusBar(false, R.color.app_main);

        // Three columns, so the two photos and the add cell fit on one row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rvUpPic.setLayoutManager(gridLayoutManager);
        mAdapter = new MyAdapter();
        rvUpPic.setAdapter(mAdapter);

        // cv_add opens the gallery once storage permission is granted. iv_del removes that photo
        // and brings back the add cell.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                AppUtils.hideKeyBroad(RefundActivity.this);
                String url = "";
                switch (view.getId()) {
                    case R.id.cv_add:
                        PermissionUtils.checkStoragePermission(RefundActivity.this, new PermissionUtils.OnPermissionListener() {
                            @Override
                            public void success() {
                                openGallery();
                            }

                            @Override
                            public void failed(String content, boolean isCancel) {
                                if (!TextUtils.isEmpty(content)) {
                                    UIHelper.showPermissionDialog(RefundActivity.this, content);
                                }
                            }
                        });
                        break;
                    case R.id.iv_del:
                        // The path is read before removal so the matching picker entry can be
                        // found afterwards.
                        url = photoInfoList.get(position).getPath();
                        photoInfoList.remove(position);
                        // Keeps nowPos on the same entry while an upload is in flight. Example:
                        // nowPos is 1 and entry 0 is deleted, so nowPos becomes 0, which is where
                        // that entry now sits.
                        if (position < nowPos) {
                            nowPos--;
                        }
                        // Drops the matching LocalMedia so the picker no longer shows it as
                        // selected. Server URLs have no match and leave selectList unchanged.
                        for (int a = 0; a < selectList.size(); a++) {
                            if (url.equals(selectList.get(a).getNowPath())) {
                                selectList.remove(a);
                                break;
                            }
                        }
                        // Restores the add cell when the last entry is a photo or the list is
                        // empty. Example: deleting A from [A, B] leaves [B]; B has a path, so the
                        // list becomes [B, add].
                        int size = photoInfoList.size();
                        if (size > 0) {
                            if (!TextUtils.isEmpty(photoInfoList.get(size - 1).getPath())) {
                                photoInfoList.add(new CommonListInfoBean());
                            }
                        } else {
                            photoInfoList.add(new CommonListInfoBean());
                        }
                        mAdapter.notifyDataSetChanged();
                        setOkEnabled();
                        break;
                }
            }
        });
        // Starts with only the add cell, so the grid first shows a single slot.
        photoInfoList.clear();
        photoInfoList.add(new CommonListInfoBean());
        mAdapter.setNewData(photoInfoList);
        // Acts only when a KeyEvent arrives; an IME action with a null event does nothing.
        // Clearing isGetSN makes the reply only fill in the method. Returning false lets default
        // editor handling continue.
        etSn.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (event != null) {
                    if (TextUtils.isEmpty(etSn.getText().toString().trim())) {
                        return false;
                    } else {
                        AppUtils.hideKeyBroad(RefundActivity.this);
                        isGetSN = false;
                        showProgressDialog();
                        Map<String, String> maps = new HashMap<>();
                        maps.put("sn", etSn.getText().toString().trim());
                        NetworkUtils.postData(maps, getPresenter(), "refund_info", "Refund");
                    }
                }
                return false;
            }
        });
        etDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 70 on every edit.
                tvDescNumber.setText(s.length() + "/70");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        initProblemList();
        setOkEnabled();
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // The extra is always set by the startActivity helpers; TextUtils.isEmpty in loadData also
        // covers a missing extra.
        mId = getIntent().getStringExtra("id");
        loadData();
    }

    /**
     * Runs only for an existing request; the reply comes back to getCommonInfo with the tag
     * "refund_detail".
     */
    private void loadData() {
        if (!TextUtils.isEmpty(mId)) {
            showProgressDialog();
            Map<String, String> maps = new HashMap<>();
            maps.put("id", mId);
            NetworkUtils.postData(maps, getPresenter(), "refund_detail", "Refund");
        }
    }

    @Override
    public void getCommonInfo(String info, String tag) {
        hideProgressDialog();
        if (tag.equals("refund_detail")) {
            CommonDataBean getData = GsonUtils.jsonToBean(info, CommonDataBean.class);
            if (getData != null && getData.isSucceed() && getData.getDetail() != null) {
                mData = getData.getDetail();
                if (!TextUtils.isEmpty(getData.getDetail().getSn())) {
                    etSn.setText(getData.getDetail().getSn());
                }
                if (!TextUtils.isEmpty(getData.getDetail().getMethod())) {
                    tvMethod.setText(getData.getDetail().getMethod());
                }
                if (!TextUtils.isEmpty(getData.getDetail().getShort_desc())) {
                    tvProblemTwo.setText(getData.getDetail().getShort_desc());
                }
                // Server images are stored with the URL as both path and tag, so setOkEnabled
                // counts them as already uploaded.
                photoInfoList.clear();
                if (EmptyUtils.isNotEmpty(getData.getDetail().getImages())) {
                    for (int a = 0; a < getData.getDetail().getImages().size(); a++) {
                        String url = getData.getDetail().getImages().get(a);
                        CommonListInfoBean photoInfo = new CommonListInfoBean();
                        photoInfo.setPath(url);
                        photoInfo.setTag(url);
                        photoInfoList.add(photoInfo);
                    }
                }
                // Adds the add cell only below two images. Example: one image gives [img, add];
                // two images give no add cell.
                if (photoInfoList.size() < 2) {
                    photoInfoList.add(new CommonListInfoBean());
                }
                mAdapter.notifyDataSetChanged();

                if (!TextUtils.isEmpty(getData.getDetail().getDesc())) {
                    etDesc.setText(getData.getDetail().getDesc());
                }

                setOkEnabled();
            } else if (getData != null && !TextUtils.isEmpty(getData.getMsg())) {
                ToastUtils.showCenterToast4Api(getData.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        } else if (tag.equals("refund_info")) {
            CommonBean getData = GsonUtils.jsonToBean(info, CommonBean.class);
            if (getData != null && getData.isSucceed()) {
                // The method text is set before the branch, so the detail page reads the fresh
                // value from tvMethod.
                tvMethod.setText(getData.getMethod());
                // This branch is reached only after confirm was pressed without a method. It
                // builds mData the same way as the confirm branch in onClick and leaves the
                // screen.
                if (isGetSN) {
                    isGetSN = false;
                    if (mData == null) {
                        mData = new CommonBean();
                    }
                    mData.setSn(etSn.getText().toString().trim());
                    mData.setMethod(tvMethod.getText().toString().trim());
                    mData.setShort_desc(tvProblemTwo.getText().toString().trim());
                    ArrayList<String> tmp = new ArrayList<>();
                    if (EmptyUtils.isNotEmpty(photoInfoList)) {
                        for (int a = 0; a < photoInfoList.size(); a++) {
                            if (!TextUtils.isEmpty(photoInfoList.get(a).getTag())) {
                                tmp.add(photoInfoList.get(a).getTag());
                            }
                        }
                    }
                    mData.setImages(tmp);
                    mData.setDesc(etDesc.getText().toString().trim());
                    RefundDetailActivity.startActivity(RefundActivity.this, mId, mData);
                    finish();
                } else {
                    // A plain lookup only re-checks the confirm button.
                    setOkEnabled();
                }
            } else if (getData != null && !TextUtils.isEmpty(getData.getMsg())) {
                ToastUtils.showCenterToast4Api(getData.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        } else if (tag.equals("refund_file")) {
            // Clears the flag set by saveImg(CommonListInfoBean) now that the upload has answered.
            SPUtils.getInstance().remove("takephoto");
            CommonBean getData = GsonUtils.jsonToBean(info, CommonBean.class);
            if (getData != null && getData.isSucceed()) {
                // Bounds check, because deletions while uploading can shrink the list below
                // nowPos.
                if (nowPos < photoInfoList.size()) {
                    String url = getData.getImg_url();
                    // A non-empty tag marks this entry as uploaded, which is what setOkEnabled and
                    // confirm read.
                    photoInfoList.get(nowPos).setTag(url);
                    // Chains the next upload only if the following entry is a photo; the add cell,
                    // with an empty path, ends the chain.
                    if (nowPos + 1 < photoInfoList.size() && !TextUtils.isEmpty(photoInfoList.get(nowPos + 1).getPath())) {
                        saveImg(nowPos + 1);
                    }
                }
                setOkEnabled();
            } else if (getData != null && !TextUtils.isEmpty(getData.getMsg())) {
                ToastUtils.showCenterToast4Api(getData.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        }
    }

    /**
     * Fixed choices for the problem dialog, built in initProblemList.
     */
    private List<CommonListInfoBean> problemList = new ArrayList<>();

    private void initProblemList() {
        problemList.clear();
        problemList.add(new CommonListInfoBean("按键失灵"));
        problemList.add(new CommonListInfoBean("网络连接不上"));
        problemList.add(new CommonListInfoBean("系统安全触发"));
        problemList.add(new CommonListInfoBean("屏幕显示异常"));
        problemList.add(new CommonListInfoBean("无法开机"));
        problemList.add(new CommonListInfoBean("无法充电"));
        problemList.add(new CommonListInfoBean("不存电"));
        problemList.add(new CommonListInfoBean("死机"));
        problemList.add(new CommonListInfoBean("机具进水"));
        problemList.add(new CommonListInfoBean("无法关机"));
        problemList.add(new CommonListInfoBean("无法刷卡"));
        problemList.add(new CommonListInfoBean("其他问题"));
    }

    /**
     * isPic ends up true while any photo still waits for upload, or when the list holds one entry
     * or fewer. The button needs a non-empty SN and problem and isPic false, so at least one
     * uploaded photo is required.
     */
    private void setOkEnabled() {
        int size = photoInfoList.size();
        boolean isPic = false;
        // A list of one entry is only the add cell in every path that builds it here, so it counts
        // as no photos.
        if (size > 1) {
            for (int a = 0; a < size; a++) {
                CommonListInfoBean item = photoInfoList.get(a);
                if (!TextUtils.isEmpty(item.getPath()) && TextUtils.isEmpty(item.getTag())) {
                    isPic = true;
                    break;
                }
            }
            // The counter leaves out the add cell. Example: [A, add] shows 1/2, and [A, B] shows
            // 2/2.
            if (!TextUtils.isEmpty(photoInfoList.get(size - 1).getPath())) {
                tvUpPic.setText("上传故障凭证（" + size + "/2）");
            } else {
                tvUpPic.setText("上传故障凭证（" + (size - 1) + "/2）");
            }
        } else {
            isPic = true;
            tvUpPic.setText("上传故障凭证（0/2）");
        }
        if (!TextUtils.isEmpty(etSn.getText().toString().trim()) &&
                !TextUtils.isEmpty(tvProblemTwo.getText().toString().trim()) &&
                !isPic) {
            QMUIUtils.setQMUIRoundButtonBg(this, rbConfirm, R.color.app_main);
            // Turning off clickable also blocks the @OnClick handler for rb_confirm.
            rbConfirm.setClickable(true);
        } else {
            QMUIUtils.setQMUIRoundButtonBg(this, rbConfirm, R.color.app_main_50);
            rbConfirm.setClickable(false);
        }
    }

    /**
     * Free text last typed for the "other" choice. It prefills RefundMethodDialog and is cleared
     * when a fixed choice is picked.
     */
    private String elseDesc = "";

    @OnClick({R.id.iv_back, R.id.tv_title_right, R.id.iv_scan, R.id.tv_look_sn, R.id.tv_problem_two, R.id.rb_confirm})
    public void onClick(View view) {
        AppUtils.hideKeyBroad(this);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_title_right:
                // Opens the list of requests.
                RefundListActivity.startActivity(this);
                break;
            case R.id.iv_scan:
                PermissionUtils.checkCameraPermission(RefundActivity.this, new PermissionUtils.OnPermissionListener() {
                    @Override
                    public void success() {
                        // 扫描SN
                        Bundle bundle = new Bundle();
                        // snNum 0 goes to the scanner, and request code 101 is checked in
                        // onActivityResult.
                        bundle.putInt("snNum", 0);
                        ActivityTool.skipActivityForResult(RefundActivity.this, SnScanTwoActivity.class, bundle, 101);
                    }

                    @Override
                    public void failed(String content, boolean isCancel) {
                        if (!TextUtils.isEmpty(content)) {
                            UIHelper.showPermissionDialog(RefundActivity.this, content);
                        }
                    }
                });
                break;
            case R.id.tv_look_sn:
                UIHelper.showLookSNDialog(RefundActivity.this);
                break;
            case R.id.tv_problem_two:
                CommonBottomListDialog dialog = new CommonBottomListDialog(this, "3", "请选择机具问题", problemList, new IOneClickListener<CommonListInfoBean>() {
                    @Override
                    public void onClick(CommonListInfoBean commonListInfoBean) {
                        // This string must match the last entry in initProblemList. It opens a
                        // free-text dialog instead of setting the text directly.
                        if (TextUtils.equals("其他问题", commonListInfoBean.getName())) {
                            showElseDialog();
                        } else {
                            elseDesc = "";
                            tvProblemTwo.setText(commonListInfoBean.getName());
                            setOkEnabled();
                        }
                    }
                });
                // Limits the popup to 400dp and destroys it on dismiss, so a new dialog is built
                // on each tap.
                new XPopup.Builder(this)
                        .maxHeight(TDevice.dip2px(400))
                        .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                        .asCustom(dialog)
                        .show();
                break;
            case R.id.rb_confirm:
                // With no method known yet, the method is fetched first. isGetSN makes the
                // "refund_info" reply build mData and open the detail page.
                if (TextUtils.isEmpty(tvMethod.getText().toString().trim())) {
                    isGetSN = true;
                    Map<String, String> maps = new HashMap<>();
                    maps.put("sn", etSn.getText().toString().trim());
                    NetworkUtils.postData(maps, getPresenter(), "refund_info", "Refund");
                } else {
                    if (mData == null) {
                        mData = new CommonBean();
                    }
                    mData.setSn(etSn.getText().toString().trim());
                    mData.setMethod(tvMethod.getText().toString().trim());
                    mData.setShort_desc(tvProblemTwo.getText().toString().trim());
                    // Only tags, the uploaded URLs, go into images. Pending photos cannot reach
                    // here because the button is disabled while any exist.
                    ArrayList<String> tmp = new ArrayList<>();
                    if (EmptyUtils.isNotEmpty(photoInfoList)) {
                        for (int a = 0; a < photoInfoList.size(); a++) {
                            if (!TextUtils.isEmpty(photoInfoList.get(a).getTag())) {
                                tmp.add(photoInfoList.get(a).getTag());
                            }
                        }
                    }
                    mData.setImages(tmp);
                    mData.setDesc(etDesc.getText().toString().trim());
                    RefundDetailActivity.startActivity(RefundActivity.this, mId, mData);
                    // Closes the form after handing mData to RefundDetailActivity.
                    finish();
                }
                break;
        }
    }

    /**
     * Reopens with the previous free text. On confirm, that text becomes the problem shown and the
     * button state is rechecked.
     */
    public void showElseDialog() {
        RefundMethodDialog dialog = new RefundMethodDialog(this, elseDesc, new RefundMethodDialog.OnListener() {
            @Override
            public void confirm(String content) {
                elseDesc = content;
                tvProblemTwo.setText(elseDesc);
                setOkEnabled();
            }
        });
        new XPopup.Builder(this)
                .asCustom(dialog)
                .show();
    }

    /**
     * Each cell is either a photo or the add cell. Clicks on iv_del, iv_img and cv_add go to the
     * listener set in initViews.
     */
    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {
        public MyAdapter() {
            super(R.layout.item_refund_img);
        }

        @Override
        protected void convert(BaseViewHolder helper, final CommonListInfoBean item) {
            ImageView iv_img = helper.getView(R.id.iv_img);
            ImageView iv_del = helper.getView(R.id.iv_del);
            // An entry with an empty path is the add cell, so its image and delete icon are
            // hidden.
            if (!TextUtils.isEmpty(item.getPath())) {
                iv_img.setVisibility(View.VISIBLE);
                iv_del.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(item.getPath()).into(iv_img);
            } else {
                iv_img.setVisibility(View.GONE);
                iv_del.setVisibility(View.GONE);
            }
            helper.addOnClickListener(R.id.iv_del, R.id.iv_img, R.id.cv_add);
        }
    }

    /**
     * Allows at most 2 photos in all, counting server images already in the list, and passes the
     * current selectList so earlier picks show as selected.
     * The result replaces selectList, and photoInfoList is rebuilt to match it.
     */
    public void openGallery() {
        // Server images are counted by their "http" prefix and reduce the picker limit. Example:
        // one server image allows one more pick.
        int serverCount = 0;
        for (CommonListInfoBean item : photoInfoList) {
            if (!TextUtils.isEmpty(item.getPath()) && item.getPath().startsWith("http")) {
                serverCount++;
            }
        }
        PictureUtils.openImageGallery(this, 2 - serverCount, true, selectList, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                // The picker returns the whole selection, not just new picks, so it replaces
                // selectList.
                selectList = result;
                if (EmptyUtils.isNotEmpty(selectList)) {
                    int size1 = photoInfoList.size();
                    // Removes the trailing add cell so the rebuild below sees only photos.
                    if (TextUtils.isEmpty(photoInfoList.get(size1 - 1).getPath())) {
                        photoInfoList.remove(size1 - 1);
                        size1 = photoInfoList.size();
                    }
                    List<CommonListInfoBean> newList = new ArrayList<>();
                    List<LocalMedia> newMedia = new ArrayList<>();
                    newMedia.clear();
                    newMedia.addAll(selectList);
                    // Server images are kept. Local photos are kept only if still selected, and
                    // each match is removed from newMedia, so only new picks remain there.
                    // Example: [A, add] with picks [A, C] keeps A, then appends C.
                    for (int a = 0; a < size1; a++) {
                        CommonListInfoBean item = photoInfoList.get(a);
                        if (!item.getPath().startsWith("http")) {
                            for (int b = newMedia.size() - 1; b >= 0; b--) {
                                if (newMedia.get(b).getNowPath().equals(item.getPath())) {
                                    newList.add(item);
                                    newMedia.remove(b);
                                    break;
                                }
                            }
                        } else {
                            newList.add(item);
                        }
                    }
                    // New picks get an empty tag, which marks them as waiting for upload.
                    int size2 = newMedia.size();
                    for (int i = 0; i < size2; i++) {
                        LocalMedia localMedia = newMedia.get(i);
                        CommonListInfoBean model = new CommonListInfoBean();
                        model.setMime_type(localMedia.getMimeType());
                        model.setPath(localMedia.getNowPath());
                        model.setTag("");
                        newList.add(model);
                    }
                    photoInfoList.clear();
                    photoInfoList.addAll(newList);
                    int size = photoInfoList.size();
                    // Only the first pending entry starts uploading; each "refund_file" reply then
                    // moves on to the next entry. Example: [A, C] with C pending calls saveImg(1).
                    for (int a = 0; a < size; a++) {
                        if (TextUtils.isEmpty(photoInfoList.get(a).getTag())) {
                            saveImg(a);
                            break;
                        }
                    }
                    // Adds the add cell back while fewer than two photos are shown.
                    if (photoInfoList.size() < 2) {
                        photoInfoList.add(new CommonListInfoBean());
                    }
                } else {
                    // An empty result leaves the existing entries as they are and appends an empty
                    // entry.
                    photoInfoList.add(new CommonListInfoBean());
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Index of the entry being uploaded. The "refund_file" reply and the error path in saveImg
     * both read it.
     */
    private int nowPos = 0;

    /**
     * nowPos must be set before the upload starts, because the reply finds its entry through it.
     */
    public void saveImg(int position) {
        nowPos = position;
        saveImg(photoInfoList.get(position));
    }

    public void saveImg(final CommonListInfoBean bean) {
        // Flag cleared on the "refund_file" reply, on a failure below and in onDestroy.
        SPUtils.getInstance().put("takephoto", true);
        try {
            // Copies the picture into a file that is read from here on.
            final File file = FileUtils.saveBitmapToFile(FileUtils.openImage(bean.getPath()));

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            // Files over 1048576 bytes are compressed on a background producer into a new cache
            // JPEG. If compression reports failure, or the producer errors, the original file is
            // uploaded.
            if (file.length() > 1024 * 1024) {
                RxProxyThread.startProducer(new RequestCallback<File>() {
                    @Override
                    public void onSuccess(File result) {
                        saveImg(bean.getMime_type(), result);
                    }

                    @Override
                    public void onError(ApiException ex) {
                        saveImg(bean.getMime_type(), file);
                    }
                }, new ObservableOnSubscribe<File>() {
                    @Override
                    public void subscribe(ObservableEmitter<File> emitter) throws Exception {
                        String compressPath = FileUtils.getSaveCachePath() + File.separator +
                                DateUtil.getCreateFileName("IMG_") + ".jpg";
                        if (BitmapUtils.compressBitmap(file.getPath(), 1024, compressPath)) {
                            emitter.onNext(new File(compressPath));
                        } else {
                            emitter.onNext(file);
                        }
                    }
                });
            } else {
                saveImg(bean.getMime_type(), file);
            }
        } catch (Exception e) {
            e.printStackTrace();
            SPUtils.getInstance().remove("takephoto");
            ToastUtils.showCenterToast4Api("");
            int next = nowPos + 1;
            if (next < photoInfoList.size() && !TextUtils.isEmpty(photoInfoList.get(next).getPath())) {
                saveImg(next);
            }
        }
    }

    /**
     * Sends one multipart part named "image", with the file name URL-encoded as UTF-8, plus
     * image_num 1. The signed fields from NetworkUtils.requestData go to the presenter, and the
     * reply comes back to getCommonInfo with the tag "refund_file".
     */
    public void saveImg(String mime_type, File file) {
        try {
            showProgressDialog();
            RequestBody fileBody = RequestBody.create(MediaType.parse(mime_type), file);
            MultipartBody.Builder builder = new MultipartBody.Builder();
            //MediaType.parse() 里面是上传的文件类型。
            builder.setType(MultipartBody.FORM);
            //参数分别为， 请求key ，文件名称 ， RequestBody
            builder.addFormDataPart("image", URLEncoder.encode(file.getName(), "UTF-8"), fileBody);
            Map<String, String> maps = new HashMap<>();
            maps.put("image_num", "1");
            AppRequest request = NetworkUtils.requestData(maps, "refund_file", "Refund");
            getPresenter().getZmrUploadPic(request.getApp_id(), request.getAction(), request.getM(),
                    request.getSig(), request.getParam(), request.getToken(), builder.build().part(0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A scan result with request code 101 puts its first SN in the field and looks up the method,
     * just like pressing enter in the SN field.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (data != null && requestCode == 101) {
                ArrayList<String> tmp = data.getStringArrayListExtra("scanlist");
                if (EmptyUtils.isNotEmpty(tmp)) {
                    AppUtils.hideKeyBroad(RefundActivity.this);
                    etSn.setText(tmp.get(0));
                    // A scan only refreshes the method, even if confirm was pressed earlier and
                    // set isGetSN.
                    isGetSN = false;

                    showProgressDialog();
                    Map<String, String> maps = new HashMap<>();
                    maps.put("sn", etSn.getText().toString().trim());
                    NetworkUtils.postData(maps, getPresenter(), "refund_info", "Refund");
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the upload flag in case the screen closes before a reply arrives.
        SPUtils.getInstance().remove("takephoto");
    }
}
