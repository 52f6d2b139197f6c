/*
 * Runs one step of a merchant certification form: the user enters a manager name and attaches up
 * to nine shop photos, then submits everything. Tapping a photo slot stores its slot code, opens a
 * camera-or-gallery sheet, and saves the picked image to a file. Files over the size limit are
 * compressed in the background. Each photo is uploaded alone under the "merchant_file" tag, and
 * getCommonInfo puts the returned URL into the slot recorded at upload time. Submit is enabled
 * only when the name and four required photos are present. It then posts every URL under the
 * "reg_five" tag, and on success shows a dialog that closes the host activity.
 */
package com.dalrodex.zmrapp.view.merchant.merchantthree;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.dalrodex.zmrapp.entity.MerchantCertifiedThreeBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.ApiException;
import com.dalrodex.zmrapp.util.AppUtils;
import com.dalrodex.zmrapp.util.BitmapUtils;
import com.dalrodex.zmrapp.util.DateUtil;
import com.dalrodex.zmrapp.util.DialogUtil;
import com.dalrodex.zmrapp.util.FileUtils;
import com.dalrodex.zmrapp.util.GlobalParams;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.IDialog;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.OnClickMultiListener;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * The presenter delivers server replies to getCommonInfo with a tag. "reg_five" is the final
 * submit and "merchant_file" is a single photo upload.
 */
public class MerchantCertifiedThreeFiveFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {

    /**
     * Each photo slot has an image view and a delete icon. The icon is shown while the slot holds
     * a URL and hidden again when the user deletes it.
     */
    @BindView(R.id.et_manager)
    EditText etManager;
    @BindView(R.id.iv_shop_head)
    ImageView ivShopHead;
    @BindView(R.id.iv_shop_head_del)
    ImageView ivShopHeadDel;
    @BindView(R.id.iv_shop_area)
    ImageView ivShopArea;
    @BindView(R.id.iv_shop_area_del)
    ImageView ivShopAreaDel;
    @BindView(R.id.iv_shop_cash)
    ImageView ivShopCash;
    @BindView(R.id.iv_shop_cash_del)
    ImageView ivShopCashDel;
    @BindView(R.id.iv_settlement_del)
    ImageView ivSettlementDel;
    @BindView(R.id.iv_trade_license_del)
    ImageView ivTradeLicenseDel;
    @BindView(R.id.iv_special_trade_del)
    ImageView ivSpecialTradeDel;
    @BindView(R.id.iv_shop_field_del)
    ImageView ivShopFieldDel;
    @BindView(R.id.iv_shop_card_del)
    ImageView ivShopCardDel;
    @BindView(R.id.iv_shop_contract_del)
    ImageView ivShopContractDel;
    @BindView(R.id.iv_shop_card)
    ImageView ivShopCard;
    @BindView(R.id.iv_shop_field)
    ImageView ivShopField;
    @BindView(R.id.iv_shop_contract)
    ImageView ivShopContract;
    @BindView(R.id.iv_settlement)
    ImageView ivSettlement;
    @BindView(R.id.iv_trade_license)
    ImageView ivTradeLicense;
    @BindView(R.id.iv_special_trade)
    ImageView ivSpecialTrade;
    /**
     * rbNext is grey and unclickable until setOkEnabled finds the name and the four required
     * photos filled in.
     */
    @BindView(R.id.rb_next)
    QMUIRoundButton rbNext;
    @BindView(R.id.rb_back)
    QMUIRoundButton rbBack;

    /**
     * Sent as "id" with every photo upload and with the final submit. It comes from the fragment
     * arguments and can be replaced later through setId.
     */
    private String mId = "";//id
    /**
     * When this is non-empty, tapping submit first shows this text in a confirmation dialog
     * instead of posting right away.
     */
    private String mSpecial = "";//提交前需确认的提示内容
    /**
     * Slot code of the photo being picked. Codes are 6 for the head photo, 7 for the area, 8 for
     * the cash desk, 13 for the settlement card, 15 for the trade license, 14 for the special
     * trade, 10 for the field, 9 for the card and 11 for the contract. It is sent as "image_num".
     * The slot of the upload in flight is kept in uploadNum, which the "merchant_file" reply
     * reads.
     */
    private int imageNum = 0;//照片类型
    private int uploadNum = 0;
    //1.门头
    private String mShopHeadImg = "";//店面招牌
    //2.场地照
    private String mShopAreaImg = "";//店内环境
    /**
     * The head, area, cash and settlement URLs are the four photos that setOkEnabled requires
     * before submit can be tapped.
     */
    private String mShopCashImg = "";//收银台
    //3.结算
    private String mSettlementImg = "";//结算卡正面
    //4.证件照
    private String mTradeLicenseImg = "";// 营业执照
    //5.特殊资质
    private String mSpecialTradeImg = "";// 特种行业
    /**
     * These three, plus the trade license and special trade, are optional. Submit sends each one
     * only when it is non-empty, and deleting one does not re-run setOkEnabled.
     */
    private String mShopFieldImg = "";//上游货源照
    private String mShopCardImg = "";//营业性用户用电证
    private String mShopContractImg = "";//货物、服务或租赁场地类合同

