/*
 * Collects real-name verification data: four photos, name, ID number, bank card number and bank
 * name. Each photo is taken with the camera into one shared cache file, then uploaded as
 * multipart. The server's image URL comes back through getZmrInfoSuccess, which uses curTpye to
 * choose the slot. Front-of-ID and bank-card photos are also sent to OCR to prefill the text
 * fields. Once every check passes, the confirm button posts all values under the "user_verify"
 * action, or under "user_verify_visitor" with the recommendation code for visitors.
 */
package com.dalrodex.zmrapp.view.setting;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.IRealnameActivityUploadContract;
import com.dalrodex.zmrapp.contract.ITwoClickListener;
import com.dalrodex.zmrapp.entity.AppRequest;
import com.dalrodex.zmrapp.entity.OCRBean;
import com.dalrodex.zmrapp.entity.RespBean;
import com.dalrodex.zmrapp.event.ChangeAvatarEvent;
import com.dalrodex.zmrapp.presenter.RealnameAuthActivityUploadPresenter;
import com.dalrodex.zmrapp.util.AppUtils;
import com.dalrodex.zmrapp.util.BitmapUtils;
import com.dalrodex.zmrapp.util.CheckUtils;
import com.dalrodex.zmrapp.util.CommonUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.FileUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.OcrUtils;
import com.dalrodex.zmrapp.util.PermissionUtils;
import com.dalrodex.zmrapp.util.SPUtils;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.view.UIHelper;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 实名认证
 */

public class RealnameAuthActivity extends BaseMvpActivity<RealnameAuthActivityUploadPresenter> implements IRealnameActivityUploadContract.IPoetryView {
  /**
   * Photo slot numbers; requestCamera uses slot×101 as the request code, so the slots map to 101,
   * 202, 303 and 404, and onActivityResult divides by 101 to get the slot back.
   */
  private static final int TYPE_CARD_FRONT = 1;
  private static final int TYPE_CARD_REVERSE = 2;
  private static final int TYPE_CARD_ONHAND = 3;
  private static final int TYPE_BANK_CARD = 4;
  /**
   * 300 is not a multiple of 101, so it cannot collide with the photo request codes.
   */
  private static final int REQUEST_CODE_BANK_LIST=300;

  public static void startActivity(Context context, String boss_code) {
    Intent intent = new Intent(context, RealnameAuthActivity.class);
    intent.putExtra("boss_code", boss_code);
    context.startActivity(intent);
  }

  @BindView(R.id.iv_black)
  ImageView mIvBlack;
  @BindView(R.id.iv_user_my_code_right)
  ImageView mIvUserMyCodeRight;
  @BindView(R.id.tv_user_phone)
  TextView mTvUserPhone;
  @BindView(R.id.et_user_name)
  EditText mEtUserName;
  @BindView(R.id.et_user_id_card)
  EditText mEtUserIdCard;

  @BindView(R.id.iv_id_card_front)
  ImageView mIvIdCardFront;
  @BindView(R.id.iv_id_card_reverse)
  ImageView mIvIdCardReverse;
  @BindView(R.id.iv_id_card_onhand)
  ImageView mIvIdCardOnhand;
  @BindView(R.id.iv_bank_card)
  ImageView mIvBankCard;
  @BindView(R.id.et_bank)
  TextView mEtBank;
  @BindView(R.id.et_bank_card_num)
  EditText mEtBankCardNum;
  @BindView(R.id.rl_bank)
  RelativeLayout mRlBank;
  @BindView(R.id.tv_bank)
  TextView mTvBank;
  @BindView(R.id.rb_confirm)
  QMUIRoundButton rbConfirm;

  /**
   * Server URLs of the uploaded photos; each stays null until its upload succeeds, and confirm
   * requires all four.
   */
  private String bank_card_image, card_front_image, card_onhand_image, card_reverse_image;
  /**
   * Content or file URI of the capture file; requestCamera sets it and onActivityResult reads it,
   * and it is saved across recreation.
   */
  private Uri imageUri;
  /**
   * Slot of the upload in flight; it is set before the upload request and read when the response
   * arrives.
   */
  private int curTpye = 0;
  private String boss_code = "";
  /**
   * True while a verification request is pending, so that repeated confirm taps send nothing until
   * the response comes back.
   */
  private boolean isGet = false;

