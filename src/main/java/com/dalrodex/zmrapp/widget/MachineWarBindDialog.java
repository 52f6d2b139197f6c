/*
 * Shows a bottom popup for handing one machine, identified by its SN, over to a trader, and lets
 * the user choose a "self" or a "friend" side for each of four bonus settings. The four bonus
 * flags in the incoming CommonBean decide, in initView, each pair's starting choice and whether it
 * can still be changed. onViewClicked then toggles only the pairs whose flag is "3". Submit opens
 * a confirmation dialog, and confirming sends the four choices, the SN and the agent id as an
 * "sn_trade" request through RetrofitHelper. The subscription lives in a CompositeDisposable that
 * closing or detaching the popup disposes, and a success reply ends with a BindSnSuccessEvent and
 * the popup dismissing itself.
 */
package com.dalrodex.zmrapp.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.BottomPopupView;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.contract.IOneClickListener;
import com.dalrodex.zmrapp.contract.ITwoClickListener;
import com.dalrodex.zmrapp.entity.AppRequest;
import com.dalrodex.zmrapp.entity.CommonBean;
import com.dalrodex.zmrapp.entity.MachineBindBean;
import com.dalrodex.zmrapp.event.BindSnSuccessEvent;
import com.dalrodex.zmrapp.model.RetrofitHelper;
import com.dalrodex.zmrapp.util.CommonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.PromptManager;
import com.dalrodex.zmrapp.util.RxUtils;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.view.UIHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * This is an XPopup bottom sheet whose context must be an Activity, because both the submit
 * confirmation and the success dialog cast mContext to one.
 */