    /**
     * Stores both values as arguments so initView can read them back. Using arguments lets them
     * survive the fragment being recreated.
     */
    public static MerchantCertifiedThreeFiveFragment newInstance(String id, String special) {
        MerchantCertifiedThreeFiveFragment fragment = new MerchantCertifiedThreeFiveFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("special", special);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_merchant_certified_three_five;
    }

    @Override
    public CommonPresenter initPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initView() {
        super.initView();
        // Both keys default to "", so a missing argument gives an empty id or no confirmation text
        // rather than null.
        mId = getArguments().getString("id", "");
        mSpecial = getArguments().getString("special", "");
        // Re-checks the submit gate on every edit, so clearing the name greys the button at once.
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
        // The watcher is attached before setData. Prefilling the name with setText therefore
        // already triggers the gate check.
        etManager.addTextChangedListener(textWatcher);
        setData();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }

    @Override
    public void onError(String error) {

    }

    /**
     * Both request paths show a progress dialog, so it is hidden first whatever the tag. A tag
     * matching neither branch is ignored.
     */
    @Override
    public void getCommonInfo(String result, String tag) {
        hideProgressDialog();
        if (tag.equals("reg_five")) {
            CommonBean bean = GsonUtils.jsonToBean(result, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                // On a successful submit, a refresh event is posted before the success dialog
                // opens, so listeners are notified even if the user closes the activity straight
                // away.
                EventBus.getDefault().post(new RefreshMerchantThreeEvent(2));
                showDialog();
            } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        } else if (tag.equals("merchant_file")) {
            // The "takephoto" flag set in saveImg is cleared as soon as any upload reply arrives,
            // whether it succeeded or failed.
            SPUtils.getInstance().remove("takephoto");
            CommonBean bean = GsonUtils.jsonToBean(result, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                // The returned URL goes to the slot named by uploadNum. A code not listed here
                // leaves every slot unchanged.
                if (uploadNum == 6) {//门头
                    ivShopHeadDel.setVisibility(View.VISIBLE);
                    mShopHeadImg = bean.getImg_url();
                    Glide.with(mActivity).load(mShopHeadImg).into(ivShopHead);
                } else if (uploadNum == 7) {
                    ivShopAreaDel.setVisibility(View.VISIBLE);
                    mShopAreaImg = bean.getImg_url();
                    Glide.with(mActivity).load(mShopAreaImg).into(ivShopArea);
                } else if (uploadNum == 8) {
                    ivShopCashDel.setVisibility(View.VISIBLE);
                    mShopCashImg = bean.getImg_url();
                    Glide.with(mActivity).load(mShopCashImg).into(ivShopCash);
                } else if (uploadNum == 13) {
                    ivSettlementDel.setVisibility(View.VISIBLE);
                    mSettlementImg = bean.getImg_url();
                    Glide.with(mActivity).load(mSettlementImg).into(ivSettlement);
                } else if (uploadNum == 15) {
                    ivTradeLicenseDel.setVisibility(View.VISIBLE);
                    mTradeLicenseImg = bean.getImg_url();
                    Glide.with(mActivity).load(mTradeLicenseImg).into(ivTradeLicense);
                } else if (uploadNum == 14) {
                    ivSpecialTradeDel.setVisibility(View.VISIBLE);
                    mSpecialTradeImg = bean.getImg_url();
                    Glide.with(mActivity).load(mSpecialTradeImg).into(ivSpecialTrade);
                } else if (uploadNum == 10) {
                    ivShopFieldDel.setVisibility(View.VISIBLE);
                    mShopFieldImg = bean.getImg_url();
                    Glide.with(mActivity).load(mShopFieldImg).into(ivShopField);
                } else if (uploadNum == 9) {
                    ivShopCardDel.setVisibility(View.VISIBLE);
                    mShopCardImg = bean.getImg_url();
                    Glide.with(mActivity).load(mShopCardImg).into(ivShopCard);
                } else if (uploadNum == 11) {
                    ivShopContractDel.setVisibility(View.VISIBLE);
                    mShopContractImg = bean.getImg_url();
                    Glide.with(mActivity).load(mShopContractImg).into(ivShopContract);
                }
                // The gate is re-run after a successful upload because the new URL may complete
                // the last required slot.
                setOkEnabled();
            } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        }
    }

