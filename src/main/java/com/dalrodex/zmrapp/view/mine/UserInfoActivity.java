/*
 * Shows the signed-in user's profile and lets them replace their avatar. On start it registers
 * with EventBus and posts a "user_info" request. getZmrInfoSuccess receives every reply and uses
 * the request type to decide the next step. Tapping the header checks camera permission and opens
 * a camera or gallery sheet. The picked image is copied, compressed if it is large, and uploaded
 * as "user_file". On that reply the returned URL is posted as "avatar", and its reply posts a
 * ChangeAvatarEvent, which reloads the profile. The "takephoto" preference flag stays set while an
 * upload is in progress.
 */
package com.dalrodex.zmrapp.view.mine;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.IActivityUploadContract;
import com.dalrodex.zmrapp.entity.AppRequest;
import com.dalrodex.zmrapp.entity.RespBean;
import com.dalrodex.zmrapp.event.ChangeAvatarEvent;
import com.dalrodex.zmrapp.presenter.ActivityUploadPresenter;
import com.dalrodex.zmrapp.util.ApiException;
import com.dalrodex.zmrapp.util.BitmapUtils;
import com.dalrodex.zmrapp.util.ClipboardUtils;
import com.dalrodex.zmrapp.util.CommonUtils;
import com.dalrodex.zmrapp.util.DateUtil;
import com.dalrodex.zmrapp.util.DialogUtil;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.FileUtils;
import com.dalrodex.zmrapp.util.IDialog;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.PermissionUtils;
import com.dalrodex.zmrapp.util.PictureUtils;
import com.dalrodex.zmrapp.util.RequestCallback;
import com.dalrodex.zmrapp.util.RxProxyThread;
import com.dalrodex.zmrapp.util.SPUtils;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.view.UIHelper;
import com.dalrodex.zmrapp.widget.CircleImageView;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @描述: 用户详情页面
 */
