/*
 * Runs a five-step merchant certification form: five fragments sit in a pager whose page is shown
 * by five header labels, and the first page opened is taken from the launch step. On start it
 * clears two shared GlobalParams slots and fetches merchant categories. If a merchant id was
 * passed it then fetches that merchant's details, and for a special-industry launch it also posts
 * a resubmit request. Only after that chain succeeds does setData build the pages. Fragments can
 * reach the live activity through getInstance and push a new id or profession back to the pages
 * with setId and setProfession.
 */
package com.dalrodex.zmrapp.view.merchant.merchantthree;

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
 * Responses from CommonPresenter arrive in getCommonInfo tagged with the request type, so a single
 * callback drives the whole loading chain.
 */
public class MerchantCertifiedThreeActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView{

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_title_one)
    TextView tvTitleOne;//联系人
    @BindView(R.id.iv_icon_one)
    ImageView ivIconOne;
    @BindView(R.id.tv_title_two)
    TextView tvTitleTwo;//执照信息
    @BindView(R.id.iv_icon_two)
    ImageView ivIconTwo;
    @BindView(R.id.tv_title_three)
    TextView tvTitleThree;//结算账户
    @BindView(R.id.iv_icon_three)
    ImageView ivIconThree;
    @BindView(R.id.tv_title_four)
    TextView tvTitleFour;//产品费率
    @BindView(R.id.iv_icon_four)
    ImageView ivIconFour;
    @BindView(R.id.tv_title_five)
    TextView tvTitleFive;//经营场所
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;

    /**
     * A static weak reference lets other code find the running activity without keeping it in
     * memory after it is destroyed; get() yields null once it has been collected.
     */
    private static WeakReference<MerchantCertifiedThreeActivity> mActivityRef;

    /**
     * "0" stands for no existing merchant; any other non-empty id makes the details request run.
     */
    private String mId = "0";
    /**
     * Step numbers are 1-based; setData converts them to 0-based pager positions.
     */
    private String mStep = "0";
    /**
     * A non-empty value adds the resubmit request after the details load and is passed on to the
     * business premises page.
     */
    private String mSpecial = "";//特殊行业

    /**
     * With "1", swiping between pages is disabled and back closes the whole screen instead of
     * stepping back one page.
     */
    private String isRenew = "1";//是否是退回修改

    private TabFragmentAdapter fragmentAdapter;
    private List<String> titleList = new ArrayList<>();
    private List<Fragment> mFragmentList = new ArrayList<>();

    /**
     * Returns null before the first initViews call or after the instance has been garbage
     * collected.
     */
    public static MerchantCertifiedThreeActivity getInstance(){
        return mActivityRef == null? null : mActivityRef.get();
    }

    /**
     * Starts a fresh form with no merchant id, on step 0, which setData treats the same as step 1.
     */
    public static void startActivity(Context context){
        startActivity(context, "0", "0");
    }

    public static void startActivity(Context context, String id, String step){
        startActivity(context, id, step, "");
    }

    /**
     * All overloads end up here; id, step and special travel as string extras that initViews reads
     * back.
     */
    public static void startActivity(Context context, String id, String step, String special){
        Intent intent = new Intent(context, MerchantCertifiedThreeActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("step", step);
        intent.putExtra("special", special);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_certified_three;
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        //键盘弹出时平移布局
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ButterKnife.bind(this);
        // Registers this instance for getInstance, replacing any reference left by an earlier
        // screen.
        mActivityRef = new WeakReference<>(MerchantCertifiedThreeActivity.this);
        // getStringExtra returns null if the extra is missing; later checks use TextUtils, which
        // treats null as empty.
        mId = getIntent().getStringExtra("id");
        mStep = getIntent().getStringExtra("step");
        mSpecial = getIntent().getStringExtra("special");

        tvTopTitle.setText("填写资料");
        // Only onPageSelected matters here: each page change, by swipe or by setCurrentItem,
        // restyles the five step headers.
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
        // Clears results from an earlier run so the new run starts empty; the responses below fill
        // these slots again.
        GlobalParams.mcThreeData = null;
        GlobalParams.mdThreeData = null;
        loadData();
    }

    /**
     * Posts an empty parameter map for the category list; the reply comes back through
     * getCommonInfo with type "merchant_cate".
     */
    private void loadData(){
        showProgressDialog();
        Map<String, String> parms = new HashMap<>();
        NetworkUtils.postData(parms, getPresenter(), "merchant_cate", "Merchant3");
    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void getCommonInfo(String result, String type) {
        // Each request opened a progress dialog, so it is closed before the reply is handled, and
        // reopened if another request follows.
        hideProgressDialog();
        if(type.equals("merchant_cate")){
            MerchantCertifiedThreeBean authBean = GsonUtils.jsonToBean(result, MerchantCertifiedThreeBean.class);
            if(authBean != null && authBean.isSucceed()){
                GlobalParams.mcThreeData = authBean;
                // An id such as "25" needs its details loaded first; an empty or "0" id goes
                // straight to building a blank form.
                if(!TextUtils.isEmpty(mId) && !TextUtils.equals("0", mId)){
                    //已有商户id时加载详情
                    showProgressDialog();
                    Map<String, String> parms = new HashMap<>();
                    parms.put("id", mId);
                    NetworkUtils.postData(parms, getPresenter(), "merchant_detail", "Merchant3");

                }else{
                    setData();
                }
            }else{
                if(authBean != null && !TextUtils.isEmpty(authBean.getMsg())){
                    ToastUtils.showCenterToast4Api(authBean.getMsg());
                }else{
                    // With no usable server message, an empty string is passed and ToastUtils
                    // decides what to show.
                    ToastUtils.showCenterToast4Api("");
                }
            }
        }else if(type.equals("merchant_detail")){
            MerchantCertifiedThreeBean authBean = GsonUtils.jsonToBean(result, MerchantCertifiedThreeBean.class);
            if(authBean != null && authBean.isSucceed()){
                GlobalParams.mdThreeData = authBean;
                // Special-industry launches need a third request before the pages can be built.
                if(!TextUtils.isEmpty(mSpecial)){//特殊行业
                    showProgressDialog();
                    Map<String, String> param = new HashMap<>();
                    param.put("id", mId);
                    NetworkUtils.postData(param, getPresenter(), "merchant_resubmit", "Merchant3");
                }else{
                    setData();//非特殊行业
                }
            }else{
                if(authBean != null && !TextUtils.isEmpty(authBean.getMsg())){
                    ToastUtils.showCenterToast4Api(authBean.getMsg());
                }else{
                    ToastUtils.showCenterToast4Api("");
                }
            }
        }else if(type.equals("merchant_resubmit")) {
            MerchantCertifiedThreeBean authBean = GsonUtils.jsonToBean(result, MerchantCertifiedThreeBean.class);
            if(authBean != null && authBean.isSucceed()){
                // After a successful resubmit the pages are built with id "0", so the fragments
                // get no merchant id; the detail data stays in GlobalParams.
                mId = "0";
                setData();
            }else{
                // On resubmit failure the category data is cleared as well, and no pages are
                // built.
                GlobalParams.mcThreeData = null;
                if(authBean != null && !TextUtils.isEmpty(authBean.getMsg())){
                    ToastUtils.showCenterToast4Api(authBean.getMsg());
                }else{
                    ToastUtils.showCenterToast4Api("");
                }
            }
        }
    }

    /**
     * Rebuilds the pager from scratch: five pages in a fixed order, each given the current mId,
     * with the premises page also given mSpecial.
     */
    private void setData(){
        // Clearing first stops a second call from appending a second set of five pages.
        mFragmentList.clear();
        titleList.clear();
        //联系人
        titleList.add("联系人");
        mFragmentList.add(MerchantCertifiedThreeOneFragment.newInstance(mId));
        //执照信息
        titleList.add("执照信息");
        mFragmentList.add(MerchantCertifiedThreeTwoFragment.newInstance(mId));
        //结算账户
        titleList.add("结算账户");
        mFragmentList.add(MerchantCertifiedThreeThreeFragment.newInstance(mId));
        //产品费率
        titleList.add("产品及费率");
        mFragmentList.add(MerchantCertifiedThreeFourFragment.newInstance(mId));
        //经营场所
        titleList.add("经营场所");
        mFragmentList.add(MerchantCertifiedThreeFiveFragment.newInstance(mId, mSpecial));
        // The adapter gets the same list objects this activity later walks in setId and
        // setProfession.
        fragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), mFragmentList, titleList);
        viewPager.setAdapter(fragmentAdapter);
        //加载全部初始页面
        viewPager.setOffscreenPageLimit(mFragmentList.size());
        //是否禁止滑动
        if(TextUtils.equals("1", isRenew)){
            // With isRenew at its initial "1", swiping is turned off, so pages change only through
            // setCurrentItem or goBack.
            viewPager.setNoScroll(true);
        }else{
            viewPager.setNoScroll(false);
        }
        //步骤从1开始,页面从0开始
        int position = 0;
        // Step "3" gives position 2, the settlement account page; "0", a negative number, null or
        // text such as "x" leaves position 0.
        if(!TextUtils.isEmpty(mStep)){
            try{
                int step = Integer.parseInt(mStep);
                if(step > 0){
                    position = step - 1;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        viewPager.setCurrentItem(position);
        // For position 0 the pager's item does not change, so no page-selected callback arrives;
        // calling setType here styles the headers in every case.
        setType(position);
    }

    /**
     * Lets fragments move the form to another page; does nothing if the pager is not bound.
     */
    public void setCurrentItem(int pos){
        if(viewPager != null){
            viewPager.setCurrentItem(pos);
        }
    }

    /**
     * Stores the id for later page rebuilds and hands it to each of the five fragment types now in
     * the list; before setData runs the list is empty and only mId changes.
     */
    public void setId(String id){
        mId = id;
        try{
            if(EmptyUtils.isNotEmpty(mFragmentList)){
                for (int i = 0; i < mFragmentList.size(); i++){
                    Fragment fragment = mFragmentList.get(i);
                    if(fragment != null){
                        if(fragment instanceof MerchantCertifiedThreeOneFragment){
                            MerchantCertifiedThreeOneFragment myFragment = (MerchantCertifiedThreeOneFragment) fragment;
                            myFragment.setId(id);
                        }else if(fragment instanceof MerchantCertifiedThreeTwoFragment){
                            MerchantCertifiedThreeTwoFragment myFragment = (MerchantCertifiedThreeTwoFragment) fragment;
                            myFragment.setId(id);
                        }else if(fragment instanceof MerchantCertifiedThreeThreeFragment){
                            MerchantCertifiedThreeThreeFragment myFragment = (MerchantCertifiedThreeThreeFragment) fragment;
                            myFragment.setId(id);
                        }else if(fragment instanceof MerchantCertifiedThreeFourFragment){
                            MerchantCertifiedThreeFourFragment myFragment = (MerchantCertifiedThreeFourFragment) fragment;
                            myFragment.setId(id);
                        }else if(fragment instanceof MerchantCertifiedThreeFiveFragment){
                            MerchantCertifiedThreeFiveFragment myFragment = (MerchantCertifiedThreeFiveFragment) fragment;
                            myFragment.setId(id);
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Only the settlement account page takes a profession; the loop skips the other four pages.
     */
    public void setProfession(String profession){
        try{
            if(EmptyUtils.isNotEmpty(mFragmentList)){
                for (int i = 0; i < mFragmentList.size(); i++){
                    Fragment fragment = mFragmentList.get(i);
                    if(fragment != null){
                        if(fragment instanceof MerchantCertifiedThreeThreeFragment){
                            MerchantCertifiedThreeThreeFragment myFragment = (MerchantCertifiedThreeThreeFragment) fragment;
                            myFragment.setProfession(profession);
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Exactly one header is highlighted for positions 0 to 4; any other position leaves the
     * headers as they were.
     */
    private void setType(int position){
        switch (position){
            case 0://联系人
                setTypeOne(true);
                setTypeTwo(false);
                setTypeThree(false);
                setTypeFour(false);
                setTypeFive(false);
                break;
            case 1://执照信息
                setTypeOne(false);
                setTypeTwo(true);
                setTypeThree(false);
                setTypeFour(false);
                setTypeFive(false);
                break;
            case 2://结算账户
                setTypeOne(false);
                setTypeTwo(false);
                setTypeThree(true);
                setTypeFour(false);
                setTypeFive(false);
                break;
            case 3://产品及费率
                setTypeOne(false);
                setTypeTwo(false);
                setTypeThree(false);
                setTypeFour(true);
                setTypeFive(false);
                break;
            case 4://经营场所
                setTypeOne(false);
                setTypeTwo(false);
                setTypeThree(false);
                setTypeFour(false);
                setTypeFive(true);
                break;
            default:
                break;
        }
    }

    /**
     * A highlighted step gets the main colour, 14sp fake-bold text and the checked arrow;
     * otherwise it gets black 12sp plain text and the unchecked arrow.
     */
    private void setTypeOne(boolean checked){//联系人
        if(checked){
            tvTitleOne.setTextColor(getResources().getColor(R.color.app_main));
            tvTitleOne.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tvTitleOne.getPaint().setFakeBoldText(true);
            ivIconOne.setImageResource(R.mipmap.ic_merchant_arrow_checked);
        }else{
            tvTitleOne.setTextColor(getResources().getColor(R.color.app_black));
            tvTitleOne.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tvTitleOne.getPaint().setFakeBoldText(false);
            ivIconOne.setImageResource(R.mipmap.ic_merchant_arrow_checked_un);
        }
    }

    private void setTypeTwo(boolean checked){//执照信息
        if(checked){
            tvTitleTwo.setTextColor(getResources().getColor(R.color.app_main));
            tvTitleTwo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tvTitleTwo.getPaint().setFakeBoldText(true);
            ivIconTwo.setImageResource(R.mipmap.ic_merchant_arrow_checked);
        }else{
            tvTitleTwo.setTextColor(getResources().getColor(R.color.app_black));
            tvTitleTwo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tvTitleTwo.getPaint().setFakeBoldText(false);
            ivIconTwo.setImageResource(R.mipmap.ic_merchant_arrow_checked_un);
        }
    }

    private void setTypeThree(boolean checked){//结算账户
        if(checked){
            tvTitleThree.setTextColor(getResources().getColor(R.color.app_main));
            tvTitleThree.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tvTitleThree.getPaint().setFakeBoldText(true);
            ivIconThree.setImageResource(R.mipmap.ic_merchant_arrow_checked);
        }else{
            tvTitleThree.setTextColor(getResources().getColor(R.color.app_black));
            tvTitleThree.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tvTitleThree.getPaint().setFakeBoldText(false);
            ivIconThree.setImageResource(R.mipmap.ic_merchant_arrow_checked_un);
        }
    }

    private void setTypeFour(boolean checked){//产品及费率
        if(checked){
            tvTitleFour.setTextColor(getResources().getColor(R.color.app_main));
            tvTitleFour.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tvTitleFour.getPaint().setFakeBoldText(true);
            ivIconFour.setImageResource(R.mipmap.ic_merchant_arrow_checked);
        }else{
            tvTitleFour.setTextColor(getResources().getColor(R.color.app_black));
            tvTitleFour.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tvTitleFour.getPaint().setFakeBoldText(false);
            ivIconFour.setImageResource(R.mipmap.ic_merchant_arrow_checked_un);
        }
    }

    /**
     * The last step has no arrow icon, so only its text style changes.
     */
    private void setTypeFive(boolean checked){//经营场所
        if(checked){
            tvTitleFive.setTextColor(getResources().getColor(R.color.app_main));
            tvTitleFive.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tvTitleFive.getPaint().setFakeBoldText(true);
        }else{
            tvTitleFive.setTextColor(getResources().getColor(R.color.app_black));
            tvTitleFive.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tvTitleFive.getPaint().setFakeBoldText(false);
        }
    }

    /**
     * The system back key follows the same rule as the back icon in the title bar.
     */
    @Override
    public void onBackPressed() {
        goBack();
    }

    /**
     * When paging is allowed, back moves one page left, e.g. from position 3 to 2, and closes only
     * from the first page.
     */
    public void goBack(){
        if(TextUtils.equals("1", isRenew)){
            finish();
        }else{
            if(viewPager != null && viewPager.getCurrentItem() > 0){
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
            }else{
                finish();
            }
        }
    }

    /**
     * Clicks arrive through the listener that the view binding class attaches to iv_back.
     */
    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                goBack();
                break;
            default:
                break;
        }
    }

}