    /**
     * 设置数据
     */
    private void setData() {
        // Without cached detail data, every slot stays "" and only the final setOkEnabled call
        // runs, which leaves submit disabled.
        if (GlobalParams.mdThreeData != null && GlobalParams.mdThreeData.getDetail() != null) {
            MerchantCertifiedThreeBean.DetailBean detailBean = GlobalParams.mdThreeData.getDetail();
            if(!TextUtils.isEmpty(detailBean.getManager())){
                // Only non-empty values are copied in, so a blank cached field leaves its slot
                // empty with the delete icon hidden.
                etManager.setText(detailBean.getManager());//店长姓名
            }
            if (!TextUtils.isEmpty(detailBean.getShop_head())) {
                ivShopHeadDel.setVisibility(View.VISIBLE);
                mShopHeadImg = detailBean.getShop_head();
                Glide.with(mActivity).load(mShopHeadImg).into(ivShopHead);
            }
            if (!TextUtils.isEmpty(detailBean.getShop_area())) {
                ivShopAreaDel.setVisibility(View.VISIBLE);
                mShopAreaImg = detailBean.getShop_area();
                Glide.with(mActivity).load(mShopAreaImg).into(ivShopArea);
            }
            if (!TextUtils.isEmpty(detailBean.getShop_cash())) {
                ivShopCashDel.setVisibility(View.VISIBLE);
                mShopCashImg = detailBean.getShop_cash();
                Glide.with(mActivity).load(mShopCashImg).into(ivShopCash);
            }
            if (!TextUtils.isEmpty(detailBean.getSettlement())) {
                ivSettlementDel.setVisibility(View.VISIBLE);
                mSettlementImg = detailBean.getSettlement();
                Glide.with(mActivity).load(mSettlementImg).into(ivSettlement);
            }
            if (!TextUtils.isEmpty(detailBean.getTrade_license())) {
                ivTradeLicenseDel.setVisibility(View.VISIBLE);
                mTradeLicenseImg = detailBean.getTrade_license();
                Glide.with(mActivity).load(mTradeLicenseImg).into(ivTradeLicense);
            }
            if (!TextUtils.isEmpty(detailBean.getSpecial_trade())) {
                ivSpecialTradeDel.setVisibility(View.VISIBLE);
                mSpecialTradeImg = detailBean.getSpecial_trade();
                Glide.with(mActivity).load(mSpecialTradeImg).into(ivSpecialTrade);
            }
            if (!TextUtils.isEmpty(detailBean.getShop_field())) {
                ivShopFieldDel.setVisibility(View.VISIBLE);
                mShopFieldImg = detailBean.getShop_field();
                Glide.with(mActivity).load(mShopFieldImg).into(ivShopField);
            }
            if (!TextUtils.isEmpty(detailBean.getShop_card())) {
                ivShopCardDel.setVisibility(View.VISIBLE);
                mShopCardImg = detailBean.getShop_card();
                Glide.with(mActivity).load(mShopCardImg).into(ivShopCard);
            }
            if (!TextUtils.isEmpty(detailBean.getShop_contract())) {
                ivShopContractDel.setVisibility(View.VISIBLE);
                mShopContractImg = detailBean.getShop_contract();
                Glide.with(mActivity).load(mShopContractImg).into(ivShopContract);
            }
        }
        //设置按钮颜色
        setOkEnabled();
    }

