/*
 * Shows the shared-dividend screen. After binding its views, the activity opens a progress dialog
 * and posts a "red_index2" request through NetworkUtils, and the reply is handled in getCommonInfo
 * under that same action name. A successful reply fills a headline pair and eight tier groups of
 * six values each. setLeftdate writes the reply's two period names into every group's labels, and
 * the reply's txt_url decides whether the right-hand title link appears and where it leads. Taps
 * on the back icon close the screen, and taps on the detail link open RedDetailTwoActivity.
 */
package com.dalrodex.zmrapp.view.red;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.entity.CommonBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.view.WebviewActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 掌门家共享分红
 *
 */
public class RedActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;

    /**
     * Headline pair: tvThisAllMoney receives this_all and tvLastSeftRed receives this_all_money
     * from the reply, so field names and bean keys do not line up one to one.
     */
    @BindView(R.id.tv_last_seft_red)
    TextView tvLastSeftRed;
    @BindView(R.id.tv_this_all_money)
    TextView tvThisAllMoney;

    /**
     * Each tier group below has six value views and six label views. The plain views (money, num,
     * avarage) show the first period, labelled with last, and the views ending in 2 show the
     * second period, labelled with last2.
     */
    @BindView(R.id.tv_this_iron_money)
    TextView tvThisIronMoney;
    @BindView(R.id.tv_this_iron_money2)
    TextView tvThisIronMoney2;
    @BindView(R.id.tv_this_iron_money_title)
    TextView tvThisIronMoneyTitle;
    @BindView(R.id.tv_this_iron_money2_title)
    TextView tvThisIronMoney2Title;

    @BindView(R.id.tv_last_iron_num_title)
    TextView tvLastIronNumTitle;
    @BindView(R.id.tv_last_iron_avarage_title)
    TextView tvLastIronAvarageTitle;
    @BindView(R.id.tv_last_iron_num2_title)
    TextView tvLastIronNum2Title;
    @BindView(R.id.tv_last_iron_avarage2_title)
    TextView tvLastIronAvarage2Title;

    /**
     * Value views for the iron group; setLeftdate labels num as a qualified-person count and
     * avarage as a per-person dividend.
     */
    @BindView(R.id.tv_last_iron_num)
    TextView tvLastIronNum;
    @BindView(R.id.tv_last_iron_avarage)
    TextView tvLastIronAvarage;
    @BindView(R.id.tv_last_iron_num2)
    TextView tvLastIronNum2;
    @BindView(R.id.tv_last_iron_avarage2)
    TextView tvLastIronAvarage2;

    /**
     * The Three, Four and Five groups are filled from the reply's z3, z4 and z5 keys respectively.
     */
    @BindView(R.id.tv_this_three_money)
    TextView tvThisThreeMoney;
    @BindView(R.id.tv_this_three_money2)
    TextView tvThisThreeMoney2;
    @BindView(R.id.tv_this_three_money_title)
    TextView tvThisThreeMoneyTitle;
    @BindView(R.id.tv_this_three_money2_title)
    TextView tvThisThreeMoney2Title;

    @BindView(R.id.tv_last_three_num_title)
    TextView tvLastThreeNumTitle;
    @BindView(R.id.tv_last_three_avarage_title)
    TextView tvLastThreeAvarageTitle;
    @BindView(R.id.tv_last_three_num2_title)
    TextView tvLastThreeNum2Title;
    @BindView(R.id.tv_last_three_avarage2_title)
    TextView tvLastThreeAvarage2Title;

    @BindView(R.id.tv_last_three_num)
    TextView tvLastThreeNum;
    @BindView(R.id.tv_last_three_avarage)
    TextView tvLastThreeAvarage;
    @BindView(R.id.tv_last_three_num2)
    TextView tvLastThreeNum2;
    @BindView(R.id.tv_last_three_avarage2)
    TextView tvLastThreeAvarage2;

    @BindView(R.id.tv_this_four_money)
    TextView tvThisFourMoney;
    @BindView(R.id.tv_this_four_money2)
    TextView tvThisFourMoney2;
    @BindView(R.id.tv_this_four_money_title)
    TextView tvThisFourMoneyTitle;
    @BindView(R.id.tv_this_four_money2_title)
    TextView tvThisFourMoney2Title;

    @BindView(R.id.tv_last_four_num_title)
    TextView tvLastFourNumTitle;
    @BindView(R.id.tv_last_four_avarage_title)
    TextView tvLastFourAvarageTitle;
    @BindView(R.id.tv_last_four_num2_title)
    TextView tvLastFourNum2Title;
    @BindView(R.id.tv_last_four_avarage2_title)
    TextView tvLastFourAvarage2Title;

    @BindView(R.id.tv_last_four_num)
    TextView tvLastFourNum;
    @BindView(R.id.tv_last_four_avarage)
    TextView tvLastFourAvarage;
    @BindView(R.id.tv_last_four_num2)
    TextView tvLastFourNum2;
    @BindView(R.id.tv_last_four_avarage2)
    TextView tvLastFourAvarage2;

    @BindView(R.id.tv_this_five_money)
    TextView tvThisFiveMoney;
    @BindView(R.id.tv_this_five_money2)
    TextView tvThisFiveMoney2;
    @BindView(R.id.tv_this_five_money_title)
    TextView tvThisFiveMoneyTitle;
    @BindView(R.id.tv_this_five_money2_title)
    TextView tvThisFiveMoney2Title;

    @BindView(R.id.tv_last_five_num_title)
    TextView tvLastFiveNumTitle;
    @BindView(R.id.tv_last_five_avarage_title)
    TextView tvLastFiveAvarageTitle;
    @BindView(R.id.tv_last_five_num2_title)
    TextView tvLastFiveNum2Title;
    @BindView(R.id.tv_last_five_avarage2_title)
    TextView tvLastFiveAvarage2Title;

    @BindView(R.id.tv_last_five_num)
    TextView tvLastFiveNum;
    @BindView(R.id.tv_last_five_avarage)
    TextView tvLastFiveAvarage;
    @BindView(R.id.tv_last_five_num2)
    TextView tvLastFiveNum2;
    @BindView(R.id.tv_last_five_avarage2)
    TextView tvLastFiveAvarage2;

    /**
     * From here the view names no longer match the key numbers: Zuanshi takes z6, Rongyao z7,
     * JiHuo z8 and Next z9, so check getCommonInfo before renaming or reordering a group.
     */
    @BindView(R.id.tv_this_zuanshi_money)
    TextView tvThisZuanshiMoney;
    @BindView(R.id.tv_this_zuanshi_money2)
    TextView tvThisZuanshiMoney2;
    @BindView(R.id.tv_this_zuanshi_money_title)
    TextView tvThisZuanshiMoneyTitle;
    @BindView(R.id.tv_this_zuanshi_money2_title)
    TextView tvThisZuanshiMoney2Title;

    @BindView(R.id.tv_last_zuanshi_num_title)
    TextView tvLastZuanshiNumTitle;
    @BindView(R.id.tv_last_zuanshi_avarage_title)
    TextView tvLastZuanshiAvarageTitle;
    @BindView(R.id.tv_last_zuanshi_num2_title)
    TextView tvLastZuanshiNum2Title;
    @BindView(R.id.tv_last_zuanshi_avarage2_title)
    TextView tvLastZuanshiAvarage2Title;

    @BindView(R.id.tv_last_zuanshi_num)
    TextView tvLastZuanshiNum;
    @BindView(R.id.tv_last_zuanshi_avarage)
    TextView tvLastZuanshiAvarage;
    @BindView(R.id.tv_last_zuanshi_num2)
    TextView tvLastZuanshiNum2;
    @BindView(R.id.tv_last_zuanshi_avarage2)
    TextView tvLastZuanshiAvarage2;

    @BindView(R.id.tv_this_rongyao_money)
    TextView tvThisRongyaoMoney;
    @BindView(R.id.tv_this_rongyao_money2)
    TextView tvThisRongyaoMoney2;
    @BindView(R.id.tv_this_rongyao_money_title)
    TextView tvThisRongyaoMoneyTitle;
    @BindView(R.id.tv_this_rongyao_money2_title)
    TextView tvThisRongyaoMoney2Title;

    @BindView(R.id.tv_last_rongyao_num_title)
    TextView tvLastRongyaoNumTitle;
    @BindView(R.id.tv_last_rongyao_avarage_title)
    TextView tvLastRongyaoAvarageTitle;
    @BindView(R.id.tv_last_rongyao_num2_title)
    TextView tvLastRongyaoNum2Title;
    @BindView(R.id.tv_last_rongyao_avarage2_title)
    TextView tvLastRongyaoAvarage2Title;
    /**
     * The Rongyao value views are declared in a different order from the other groups; the order
     * of declaration does not affect binding, which goes by id.
     */
    @BindView(R.id.tv_last_rongyao_avarage2)
    TextView tvLastRongyaoAvarage2;
    @BindView(R.id.tv_last_rongyao_num2)
    TextView tvLastRongyaoNum2;
    @BindView(R.id.tv_last_rongyao_avarage)
    TextView tvLastRongyaoAvarage;
    @BindView(R.id.tv_last_rongyao_num)
    TextView tvLastRongyaoNum;

    @BindView(R.id.tv_this_jihuo_money)
    TextView tvThisJiHuoMoney;
    @BindView(R.id.tv_this_jihuo_money2)
    TextView tvThisJiHuoMoney2;
    @BindView(R.id.tv_this_jihuo_money_title)
    TextView tvThisJiHuoMoneyTitle;
    @BindView(R.id.tv_this_jihuo_money2_title)
    TextView tvThisJiHuoMoney2Title;

    @BindView(R.id.tv_last_jihuo_num_title)
    TextView tvLastJiHuoNumTitle;
    @BindView(R.id.tv_last_jihuo_avarage_title)
    TextView tvLastJiHuoAvarageTitle;
    @BindView(R.id.tv_last_jihuo_num2_title)
    TextView tvLastJiHuoNum2Title;
    @BindView(R.id.tv_last_jihuo_avarage2_title)
    TextView tvLastJiHuoAvarage2Title;

    @BindView(R.id.tv_last_jihuo_num)
    TextView tvLastJiHuoNum;
    @BindView(R.id.tv_last_jihuo_avarage)
    TextView tvLastJiHuoAvarage;
    @BindView(R.id.tv_last_jihuo_num2)
    TextView tvLastJiHuoNum2;
    @BindView(R.id.tv_last_jihuo_avarage2)
    TextView tvLastJiHuoAvarage2;

    @BindView(R.id.tv_this_next_money)
    TextView tvThisNextMoney;
    @BindView(R.id.tv_this_next_money2)
    TextView tvThisNextMoney2;
    @BindView(R.id.tv_this_next_money_title)
    TextView tvThisNextMoneyTitle;
    @BindView(R.id.tv_this_next_money2_title)
    TextView tvThisNextMoney2Title;

    @BindView(R.id.tv_last_next_num_title)
    TextView tvLastNextNumTitle;
    @BindView(R.id.tv_last_next_avarage_title)
    TextView tvLastNextAvarageTitle;
    @BindView(R.id.tv_last_next_num2_title)
    TextView tvLastNextNum2Title;
    @BindView(R.id.tv_last_next_avarage2_title)
    TextView tvLastNextAvarage2Title;

    @BindView(R.id.tv_last_next_num)
    TextView tvLastNextNum;
    @BindView(R.id.tv_last_next_avarage)
    TextView tvLastNextAvarage;
    @BindView(R.id.tv_last_next_num2)
    TextView tvLastNextNum2;
    @BindView(R.id.tv_last_next_avarage2)
    TextView tvLastNextAvarage2;
    /**
     * Its text is fixed in initViews, but whether it is shown and what a tap does are decided in
     * getCommonInfo by a listener set there, not by the OnClick handler below.
     */
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;

    /**
     * 启动
     *
     * @param context
     */
    public static void startActivity(Context context) {
        // The intent carries no extras; everything on screen comes from the request that initDatas
        // starts.
        Intent intent = new Intent(context, RedActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        // The presenter comes from CommonPresenter.getInstance rather than being built here;
        // loadData passes it to NetworkUtils through getPresenter.
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        // Binding must run before any bound field is used, including the two setText calls below.
        // Every @BindView in this class is required, so if the layout lacks one of these ids, this
        // call fails.
        ButterKnife.bind(this);
        tvTopTitle.setText("掌门家共享分红");
        tvTitleRight.setText("分红政策");
    }

    @Override
    protected void initDatas() {
        // The dialog opened here stays up until getCommonInfo runs, which hides it first for every
        // action, whether or not the reply parses or succeeds.
        super.initDatas();
        showProgressDialog();
        loadData();
    }

    /**
     * 加载数据
     */
    private void loadData() {
        Map<String, String> map = new HashMap<>();
        // The request carries no fields of its own. "red_index2" comes back as action and
        // routes the reply in getCommonInfo, so both strings must stay in step.
        NetworkUtils.postData(map, getPresenter(), "red_index2", "Explore");
    }

    @Override
    public void getCommonInfo(String jsonData, String action) {
        // Called with the raw reply text and the action name it was posted under; the dialog is
        // closed before any checks so a failed or foreign reply does not leave it open.
        hideProgressDialog();
        // action must be non-null. Replies under any other name are ignored apart from closing
        // the dialog.
        if (action.equals("red_index2")) {
            // A null bean, an unsuccessful reply and a message-only reply all skip the view
            // updates below, so values from any earlier reply stay on screen.
            final CommonBean data = GsonUtils.jsonToBean(jsonData, CommonBean.class);
            if (data != null && data.isSucceed()) {
                // An empty or null txt_url hides the link. Otherwise each successful reply
                // attaches a new listener that captures that reply's bean, so a tap opens the URL
                // from the latest reply in WebviewActivity with the policy title.
                if (!TextUtils.isEmpty(data.getTxt_url())) {
                    tvTitleRight.setVisibility(View.VISIBLE);
                    tvTitleRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            WebviewActivity.startActivity(RedActivity.this, data.getTxt_url(), "分红政策");
                        }
                    });
                } else {
                    tvTitleRight.setVisibility(View.GONE);
                }
                tvThisAllMoney.setText(data.getThis_all());
                tvLastSeftRed.setText(data.getThis_all_money());

                // The labels depend only on last and last2, so they are set once per reply before
                // the values and do not depend on any tier's figures.
                setLeftdate(data.getLast(), data.getLast2());

                // Each tier block copies six strings straight into text views with no number
                // parsing or formatting, so the server's text is shown exactly as sent. The
                // left-hand views take the unsuffixed keys and the right-hand views take the keys
                // ending in 2.
                tvThisIronMoney.setText(data.getLast_iron_money());
                tvThisIronMoney2.setText(data.getLast_iron_money2());
                tvLastIronNum.setText(data.getLast_iron_num());
                tvLastIronNum2.setText(data.getLast_iron_num2());
                tvLastIronAvarage.setText(data.getLast_iron_avarage());
                tvLastIronAvarage2.setText(data.getLast_iron_avarage2());

                // The Three group reads the z3 keys; the same six-key pattern repeats for z4
                // through z9 below.
                tvThisThreeMoney.setText(data.getLast_z3_money());
                tvThisThreeMoney2.setText(data.getLast_z3_money2());
                tvLastThreeNum.setText(data.getLast_z3_num());
                tvLastThreeNum2.setText(data.getLast_z3_num2());
                tvLastThreeAvarage.setText(data.getLast_z3_avarage());
                tvLastThreeAvarage2.setText(data.getLast_z3_avarage2());

                tvThisFourMoney.setText(data.getLast_z4_money());
                tvThisFourMoney2.setText(data.getLast_z4_money2());
                tvLastFourNum.setText(data.getLast_z4_num());
                tvLastFourNum2.setText(data.getLast_z4_num2());
                tvLastFourAvarage.setText(data.getLast_z4_avarage());
                tvLastFourAvarage2.setText(data.getLast_z4_avarage2());

                tvThisFiveMoney.setText(data.getLast_z5_money());
                tvThisFiveMoney2.setText(data.getLast_z5_money2());
                tvLastFiveNum.setText(data.getLast_z5_num());
                tvLastFiveNum2.setText(data.getLast_z5_num2());
                tvLastFiveAvarage.setText(data.getLast_z5_avarage());
                tvLastFiveAvarage2.setText(data.getLast_z5_avarage2());

                // The Zuanshi views take z6, so the tier number in the key is one higher than the
                // position of the group counting from Three.
                tvThisZuanshiMoney.setText(data.getLast_z6_money());
                tvThisZuanshiMoney2.setText(data.getLast_z6_money2());
                tvLastZuanshiNum.setText(data.getLast_z6_num());
                tvLastZuanshiNum2.setText(data.getLast_z6_num2());
                tvLastZuanshiAvarage.setText(data.getLast_z6_avarage());
                tvLastZuanshiAvarage2.setText(data.getLast_z6_avarage2());

                tvThisRongyaoMoney.setText(data.getLast_z7_money());
                tvThisRongyaoMoney2.setText(data.getLast_z7_money2());
                tvLastRongyaoNum.setText(data.getLast_z7_num());
                tvLastRongyaoNum2.setText(data.getLast_z7_num2());
                tvLastRongyaoAvarage.setText(data.getLast_z7_avarage());
                tvLastRongyaoAvarage2.setText(data.getLast_z7_avarage2());

                tvThisJiHuoMoney.setText(data.getLast_z8_money());
                tvThisJiHuoMoney2.setText(data.getLast_z8_money2());
                tvLastJiHuoNum.setText(data.getLast_z8_num());
                tvLastJiHuoNum2.setText(data.getLast_z8_num2());
                tvLastJiHuoAvarage.setText(data.getLast_z8_avarage());
                tvLastJiHuoAvarage2.setText(data.getLast_z8_avarage2());

                tvThisNextMoney.setText(data.getLast_z9_money());
                tvThisNextMoney2.setText(data.getLast_z9_money2());
                tvLastNextNum.setText(data.getLast_z9_num());
                tvLastNextNum2.setText(data.getLast_z9_num2());
                tvLastNextAvarage.setText(data.getLast_z9_avarage());
                tvLastNextAvarage2.setText(data.getLast_z9_avarage2());
            } else if (data != null && !TextUtils.isEmpty(data.getMsg())) {
                ToastUtils.showCenterToast4Api(data.getMsg());
            } else {
                // A null bean and an empty msg both end here, passing an empty string to the toast
                // helper.
                ToastUtils.showCenterToast4Api("");
            }
        }
    }

    /**
     * Builds all 48 labels from three fixed suffixes: 分红金额 (dividend amount), 达标人数 (qualified
     * count) and 人均分红 (per-person dividend). Views without 2 get last and views with 2 get last2;
     * for last = "A", the money label reads "A分红金额". String.format writes a null argument as the
     * text "null", so a missing period name shows up that way.
     */
    public void setLeftdate(String last, String last2) {
        tvThisIronMoneyTitle.setText(String.format("%s分红金额", last));
        tvThisIronMoney2Title.setText(String.format("%s分红金额", last2));
        tvLastIronNumTitle.setText(String.format("%s达标人数", last));
        tvLastIronNum2Title.setText(String.format("%s达标人数", last2));
        tvLastIronAvarageTitle.setText(String.format("%s人均分红", last));
        tvLastIronAvarage2Title.setText(String.format("%s人均分红", last2));

        tvThisThreeMoneyTitle.setText(String.format("%s分红金额", last));
        tvThisThreeMoney2Title.setText(String.format("%s分红金额", last2));
        tvLastThreeNumTitle.setText(String.format("%s达标人数", last));
        tvLastThreeNum2Title.setText(String.format("%s达标人数", last2));
        tvLastThreeAvarageTitle.setText(String.format("%s人均分红", last));
        tvLastThreeAvarage2Title.setText(String.format("%s人均分红", last2));

        tvThisFourMoneyTitle.setText(String.format("%s分红金额", last));
        tvThisFourMoney2Title.setText(String.format("%s分红金额", last2));
        tvLastFourNumTitle.setText(String.format("%s达标人数", last));
        tvLastFourNum2Title.setText(String.format("%s达标人数", last2));
        tvLastFourAvarageTitle.setText(String.format("%s人均分红", last));
        tvLastFourAvarage2Title.setText(String.format("%s人均分红", last2));

        tvThisFiveMoneyTitle.setText(String.format("%s分红金额", last));
        tvThisFiveMoney2Title.setText(String.format("%s分红金额", last2));
        tvLastFiveNumTitle.setText(String.format("%s达标人数", last));
        tvLastFiveNum2Title.setText(String.format("%s达标人数", last2));
        tvLastFiveAvarageTitle.setText(String.format("%s人均分红", last));
        tvLastFiveAvarage2Title.setText(String.format("%s人均分红", last2));

        tvThisZuanshiMoneyTitle.setText(String.format("%s分红金额", last));
        tvThisZuanshiMoney2Title.setText(String.format("%s分红金额", last2));
        tvLastZuanshiNumTitle.setText(String.format("%s达标人数", last));
        tvLastZuanshiNum2Title.setText(String.format("%s达标人数", last2));
        tvLastZuanshiAvarageTitle.setText(String.format("%s人均分红", last));
        tvLastZuanshiAvarage2Title.setText(String.format("%s人均分红", last2));

        tvThisRongyaoMoneyTitle.setText(String.format("%s分红金额", last));
        tvThisRongyaoMoney2Title.setText(String.format("%s分红金额", last2));
        tvLastRongyaoNumTitle.setText(String.format("%s达标人数", last));
        tvLastRongyaoNum2Title.setText(String.format("%s达标人数", last2));
        tvLastRongyaoAvarageTitle.setText(String.format("%s人均分红", last));
        tvLastRongyaoAvarage2Title.setText(String.format("%s人均分红", last2));

        tvThisJiHuoMoneyTitle.setText(String.format("%s分红金额", last));
        tvThisJiHuoMoney2Title.setText(String.format("%s分红金额", last2));
        tvLastJiHuoNumTitle.setText(String.format("%s达标人数", last));
        tvLastJiHuoNum2Title.setText(String.format("%s达标人数", last2));
        tvLastJiHuoAvarageTitle.setText(String.format("%s人均分红", last));
        tvLastJiHuoAvarage2Title.setText(String.format("%s人均分红", last2));

        tvThisNextMoneyTitle.setText(String.format("%s分红金额", last));
        tvThisNextMoney2Title.setText(String.format("%s分红金额", last2));
        tvLastNextNumTitle.setText(String.format("%s达标人数", last));
        tvLastNextNum2Title.setText(String.format("%s达标人数", last2));
        tvLastNextAvarageTitle.setText(String.format("%s人均分红", last));
        tvLastNextAvarage2Title.setText(String.format("%s人均分红", last2));
    }

    /**
     * Back finishes this activity, and the detail link opens RedDetailTwoActivity with this
     * activity as its context; the title-right link is handled by its own listener instead of this
     * method.
     */
    @OnClick({R.id.iv_back, R.id.tv_go_detail, R.id.rl_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_go_detail:
                RedDetailTwoActivity.startActivity(RedActivity.this);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        // This layout must hold every id bound in this class, because ButterKnife treats each
        // @BindView without a nullable marker as required.
        return R.layout.activity_red;
    }
}