public class UserInfoActivity extends BaseMvpActivity<ActivityUploadPresenter> implements IActivityUploadContract.IPoetryView {

    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_user_phone)
    TextView mTvUserPhone;
    @BindView(R.id.tv_user_auth_state)
    TextView mTvUserAuthState;
    @BindView(R.id.tv_user_recommend_code)
    TextView mTvUserRecommendCode;
    @BindView(R.id.iv_user_my_code)
    ImageView mIvUserMyCode;
    @BindView(R.id.tv_user_recommend_name)
    TextView mTvUserRecommendName;
    @BindView(R.id.iv_user_call_phone)
    ImageView ivUserCallPhone;
    @BindView(R.id.tv_user_recommend_phone)
    TextView mTvUserRecommendPhone;
    @BindView(R.id.iv_black)
    ImageView mIvBlack;
    @BindView(R.id.iv_user_header_code)
    CircleImageView mIvUserHeaderCode;
    @BindView(R.id.iv_copy)
    ImageView ivCopy;

    @Override
    protected ActivityUploadPresenter createPresenter() {
        return ActivityUploadPresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }



    @Override
    protected void initViews() {
        // When getIsWar() is true, the avatar placeholder and the copy and phone icons switch to
        // their _war variants; otherwise the layout's images stay.
        if (CommonUtils.getIsWar()){
            mIvUserHeaderCode.setImageResource(R.mipmap.ic_avatar_war);
            ivCopy.setImageResource(R.mipmap.ic_copy_blue_war);
            ivUserCallPhone.setImageResource(R.mipmap.ic_phone_blue_war);
        }
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // Registration must come before the first request, because the avatar chain ends by
        // posting an event that this activity itself must receive to refresh.
        EventBus.getDefault().register(this);
        getData();

    }

    /**
     * Posts an empty parameter map tagged "user_info". The progress dialog shown here is hidden at
     * the top of getZmrInfoSuccess.
     */
    private void getData() {
        showProgressDialog();
        Map<String, String> params = new HashMap<>();
        NetworkUtils.postData(params, getPresenter(), "user_info");
    }

    @Override
    public void getZmrInfoSuccess(RespBean respBean, String requestType) {
        // The dialog is hidden for every reply, including a non-zero code. In that case none of
        // the branches below matches and nothing else happens.
        hideProgressDialog();
        if (respBean.getCode() == 0 && requestType.equals("user_info")) {
            Glide.with(this).load(respBean.getAvatar()).into(mIvUserHeaderCode);
            mTvUserName.setText(respBean.getTrue_name());
            mTvUserPhone.setText(respBean.getPhone());
            // onViewClicked compares against this exact "未认证" label to decide whether to offer
            // certification, so the two strings must stay identical.
            mTvUserAuthState.setText(respBean.getVerify() ? "已认证" : "未认证");
            mTvUserRecommendCode.setText(respBean.getShare_code());
            mTvUserRecommendName.setText(respBean.getBoss_name());
            mTvUserRecommendPhone.setText(respBean.getBoss_phone());
            // The call icon is hidden when the referrer phone is empty, so the dial click can only
            // fire when a number is shown.
            ivUserCallPhone.setVisibility(!EmptyUtils.isNotEmpty(respBean.getBoss_phone()) ? View.GONE : View.VISIBLE);

        } else if (respBean.getCode() == 0 && requestType.equals("user_file")) {
            SPUtils.getInstance().remove("takephoto");
            Map<String, String> param = new HashMap<>();
            param.put("avatar", respBean.getImg_url());

            NetworkUtils.postData(param, getPresenter(), "avatar");
        } else if (respBean.getCode() == 0 && requestType.equals("avatar")) {
            // This activity is registered on the default bus, so onEventMain below receives this
            // event and reloads the profile with the new avatar.
            EventBus.getDefault().post(new ChangeAvatarEvent(0));
        }
    }

    /**
     * MAIN delivery keeps getData, which shows a dialog, on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(ChangeAvatarEvent event) {
        getData();
    }


    /**
     * Only a granted camera permission opens the picker sheet. A denial with a non-empty
     * permission name shows an explanation dialog, and isNeverAsk is not consulted.
     */
    private void getPermissions() {
        PermissionUtils.checkCameraPermission(this, new PermissionUtils.OnPermissionListener() {
            @Override
            public void success() {
                showPicPop();
            }

            @Override
            public void failed(String permission, boolean isNeverAsk) {
                if (!TextUtils.isEmpty(permission)) {
                    UIHelper.showPermissionDialog(UserInfoActivity.this, permission);
                }
            }
        });
    }

    private void showPicPop() {
        DialogUtil.creatBottomDialog(this, new IDialog.OnBuildListener() {
            @Override
            public void onBuildChildView(final IDialog dialog, View view, int layoutRes) {
                Button btnCamera = view.findViewById(R.id.btn_str_one);
                Button btnGallery = view.findViewById(R.id.btn_str_two);
                Button btnCancel = view.findViewById(R.id.btn_cancel_dialog);

                // Each button dismisses the sheet before starting the next screen, so the sheet
                // does not stay open behind it.
                btnCamera.setOnClickListener(v -> {
                    dialog.dismiss();
                    openCamera();
                });
                btnGallery.setOnClickListener(v -> {
                    dialog.dismiss();
                    openGallery();
                });
                btnCancel.setOnClickListener(v -> dialog.dismiss());
            }
        });
    }


    public void openCamera() {
        PictureUtils.openImageCamera(this, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                // Only the first selected item is used; cancelling does nothing.
                saveImg(result.get(0));
            }

            @Override
            public void onCancel() {
            }
        });
    }

    public void openGallery() {
        PictureUtils.openImageGallery(this, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                saveImg(result.get(0));
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Copies the picked image into a file, then uploads it. Files over 1024 * 1024 = 1,048,576
     * bytes are first compressed in the background. If compression fails or the producer errors,
     * the uncompressed copy is uploaded instead, so an upload is still attempted. Exceptions while
     * copying clear the in-progress flag, tell the user and upload nothing.
     */
    public void saveImg(final LocalMedia media) {
        // The flag is set before copying. It is cleared on a copy failure, on a successful
        // "user_file" reply or in onDestroy.
        SPUtils.getInstance().put("takephoto", true);
        try {
            final File file = FileUtils.saveBitmapToFile(FileUtils.openImage(media.getNowPath()));
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            // Files above 1 MB are compressed in the background before upload
            if (file.length() > 1024 * 1024) {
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
                        // The output name combines the cache directory, a DateUtil name with
                        // prefix "IMG_" and ".jpg".
                        String outPath = FileUtils.getSaveCachePath() + File.separator + DateUtil.getCreateFileName("IMG_") + ".jpg";
                        // If compressBitmap returns false, the original copy is emitted, so
                        // onSuccess uploads the uncompressed file.
                        if (BitmapUtils.compressBitmap(file.getPath(), 1024L, outPath)) {
                            e.onNext(new File(outPath));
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
            ToastUtils.showToast("上传失败");
        }

    }

    /**
     * Builds a one-part multipart form with the file under the field "image" and sends it through
     * the presenter, tagged "user_file".
     */
    public void saveImg(String mimeType, File realFile) {
        try {
            showProgressDialog();
            // mimeType comes from the picked LocalMedia, not from the copied or compressed file.
            RequestBody requestBody = RequestBody.create(MediaType.parse(mimeType), realFile);
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            // URLEncoder.encode declares UnsupportedEncodingException. Any exception here hides
            // the dialog and shows the failure toast.
            builder.addFormDataPart("image", URLEncoder.encode(realFile.getName(), "UTF-8"), requestBody);
            Map<String, String> params = new HashMap<>();
            params.put("image_num","5");
            AppRequest request = NetworkUtils.requestData(params, "user_file");
            // Only one part was added, so part(0) is exactly the image part.
            getPresenter().getZmrInfo2(request.getApp_id(), request.getAction(), request.getM(), request.getSig(),
                    request.getParam(), request.getToken(), builder.build().part(0));
        } catch (Exception e) {
            e.printStackTrace();
            hideProgressDialog();
            ToastUtils.showToast("上传失败");
        }
    }


    /**
     * ButterKnife routes clicks from all six ids here, through the listeners set in
     * UserInfoActivity_ViewBinding.
     */
    @OnClick({R.id.iv_black, R.id.rl_user_auth, R.id.iv_user_call_phone,R.id.iv_copy,R.id.rl_user_my_code,R.id.rl_user_header})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_black:
                finish();
                break;
            case R.id.rl_user_auth:
                if ("未认证".equals(mTvUserAuthState.getText().toString())) {
                    UIHelper.showCertificationDialog(UserInfoActivity.this);
                }
                break;
            case R.id.iv_user_call_phone:
                // The number is read back from the displayed text, so it is whatever the last
                // "user_info" reply set.
                String phone = mTvUserRecommendPhone.getText().toString();
                CommonUtils.skipSystemDial(this, phone);
                break;
            case R.id.iv_copy:
                ClipboardUtils.copyText(mTvUserRecommendCode.getText().toString());
                ToastUtils.showToast("复制成功");
                break;

            case R.id.rl_user_my_code:
                Intent intent = new Intent(this, UserBaseInfoActivity.class);
                startActivity(intent);
                break;
            // The avatar flow starts here: permission, then the picker sheet, then saveImg.
            case R.id.rl_user_header:
                getPermissions();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the flag on destroy keeps an upload abandoned mid-way from leaving it set.
        SPUtils.getInstance().remove("takephoto");
    }
}