    /**
     * 设置按钮背景
     */
    private void setOkEnabled() {
        // The name is trimmed before the check, so "  " counts as empty. For example, with the
        // name "Li", head, area and cash set but settlement "", the button stays grey and
        // unclickable.
        if (TextUtils.isEmpty(etManager.getText().toString().trim())
                || TextUtils.isEmpty(mShopHeadImg)
                || TextUtils.isEmpty(mShopAreaImg)
                || TextUtils.isEmpty(mShopCashImg)
                || TextUtils.isEmpty(mSettlementImg)) {
            QMUIUtils.setQMUIRoundButtonBg(mContext, rbNext, R.color.c_A4A4A4);
            rbNext.setClickable(false);
        } else {
            // When all five values are present, the button turns the main colour and becomes
            // clickable. This is the only way the rb_next case in onClick can run.
            QMUIUtils.setQMUIRoundButtonBg(mContext, rbNext, R.color.app_main);
            rbNext.setClickable(true);
        }
    }

    @OnClick({R.id.iv_shop_head, R.id.iv_shop_area, R.id.iv_shop_cash, R.id.iv_settlement, R.id.iv_trade_license, R.id.iv_special_trade, R.id.iv_shop_field, R.id.iv_shop_card, R.id.iv_shop_contract,
            R.id.iv_shop_head_del, R.id.iv_shop_area_del, R.id.iv_shop_cash_del, R.id.iv_settlement_del, R.id.iv_trade_license_del, R.id.iv_special_trade_del, R.id.iv_shop_field_del, R.id.iv_shop_card_del, R.id.iv_shop_contract_del,
            R.id.rb_next, R.id.tv_cksl, R.id.rb_back, R.id.tv_smxkz, R.id.tv_xqyq})
    public void onClick(View view) {
        // The keyboard is hidden on every handled click before the switch runs, so it never covers
        // the picker or any dialog.
        AppUtils.hideKeyBroad(mContext);
        switch (view.getId()) {
            case R.id.rb_next://提交
                // With a notice present, submit waits for the user to confirm in a dialog. The
                // first button only closes it, and the second closes it and posts.
                if (!TextUtils.isEmpty(mSpecial)) {
                    // The notice is wrapped in a red font tag before being passed as the dialog's
                    // message.
                    String special = "<font color= '#E30C0C'>" + mSpecial + "</font>";
                    UIHelper.showCommonDialog(mActivity, "确认已修改", special, "继续修改", "确认提交", true, new ITwoClickListener() {

                        @Override
                        public void onOneClick(Object o) {
                            PromptManager.closeCustomDialog();
                        }

                        @Override
                        public void onTwoClick(Object o) {
                            // The confirmation dialog is closed before the progress dialog opens,
                            // so the two are not shown together.
                            PromptManager.closeCustomDialog();
                            showProgressDialog();
                            Map<String, String> params = new HashMap<>();
                            // The four required photo URLs are always sent, since the gate
                            // guarantees they are non-empty. The optional keys are added only when
                            // set, so a deleted optional photo is left out entirely.
                            params.put("id", mId);
                            params.put("manager", etManager.getText().toString().trim());
                            params.put("shop_head", mShopHeadImg);
                            params.put("shop_area", mShopAreaImg);
                            params.put("shop_cash", mShopCashImg);
                            params.put("settlement", mSettlementImg);
                            if (!TextUtils.isEmpty(mTradeLicenseImg)) {
                                params.put("trade_license", mTradeLicenseImg);
                            }
                            if (!TextUtils.isEmpty(mSpecialTradeImg)) {
                                params.put("special_trade", mSpecialTradeImg);
                            }
                            if (!TextUtils.isEmpty(mShopFieldImg)) {
                                params.put("shop_field", mShopFieldImg);
                            }
                            if (!TextUtils.isEmpty(mShopCardImg)) {
                                params.put("shop_card", mShopCardImg);
                            }
                            if (!TextUtils.isEmpty(mShopContractImg)) {
                                params.put("shop_contract", mShopContractImg);
                            }
                            // The "reg_five" tag routes the reply to the submit branch of
                            // getCommonInfo.
                            NetworkUtils.postData(params, getPresenter(), "reg_five", "Merchant3");
                        }
                    });
                } else {
                    // Without a notice, the same parameters are built and posted at once with no
                    // confirmation step.
                    showProgressDialog();
                    Map<String, String> params = new HashMap<>();
                    params.put("id", mId);
                    params.put("manager", etManager.getText().toString().trim());
                    params.put("shop_head", mShopHeadImg);
                    params.put("shop_area", mShopAreaImg);
                    params.put("shop_cash", mShopCashImg);
                    params.put("settlement", mSettlementImg);
                    if (!TextUtils.isEmpty(mTradeLicenseImg)) {
                        params.put("trade_license", mTradeLicenseImg);
                    }
                    if (!TextUtils.isEmpty(mSpecialTradeImg)) {
                        params.put("special_trade", mSpecialTradeImg);
                    }
                    if (!TextUtils.isEmpty(mShopFieldImg)) {
                        params.put("shop_field", mShopFieldImg);
                    }
                    if (!TextUtils.isEmpty(mShopCardImg)) {
                        params.put("shop_card", mShopCardImg);
                    }
                    if (!TextUtils.isEmpty(mShopContractImg)) {
                        params.put("shop_contract", mShopContractImg);
                    }
                    NetworkUtils.postData(params, getPresenter(), "reg_five", "Merchant3");
                }
                break;
            case R.id.rb_back:
                // The pager is moved only when the activity instance exists. Otherwise the back
                // tap does nothing.
                if (MerchantCertifiedThreeActivity.getInstance() != null) {
                    MerchantCertifiedThreeActivity.getInstance().setCurrentItem(3);
                }
                break;
            case R.id.tv_cksl:
                MerchantCertifiedThreeExamplesActivity.startActivity(mContext);
                break;
            case R.id.tv_smxkz:
                MerchantCertifiedThreeExamplesTwoActivity.startActivity(mContext);
                break;
            case R.id.iv_shop_head://门头
                // Set the slot before opening the picker, because the upload reads imageNum.
                imageNum = 6;
                showPicPop();
                break;
            case R.id.iv_shop_head_del:
                // Deleting clears the URL locally, so a later submit leaves out an optional photo,
                // and deleting a required one disables submit again.
                ivShopHeadDel.setVisibility(View.GONE);
                mShopHeadImg = "";
                ivShopHead.setImageDrawable(null);
                setOkEnabled();
                break;
            case R.id.iv_shop_area://场地照
                imageNum = 7;
                showPicPop();
                break;
            case R.id.iv_shop_area_del:
                ivShopAreaDel.setVisibility(View.GONE);
                mShopAreaImg = "";
                ivShopArea.setImageDrawable(null);
                setOkEnabled();
                break;
            case R.id.iv_shop_cash:
                imageNum = 8;
                showPicPop();
                break;
            case R.id.iv_shop_cash_del:
                ivShopCashDel.setVisibility(View.GONE);
                mShopCashImg = "";
                ivShopCash.setImageDrawable(null);
                setOkEnabled();
                break;
            case R.id.iv_settlement://结算卡
                imageNum = 13;
                showPicPop();
                break;
            case R.id.iv_settlement_del:
                ivSettlementDel.setVisibility(View.GONE);
                mSettlementImg = "";
                ivSettlement.setImageDrawable(null);
                setOkEnabled();
                break;
            case R.id.iv_trade_license://资质
                imageNum = 15;
                showPicPop();
                break;
            case R.id.iv_trade_license_del:
                // This is an optional slot, so clearing it cannot change the submit gate and
                // setOkEnabled is not called here or in the other optional delete cases.
                ivTradeLicenseDel.setVisibility(View.GONE);
                mTradeLicenseImg = "";
                ivTradeLicense.setImageDrawable(null);
                break;
            case R.id.iv_special_trade:
                imageNum = 14;
                showPicPop();
                break;
            case R.id.iv_special_trade_del:
                ivSpecialTradeDel.setVisibility(View.GONE);
                mSpecialTradeImg = "";
                ivSpecialTrade.setImageDrawable(null);
                break;
            case R.id.iv_shop_field:
                imageNum = 10;
                showPicPop();
                break;
            case R.id.iv_shop_field_del:
                ivShopFieldDel.setVisibility(View.GONE);
                mShopFieldImg = "";
                ivShopField.setImageDrawable(null);
                break;
            case R.id.iv_shop_card:
                imageNum = 9;
                showPicPop();
                break;
            case R.id.iv_shop_card_del:
                ivShopCardDel.setVisibility(View.GONE);
                mShopCardImg = "";
                ivShopCard.setImageDrawable(null);
                break;
            case R.id.iv_shop_contract:
                imageNum = 11;
                showPicPop();
                break;
            case R.id.iv_shop_contract_del:
                ivShopContractDel.setVisibility(View.GONE);
                mShopContractImg = "";
                ivShopContract.setImageDrawable(null);
                break;
            case R.id.tv_xqyq:
                // The requirements text uses font tags for the blue headings and <br> for line
                // breaks, and is passed as the dialog message.
                StringBuffer buffer = new StringBuffer();
                buffer.append("<font color=#1678FF>门头照</font>").append("<br>")
                        .append("需拍出店面招牌和大门全景").append("<br>")
                        .append("<font color=#1678FF>内景照、收银台照</font>").append("<br>")
                        .append("需真实体现店铺环境，特殊类商户如房产、汽车、批发类商户，需要体现出商户从事该行业的关联性要素，如楼板沙盘、房产信息板、汽车展厅、货物仓储照片等").append("<br>")
                        .append("*图片不得有水印和无关网站信息");
                // Both button callbacks only close the dialog, so it is purely informational.
                UIHelper.showCommonDialog(mActivity, "详细要求", buffer.toString(),
                        "确定", "", true, new ITwoClickListener() {

                            @Override
                            public void onOneClick(Object o) {
                                PromptManager.closeCustomDialog();
                            }

                            @Override
                            public void onTwoClick(Object o) {
                                PromptManager.closeCustomDialog();

                            }
                        });
                break;
        }
    }

