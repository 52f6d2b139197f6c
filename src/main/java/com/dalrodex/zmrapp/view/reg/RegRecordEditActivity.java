/*
 * Shows the merchant upgrade screen as a paged flow. It reads a record id from the launching
 * Intent and, for a real id, fetches the merchant detail through the shared CommonPresenter. It
 * then fills a pager that cannot be swiped, and the selected page decides which step header is
 * highlighted. A successful detail reply is stored in GlobalParams.mdRegData and the two signing
 * URLs before the pages are built. The back button steps the pager back one page and only finishes
 * the screen from page 0. initViews must run before initDatas, because it binds the views and
 * reads mId.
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
import com.dalrodex.zmrapp.entity.MerchantCertifiedThreeBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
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

/**
 * 商户升级
 */
public class RegRecordEditActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_title_one)
    TextView tvTitleOne;
    @BindView(R.id.iv_icon_one1)
    ImageView ivIconOne1;
    @BindView(R.id.iv_icon_one2)
    ImageView ivIconOne2;
    @BindView(R.id.iv_icon_one3)
    ImageView ivIconOne3;
    @BindView(R.id.tv_title_two)
    TextView tvTitleTwo;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;

    /**
     * Static but weak, so getInstance can hand out the open screen without keeping a finished
     * activity alive. It is set in initViews, so before that, or after the activity is collected,
     * getInstance yields null.
     */
    private static WeakReference<RegRecordEditActivity> mActivityRef;

    private TabFragmentAdapter fragmentAdapter;
    /**
     * Stays "0" only until initViews replaces it with the Intent extra. That extra may be null.
     * initDatas treats null, empty and "0" alike as "no existing record" and builds the pages
     * without a fetch.
     */
    private String mId = "0";

    private List<String> titleList = new ArrayList<>();
    private List<Fragment> mFragmentList = new ArrayList<>();

    /**
     * Callers must handle null: no screen has registered yet, or the referenced activity has been
     * garbage collected.
     */
    public static RegRecordEditActivity getInstance() {
        return mActivityRef == null ? null : mActivityRef.get();
    }

    /**
     * The id travels as the "id" extra. Passing "0" or an empty id makes the screen skip the
     * merchant_detail request and show its pages at once.
     */
    public static void startActivity(Context context, String id) {
        Intent intent = new Intent(context, RegRecordEditActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reg_record_edit;
    }

    @Override
    protected void initViews() {
        // Pans the window instead of resizing it when the soft keyboard opens, so the pager's
        // layout is not squeezed by input fields inside the pages.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ButterKnife.bind(this);
        // Set only after ButterKnife.bind, so any instance returned by getInstance already has its
        // view fields filled.
        mActivityRef = new WeakReference<>(this);

        mId = getIntent().getStringExtra("id");

        tvTopTitle.setText("商户升级");

        // Keeps the step headers in sync whenever the selected page changes, including
        // programmatic changes made by setCurrentItem.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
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

        // Cleared before any request, so a record from an earlier visit cannot survive when this
        // fetch fails.
        GlobalParams.mdRegData = null;
        // Example: id "42" sends merchant_detail, and setData runs later from getCommonInfo on
        // success. Id "0" or null calls setData directly.
        if (!TextUtils.isEmpty(mId) && !TextUtils.equals("0", mId)) {
            showProgressDialog();
            Map<String, String> mRequest = new HashMap<>();
            mRequest.put("id", mId);
            NetworkUtils.postData(mRequest, getPresenter(), "merchant_detail", "Business");
        } else {
            setData();
        }
    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void getCommonInfo(String info, String mRequestTag) {
        // Hidden for every reply tag, including tags this screen does not handle.
        hideProgressDialog();
        if (mRequestTag.equals("merchant_detail")) {
            MerchantCertifiedThreeBean data = GsonUtils.jsonToBean(info, MerchantCertifiedThreeBean.class);
            // Only a successful parse builds the pages. On failure the pager gets no adapter. A
            // toast then shows the server message, or falls back to an empty message.
            if (data != null && data.isSucceed()) {
                GlobalParams.mdRegData = data;

                GlobalParams.sign_url = data.getSign_url();
                GlobalParams.sign_url2 = data.getSign_url2();

                setData();
            } else if (data != null && !TextUtils.isEmpty(data.getMsg())) {
                ToastUtils.showCenterToast4Api(data.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        }
    }

    ///////////////////////////////////////////////// 主要业务逻辑 /////////////////////////////////////////////////////////
    //设置Viewpage填充内容
    private void setData() {
        // Cleared first so that a repeated call replaces the pages instead of appending
        // duplicates.
        titleList.clear();
        mFragmentList.clear();

        titleList.add("经营信息");
        // The single page receives the same record id, so it works on the record that was fetched,
        // or on none for "0".
        mFragmentList.add(RegRecordOneFragment.newInstance(mId));

        //设置ViewPager适配器
        fragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), mFragmentList, titleList);
        viewPager.setAdapter(fragmentAdapter);
        // The limit equals the page count, so every page stays alive while switching and keeps its
        // entered state.
        viewPager.setOffscreenPageLimit(mFragmentList.size());
        // Turns on the pager's no-scroll mode, so page changes go through setCurrentItem and back
        // instead of user swipes.
        viewPager.setNoScroll(true);

        // setType is also called directly because a freshly set adapter already sits on page 0.
        // Selecting page 0 again does not fire onPageSelected, so the headers would otherwise stay
        // unstyled.
        setCurrentItem(0);
        setType(0);
    }

    /**
     * The null check covers calls that arrive after the views have been unbound.
     */
    public void setCurrentItem(int position) {
        if (viewPager != null) {
            viewPager.setCurrentItem(position);
        }
    }


    //跳转几个tab判定
    private void setType(int position) {
        // Positions other than 0 and 1 leave both headers untouched. With the one page built in
        // setData, only case 0 is reached.
        switch (position) {
            case 0:
                setTypeOne(true);
                setTypeTwo(false);
                break;
            case 1:
                setTypeOne(false);
                setTypeTwo(true);
                break;
        }
    }


    /**
     * Selected means main colour, 14sp, fake bold and three checked arrows. Unselected means
     * black, 12sp, normal weight and unchecked arrows.
     */
    private void setTypeOne(boolean selected) {
        if (selected) {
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


    /**
     * Same styling as setTypeTwo's partner for step one, but without arrow icons.
     */
    private void setTypeTwo(boolean selected) {
        if (selected) {
            tvTitleTwo.setTextColor(getResources().getColor(R.color.app_main));
            tvTitleTwo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tvTitleTwo.getPaint().setFakeBoldText(true);
        } else {
            tvTitleTwo.setTextColor(getResources().getColor(R.color.app_black));
            tvTitleTwo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tvTitleTwo.getPaint().setFakeBoldText(false);
        }
    }

    @OnClick({R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                back();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        this.back();
    }

    /**
     * 返回键
     */
    public void back() {
        // A missing pager counts as page 0, so back simply finishes.
        int position = viewPager != null ? viewPager.getCurrentItem() : 0;

        // Example: on page 1, back moves to page 0 and re-highlights step one. On page 0 it closes
        // the activity.
        if (position <= 0) {
            finish();
        } else {
            position = position - 1;
            setCurrentItem(position);
            // Headers are set explicitly here as well as through the page listener, matching what
            // setData does.
            setType(position);
        }
    }
}
