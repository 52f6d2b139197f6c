/*
 * Lets the user collect one or more coupon codes by taking or picking photos, reads a QR code from
 * each image with ZXing, and submits all codes in one request. Each row is a CommonListInfoBean in
 * the shared list that also backs the adapter. saveImg fills a row's image path and code after
 * scanningImage decodes the picture, and each change to the list is followed by a notify and a
 * call to setOkEnabled. Submit posts only when every row has a code and no code repeats.
 * getCommonInfo then matches the reply by its action name and shows success or an error.
 */
package com.dalrodex.zmrapp.view.card;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.contract.IOneClickListener;
import com.dalrodex.zmrapp.contract.ITwoClickListener;
import com.dalrodex.zmrapp.entity.BaseBean;
import com.dalrodex.zmrapp.entity.CommonBean;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.DialogUtil;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.IDialog;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.OnClickMultiListener;
import com.dalrodex.zmrapp.util.PermissionUtils;
import com.dalrodex.zmrapp.util.PictureUtils;
import com.dalrodex.zmrapp.util.PromptManager;
import com.dalrodex.zmrapp.util.QMUIUtils;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.view.UIHelper;
import com.dalrodex.zmrapp.zxing.decoding.RGBLuminanceSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CardCouponUploadImgActivity extends BaseMvpActivity<CommonPresenter>
        implements ICommonContract.IPoetryView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.view_line_bottom)
    View viewLineBottom;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_bonus)
    TextView tvBonus;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.rb_go)
    QMUIRoundButton rbGo;
    private MyAdapter mAdapter;
    /**
     * Rows shown on screen; the adapter is handed this same list through setNewData, so changing
     * it and then calling notifyDataSetChanged updates the view.
     */
    private ArrayList<CommonListInfoBean> list = new ArrayList<>();
    private CommonBean mBean;
    /**
     * Id received from startActivity; it is sent as the id parameter when submitting.
     */
    private String mId = "";

    /**
     * Serializes the bean to JSON in the extras, and initDatas rebuilds it from there, so both
     * extra keys must match the reads in initDatas.
     */
    public static void startActivity(Context context, String id, CommonBean bean) {
        Intent intent = new Intent(context, CardCouponUploadImgActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("json", GsonUtils.toJson(bean));
        context.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        // Binding must run before any bound field is used below.
        ButterKnife.bind(this);
        tvTopTitle.setText("券码上传");
        mAdapter = new MyAdapter();
        rvCommonList.setLayoutManager(new LinearLayoutManager(this));
        rvCommonList.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Deleting asks for confirmation first. The first button removes the row and
                    // re-checks submit, which can disable it; for example, deleting the only row
                    // leaves an empty list.
                    case R.id.iv_del:
                        UIHelper.showCommonRightBlueDialog(CardCouponUploadImgActivity.this,
                                "是否删除券码？",
                                "删除券码后数据将丢失，再次上传将重新手动录入信息。",
                                "删除",
                                "取消",
                                true,
                                new ITwoClickListener() {
                            @Override
                            public void onOneClick(Object data) {
                                PromptManager.closeCustomDialog();
                                list.remove(position);
                                mAdapter.notifyDataSetChanged();
                                setOkEnabled();
                            }

                            @Override
                            public void onTwoClick(Object data) {
                                PromptManager.closeCustomDialog();
                            }
                        });
                        break;
                    case R.id.iv_img:
                        CommonListInfoBean bean = list.get(position);
                        // Taps on the image are ignored once the row has a code, so a scanned code
                        // can only be replaced by deleting the row and adding a new one.
                        if (TextUtils.isEmpty(bean.getCode())) {
                            PermissionUtils.checkStoragePermission(CardCouponUploadImgActivity.this,
                                    new PermissionUtils.OnPermissionListener() {
                                @Override
                                public void success() {
                                    showPicPop(position);
                                }

                                @Override
                                public void failed(String content, boolean never) {
                                    if (!TextUtils.isEmpty(content)) {
                                        UIHelper.showPermissionDialog(
                                                CardCouponUploadImgActivity.this, content);
                                    }
                                }
                            });
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        // Starts with one empty row as a slot to fill; submit begins inactive because that row has
        // no code.
        list.clear();
        list.add(new CommonListInfoBean());
        mAdapter.setNewData(list);
        setOkEnabled();
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        mId = getIntent().getStringExtra("id");
        String json = getIntent().getStringExtra("json");
        // Header texts are set only when the JSON extra is present; otherwise they are left
        // untouched.
        if (!TextUtils.isEmpty(json)) {
            mBean = GsonUtils.jsonToBean(json, CommonBean.class);
            tvTitle.setText(mBean.getName());
            tvBonus.setText("￥" + mBean.getBonus());
            tvDesc.setText(mBean.getTxt());
        }
        // A new row has no code, so adding one makes submit inactive until that row is scanned.
        ivAdd.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                list.add(new CommonListInfoBean());
                mAdapter.notifyDataSetChanged();
                setOkEnabled();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_coupon_upload_img;
    }

    @Override
    public void getCommonInfo(String response, String action) {
        hideProgressDialog();
        // Only replies for the submit action are handled; confirming the success dialog closes
        // this screen.
        if (TextUtils.equals(action, "coupon_deal")) {
            BaseBean data = GsonUtils.jsonToBean(response, BaseBean.class);
            if (data != null && data.isSucceed()) {
                UIHelper.showCommonSucceedDialog(CardCouponUploadImgActivity.this,
                        "上传成功",
                        "确认",
                        new IOneClickListener() {
                            @Override
                            public void onClick(Object data) {
                                PromptManager.closeCustomDialog();
                                finish();
                            }
                        });
            } else if (data != null && !TextUtils.isEmpty(data.getMsg())) {
                // Shows the server message when there is one; otherwise the toast is given an
                // empty string.
                ToastUtils.showCenterToast4Api(data.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        }
    }

    @OnClick({ R.id.iv_back,})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    private void loadData() {

    }

    /**
     * Each row shows either the picked image or a placeholder, plus an index label and the code.
     * Clicks on the delete icon and the image both go to the child click listener set in
     * initViews.
     */
    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public MyAdapter() { super(R.layout.item_card_coupon_upload_img); }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
            ImageView imgView = helper.getView(R.id.iv_img);
            if (!TextUtils.isEmpty(item.getImage())) {
                Glide.with(mContext).load(item.getImage()).into(imgView);
            } else {
                imgView.setImageResource(R.mipmap.ic_card_coupon_upload_img_add);
            }
            // The label is the adapter position plus one, so the first row is numbered 1.
            helper.setText(R.id.tv_number, "券" + (helper.getAdapterPosition() + 1))
                    .setText(R.id.tv_code, "兑换码：" + (TextUtils.isEmpty(item.getCode()) ? "" : item.getCode()))
                    .addOnClickListener(R.id.iv_del, R.id.iv_img);
        }
    }

    /**
     * Bottom sheet offering camera or gallery; either choice dismisses the sheet, then opens the
     * picker for the same row position.
     */
    private void showPicPop(final int pos) {
        DialogUtil.creatBottomDialog(CardCouponUploadImgActivity.this, new IDialog.OnBuildListener() {
            @Override
            public void onBuildChildView(final IDialog dialog, View view, int layoutRes) {
                Button btnOne = view.findViewById(R.id.btn_str_one); //拍照上传
                Button btnTwo = view.findViewById(R.id.btn_str_two); //从相册选择
                Button btnCancel = view.findViewById(R.id.btn_cancel_dialog);

                btnOne.setOnClickListener(v -> {
                    dialog.dismiss();
                    openCamera(pos);
                });

                btnTwo.setOnClickListener(v -> {
                    dialog.dismiss();
                    openGallery(pos);
                });

                btnCancel.setOnClickListener(v -> dialog.dismiss());
            }
        });
    }

    //相机拍摄
    public void openCamera(final int pos) {
        // Only the first returned item is used; cancelling does nothing and leaves the row
        // unchanged.
        PictureUtils.openImageCamera(CardCouponUploadImgActivity.this, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> list) {
                saveImg(pos, list.get(0));
            }

            @Override
            public void onCancel() {

            }
        });
    }

    //打开相册
    public void openGallery(final int pos) {
        // Same handling as openCamera, with the gallery as the source.
        PictureUtils.openImageGallery(CardCouponUploadImgActivity.this, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> list) {
                saveImg(pos, list.get(0));
            }

            @Override
            public void onCancel() {

            }
        });
    }

    //识别图片中的二维码保存到指定位置
    public void saveImg(int pos, LocalMedia localMedia) {
        // The image path and the code are written to the row together, and only after a non-empty
        // decode. A failed decode leaves the row as it was and shows a toast. OutOfMemoryError
        // from loading a large bitmap is caught as well and only logged.
        try {
            String nowPath = localMedia.getNowPath();
            Result result = scanningImage(nowPath);
            if (result != null && !TextUtils.isEmpty(result.getText())) {
                list.get(pos).setImage(nowPath);
                list.get(pos).setCode(result.getText());
                mAdapter.notifyDataSetChanged();
                setOkEnabled();
            } else {
                ToastUtils.showCenterToast4Api("二维码识别失败");
            }
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
        }
    }

    //读取图片路径，返回图片上的二维码信息
    public Result scanningImage(String path) {
        // An empty path returns null, which saveImg treats as a failed scan.
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        MultiFormatReader multiFormatReader = new MultiFormatReader();

        // The hint tells the reader to decode the QR content as UTF-8.
        Hashtable hints = new Hashtable();
        hints.put(DecodeHintType.CHARACTER_SET, "UTF8"); //设置二维码内容的编码
        multiFormatReader.setHints(hints);

        // The first pass reads only the image size into opts. The second pass decodes the full
        // pixels with a sample size of 1, which is full resolution.
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = 1;
        Bitmap bitmap = BitmapFactory.decodeFile(path, opts);

        try {
            // The bitmap's luminance is binarized by HybridBinarizer and passed to
            // decodeWithState. When no code is found, ZXing throws; the exception is caught below
            // and null is returned.
            RGBLuminanceSource source = new RGBLuminanceSource(bitmap);

            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
            return multiFormatReader.decodeWithState(binaryBitmap);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // reset clears the reader's state after each attempt, whether it succeeded or failed.
            multiFormatReader.reset();
        }
        return null;
    }

    /**
     * Recomputed after each change to the codes. Submit is active only when no row has an empty
     * code. An empty list leaves it inactive.
     */
    public void setOkEnabled() {
        boolean isCanOk = !list.isEmpty();
        // Example: codes A and empty stop at the second row and leave submit inactive.
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.isEmpty(list.get(i).getCode())) {
                isCanOk = false;
                break;
            }
        }
        if (isCanOk) {
            QMUIUtils.setQMUIRoundButtonBg(this, rbGo, R.color.app_main);
            // Each call replaces the button's listener, so only the handler for the latest state
            // is active.
            rbGo.setOnClickListener(new OnClickMultiListener() {
                @Override
                public void onMultiClick(View v) {
                    // HashSet.add returns false for a code already seen, so any repeat, such as A,
                    // B, A, lands in listDupl and blocks the upload.
                    ArrayList<CommonListInfoBean> listDupl = new ArrayList<>();
                    Set<String> set = new HashSet<>();
                    for (CommonListInfoBean bean : list) {
                        if (!set.add(bean.getCode())) {
                            listDupl.add(bean);
                        }
                    }
                    if (listDupl.size() > 0) {
                        ToastUtils.showCenterToast4Api("请勿上传重复券码");
                        return;
                    }
                    showProgressDialog();
                    // Joins the codes in row order with #@# between them, so A and B become A#@#B.
                    // The result is sent as trade together with mId, and the reply comes back to
                    // getCommonInfo under the same action name.
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < list.size(); i++) {
                        if (i != 0) {
                            sb.append("#@#");
                        }
                        sb.append(list.get(i).getCode());
                    }
                    Map params = new HashMap<>();
                    params.put("id", mId);
                    params.put("trade", sb.toString());
                    NetworkUtils.postData(params, getPresenter(), "coupon_deal", "Card");
                }
            });
        } else {
            // The inactive state installs a listener that does nothing, replacing the submitting
            // one so a tap cannot post.
            QMUIUtils.setQMUIRoundButtonBg(this, rbGo, R.color.app_main_50);
            rbGo.setOnClickListener(new OnClickMultiListener() {
                @Override
                public void onMultiClick(View v) {}
            });
        }
    }
}