    /**
     * 提交成功
     */
    private void showDialog() {
        // The success dialog is inflated from its own layout. Its two text buttons get their
        // listeners below, before it is shown.
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_merchant_certified_submit, null);
        TextView tvBack = dialogView.findViewById(R.id.tv_back);
        TextView tvLook = dialogView.findViewById(R.id.tv_look);

        tvLook.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View view) {
                // Both buttons close the dialog and finish the host activity. The null and
                // isFinishing checks avoid finishing an activity that is detached or already
                // closing.
                PromptManager.closeCustomDialog();
                if(getActivity() != null && !getActivity().isFinishing()){
                    getActivity().finish();
                }
            }
        });
        tvBack.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View view) {
                PromptManager.closeCustomDialog();
                if(getActivity() != null && !getActivity().isFinishing()){
                    getActivity().finish();
                }
            }
        });
        // The dialog is shown only after both listeners are attached.
        PromptManager.showCommonDialog(mActivity, dialogView, false);
    }

    /**
     * 显示相机弹框
     */
    private void showPicPop() {
        // The bottom sheet offers camera, gallery or cancel. imageNum was already set by the slot
        // tap that opened it.
        DialogUtil.creatBottomDialog(mActivity, new IDialog.OnBuildListener() {
            @Override
            public void onBuildChildView(IDialog dialog, View view, int layoutRes) {
                Button btnOne = view.findViewById(R.id.btn_str_one);
                Button btnTwo = view.findViewById(R.id.btn_str_two);
                Button btnCancel = view.findViewById(R.id.btn_cancel_dialog);
                // Each choice dismisses the sheet first, so the picker opens without the sheet
                // left on screen.
                btnOne.setOnClickListener(v -> {
                    dialog.dismiss();
                    openCamera();
                });
                btnTwo.setOnClickListener(v -> {
                    dialog.dismiss();
                    openGallery();
                });
                btnCancel.setOnClickListener(v -> {
                    dialog.dismiss();
                });
            }
        });
    }

    /**
     * 拍照上传
     */
    public void openCamera() {
        // The picker returns its selection through the callback. Cancelling does nothing, so no
        // upload starts and the slot keeps its old photo.
        PictureUtils.openImageCamera(getActivity(), new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                // Only the first picked item is used, so one pick fills exactly one slot.
                saveImg(result.get(0));
            }

            @Override
            public void onCancel() {

            }
        });
    }


    /**
     * 相册上传
     */
    public void openGallery() {
        PictureUtils.openImageGallery(getActivity(), new OnResultCallbackListener<LocalMedia>() {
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
     * Copies the picked image to a new file. Files over 512 KB (524288 = 512 × 1024 bytes) are
     * compressed off the main thread before upload. Any exception here is logged, the user is told
     * and the "takephoto" flag is removed, so no upload happens.
     */
    public void saveImg(LocalMedia bean) {
        // The flag is set before any file work. It is cleared by the "merchant_file" reply or by
        // the catch block below.
        SPUtils.getInstance().put("takephoto", true);//标记正在拍照或选图
        // The slot code is captured now because compression finishes later. If the user picks for
        // the head slot (6) and then taps the area slot (imageNum 7), the head upload still goes
        // out as 6.
        final int num = imageNum;
        try {
            String path = bean.getNowPath();
            // The picked image is decoded and rewritten to a new file, so the upload never sends
            // the picker's own file.
            Bitmap bitmap = FileUtils.openImage(path);
            File file = FileUtils.saveBitmapToFile(bitmap);
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), opts);
            long length = file.length();
            //超过512KB先压缩再上传
            if (length > 524288L) {
                // The subscribe block produces the file off the main thread, and the callback
                // receives it. Both callbacks go through uploadImg with the captured num.
                RxProxyThread.startProducer(new RequestCallback<File>() {
                    @Override
                    public void onSuccess(File compressedFile) {
                        uploadImg(bean.getMimeType(), compressedFile, num);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // If compression throws, the uncompressed copy is uploaded instead, so the
                        // pick is not lost.
                        uploadImg(bean.getMimeType(), file, num);
                    }
                }, new ObservableOnSubscribe<File>() {
                    @Override
                    public void subscribe(ObservableEmitter<File> emitter) throws Exception {
                        // The compressed output goes to a new file in the cache directory, with a
                        // generated name prefixed "IMG_".
                        String cameraPath = FileUtils.getSaveCachePath() + File.separator + DateUtil.getCreateFileName("IMG_") + ".jpg";
                        // When compressBitmap reports failure, the uncompressed file is emitted,
                        // so the callback always receives a file.
                        if (BitmapUtils.compressBitmap(file.getPath(), 1024L, cameraPath)) {
                            emitter.onNext(new File(cameraPath));
                        } else {
                            emitter.onNext(file);
                        }
                    }
                });
            } else {
                // Small files are uploaded in the same call, so imageNum still holds the slot that
                // was tapped and needs no capture.
                saveImg(bean.getMimeType(), file);
            }
        } catch (Exception e) {
            // Any decode, save or size failure clears the "takephoto" flag and shows the generic
            // toast. No upload is sent.
            e.printStackTrace();
            SPUtils.getInstance().remove("takephoto");
            ToastUtils.showCenterToast4Api("");
        }
    }

    /**
     * Builds a one-part multipart form holding the image and sends it with a request tagged
     * "merchant_file". The slot code is taken from imageNum at the moment of the call.
     */
    public void saveImg(String mimeType, File file) {
        try {
            showProgressDialog();
            // The part's content type comes from the picked media's MIME type.
            RequestBody requestBody = RequestBody.create(MediaType.parse(mimeType), file);
            MultipartBody.Builder builder = new MultipartBody.Builder();
            //表单类型
            builder.setType(MultipartBody.FORM);
            // The file name is URL-encoded in UTF-8 before it goes into the form part header.
            String fileName = URLEncoder.encode(file.getName(), "UTF-8");//防止特殊字符乱码
            builder.addFormDataPart("image", fileName, requestBody);
            Map<String, String> param = new HashMap<String, String>();
            param.put("id", mId);
            // The slot is copied into uploadNum here because getCommonInfo reads uploadNum, not
            // imageNum, to decide which slot receives the returned URL.
            uploadNum = imageNum;
            param.put("image_num", uploadNum + "");
            // requestData builds the request fields for the "merchant_file" action. Each field is
            // passed separately to the upload call below.
            AppRequest appRequest = NetworkUtils.requestData(param, "merchant_file", "Merchant3");
            MultipartBody multipartBody = builder.build();
            // part(0) is the "image" part, the only part added to the builder.
            getPresenter().getZmrUploadPic(appRequest.getApp_id(), appRequest.getAction(), appRequest.getM(), appRequest.getSig(), appRequest.getParam(), appRequest.getToken(), multipartBody.part(0));
        } catch (Exception e) {
            e.printStackTrace();
            // If building or sending the request throws, the progress dialog is closed and the
            // generic toast is shown.
            hideProgressDialog();
            ToastUtils.showCenterToast4Api("");
        }
    }

    /**
     * Sets imageNum to the captured slot just for the synchronous saveImg call, then puts the old
     * value back. For example, with imageNum 7 and num 6, the upload sends 6 and sets uploadNum to
     * 6, then imageNum returns to 7 for the pending pick.
     */
    private void uploadImg(String mimeType, File file, int num) {
        int current = imageNum;
        imageNum = num;
        saveImg(mimeType, file);
        imageNum = current;
    }

    /**
     * Replaces the id read from the arguments, and the new id is used by all later uploads and
     * submits.
     */
    public void setId(String id) {
        mId = id;
    }

}
