/*
 * Runs a prize wheel of eight slots. The "coin_lottery" call loads the wheel entries and the
 * remaining ticket count, and the entry titles are written onto eight labels. A click on the check
 * button posts "coin_lottery_pick". Every response arrives in getCommonInfo, which branches on the
 * method name. On a successful pick the won title is looked up in bdList, the pointer image spins
 * to that slot, and when the spin ends a result dialog opens and the button is enabled again. The
 * pick lookup relies on bdList from the last load, and each successful pick triggers a reload.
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
import com.dalrodex.zmrapp.contract.IOneClickListener;
import com.dalrodex.zmrapp.entity.CommonBean;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.BigDecimalUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.OnClickMultiListener;
import com.dalrodex.zmrapp.util.PromptManager;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.view.UIHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LotteryListTwoActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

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
    @BindView(R.id.tv_check)
    TextView tvCheck;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    /**
     * Wheel entries in slot order, from the last successful "coin_lottery" load. Entry i is shown
     * on tvTitle(i+1) and sits at i * 45 degrees on the wheel. A pick result is matched back to
     * its slot by comparing titles against this list.
     */
    private List<CommonListInfoBean> bdList = new ArrayList<>();
    /**
     * Angle of the won slot before the extra full turns are added. It is set on each successful
     * pick and used only to build that pick's animation.
     */
    private float fromDegrees = 0f;

    /**
     * Opens this screen from any context; no extras are passed.
     */
    public static void startActivity(Context packageContext) {
        Intent intent = new Intent(packageContext, LotteryListTwoActivity.class);
        packageContext.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        viewLineBottom.setVisibility(View.GONE);
        mTvTopTitle.setText("全民拓新");
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText("达标进度");
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // The progress dialog stays up until getCommonInfo runs, and that method hides it first,
        // whatever the method name.
        showProgressDialog();
        loadData();
    }

    private void loadData() {
        // Posts an empty parameter map; the response is handled in the "coin_lottery" branch of
        // getCommonInfo.
        Map<String, String> params = new HashMap<>();
        NetworkUtils.postData(params, getPresenter(), "coin_lottery", "Coin");
    }


    /**
     * Single callback for every response of this screen: result is the raw JSON and method names
     * the call being answered, which selects the branch. A method not listed here only hides the
     * progress dialog.
     */
    @Override
    public void getCommonInfo(String result, String method) {
        hideProgressDialog();
        if (method.equals("coin_lottery")) {
            CommonBean data = GsonUtils.jsonToBean(result, CommonBean.class);
            if (data.isSucceed()) {
                // The list is cleared even when the new one is empty. A later pick then finds no
                // title match and falls back to slot 0.
                bdList.clear();
                // With an empty or missing list this whole block is skipped: the eight labels keep
                // their old text and no new check listener is installed.
                if (EmptyUtils.isNotEmpty(data.getList())) {
                    bdList.addAll(data.getList());
                    // Up to eight entries are shown. With size 5, labels 1 to 5 get titles and 6
                    // to 8 are blanked.
                    int size = bdList.size();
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
                    // The listener is replaced on each load that returns entries and captures that
                    // load's data. The ticket check therefore uses the count from the latest such
                    // load, not a live value.
                    tvCheck.setOnClickListener(new OnClickMultiListener() {
                        @Override
                        public void onMultiClick(View v) {
                            // A pick is posted only when compareBig of the ticket count against
                            // "0" holds; otherwise a toast is shown and nothing is sent.
                            if (BigDecimalUtils.compareBig(data.getTicket(), "0")) {

                                // Disabling the button blocks another pick until the spin ends or
                                // the pick fails, and both of those paths enable it again.
                                tvCheck.setEnabled(false);
                                Map<String, String> stringStringMap = new HashMap<>();
                                NetworkUtils.postData(stringStringMap, getPresenter(), "coin_lottery_pick", "Coin");
                            } else {
                                tvCheck.setEnabled(true);
                                ToastUtils.showCenterToast4Api("抽奖次数不足");
                            }
                        }
                    });
                }
                // The ticket string is inserted unchanged in place of %s, so a ticket of "3" shows
                // as 3 in the label.
                String format = String.format("剩余次数:%s次", data.getTicket());
                tvNumber.setText(format);
                // Opens the record screen with type "2", which that screen maps to the
                // "coin_lottery_record" call.
                tvTiaojian.setOnClickListener(new OnClickMultiListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // 获奖记录
                        LotteryRecordActivity.startActivity(LotteryListTwoActivity.this, "2");
                    }
                });
            } else {
                ToastUtils.showCenterToast4Api(data.getMsg());
            }
        } else if (method.equals("coin_lottery_pick")) {
            // Declared final so the animation listener below can read the won title and memo once
            // the spin ends.
            final CommonBean data = GsonUtils.jsonToBean(result, CommonBean.class);
            if (data.isSucceed()) {
                int size = bdList.size();
                int postion = 0;
                // Linear search by title, where the first match wins. If nothing matches, postion
                // stays 0 and the pointer lands on the first slot.
                for (int i = 0; i < size; i++) {
                    if (TextUtils.equals(bdList.get(i).getTitle(), data.getTitle())) {
                        postion = i;
                        break;
                    }
                }
                // Eight slots split 360 degrees into 45 each, so slot index 3 maps to 135 degrees.
                fromDegrees = postion * 45f;

                // Spins about the image centre from 0 to the slot angle plus 1800 degrees, which
                // is five full turns. Slot 3 gives 0 to 1935 degrees and stops at 135. Each spin
                // starts from 0, so the pointer does not continue from where the last spin
                // stopped.
                RotateAnimation rotate = new RotateAnimation(
                        0f, fromDegrees + 1800,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                //最后选择停留在精准区域时，保留动画结束状态
                AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
                rotate.setInterpolator(interpolator);
                rotate.setFillAfter(true);
                // The spin lasts 2000 ms, eases in and out, and the result dialog waits for it to
                // end.
                rotate.setDuration(2000);
                //监听动画
                rotate.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The dialog opens only after the spin ends. Its button closes the dialog
                        // and opens the progress screen.
                        UIHelper.showLotteryFourDialog(LotteryListTwoActivity.this, data.getTitle(), data.getMemo(), new IOneClickListener() {
                            @Override
                            public void onClick(Object result) {
                                PromptManager.closeNewDialog();
                                CoinDetailTwoActivity.startActivity(LotteryListTwoActivity.this);
                            }
                        });
                        // The button is enabled here rather than when the pick response arrives,
                        // so a second pick cannot start mid-spin.
                        tvCheck.setEnabled(true);
                    }
                });
                ivZhizhen.startAnimation(rotate);
                // Reloads the wheel and ticket count while the pointer is still turning. The load
                // replaces bdList and the check listener.
                loadData();
            } else {
                tvCheck.setEnabled(true);
                ToastUtils.showCenterToast4Api(data.getMsg());
            }
        } else if (method.equals("lottery_again")) {
            // On success this branch reloads the wheel and at once posts another pick, without the
            // ticket check that the button click makes.
            final CommonBean data = GsonUtils.jsonToBean(result, CommonBean.class);
            if (data.isSucceed()) {
                loadData();
                tvCheck.setEnabled(false);
                Map<String, String> stringStringMap = new HashMap<>();
                NetworkUtils.postData(stringStringMap, getPresenter(), "coin_lottery_pick", "Coin");
            } else {
                tvCheck.setEnabled(true);
                ToastUtils.showCenterToast4Api(data.getMsg());
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lottery_list_two;
    }

    /**
     * The back icon closes the screen, and the right title text opens the progress screen, where
     * the result dialog also leads.
     */
    @OnClick({R.id.iv_back, R.id.tv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_title_right:
                // 达标进度
                CoinDetailTwoActivity.startActivity(this);
                break;
        }
    }
}
