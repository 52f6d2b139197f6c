/*
 * Runs a prize wheel. It requests "lottery_list", fills up to eight slot labels with prize titles,
 * shows the remaining tickets, and scrolls a strip of prize messages. A check-button click
 * requests "lottery_pick". Every response arrives in getCommonInfo and is sorted by its request
 * flag. A successful pick spins the pointer to the slot whose title matches the prize, then opens
 * a dialog that sends "lottery_again" or "lottery_drop". A successful "again" reloads the list and
 * picks at once. bdList is filled by the list load and read by the pick result to map a prize
 * title to a slot index.
 */
package com.dalrodex.zmrapp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.contract.ITwoClickListener;
import com.dalrodex.zmrapp.entity.CommonBean;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.ActivityTool;
import com.dalrodex.zmrapp.util.BigDecimalUtils;
import com.dalrodex.zmrapp.util.CommonUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.OnClickMultiListener;
import com.dalrodex.zmrapp.util.PromptManager;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.view.UIHelper;
import com.dalrodex.zmrapp.view.mine.AddressMangerActivity;
import com.dalrodex.zmrapp.widget.UpDownViewSwitcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 开机领好礼页面
 *
 */
public class LotteryListActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.view_line_bottom)
    View viewLineBottom;
    @BindView(R.id.tv_tiaojian)
    TextView tvTiaojian;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_title3)
    TextView tvTitle3;
    @BindView(R.id.tv_title4)
    TextView tvTitle4;
    @BindView(R.id.tv_title5)
    TextView tvTitle5;
    @BindView(R.id.tv_title6)
    TextView tvTitle6;
    @BindView(R.id.tv_title7)
    TextView tvTitle7;
    @BindView(R.id.tv_title8)
    TextView tvTitle8;
    @BindView(R.id.iv_zhizhen)
    ImageView ivZhizhen;
    @BindView(R.id.home_view_switcher)
    UpDownViewSwitcher mHomeViewSwitcher;
    @BindView(R.id.tv_check)
    TextView tvCheck;
    @BindView(R.id.tv_number)
    TextView tvNumber;

    /**
     * Starts the page with no extras, so all state comes from the "lottery_list" request.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, LotteryListActivity.class));
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lottery_list;
    }

    @Override
    protected void initViews() {
        viewLineBottom.setVisibility(View.GONE);
        mTvTopTitle.setText("开机领好礼");
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText("获奖记录");
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // The dialog shown here is hidden at the top of getCommonInfo, whichever flag answers.
        showProgressDialog();
        loadData();
    }

    /**
     * Slot order follows the server list: entry i belongs to label tvTitle(i+1) and to pointer
     * angle i*45.
     */
    private List<CommonListInfoBean> bdList = new ArrayList<>();

    private void loadData() {
        Map<String, String> map = new HashMap<>();
        // The parameter map is empty. The flag "lottery_list" is what getCommonInfo uses to pick
        // the branch for this response.
        NetworkUtils.postData(map, getPresenter(), "lottery_list", "Coin");
    }

    /**
     * Target angle of the last pick. The animation itself always starts from 0, not from this
     * value.
     */
    private float fromDegrees = 0f;

    @Override
    public void getCommonInfo(String response, String requestFlag) {
        hideProgressDialog();
        if (requestFlag.equals("lottery_list")) {
            CommonBean data = GsonUtils.jsonToBean(response, CommonBean.class);
            if (data.isSucceed()) {
                // Cleared before refilling, so the reload after each pick replaces the list
                // instead of appending to it.
                bdList.clear();
                // With an empty list, the labels and the check-button listener keep whatever the
                // previous load set.
                if (EmptyUtils.isNotEmpty(data.getList())) {
                    bdList.addAll(data.getList());
                    int size = bdList.size();
                    // Each label shows the matching entry or is blanked. For example, 6 entries
                    // fill labels 1 to 6 and clear 7 and 8; entries past the eighth are never
                    // shown.
                    if (size > 0) {
                        tvTitle1.setText(bdList.get(0).getTitle());
                    } else {
                        tvTitle1.setText("");
                    }
                    if (size > 1) {
                        tvTitle2.setText(bdList.get(1).getTitle());
                    } else {
                        tvTitle2.setText("");
                    }
                    if (size > 2) {
                        tvTitle3.setText(bdList.get(2).getTitle());
                    } else {
                        tvTitle3.setText("");
                    }
                    if (size > 3) {
                        tvTitle4.setText(bdList.get(3).getTitle());
                    } else {
                        tvTitle4.setText("");
                    }
                    if (size > 4) {
                        tvTitle5.setText(bdList.get(4).getTitle());
                    } else {
                        tvTitle5.setText("");
                    }
                    if (size > 5) {
                        tvTitle6.setText(bdList.get(5).getTitle());
                    } else {
                        tvTitle6.setText("");
                    }
                    if (size > 6) {
                        tvTitle7.setText(bdList.get(6).getTitle());
                    } else {
                        tvTitle7.setText("");
                    }
                    if (size > 7) {
                        tvTitle8.setText(bdList.get(7).getTitle());
                    } else {
                        tvTitle8.setText("");
                    }
                    // The listener is set again on every load, so it reads the ticket count of the
                    // latest response.
                    tvCheck.setOnClickListener(new OnClickMultiListener() {
                        @Override
                        public void onMultiClick(View view) {
                            // When compareBig accepts the ticket string against "0", the button is
                            // disabled until the pick answers, which blocks a second request;
                            // otherwise a toast reports too few draws.
                            if (BigDecimalUtils.compareBig(data.getTicket(), "0")){
                                tvCheck.setEnabled(false);
                                Map<String, String> map = new HashMap<>();
                                NetworkUtils.postData(map, getPresenter(), "lottery_pick", "Coin");
                            }else {
                                tvCheck.setEnabled(true);
                                ToastUtils.showCenterToast4Api("抽奖次数不足");
                            }
                        }
                    });
                }
                if (EmptyUtils.isNotEmpty(data.getPrize())) {
                    mHomeViewSwitcher.setVisibility(View.VISIBLE);
                    mHomeViewSwitcher.setSwitcheNextViewListener(new UpDownViewSwitcher.SwitchNextViewListener() {
                        @Override
                        public void switchTONextView(View view, int position) {
                            // A null view stops auto-play and empties the switcher.
                            if (view == null) {
                                mHomeViewSwitcher.stopAutoPlay();
                                mHomeViewSwitcher.removeAllViews();
                                return;
                            }
                            int newPosition = position;
                            int size = data.getPrize().size();
                            // The running position wraps with modulo: with 3 messages, position 7
                            // shows message 1. The size is non-zero because this branch runs only
                            // for a non-empty prize list.
                            if (position >= size) {
                                newPosition = position % size;
                            }
                            String msg = data.getPrize().get(newPosition);
                            TextView textView = view.findViewById(R.id.textview);
                            textView.setText(msg);
                            view.setOnClickListener(v -> {

                            });
                        }
                    });
                    // The layout must contain a TextView with id textview, which the listener
                    // above fills.
                    mHomeViewSwitcher.setContentLayout(R.layout.view_switch_lottery);
                } else {
                    mHomeViewSwitcher.setVisibility(View.GONE);
                }
                // The ticket string is shown as received, with no formatting.
                tvNumber.setText(String.format("剩余次数:%s次", data.getTicket()));
                tvTiaojian.setOnClickListener(new OnClickMultiListener() {
                    @Override
                    public void onMultiClick(View view) {
                        // The rules dialog opens only when the response carried rule text.
                        if (!TextUtils.isEmpty(data.getContent())){
                            UIHelper.showLotteryTiaoJianDialog(LotteryListActivity.this,data.getContent());
                        }
                    }
                });
            } else {
                ToastUtils.showCenterToast4Api(data.getMsg());
            }
        } else if (requestFlag.equals("lottery_pick")) {
            CommonBean data = GsonUtils.jsonToBean(response, CommonBean.class);
            if (data.isSucceed()) {
                // Finds the slot whose title equals the won title. If none matches, index stays 0
                // and the pointer lands on the first slot.
                int size = bdList.size();
                int index = 0;
                for (int i = 0; i < size; i++) {
                    if (TextUtils.equals(bdList.get(i).getTitle(), data.getTitle())) {
                        index = i;
                        break;
                    }
                }
                // Eight slots at 45° each cover the full 360°. For example, index 3 gives 135°.
                fromDegrees = index * 45 + 0f;

                // The pointer turns about its own center from 0 to fromDegrees + 1800, which is
                // five full turns plus the slot angle. Index 3 ends at 1935°, the same as 135°.
                RotateAnimation rotateAnimation = new RotateAnimation(0f, fromDegrees + 1800, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
                // fillAfter keeps the pointer at its final angle after the 2-second spin instead
                // of snapping back.
                rotateAnimation.setFillAfter(true);
                rotateAnimation.setDuration(2000);
                rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The result dialog opens only once the spin ends. Inside these callbacks,
                        // data is the Object parameter, not the pick response.
                        UIHelper.showLotteryThreeDialog(LotteryListActivity.this, data.getImg(), data.getTitle(), data.getMemo(), new ITwoClickListener() {
                            @Override
                            public void onOneClick(Object data) {
                                PromptManager.closeNewDialog();
                                Map<String, String> map = new HashMap<>();
                                NetworkUtils.postData(map, getPresenter(), "lottery_again", "Coin");
                            }

                            @Override
                            public void onTwoClick(Object data) {
                                PromptManager.closeNewDialog();
                                Map<String, String> map = new HashMap<>();
                                NetworkUtils.postData(map, getPresenter(), "lottery_drop", "Coin");
                            }
                        });
                        // The check button comes back only after the spin, so a new draw cannot
                        // start mid-animation.
                        tvCheck.setEnabled(true);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                ivZhizhen.startAnimation(rotateAnimation);
                // Reloads at once so the ticket count updates. That response also replaces the
                // check-button listener.
                loadData();
            } else {
                // A failed pick re-enables the button that the click handler disabled.
                tvCheck.setEnabled(true);
                ToastUtils.showCenterToast4Api(data.getMsg());
            }
        } else if (requestFlag.equals("lottery_again")) {
            CommonBean data = GsonUtils.jsonToBean(response, CommonBean.class);
            // A successful "again" reloads and sends a new pick directly, without the ticket check
            // that the button click performs.
            if (data.isSucceed()) {
                loadData();
                tvCheck.setEnabled(false);
                Map<String, String> map = new HashMap<>();
                NetworkUtils.postData(map, getPresenter(), "lottery_pick", "Coin");
            } else {
                tvCheck.setEnabled(true);
                ToastUtils.showCenterToast4Api(data.getMsg());
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.ll_shdz, R.id.tv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title_right:
                LotteryRecordActivity.startActivity(LotteryListActivity.this, "1");
                break;
            case R.id.ll_shdz:
                // The address page needs both a login and a verified account. Otherwise the login
                // page or the certification dialog opens.
                if (CommonUtils.isLogin()) {
                    if (CommonUtils.getIsVerify()) {
                        ActivityTool.skipActivity(this, AddressMangerActivity.class);
                    } else {
                        UIHelper.showCertificationDialog(this);
                    }
                } else {
                    ActivityTool.skipLogin(this);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
