/*
 * Hosts the three-step merchant registration flow (merchant info, settlement info, shop info) as
 * three fragments in a ViewPager, with a header that highlights the current step. The launcher
 * puts id, step, channel and an optional JSON payload in the Intent; initViews reads them and
 * initDatas then either builds the pages at once for a new merchant or first fetches
 * "merchant_detail". In the fetch case getCommonInfo fills mType, mAccountType and the shared
 * GlobalParams before building the pages. setType keeps the header in step with the pager, and
 * back() walks backwards through the pages before finishing. A static weak reference lets other
 * code reach the live instance without keeping it alive.
 */
package com.dalrodex.zmrapp.view.reg;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.adapter.TabFragmentAdapter;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.entity.MerchantCertifiedThreeBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GlobalParams;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.widget.NoScrollViewPager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RegInfoActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {
    /**
     * Only a weak reference is held, so this static field does not keep a finished activity in
     * memory; getInstance returns null before initViews runs or once the activity has been
     * collected.
     */
    private static WeakReference<RegInfoActivity> mActivityRef;

    //顶部标题
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    //第一个页面
    @BindView(R.id.tv_title_one)
    TextView tvTitleOne;
    @BindView(R.id.iv_icon_one1)
    ImageView ivIconOne1;
    @BindView(R.id.iv_icon_one2)
    ImageView ivIconOne2;
    @BindView(R.id.iv_icon_one3)
    ImageView ivIconOne3;
    //第二个页面
    @BindView(R.id.tv_title_two)
    TextView tvTitleTwo;
    @BindView(R.id.iv_icon_two1)
    ImageView ivIconTwo1;
    @BindView(R.id.iv_icon_two2)
    ImageView ivIconTwo2;
    @BindView(R.id.iv_icon_two3)
    ImageView ivIconTwo3;
    //第三个页面
    @BindView(R.id.tv_title_three)
    TextView tvTitleThree;

    //不能左右滑动
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;

    private TabFragmentAdapter fragmentAdapter;
    /**
     * These defaults are overwritten in initViews by getStringExtra, which gives null for a
     * missing extra; the TextUtils checks further down treat that null the same as empty.
     */
    private String mId = "0";
    private String mChannel = "";
    private String mStep = "0";

    /**
     * Stays empty unless a successful merchant_detail response carries a non-empty type, and is
     * passed to all three fragments when the pages are built.
     */
    private String mType = "";
    //渠道为7时传入的json
    private String mJson = "";
    //账户类型
    private String mAccountType = "对私";

    private List<String> titleList = new ArrayList<>();
    private List<Fragment> mFragmentList = new ArrayList<>();

    /**
     * Returns null both when no instance has been created yet and when the referenced activity has
     * been garbage-collected, so callers must check for null.
     */
    public static RegInfoActivity getInstance() {
        if (mActivityRef == null)
            return null;
        return mActivityRef.get();
    }

    /**
     * The short form starts at step "0", which setData turns into the first page, and it attaches
     * no JSON payload.
     */
    public static void startActivity(Context context, String id, String channel) {
        startActivity(context, id, "0", channel, null);
    }

    public static void startActivity(Context context, String id, String step, String channel, CommonListInfoBean cp_json) {
        Intent intent = new Intent(context, RegInfoActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("step", step);
        intent.putExtra("channel", channel);
        // The payload is serialized with Gson only when one is given, and initViews reads it back
        // only when the channel is "7".
        if (cp_json != null)
            intent.putExtra("json", GsonUtils.toJson(cp_json));
        context.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        //输入框弹出时顶部内容上移，输入框不会遮挡内容
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Binding has to happen before any @BindView field is used, starting with tvTopTitle a few
        // lines below.
        ButterKnife.bind(this);
        mActivityRef = new WeakReference<>(this);
        mId = getIntent().getStringExtra("id");
        mChannel = getIntent().getStringExtra("channel");
        mStep = getIntent().getStringExtra("step");
        // For any other channel mJson keeps its "" default, so RegOneFragment receives an empty
        // string.
        if (TextUtils.equals("7", mChannel))
            mJson = getIntent().getStringExtra("json");
        tvTopTitle.setText("商户信息");
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // onPageSelected also fires for programmatic setCurrentItem calls, which keeps the
                // header highlight right even though the user cannot swipe between pages.
                setType(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // Clears the registration data shared through GlobalParams, so this merchant never sees a
        // previous merchant's detail; it is only set again by a successful response in
        // getCommonInfo.
        GlobalParams.mdRegData = null;
        // An empty or "0" id means a new registration, so the pages are built straight away with
        // an empty type; otherwise a progress dialog is shown and the detail request is posted,
        // and the pages are built in getCommonInfo.
        if (TextUtils.isEmpty(mId) || TextUtils.equals("0", mId)) {
            setData();
        } else {
            showProgressDialog();
            Map<String, Object> map = new HashMap<>();
            map.put("id", mId);
            NetworkUtils.postData(map, getPresenter(), "merchant_detail", "Business");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reg_info;
    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void getCommonInfo(String info, String action) {
        // The dialog is hidden for every action before the action is checked, so any response ends
        // the loading state.
        hideProgressDialog();
        if (action.equals("merchant_detail")) {
            MerchantCertifiedThreeBean bean = GsonUtils.jsonToBean(info, MerchantCertifiedThreeBean.class);
            // On a failed or unparseable response the server message is shown if there is one
            // (otherwise an empty one), and the method returns before setData, so no pages are
            // built.
            if (bean == null || !bean.isSucceed()) {
                if (bean != null && !TextUtils.isEmpty(bean.getMsg()))
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                else
                    ToastUtils.showCenterToast4Api("");
                return;
            }
            // The full response is stored globally for the fragments' use, and type and account
            // type replace the defaults only when they are non-empty.
            GlobalParams.mdRegData = bean;
            if (bean.getDetail() != null) {
                if (!TextUtils.isEmpty(bean.getDetail().getType()))
                    mType = bean.getDetail().getType();
                if (!TextUtils.isEmpty(bean.getDetail().getAccount_type()))
                    mAccountType = bean.getDetail().getAccount_type();
            }
            GlobalParams.sign_url = bean.getSign_url();
            GlobalParams.sign_url2 = bean.getSign_url2();
            setData();
        }
    }

    /**
     * Rebuilds all three pages from scratch, clearing both lists first so that a repeated call
     * does not append duplicates; the titles and fragments are added in matching order, so index
     * 0, 1 and 2 line up with the header steps.
     */
    private void setData() {
        titleList.clear();
        mFragmentList.clear();

        titleList.add("商户信息");
        mFragmentList.add(RegOneFragment.newInstance(mId, mType, mJson));
        titleList.add("结算信息");
        mFragmentList.add(RegTwoFragment.newInstance(mId, mType));
        titleList.add("店铺信息");
        mFragmentList.add(RegThreeFragment.newInstance(mId, mType, mAccountType, mChannel));

        fragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), mFragmentList, titleList);
        viewPager.setAdapter(fragmentAdapter);
        // An offscreen limit equal to the page count keeps all three fragments alive, so input on
        // one step survives while the user moves to another.
        viewPager.setOffscreenPageLimit(mFragmentList.size());
        viewPager.setNoScroll(true);
        int position = 0;
        // The step extra is 1-based: "2" selects position 1 and "3" selects position 2, while "0",
        // negative or non-numeric values leave position at 0.
        if (!TextUtils.isEmpty(mStep)) {
            try {
                //有传递跳转第几页
                int step = Integer.parseInt(mStep);
                if (step > 0)
                    position = step - 1;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        setCurrentItem(position);
        setType(position);
    }

    /**
     * The null check covers calls after the views have been unbound, when viewPager is null.
     */
    public void setCurrentItem(int position) {
        if (viewPager != null)
            viewPager.setCurrentItem(position);
    }

    /**
     * Stores the new account type and passes it to every RegThreeFragment in the current page
     * list; a fragment built later by setData gets mAccountType through newInstance instead.
     */
    public void setAccountType(String account_type) {
        mAccountType = account_type;
        try {
            if (EmptyUtils.isNotEmpty(mFragmentList)) {
                for (int i = 0; i < mFragmentList.size(); i++) {
                    Fragment aFragment = mFragmentList.get(i);
                    if (aFragment != null && aFragment instanceof RegThreeFragment) {
                        ((RegThreeFragment) aFragment).setAccountType(account_type);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Exactly one of the three header steps is highlighted; a position outside 0 to 2 matches no
     * case and leaves the header unchanged.
     */
    private void setType(int position) {
        switch (position) {
            case 0:
                setTypeOne(true);
                setTypeTwo(false);
                setTypeThree(false);
                break;
            case 1:
                setTypeOne(false);
                setTypeTwo(true);
                setTypeThree(false);
                break;
            case 2:
                setTypeOne(false);
                setTypeTwo(false);
                setTypeThree(true);
                break;
        }
    }

    //第一个页面切换颜色
    private void setTypeOne(boolean isCheck) {
        // The selected style is the main color at 14sp with fake bold and checked arrows; the
        // unselected style is black at 12sp with unchecked arrows.
        if (isCheck) {
            tvTitleOne.setTextColor(getResources().getColor(R.color.app_main));
            tvTitleOne.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tvTitleOne.getPaint().setFakeBoldText(true);
            ivIconOne1.setImageResource(R.mipmap.ic_merchant_arrow_checked);
            ivIconOne2.setImageResource(R.mipmap.ic_merchant_arrow_checked);
            ivIconOne3.setImageResource(R.mipmap.ic_merchant_arrow_checked);
        } else {
            tvTitleOne.setTextColor(getResources().getColor(R.color.app_black));
            tvTitleOne.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tvTitleOne.getPaint().setFakeBoldText(false);
            ivIconOne1.setImageResource(R.mipmap.ic_merchant_arrow_checked_un);
            ivIconOne2.setImageResource(R.mipmap.ic_merchant_arrow_checked_un);
            ivIconOne3.setImageResource(R.mipmap.ic_merchant_arrow_checked_un);
        }
    }

    //第二个页面切换颜色
    private void setTypeTwo(boolean isCheck) {
        if (isCheck) {
            tvTitleTwo.setTextColor(getResources().getColor(R.color.app_main));
            tvTitleTwo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tvTitleTwo.getPaint().setFakeBoldText(true);
            ivIconTwo1.setImageResource(R.mipmap.ic_merchant_arrow_checked);
            ivIconTwo2.setImageResource(R.mipmap.ic_merchant_arrow_checked);
            ivIconTwo3.setImageResource(R.mipmap.ic_merchant_arrow_checked);
        } else {
            tvTitleTwo.setTextColor(getResources().getColor(R.color.app_black));
            tvTitleTwo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tvTitleTwo.getPaint().setFakeBoldText(false);
            ivIconTwo1.setImageResource(R.mipmap.ic_merchant_arrow_checked_un);
            ivIconTwo2.setImageResource(R.mipmap.ic_merchant_arrow_checked_un);
            ivIconTwo3.setImageResource(R.mipmap.ic_merchant_arrow_checked_un);
        }
    }

    //第三个页面切换颜色
    private void setTypeThree(boolean isCheck) {
        // The third step has only its title to restyle, because it has no arrow icons.
        if (isCheck) {
            tvTitleThree.setTextColor(getResources().getColor(R.color.app_main));
            tvTitleThree.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tvTitleThree.getPaint().setFakeBoldText(true);
        } else {
            tvTitleThree.setTextColor(getResources().getColor(R.color.app_black));
            tvTitleThree.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tvTitleThree.getPaint().setFakeBoldText(false);
        }
    }

    //返回
    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                back();
                break;
        }
    }

    /**
     * The system back key goes through the same back() as the on-screen back button, so it steps
     * back through the pages instead of closing the screen at once.
     */
    @Override
    public void onBackPressed() {
        back();
    }

    //返回上一页面
    public void back() {
        // On the first page, or when the pager is already unbound, the activity finishes;
        // otherwise it moves one page back and restyles the header, e.g. from position 2 to 1.
        int position = 0;
        if (viewPager != null)
            position = viewPager.getCurrentItem();
        //返回上一页面
        if (position <= 0)
            finish();
        else {
            position--;
            setCurrentItem(position);
            setType(position);
        }

    }
}