  @Override
  protected void initViews() {
    // getStringExtra returns null when the extra is absent, replacing the "" default; the visitor
    // check uses TextUtils.isEmpty, which treats null as empty.
    boss_code = getIntent().getStringExtra("boss_code");
    String phone = SPUtils.getInstance().getString("key_phone", "");
    mTvUserPhone.setText(AppUtils.getPhone(phone));

  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_realname_auth;
  }

  @Override
  protected RealnameAuthActivityUploadPresenter createPresenter() {
    return RealnameAuthActivityUploadPresenter.getInstance();
  }

  @Override
  public void getZmrInfoSuccess(RespBean body, String act) {
    hideProgressDialog();
    // Upload responses; curTpye decides which image field and ImageView get the returned URL.
    if (act.equals("user_file")) {
      if (body.getCode() == 0) {
        switch (curTpye) {
          case TYPE_CARD_FRONT:
            card_front_image = body.getImg_url();
            Glide.with(this).load(body.getImg_url()).into(mIvIdCardFront);
            showProgressDialog();
            // OCR of the ID front fills the name and ID number only when a field is non-empty and
            // not the literal "FailInRecognition", so a failed read leaves user input as it was.
            OcrUtils.idCardRecognition(body.getImg_url(), "face", new ITwoClickListener<String>() {
              @Override
              public void onOneClick(String data) {
                hideProgressDialog();
                if (!TextUtils.isEmpty(data)) {
                  OCRBean ocrBean = GsonUtils.jsonToBean(data, OCRBean.class);
                  if (ocrBean != null && ocrBean.isSuccess()) {
                    if (!TextUtils.isEmpty(ocrBean.getName())) {
                      if (!TextUtils.equals("FailInRecognition", ocrBean.getName())) {
                        mEtUserName.setText(ocrBean.getName());
                      }
                    }
                    if (!TextUtils.isEmpty(ocrBean.getNum())) {
                      if (!TextUtils.equals("FailInRecognition", ocrBean.getNum())) {
                        mEtUserIdCard.setText(ocrBean.getNum());
                      }
                    }
                  }
                }
              }

              @Override
              public void onTwoClick(String data) {
                hideProgressDialog();
              }
            });
            break;
          case TYPE_CARD_REVERSE:
            card_reverse_image = body.getImg_url();
            Glide.with(this).load(body.getImg_url()).into(mIvIdCardReverse);
            break;
          case TYPE_CARD_ONHAND:
            card_onhand_image = body.getImg_url();
            Glide.with(this).load(body.getImg_url()).into(mIvIdCardOnhand);
            break;
          case TYPE_BANK_CARD:
            bank_card_image = body.getImg_url();
            Glide.with(this).load(body.getImg_url()).into(mIvBankCard);
            showProgressDialog();
            // Bank-card OCR fills only the card number, under the same empty and
            // "FailInRecognition" checks as the ID front.
            OcrUtils.bankCardRecognition(body.getImg_url(), new ITwoClickListener<String>() {
              @Override
              public void onOneClick(String data) {
                hideProgressDialog();
                if (!TextUtils.isEmpty(data)) {
                  OCRBean ocrBean = GsonUtils.jsonToBean(data, OCRBean.class);
                  if (ocrBean != null && ocrBean.isSuccess()) {
                    if (!TextUtils.isEmpty(ocrBean.getCard_num())) {
                      if (!TextUtils.equals("FailInRecognition", ocrBean.getCard_num())) {
                        mEtBankCardNum.setText(ocrBean.getCard_num());
                      }
                    }
                  }
                }
              }

              @Override
              public void onTwoClick(String data) {
                hideProgressDialog();
              }
            });
            break;
        }
        // Clears the flag that onActivityResult set before uploading, once a successful upload
        // response has been handled.
        SPUtils.getInstance().remove("takephoto");

      } else {
        if (body != null) {
          ToastUtils.showCenterToast4Api(body.getMsg());
        }
      }
    } else if (act.equals("user_verify") || act.equals("user_verify_visitor")) {
      // Reset on both success and failure, so the user can submit again after an error.
      isGet = false;
      if (body.getCode() == 0) {
        ToastUtils.showCenterToast4Api("认证成功");
        // A visitor who has verified is marked in preferences by setting "user_visitor" to "0".
        if (CommonUtils.getIsVisitor()) {
          SPUtils.getInstance().putString("user_visitor", "0");
        }
        // Posts the event before finish so that subscribers can react while this screen closes.
        EventBus.getDefault().post(new ChangeAvatarEvent(0));
        finish();
      } else {
        if (body != null) {
          ToastUtils.showCenterToast4Api(body.getMsg());
        }
      }
    }
  }

