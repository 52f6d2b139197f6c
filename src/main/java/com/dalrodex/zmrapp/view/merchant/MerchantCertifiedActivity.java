/*
 * Runs a four-page merchant onboarding screen, choosing its title and loading its data from the
 * type, id, step and special extras that the startActivity overloads put into the intent.
 * initDatas clears the shared GlobalParams data and posts "merchant_cate". getCommonInfo then
 * chains replies: the category reply may lead to "merchant_detail", and the detail reply may lead
 * to "merchant_resubmit". Each branch ends in setData, which builds the four pages and opens the
 * one named by the step. The header row is kept in step with the pager by setType, and other code
 * can reach the running screen through getInstance to call setId or setCurrentItem.
 */
package com.dalrodex.zmrapp.view.merchant;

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

/**
 * Description:商户入驻
 */
public class MerchantCertifiedActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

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

    private TabFragmentAdapter fragmentAdapter;

    private List<String> titleList = new ArrayList<>();
    private List<Fragment> mFragmentList = new ArrayList<>();

    /**
     * These defaults hold only until initViews, which overwrites all four from the intent extras;
     * every startActivity overload puts all four extras.
     */
    private String mType = "";
    private String mId = "0";
    private String mStep = "0";
    private String mSpecial = "";

    /**
     * With "1" the pager cannot be swiped and back always closes the screen; any other value
     * enables swiping and page-by-page back navigation in goBack.
     */
    private String isRenew = "1";

    /**
     * The reference is weak so that this static field does not keep a destroyed activity in
     * memory; getInstance returns null before the first initViews or once the activity has been
     * collected.
     */
    private static WeakReference<MerchantCertifiedActivity> mActivityRef;

    public static MerchantCertifiedActivity getInstance() {
        if (mActivityRef == null) {
            return null;
        }
        return mActivityRef.get();
    }

    /**
     * Id "0" and step "0" mean a new entry that opens on the first page, because getCommonInfo
     * skips the detail request for id "0".
     */
    public static void startActivity(Context context, String type) {
        startActivity(context, type, "0", "0");
    }

    public static void startActivity(Context context, String type, String id, String step) {
        startActivity(context, type, id, step, "");
    }

    /**
     * Special defaults to empty, which skips the resubmit request after the detail reply.
     */
    public static void startActivity(Context context, String type, String id, String step, String special) {
        Intent intent = new Intent(context, MerchantCertifiedActivity.class);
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
        return R.layout.activity_merchant_certified;
    }

    @Override
    protected void initViews() {
        // Pan mode moves the window when the keyboard opens instead of resizing it, so the pager's
        // form pages keep their height.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        ButterKnife.bind(this);

        // The activity is published only after binding, so a caller that gets it through
        // getInstance finds its views set.
        mActivityRef = new WeakReference<>(this);

        mType = getIntent().getStringExtra("type");
        mId = getIntent().getStringExtra("id");
        mStep = getIntent().getStringExtra("step");
        mSpecial = getIntent().getStringExtra("special");

        // A type other than "1", "2" or "3" leaves the layout's own title in place.
        if (TextUtils.equals("1", mType)) {
            tvTopTitle.setText("个体商户入件");
        } else if (TextUtils.equals("2", mType)) {
            tvTopTitle.setText("小微商户入件");
        } else if (TextUtils.equals("3", mType)) {
            tvTopTitle.setText("企业商户入件");
        }

        // The listener keeps the header highlight in step with pages changed by swiping or by
        // setCurrentItem calls from other code.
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
        // Both shared results are cleared before the request chain refills them, so data from an
        // earlier visit is not left in place.
        GlobalParams.mcData = null;
        GlobalParams.mdData = null;
        loadData();
    }

    private void loadData() {
        showProgressDialog();

        Map<String, String> maps = new HashMap<>();
        maps.put("type", mType);
        // The "merchant_cate" tag comes back as the method argument of getCommonInfo, which picks
        // the branch from it.
        NetworkUtils.postData(maps, getPresenter(), "merchant_cate", "Merchant");
    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void getCommonInfo(String json, String method) {
        // The dialog is hidden for every reply, and each chained request shows it again before
        // posting.
        hideProgressDialog();
        if (method.equals("merchant_cate")) {
            // 商户分类
            RepertoryMerchantCertifiedBean data = GsonUtils.jsonToBean(json, RepertoryMerchantCertifiedBean.class);
            if (data != null && data.isSucceed()) {
                GlobalParams.mcData = data;

                // For example, an id of "25" fetches that merchant's details first, while an empty
                // id or "0" builds the pages at once as a new entry.
                if (!TextUtils.isEmpty(mId) && !TextUtils.equals("0", mId)) {
                    showProgressDialog();

                    Map<String, String> maps = new HashMap<>();
                    maps.put("id", mId);
                    NetworkUtils.postData(maps, getPresenter(), "merchant_detail", "Merchant");
                } else {
                    setData();
                }
            } else {
                if (data != null && !TextUtils.isEmpty(data.getMsg())) {
                    ToastUtils.showCenterToast4Api(data.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        } else if (method.equals("merchant_detail")) {
            // 商户详情
            RepertoryMerchantCertifiedBean data = GsonUtils.jsonToBean(json, RepertoryMerchantCertifiedBean.class);
            if (data != null && data.isSucceed()) {
                GlobalParams.mdData = data;

                // A non-empty special value adds a resubmit request for the same id before the
                // pages are built.
                if (!TextUtils.isEmpty(mSpecial)) {
                    showProgressDialog();

                    Map<String, String> maps = new HashMap<>();
                    maps.put("id", mId);
                    NetworkUtils.postData(maps, getPresenter(), "merchant_resubmit", "Merchant");
                } else {
                    setData();
                }
            } else {
                if (data != null && !TextUtils.isEmpty(data.getMsg())) {
                    ToastUtils.showCenterToast4Api(data.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        } else if (method.equals("merchant_resubmit")) {
            // 重新进件
            RepertoryMerchantCertifiedBean data = GsonUtils.jsonToBean(json, RepertoryMerchantCertifiedBean.class);
            if (data != null && data.isSucceed()) {
                // After a successful resubmit the id is reset to "0", so the pages are created as
                // a new entry, while the detail data stays in GlobalParams.mdData.
                mId = "0";
                setData();
            } else {
                // On a failed resubmit the category data is dropped and no pages are built.
                GlobalParams.mcData = null;

                if (data != null && !TextUtils.isEmpty(data.getMsg())) {
                    ToastUtils.showCenterToast4Api(data.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        }
    }

    private void setData() {
        // Both lists are cleared first so that a repeated call does not stack up duplicate pages
        // and titles.
        mFragmentList.clear();

        titleList.clear();
        titleList.add("商户信息");
        mFragmentList.add(MerchantCertifiedOneFragment.newInstance(mType, mId));

        titleList.add("实名信息");
        mFragmentList.add(MerchantCertifiedTwoFragment.newInstance(mType, mId));

        titleList.add("结算信息");
        mFragmentList.add(MerchantCertifiedThreeFragment.newInstance(mType, mId));

        titleList.add("真实照片");
        mFragmentList.add(MerchantCertifiedFourFragment.newInstance(mType, mId, mSpecial));

        fragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), mFragmentList, titleList);
        viewPager.setAdapter(fragmentAdapter);
        // With the limit equal to the page count, all four pages stay alive, so moving between
        // them does not recreate them.
        viewPager.setOffscreenPageLimit(mFragmentList.size());

        if (TextUtils.equals("1", isRenew)) {
            viewPager.setNoScroll(true);
        } else {
            viewPager.setNoScroll(false);
        }

        int page = 0;

        // The step is one-based: "2" opens page index 1, while "0", a negative value or text that
        // does not parse leaves page 0. A value of "5" gives index 4, which matches no case in
        // setType, so the header is left unchanged.
        if (!TextUtils.isEmpty(mStep)) {
            try {
                int step = Integer.parseInt(mStep);

                if (step > 0) {
                    page = step - 1;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        viewPager.setCurrentItem(page);
        // The header is set directly because the page change listener may not fire when the
        // current page stays the same, as with page 0 on a fresh adapter.
        setType(page);
    }

    /**
     * The null check covers calls that arrive after the views have been unbound.
     */
    public void setCurrentItem(int index) {
        if (viewPager != null) {
            viewPager.setCurrentItem(index);
        }
    }

    /**
     * Stores the new id and passes it to the second, third and fourth pages, matched by their
     * types; the first page keeps the id it was created with.
     */
    public void setId(String id) {
        this.mId = id;

        try {
            if (EmptyUtils.isNotEmpty(mFragmentList)) {
                for (int i = 0; i < mFragmentList.size(); i++) {
                    Fragment fragment = mFragmentList.get(i);

                    if (fragment != null) {
                        if (fragment instanceof MerchantCertifiedTwoFragment) {
                            MerchantCertifiedTwoFragment merchantCertifiedTwoFragment = (MerchantCertifiedTwoFragment) fragment;
                            merchantCertifiedTwoFragment.setId(mId);
                        } else if (fragment instanceof MerchantCertifiedThreeFragment) {
                            MerchantCertifiedThreeFragment merchantCertifiedThreeFragment = (MerchantCertifiedThreeFragment) fragment;
                            merchantCertifiedThreeFragment.setId(mId);
                        } else if (fragment instanceof MerchantCertifiedFourFragment) {
                            MerchantCertifiedFourFragment merchantCertifiedFourFragment = (MerchantCertifiedFourFragment) fragment;
                            merchantCertifiedFourFragment.setId(mId);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 当前类型
     */
    private void setType(int type) {
        // Positions 0 to 3 highlight one header entry and clear the other three; any other
        // position changes nothing.
        switch (type) {
            case 0: {
                setTypeOne(true);
                setTypeTwo(false);
                setTypeThree(false);
                setTypeFour(false);
                break;
            }

            case 1: {
                setTypeOne(false);
                setTypeTwo(true);
                setTypeThree(false);
                setTypeFour(false);
                break;
            }

            case 2: {
                setTypeOne(false);
                setTypeTwo(false);
                setTypeThree(true);
                setTypeFour(false);
                break;
            }

            case 3: {
                setTypeOne(false);
                setTypeTwo(false);
                setTypeThree(false);
                setTypeFour(true);
                break;
            }
        }
    }

    private void setTypeOne(boolean checked) {
        if (checked) {
            tvTitleOne.setTextColor(getResources().getColor(R.color.app_main));
            tvTitleOne.getPaint().setFakeBoldText(true);
            ivIconOne.setImageResource(R.mipmap.ic_merchant_arrow_checked);
        } else {
            tvTitleOne.setTextColor(getResources().getColor(R.color.app_black));
            tvTitleOne.getPaint().setFakeBoldText(false);
            ivIconOne.setImageResource(R.mipmap.ic_merchant_arrow_checked_un);
        }
    }

    private void setTypeTwo(boolean checked) {
        if (checked) {
            tvTitleTwo.setTextColor(getResources().getColor(R.color.app_main));
            tvTitleTwo.getPaint().setFakeBoldText(true);
            ivIconTwo.setImageResource(R.mipmap.ic_merchant_arrow_checked);
        } else {
            tvTitleTwo.setTextColor(getResources().getColor(R.color.app_black));
            tvTitleTwo.getPaint().setFakeBoldText(false);
            ivIconTwo.setImageResource(R.mipmap.ic_merchant_arrow_checked_un);
        }
    }

    private void setTypeThree(boolean checked) {
        if (checked) {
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
     * Unlike the other three entries, the fourth has no arrow icon, so only its text style
     * changes.
     */
    private void setTypeFour(boolean checked) {
        if (checked) {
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
     * When swiping is enabled, back moves one page to the left and closes the screen only from the
     * first page.
     */
    public void goBack() {
        if (TextUtils.equals("1", isRenew)) {
            this.finish();
        } else {
            if (viewPager != null && viewPager.getCurrentItem() > 0) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
            } else {
                this.finish();
            }
        }
    }

    /**
     * The back icon goes through the same goBack logic as the system back button.
     */
    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back: {
                goBack();
                break;
            }
        }
    }

}