public class MachineWarBindDialog extends BottomPopupView {
    /**
     * The ten views below come from dialog_machine_war_bind and stay null until ButterKnife.bind
     * runs in onCreate. Each tv_self_X and tv_friend_X pair forms one two-way choice, and all ten
     * ids are also click targets.
     */
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_friend_jh)
    TextView tvFriendJh;
    @BindView(R.id.tv_friend_db)
    TextView tvFriendDb;
    @BindView(R.id.tv_friend_llk)
    TextView tvFriendLlk;
    @BindView(R.id.tv_self_jh)
    TextView tvSelfJh;
    @BindView(R.id.tv_self_db)
    TextView tvSelfDb;
    @BindView(R.id.tv_self_llk)
    TextView tvSelfLlk;
    /**
     * The Dsfwf pair is driven by bonus flag 1 and bonus_type1, while Jh uses flag 2, Db flag 3
     * and Llk flag 4.
     */
    @BindView(R.id.tv_friend_dsfwf)
    TextView tvFriendDsfwf;
    @BindView(R.id.tv_self_dsfwf)
    TextView tvSelfDsfwf;
    private Context mContext;
    /**
     * The constructor argument replaces this default, and if null is passed, initView skips all
     * pair styling.
     */
    private CommonBean mData = new CommonBean();
    /**
     * The four values sent to the server, one per flag: "1" picks self, "2" picks friend, and "3"
     * is set when the flag is "4" and both sides are greyed. They stay empty only when mData is
     * null.
     */
    private String bonus_type1 = "";
    private String bonus_type2 = "";
    private String bonus_type3 = "";
    private String bonus_type4 = "";
    /**
     * This is created lazily by addDisposable and disposed by detachView.
     */
    private CompositeDisposable mCompositeDisposable;
    /**
     * This is assigned in initView, so a request can only be sent after onCreate has run.
     */
    private RetrofitHelper mRetrofitHelper;

    public MachineWarBindDialog(Context context, CommonBean data) {
        super(context);
        mContext = context;
        mData = data;
    }

    // 将Disposable添加到集合，统一管理，防止内存泄漏
    public void addDisposable(Disposable disposable) {
        // A disposed CompositeDisposable disposes anything added to it at once, so a fresh one is
        // made here. Without it, a request started after detachView would be cancelled
        // immediately.
        if (mCompositeDisposable == null || mCompositeDisposable.isDisposed()) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    // 切断网络请求连接
    public void detachView() {
        // Disposing cancels an in-flight sn_trade subscription, so its callbacks no longer run
        // against a dismissed popup.
        if (mCompositeDisposable != null) mCompositeDisposable.dispose();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Closing by an outside tap or back also cancels the pending request.
        detachView();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding has to come before initView, which reads and restyles the bound views.
        ButterKnife.bind(this);
        // 初始化视图
        initView();
    }

    private void initView() {
        // The shared helper is kept for postData, which uses it to send the request.
        mRetrofitHelper = RetrofitHelper.getInstance();
        // A theme switch that gives the close and submit buttons alternate drawables and colours.
        // The pair styling below checks the same switch for each view.
        if (CommonUtils.getIsWar()) {
            tvClose.setBackgroundResource(R.drawable.r8_null_blue_war_1dp);
            tvClose.setTextColor(mContext.getResources().getColor(R.color.app_main_war));
            tvSubmit.setBackgroundResource(R.drawable.r8_blue_war_null);
        }
        if (mData != null) {
            // Flag "2" fixes the choice on the friend side: bonus type "2", self greyed and friend
            // filled. Taps cannot change it, because the click handlers act only on "3".
            if (TextUtils.equals("2", mData.getBonus_flag1())) {
                bonus_type1 = "2";
                tvSelfDsfwf.setBackgroundResource(R.drawable.r100_gray_999);
                tvSelfDsfwf.setTextColor(mContext.getResources().getColor(R.color.app_white));
                tvFriendDsfwf.setBackgroundResource(CommonUtils.getIsWar() ? R.drawable.r100_blue_war : R.drawable.r100_blue);
                tvFriendDsfwf.setTextColor(mContext.getResources().getColor(R.color.app_white));
            } else if (TextUtils.equals("4", mData.getBonus_flag1())) {
                bonus_type1 = "3";
                tvSelfDsfwf.setBackgroundResource(R.drawable.r100_gray_999);
                tvSelfDsfwf.setTextColor(mContext.getResources().getColor(R.color.app_white));
                tvFriendDsfwf.setBackgroundResource(R.drawable.r100_gray_999);
                tvFriendDsfwf.setTextColor(mContext.getResources().getColor(R.color.app_white));
            } else {
                bonus_type1 = "1";
                tvSelfDsfwf.setBackgroundResource(CommonUtils.getIsWar() ? R.drawable.r100_blue_war : R.drawable.r100_blue);
                tvSelfDsfwf.setTextColor(mContext.getResources().getColor(R.color.app_white));
                // Flag "1" greys the friend side, locking the choice to self. Otherwise the friend
                // side is drawn outlined as the open alternative. For example, flag "3" gives self
                // filled and friend outlined, and a later tap on friend switches the type to "2".
                if (TextUtils.equals("1", mData.getBonus_flag1())) {
                    tvFriendDsfwf.setBackgroundResource(R.drawable.r100_gray_999);
                    tvFriendDsfwf.setTextColor(mContext.getResources().getColor(R.color.app_white));
                } else {
                    tvFriendDsfwf.setBackgroundResource(CommonUtils.getIsWar() ? R.drawable.r100_blue_war_1dp : R.drawable.r100_blue_1dp);
                    tvFriendDsfwf.setTextColor(mContext.getResources().getColor(CommonUtils.getIsWar() ? R.color.app_main_war : R.color.app_main));
                }
            }

            // The same four-way mapping is applied to flag 2, styling the Jh pair and setting
            // bonus_type2.
            if (TextUtils.equals("2", mData.getBonus_flag2())) {
                bonus_type2 = "2";
                tvSelfJh.setBackgroundResource(R.drawable.r100_gray_999);
                tvSelfJh.setTextColor(mContext.getResources().getColor(R.color.app_white));
                tvFriendJh.setBackgroundResource(CommonUtils.getIsWar() ? R.drawable.r100_blue_war : R.drawable.r100_blue);
                tvFriendJh.setTextColor(mContext.getResources().getColor(R.color.app_white));
            } else if (TextUtils.equals("4", mData.getBonus_flag2())) {
                bonus_type2 = "3";
                tvSelfJh.setBackgroundResource(R.drawable.r100_gray_999);
                tvSelfJh.setTextColor(mContext.getResources().getColor(R.color.app_white));
                tvFriendJh.setBackgroundResource(R.drawable.r100_gray_999);
                tvFriendJh.setTextColor(mContext.getResources().getColor(R.color.app_white));
            } else {
                bonus_type2 = "1";
                tvSelfJh.setBackgroundResource(CommonUtils.getIsWar() ? R.drawable.r100_blue_war : R.drawable.r100_blue);
                tvSelfJh.setTextColor(mContext.getResources().getColor(R.color.app_white));
                if (TextUtils.equals("1", mData.getBonus_flag2())) {
                    tvFriendJh.setBackgroundResource(R.drawable.r100_gray_999);
                    tvFriendJh.setTextColor(mContext.getResources().getColor(R.color.app_white));
                } else {
                    tvFriendJh.setBackgroundResource(CommonUtils.getIsWar() ? R.drawable.r100_blue_war_1dp : R.drawable.r100_blue_1dp);
                    tvFriendJh.setTextColor(mContext.getResources().getColor(CommonUtils.getIsWar() ? R.color.app_main_war : R.color.app_main));
                }
            }

            // The same mapping for flag 3, styling the Db pair and setting bonus_type3.
            if (TextUtils.equals("2", mData.getBonus_flag3())) {
                bonus_type3 = "2";
                tvSelfDb.setBackgroundResource(R.drawable.r100_gray_999);
                tvSelfDb.setTextColor(mContext.getResources().getColor(R.color.app_white));
                tvFriendDb.setBackgroundResource(CommonUtils.getIsWar() ? R.drawable.r100_blue_war : R.drawable.r100_blue);
                tvFriendDb.setTextColor(mContext.getResources().getColor(R.color.app_white));
            } else if (TextUtils.equals("4", mData.getBonus_flag3())) {
                bonus_type3 = "3";
                tvSelfDb.setBackgroundResource(R.drawable.r100_gray_999);
                tvSelfDb.setTextColor(mContext.getResources().getColor(R.color.app_white));
                tvFriendDb.setBackgroundResource(R.drawable.r100_gray_999);
                tvFriendDb.setTextColor(mContext.getResources().getColor(R.color.app_white));
            } else {
                bonus_type3 = "1";
                tvSelfDb.setBackgroundResource(CommonUtils.getIsWar() ? R.drawable.r100_blue_war : R.drawable.r100_blue);
                tvSelfDb.setTextColor(mContext.getResources().getColor(R.color.app_white));
                if (TextUtils.equals("1", mData.getBonus_flag3())) {
                    tvFriendDb.setBackgroundResource(R.drawable.r100_gray_999);
                    tvFriendDb.setTextColor(mContext.getResources().getColor(R.color.app_white));
                } else {
                    tvFriendDb.setBackgroundResource(CommonUtils.getIsWar() ? R.drawable.r100_blue_war_1dp : R.drawable.r100_blue_1dp);
                    tvFriendDb.setTextColor(mContext.getResources().getColor(CommonUtils.getIsWar() ? R.color.app_main_war : R.color.app_main));
                }
            }

            // The same mapping for flag 4, styling the Llk pair and setting bonus_type4.
            if (TextUtils.equals("2", mData.getBonus_flag4())) {
                bonus_type4 = "2";
                tvSelfLlk.setBackgroundResource(R.drawable.r100_gray_999);
                tvSelfLlk.setTextColor(mContext.getResources().getColor(R.color.app_white));
                tvFriendLlk.setBackgroundResource(CommonUtils.getIsWar() ? R.drawable.r100_blue_war : R.drawable.r100_blue);
                tvFriendLlk.setTextColor(mContext.getResources().getColor(R.color.app_white));
            } else if (TextUtils.equals("4", mData.getBonus_flag4())) {
                bonus_type4 = "3";
                tvSelfLlk.setBackgroundResource(R.drawable.r100_gray_999);
                tvSelfLlk.setTextColor(mContext.getResources().getColor(R.color.app_white));
                tvFriendLlk.setBackgroundResource(R.drawable.r100_gray_999);
                tvFriendLlk.setTextColor(mContext.getResources().getColor(R.color.app_white));
            } else {
                bonus_type4 = "1";
                tvSelfLlk.setBackgroundResource(CommonUtils.getIsWar() ? R.drawable.r100_blue_war : R.drawable.r100_blue);
                tvSelfLlk.setTextColor(mContext.getResources().getColor(R.color.app_white));
                if (TextUtils.equals("1", mData.getBonus_flag4())) {
                    tvFriendLlk.setBackgroundResource(R.drawable.r100_gray_999);
                    tvFriendLlk.setTextColor(mContext.getResources().getColor(R.color.app_white));
                } else {
                    tvFriendLlk.setBackgroundResource(CommonUtils.getIsWar() ? R.drawable.r100_blue_war_1dp : R.drawable.r100_blue_1dp);
                    tvFriendLlk.setTextColor(mContext.getResources().getColor(CommonUtils.getIsWar() ? R.color.app_main_war : R.color.app_main));
                }
            }

        }
    }

    /**
     * One handler serves all ten ids, wired by ButterKnife during bind in onCreate.
     */
    @OnClick({R.id.tv_friend_jh, R.id.tv_self_jh, R.id.tv_friend_db, R.id.tv_self_db, R.id.tv_friend_llk, R.id.tv_self_llk, R.id.tv_friend_dsfwf, R.id.tv_self_dsfwf, R.id.tv_close, R.id.tv_submit})
    public void onViewClicked(View view) {
        // Each toggle case acts only when its pair's flag is "3"; otherwise a tap changes neither
        // the look nor the value. A flag outside "1" to "4" shows the friend side outlined like
        // "3" but is not toggled here. Each case restyles both views of its pair, so exactly one
        // of them appears filled afterwards.
        switch (view.getId()) {
            // A tap on friend sets "2" and swaps the filled and outlined styles. Repeated taps
            // rewrite the same state.
            case R.id.tv_friend_jh:
                if (TextUtils.equals("3", mData.getBonus_flag2())) {
                    bonus_type2 = "2";
                    tvSelfJh.setBackgroundResource(CommonUtils.getIsWar() ? R.drawable.r100_blue_war_1dp : R.drawable.r100_blue_1dp);
                    tvSelfJh.setTextColor(mContext.getResources().getColor(CommonUtils.getIsWar() ? R.color.app_main_war : R.color.app_main));
                    tvFriendJh.setBackgroundResource(CommonUtils.getIsWar() ? R.drawable.r100_blue_war : R.drawable.r100_blue);
                    tvFriendJh.setTextColor(mContext.getResources().getColor(R.color.app_white));
                }
                break;
            // A tap on self mirrors the friend case: it sets "1", fills self and outlines friend.
            case R.id.tv_self_jh:
                if (TextUtils.equals("3", mData.getBonus_flag2())) {
                    bonus_type2 = "1";
                    tvSelfJh.setBackgroundResource(CommonUtils.getIsWar() ? R.drawable.r100_blue_war : R.drawable.r100_blue);
                    tvSelfJh.setTextColor(mContext.getResources().getColor(R.color.app_white));
                    tvFriendJh.setBackgroundResource(CommonUtils.getIsWar() ? R.drawable.r100_blue_war_1dp : R.drawable.r100_blue_1dp);
                    tvFriendJh.setTextColor(mContext.getResources().getColor(CommonUtils.getIsWar() ? R.color.app_main_war : R.color.app_main));
                }
                break;
            case R.id.tv_friend_db:
                if (TextUtils.equals("3", mData.getBonus_flag3())) {
                    bonus_type3 = "2";
                    tvSelfDb.setBackgroundResource(CommonUtils.getIsWar() ? R.drawable.r100_blue_war_1dp : R.drawable.r100_blue_1dp);
                    tvSelfDb.setTextColor(mContext.getResources().getColor(CommonUtils.getIsWar() ? R.color.app_main_war : R.color.app_main));
                    tvFriendDb.setBackgroundResource(CommonUtils.getIsWar() ? R.drawable.r100_blue_war : R.drawable.r100_blue);
                    tvFriendDb.setTextColor(mContext.getResources().getColor(R.color.app_white));
                }
                break;
            case R.id.tv_self_db:
                if (TextUtils.equals("3", mData.getBonus_flag3())) {
                    bonus_type3 = "1";
                    tvSelfDb.setBackgroundResource(CommonUtils.getIsWar() ? R.drawable.r100_blue_war : R.drawable.r100_blue);
                    tvSelfDb.setTextColor(mContext.getResources().getColor(R.color.app_white));
                    tvFriendDb.setBackgroundResource(CommonUtils.getIsWar() ? R.drawable.r100_blue_war_1dp : R.drawable.r100_blue_1dp);
                    tvFriendDb.setTextColor(mContext.getResources().getColor(CommonUtils.getIsWar() ? R.color.app_main_war : R.color.app_main));
                }
                break;
            case R.id.tv_friend_llk:
                if (TextUtils.equals("3", mData.getBonus_flag4())) {
                    bonus_type4 = "2";
                    tvSelfLlk.setBackgroundResource(CommonUtils.getIsWar() ? R.drawable.r100_blue_war_1dp : R.drawable.r100_blue_1dp);
                    tvSelfLlk.setTextColor(mContext.getResources().getColor(CommonUtils.getIsWar() ? R.color.app_main_war : R.color.app_main));
                    tvFriendLlk.setBackgroundResource(CommonUtils.getIsWar() ? R.drawable.r100_blue_war : R.drawable.r100_blue);
                    tvFriendLlk.setTextColor(mContext.getResources().getColor(R.color.app_white));
                }
                break;
            case R.id.tv_self_llk:
                if (TextUtils.equals("3", mData.getBonus_flag4())) {
                    bonus_type4 = "1";
                    tvSelfLlk.setBackgroundResource(CommonUtils.getIsWar() ? R.drawable.r100_blue_war : R.drawable.r100_blue);
                    tvSelfLlk.setTextColor(mContext.getResources().getColor(R.color.app_white));
                    tvFriendLlk.setBackgroundResource(CommonUtils.getIsWar() ? R.drawable.r100_blue_war_1dp : R.drawable.r100_blue_1dp);
                    tvFriendLlk.setTextColor(mContext.getResources().getColor(CommonUtils.getIsWar() ? R.color.app_main_war : R.color.app_main));
                }
                break;
            // This pair reads flag 1 and writes bonus_type1, not the next flag in order.
            case R.id.tv_friend_dsfwf:
                if (TextUtils.equals("3", mData.getBonus_flag1())) {
                    bonus_type1 = "2";
                    tvSelfDsfwf.setBackgroundResource(CommonUtils.getIsWar() ? R.drawable.r100_blue_war_1dp : R.drawable.r100_blue_1dp);
                    tvSelfDsfwf.setTextColor(mContext.getResources().getColor(CommonUtils.getIsWar() ? R.color.app_main_war : R.color.app_main));
                    tvFriendDsfwf.setBackgroundResource(CommonUtils.getIsWar() ? R.drawable.r100_blue_war : R.drawable.r100_blue);
                    tvFriendDsfwf.setTextColor(mContext.getResources().getColor(R.color.app_white));
                }
                break;
            case R.id.tv_self_dsfwf:
                if (TextUtils.equals("3", mData.getBonus_flag1())) {
                    bonus_type1 = "1";
                    tvSelfDsfwf.setBackgroundResource(CommonUtils.getIsWar() ? R.drawable.r100_blue_war : R.drawable.r100_blue);
                    tvSelfDsfwf.setTextColor(mContext.getResources().getColor(R.color.app_white));
                    tvFriendDsfwf.setBackgroundResource(CommonUtils.getIsWar() ? R.drawable.r100_blue_war_1dp : R.drawable.r100_blue_1dp);
                    tvFriendDsfwf.setTextColor(mContext.getResources().getColor(CommonUtils.getIsWar() ? R.color.app_main_war : R.color.app_main));
                }
                break;
            // Disposing before dismissing means a late response cannot open the success dialog
            // after the popup is closed.
            case R.id.tv_close:
                detachView();
                dismiss();
                break;
            case R.id.tv_submit:
                // The message lists the SN and the trader. No request is sent until the second
                // button is pressed.
                UIHelper.showCommonRightBlueTwoDialog((Activity) mContext, "划拨机具SN:\n" + mData.getSn() + "\n划拨对象:\n" + mData.getTrader(),
                        "", "取消", "确认", true,
                        new ITwoClickListener() {
                            @Override
                            public void onOneClick(Object o) {
                                // Cancelling closes only the prompt, so the popup stays open with
                                // the current choices kept.
                                PromptManager.closeCustomDialog();
                            }

                            @Override
                            public void onTwoClick(Object o) {
                                PromptManager.closeCustomDialog();
                                // The request carries the bonus_type values exactly as they stand
                                // at the moment of confirmation.
                                getData();
                            }
                        });
                break;
        }
    }

    /**
     * Builds the form from the current state. NetworkUtils.getPostData wraps the params, the
     * action "sn_trade" and "War" into an AppRequest, whose fields postData then passes to
     * Retrofit one by one.
     */
    private void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("sn", mData.getSn());  //机具sn
        params.put("agent_id", mData.getUid());  //代理商ID
        // Each of the four values is "1", "2" or "3", as set by initView or a later toggle.
        params.put("bonus_type1", bonus_type1);
        params.put("bonus_type2", bonus_type2);
        params.put("bonus_type3", bonus_type3);
        params.put("bonus_type4", bonus_type4);
        AppRequest postData = NetworkUtils.getPostData(params, "sn_trade", "War");
        postData(postData);
    }

    private void postData(AppRequest postData) {
        // rxSchedulerHelper is composed in before subscribing. The subscriber returned by
        // subscribeWith is registered here, so closing or detaching the popup can cancel it.
        addDisposable(mRetrofitHelper.getMachineBindInfo(postData.getApp_id(), postData.getAction(),
                postData.getM(), postData.getSig(), postData.getParam(), postData.getToken())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new DisposableSubscriber<MachineBindBean>() {
                    @Override
                    public void onNext(MachineBindBean data) {
                        // A null body is ignored, and no message is shown for it.
                        if (data != null) {
                            getGoodsDetails(data, postData.getAction());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failed call shows the API toast without passing on any detail from the
                        // Throwable.
                        ToastUtils.showCenterToast4Api("");
                    }

                    // Nothing is left to do here, because the result is handled in onNext.
                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Checks the action carried by the request, which getData always sets to "sn_trade". Code 0
     * means success; any other code shows the server's msg and leaves the popup open for another
     * try.
     */
    private void getGoodsDetails(MachineBindBean data, String action) {
        if (action.equals("sn_trade")) {
            if (data.getCode() == 0) {
                UIHelper.showCommonSucceedDialog((Activity) mContext, "划拨成功", "确认", new IOneClickListener() {
                    @Override
                    public void onClick(Object o) {
                        // The event is posted only after the user confirms the success dialog, and
                        // then both the prompt and this popup close.
                        EventBus.getDefault().post(new BindSnSuccessEvent());
                        PromptManager.closeCustomDialog();
                        dismiss();
                    }
                });
            } else {
                ToastUtils.showCenterToast4Api(data.getMsg());
            }
        }
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_machine_war_bind;
    }
}
