/*
 * Hosts a four-page merchant onboarding form in a pager, sets the header title by merchant type,
 * and highlights the header entry for the page shown. Startup first posts merchant_cate for base
 * data. For an existing record id it then posts merchant_detail, and when a special value was
 * passed it also posts merchant_resubmit. Each success stores its result in GlobalParams before
 * the pages are built, while a failure shows a toast and leaves the pager without pages. Other
 * code can reach the live activity through getInstance to change page or push a new record id.
 */
package com.dalrodex.zmrapp.view.merchant.merchantnew;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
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
import com.dalrodex.zmrapp.entity.RepertoryMerchantCertifiedBean;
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

public class MerchantNewCertifiedActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_title_one)
    TextView tvTitleOne;
    @BindView(R.id.iv_icon_one)
    ImageView ivIconOne;
    @BindView(R.id.tv_title_two)
    TextView tvTitleTwo;
    @BindView(R.id.iv_icon_two)
    ImageView ivIconTwo;
    @BindView(R.id.tv_title_three)
    TextView tvTitleThree;
    @BindView(R.id.iv_icon_three)
    ImageView ivIconThree;
    @BindView(R.id.tv_title_four)
    TextView tvTitleFour;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;

    /**
     * Weak so the static field does not keep a finished activity alive; it is set in initViews and
     * not cleared here.
     */
    private static WeakReference<MerchantNewCertifiedActivity> mActivityRef;

    /**
     * Returns null before any instance has run initViews, or once the referenced activity has been
     * garbage collected, so callers must check the result.
     */
    public static MerchantNewCertifiedActivity getInstance() {
        if (mActivityRef == null) {
            return null;
        }
        return mActivityRef.get();
    }

    private String mType = "";//商户类型（1:个体商户 2:小微商户 3:企业商户）
    /**
     * Empty or "0" means a new record: getCommonInfo then skips the detail request and builds the
     * pages straight away.
     */
    private String mId = "0";//认证记录ID
    /**
     * One-based page to open; setData turns it into a pager index.
     */
    private String mStep = "0";//步骤值

    private TabFragmentAdapter fragmentAdapter;
    private List<String> titleList = new ArrayList<>();
    private List<Fragment> mFragmentList = new ArrayList<>();

    /**
     * Opens a new record: id "0" skips the detail request and step "0" lands on the first page.
     */
    public static void startActivity(Context context, String type) {
        startActivity(context, type, "0", "0");
    }

    public static void startActivity(Context context, String type, String id, String step) {
        startActivity(context, type, id, step, "");
    }

    /**
     * Every overload ends here, so all four extras are always present; an empty special skips the
     * resubmit request after details load.
     */
    public static void startActivity(Context context, String type, String id, String step, String special) {
        Intent intent = new Intent(context, MerchantNewCertifiedActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        intent.putExtra("step", step);
        intent.putExtra("special", special);
        context.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_new_certified;
    }

    @Override
    protected void initViews() {
        // Pan rather than resize, so the keyboard shifts the window instead of squeezing the pager
        // pages.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ButterKnife.bind(this);
        // Published before any data loads, so getInstance already works while the pages are being
        // created.
        mActivityRef = new WeakReference<>(this);

        mType = getIntent().getStringExtra("type");
        mId = getIntent().getStringExtra("id");
        mStep = getIntent().getStringExtra("step");
        mSpecial = getIntent().getStringExtra("special");

        // Any other type value leaves the title text as it is.
        if (TextUtils.equals("1", mType)) {
            tvTopTitle.setText("个体商户入件");
        } else if (TextUtils.equals("2", mType)) {
            tvTopTitle.setText("小微商户入件");
        } else if (TextUtils.equals("3", mType)) {
            tvTopTitle.setText("企业商户入件");
        }

        // Keeps the header highlight in step with the pager, whether the page changed by swipe,
        // goBack or setCurrentItem.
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
        // Cleared first so data from an earlier visit is not taken as this record's; getCommonInfo
        // refills both.
        GlobalParams.mcNewData = null;
        GlobalParams.mdNewData = null;
        loadData();
    }

    /**
     * 获取创建商户基础数据
     */
    private void loadData() {
        // getCommonInfo hides this dialog as soon as a response arrives.
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("type", mType);
        NetworkUtils.postData(map, getPresenter(), "merchant_cate", "Merchant2");
    }

    /**
     * Dispatches on the request name. A chained request reopens the progress dialog, since it was
     * hidden on entry, and setData runs only at the end of the chain.
     */
    @Override
    public void getCommonInfo(String result, String method) {
        hideProgressDialog();
        if (method.equals("merchant_cate")) {
            RepertoryMerchantCertifiedBean rData = GsonUtils.jsonToBean(result, RepertoryMerchantCertifiedBean.class);
            if (rData != null && rData.isSucceed()) {
                GlobalParams.mcNewData = rData;

                // Example: id "0" builds the pages now, while id "42" first fetches that record's
                // details.
                if (TextUtils.isEmpty(mId) || TextUtils.equals("0", mId)) {
                    setData();
                } else {
                    showProgressDialog();
                    Map<String, String> map = new HashMap<>();
                    map.put("id", mId);
                    NetworkUtils.postData(map, getPresenter(), "merchant_detail", "Merchant2");
                }
            } else {
                if (rData != null && !TextUtils.isEmpty(rData.getMsg())) {
                    ToastUtils.showCenterToast4Api(rData.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        } else if (method.equals("merchant_detail")) {
            RepertoryMerchantCertifiedBean rData = GsonUtils.jsonToBean(result, RepertoryMerchantCertifiedBean.class);
            if (rData != null && rData.isSucceed()) {
                GlobalParams.mdNewData = rData;

                // Without a special value the details are enough; otherwise the record is
                // resubmitted before the pages are built.
                if (TextUtils.isEmpty(mSpecial)) {
                    setData();
                } else {
                    showProgressDialog();
                    Map<String, String> map = new HashMap<>();
                    map.put("id", mId);
                    NetworkUtils.postData(map, getPresenter(), "merchant_resubmit", "Merchant2");
                }
            } else {
                if (rData != null && !TextUtils.isEmpty(rData.getMsg())) {
                    ToastUtils.showCenterToast4Api(rData.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        } else if (method.equals("merchant_resubmit")) {
            RepertoryMerchantCertifiedBean rData = GsonUtils.jsonToBean(result, RepertoryMerchantCertifiedBean.class);
            if (rData != null && rData.isSucceed()) {
                //重新提交成功后，按新建处理
                mId = "0";
                setData();
            } else {
                //重新提交失败，清空基础数据
                GlobalParams.mcNewData = null;
                if (rData != null && !TextUtils.isEmpty(rData.getMsg())) {
                    ToastUtils.showCenterToast4Api(rData.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        }
    }

    @Override
    public void onError(String msg) {

    }

    /**
     * Clears both lists before filling them, so a second call replaces the pages instead of
     * appending to them.
     */
    private void setData() {
        mFragmentList.clear();
        titleList.clear();
        titleList.add("商户信息");//0
        mFragmentList.add(MerchantNewCertifiedOneFragment.newInstance(mType, mId));
        titleList.add("实名信息");//1
        mFragmentList.add(MerchantNewCertifiedTwoFragment.newInstance(mType, mId));
        titleList.add("结算信息");//2
        // Only the third page varies by type, so the title list and the fragment list both stay at
        // four entries.
        if (TextUtils.equals("2", mType)) {//小微商户
            mFragmentList.add(MerchantNewCertifiedThreeFragment.newInstance(mType, mId));
        } else {
            mFragmentList.add(MerchantNewCertifiedThreeTwoFragment.newInstance(mType, mId));
        }
        titleList.add("真实照片");//3
        mFragmentList.add(MerchantNewCertifiedFourFragment.newInstance(mType, mId, mSpecial));

        fragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), mFragmentList, titleList);
        viewPager.setAdapter(fragmentAdapter);
        // A limit equal to the page count (4) keeps every page alive, so entries on one page
        // survive moving to the others.
        viewPager.setOffscreenPageLimit(mFragmentList.size());

        // When isRenew is "1" swiping is turned off, so pages change only through setCurrentItem;
        // goBack reads the same flag.
        if (TextUtils.equals("1", isRenew)) {
            viewPager.setNoScroll(true);
        } else {
            viewPager.setNoScroll(false);
        }

        //默认选中第几个
        int pos = 0;
        if (!TextUtils.isEmpty(mStep)) {
            try {
                int step = Integer.parseInt(mStep);
                if (step > 0) {
                    pos = step - 1;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        viewPager.setCurrentItem(pos);
        setType(pos);
    }

    /**
     * The null check covers calls made after unbind has set the view field to null.
     */
    public void setCurrentItem(int pos) {
        if (viewPager != null) {
            viewPager.setCurrentItem(pos);
        }

    }

    /**
     * Stores the id and forwards it to every page type except the first; any exception is printed
     * and swallowed.
     */
    public void setId(String id) {
        mId = id;
        try {
            if (EmptyUtils.isNotEmpty(mFragmentList)) {
                for (int i = 0; i < mFragmentList.size(); i++) {
                    Fragment mFragment = mFragmentList.get(i);
                    if (mFragment != null) {
                        if (mFragment instanceof MerchantNewCertifiedTwoFragment) {
                            ((MerchantNewCertifiedTwoFragment) mFragment).setId(mId);
                        } else if (mFragment instanceof MerchantNewCertifiedThreeFragment) {
                            ((MerchantNewCertifiedThreeFragment) mFragment).setId(mId);
                        } else if (mFragment instanceof MerchantNewCertifiedThreeTwoFragment) {
                            ((MerchantNewCertifiedThreeTwoFragment) mFragment).setId(mId);
                        } else if (mFragment instanceof MerchantNewCertifiedFourFragment) {
                            ((MerchantNewCertifiedFourFragment) mFragment).setId(mId);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Highlights exactly one header entry for indexes 0 to 3; any other index leaves the header
     * unchanged.
     */
    private void setType(int pos) {
        switch (pos) {
            case 0:
                setTypeOne(true);
                setTypeTwo(false);
                setTypeThree(false);
                setTypeFour(false);
                break;
            case 1:
                setTypeOne(false);
                setTypeTwo(true);
                setTypeThree(false);
                setTypeFour(false);
                break;
            case 2:
                setTypeOne(false);
                setTypeTwo(false);
                setTypeThree(true);
                setTypeFour(false);
                break;
            case 3:
                setTypeOne(false);
                setTypeTwo(false);
                setTypeThree(false);
                setTypeFour(true);
                break;
        }
    }

    /**
     * The checked state uses the main colour, fake bold text and the checked arrow; the unchecked
     * state restores black, normal weight and the unchecked arrow.
     */
    private void setTypeOne(boolean isChecked){
        if (isChecked) {
            tvTitleOne.setTextColor(getResources().getColor(R.color.app_main));
            tvTitleOne.getPaint().setFakeBoldText(true);
            ivIconOne.setImageResource(R.mipmap.ic_merchant_arrow_checked);
        } else {
            tvTitleOne.setTextColor(getResources().getColor(R.color.app_black));
            tvTitleOne.getPaint().setFakeBoldText(false);
            ivIconOne.setImageResource(R.mipmap.ic_merchant_arrow_checked_un);
        }
    }

    private void setTypeTwo(boolean isChecked){
        if (isChecked) {
            tvTitleTwo.setTextColor(getResources().getColor(R.color.app_main));
            tvTitleTwo.getPaint().setFakeBoldText(true);
            ivIconTwo.setImageResource(R.mipmap.ic_merchant_arrow_checked);
        } else {
            tvTitleTwo.setTextColor(getResources().getColor(R.color.app_black));
            tvTitleTwo.getPaint().setFakeBoldText(false);
            ivIconTwo.setImageResource(R.mipmap.ic_merchant_arrow_checked_un);
        }
    }

    private void setTypeThree(boolean isChecked){
        if (isChecked) {
            tvTitleThree.setTextColor(getResources().getColor(R.color.app_main));
            tvTitleThree.getPaint().setFakeBoldText(true);
            ivIconThree.setImageResource(R.mipmap.ic_merchant_arrow_checked);
        } else {
            tvTitleThree.setTextColor(getResources().getColor(R.color.app_black));
            tvTitleThree.getPaint().setFakeBoldText(false);
            ivIconThree.setImageResource(R.mipmap.ic_merchant_arrow_checked_un);
        }
    }

    /**
     * The fourth entry has no arrow icon, so only its text style changes.
     */
    private void setTypeFour(boolean isChecked){
        if (isChecked) {
            tvTitleFour.setTextColor(getResources().getColor(R.color.app_main));
            tvTitleFour.getPaint().setFakeBoldText(true);
        } else {
            tvTitleFour.setTextColor(getResources().getColor(R.color.app_black));
            tvTitleFour.getPaint().setFakeBoldText(false);
        }
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    /**
     * With isRenew "1" back always closes the screen. Otherwise it steps back one page and closes
     * only from the first page.
     */
    public void goBack() {
        if (TextUtils.equals("1", isRenew)) {
            finish();
        } else {
            if (viewPager != null && viewPager.getCurrentItem() > 0) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
            } else {
                finish();
            }
        }
    }

    private String mSpecial = "";
    /**
     * Read by setData and goBack: "1" locks swiping and makes back close the screen at once.
     */
    private String isRenew = "1";

    /**
     * The toolbar arrow and the system back button both go through goBack, so they behave the
     * same.
     */
    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                goBack();
                break;
        }
    }
}