  @OnClick({R.id.iv_black, R.id.iv_id_card_front, R.id.iv_id_card_reverse, R.id.iv_id_card_onhand, R.id.iv_bank_card, R.id.et_bank, R.id.rb_confirm})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_black:
        finish();
        break;
      case R.id.iv_id_card_front:   //身份证正面
        getPermissions(TYPE_CARD_FRONT);
        break;
      case R.id.iv_id_card_reverse: //身份证反面
        getPermissions(TYPE_CARD_REVERSE);
        break;
      case R.id.iv_id_card_onhand:  //手持身份证
        getPermissions(TYPE_CARD_ONHAND);
        break;
      case R.id.iv_bank_card:
        getPermissions(TYPE_BANK_CARD);
        break;
      case R.id.et_bank:
        // The chosen bank name returns through onActivityResult under REQUEST_CODE_BANK_LIST.
        BankListActivity.startActivityForResult(this,REQUEST_CODE_BANK_LIST);
        break;
      case R.id.rb_confirm:
        // Checks run in order and the first failure shows its toast and stops, so photos are
        // checked before any text field.
        if (EmptyUtils.isEmpty(card_front_image) || EmptyUtils.isEmpty(card_reverse_image) || EmptyUtils.isEmpty(card_onhand_image) || EmptyUtils.isEmpty(bank_card_image)) {
          ToastUtils.showCenterToast4Api("请完整上传照片");
          return;
        }
        if (EmptyUtils.isEmpty(mEtUserName.getText().toString().trim())) {
          ToastUtils.showCenterToast4Api("请输入您的姓名");
          return;
        }
        if (EmptyUtils.isEmpty(mEtUserIdCard.getText().toString().trim())) {
          ToastUtils.showCenterToast4Api("请输入您的身份证号");
          return;
        }
        if (!CheckUtils.checkIdCard(mEtUserIdCard.getText().toString().trim())) {
          ToastUtils.showCenterToast4Api("身份证号码有误");
          return;
        }
        if (EmptyUtils.isEmpty(mEtBankCardNum.getText().toString().trim())) {
          ToastUtils.showCenterToast4Api("请输入您的结算银行卡");
          return;
        }
        if (EmptyUtils.isEmpty(mEtBank.getText().toString().trim())) {
          ToastUtils.showCenterToast4Api("请选择结算卡所属银行");
          return;
        }
        // Visitors must carry the recommendation code from the launching intent, since it is sent
        // only on the visitor request.
        if (CommonUtils.getIsVisitor() && TextUtils.isEmpty(boss_code)) {
          ToastUtils.showCenterToast4Api("推荐码丢失, 请退出重试");
          return;
        }
        // Set only after every check passes, so a failed check never leaves the button blocked.
        if (isGet) {
          return;
        }
        isGet = true;
        showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("true_name", mEtUserName.getText().toString().trim());
        map.put("card_id", mEtUserIdCard.getText().toString().trim());
        map.put("bank_id", mEtBankCardNum.getText().toString().trim());
        map.put("bank_name", mEtBank.getText().toString());
        map.put("card_front", card_front_image);
        map.put("card_back", card_reverse_image);
        map.put("card_hand", card_onhand_image);
        map.put("bank_card", bank_card_image);
        // Visitor and member submissions differ in action name, in the extra boss_code entry and
        // in the added "Api" argument.
        if (CommonUtils.getIsVisitor()) {
          map.put("boss_code", boss_code);
          NetworkUtils.postData(map, getPresenter(), "user_verify_visitor", "Api");
        } else {
          NetworkUtils.postData(map, getPresenter(), "user_verify");
        }
        break;
    }
  }

  //请求权限
  private void getPermissions(int type) {

    PermissionUtils.checkCameraPermission(this, new PermissionUtils.OnPermissionListener() {
      @Override
      public void success() {
        // The camera opens only once permission is granted; type is passed on so that the result
        // can be matched to its slot.
        requestCamera(type);
      }

      @Override
      public void failed(String tips, boolean isShowDetail) {
        // A denial with empty tips shows no dialog.
        if (!TextUtils.isEmpty(tips)) {
          UIHelper.showPermissionDialog(RealnameAuthActivity.this, tips);
        }
      }
    });
  }

  /**
   * 拍照
   */
  private void requestCamera(int type) {
    // Every capture uses the same path, so each new photo replaces the last, and only one capture
    // can be pending at a time.
    String path = FileUtils.getSaveCachePath() + File.separator + "output_image.jpg";
    File file = new File(path);
    try {
      if (!file.getParentFile().exists()) {
        file.getParentFile().mkdirs();
      }
      // Deleting and recreating the file gives the camera an empty target.
      if (file.exists()) {
        file.delete();
      }
      file.createNewFile();
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        imageUri = FileProvider.getUriForFile(this, "com.dalrodex.zmrapp.fileprovider", file);
      } else {
        imageUri = Uri.fromFile(file);
      }
      Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
      intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
      // Example: a bank-card tap gives 4 × 101 = 404.
      startActivityForResult(intent, type * 101);

    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);
    // A cancelled camera or bank picker changes nothing.
    if (resultCode == RESULT_OK) {
      // 拍照
      if (requestCode == 101 || requestCode == 202 || requestCode == 303 || requestCode == 404) {
        // Set before the upload; it is removed after a successful upload response and in
        // onDestroy.
        SPUtils.getInstance().put("takephoto", true);

        try {
          File file = new File(BitmapUtils.getRealeFilePath(this, imageUri));
          // OkHttp's file body reads the file when the request is written, so the compression
          // below, which rewrites the same file, is what gets sent.
          RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
          MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
          multipartBuilder.setType(MultipartBody.FORM);
          // Form field "image" with the URL-encoded file name; the upload passes this builder's
          // first part.
          multipartBuilder.addFormDataPart("image", URLEncoder.encode(file.getName(), "UTF-8"), requestBody);

          // 压缩并保存
          BitmapUtils.saveBitmapFile(BitmapUtils.parseUriToBitmap(this, imageUri, 400, 800), file);
          // Example: 303 / 101 = 3, which is TYPE_CARD_ONHAND.
          curTpye = requestCode / 101;
          showProgressDialog();
          Map<String, Object> map = new HashMap<>();
          // The slot number is sent as a string so the server knows which photo this is.
          map.put("image_num", curTpye + "");
          AppRequest appRequest = NetworkUtils.requestData(map, "user_file");
          getPresenter().getZmrInfo2(appRequest.getApp_id(), appRequest.getAction(), appRequest.getM(), appRequest.getSig(), appRequest.getParam(), appRequest.getToken(), multipartBuilder.build().part(0));
        } catch (Exception e) {
          e.printStackTrace();
          hideProgressDialog();
          ToastUtils.showCenterToast4Api("图片上传失败，请重试");
        }
      } else if (requestCode == REQUEST_CODE_BANK_LIST) {
        if (intent != null) {
          // The picker returns the name under "bankname"; a null intent leaves the bank field
          // unchanged.
          String bankname = intent.getStringExtra("bankname");
          mEtBank.setText(bankname);
        }
      }
    }
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // If the activity is recreated while the camera is open, imageUri would otherwise be null when
    // the result arrives.
    outState.putParcelable("image_uri", imageUri);
  }

  @Override
  protected void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    imageUri = savedInstanceState.getParcelable("image_uri");
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Clears the photo flag on leaving, even when an upload never finished.
    SPUtils.getInstance().remove("takephoto");
  }
}
