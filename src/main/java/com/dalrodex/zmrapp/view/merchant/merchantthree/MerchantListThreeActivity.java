/*
 * Shows four merchant-list pages in a ViewPager. Each page is a MerchantListThreeFragment created
 * with a status code. Above the pager sits a row of four tappable boxes that show a count for each
 * status and mark the selected page. initViews binds the views and registers for EventBus.
 * initDatas then builds the pages and asks the presenter for the counts, and the reply comes back
 * through getCommonInfo. A RefreshMerchantThreeEvent with code 2 requests the counts again.
 */
package com.dalrodex.zmrapp.view.merchant.merchantthree;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.dalrodex.zmrapp.entity.CommonDataBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MerchantListThreeActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {


    @BindView(R.id.rl_top_bg)
    RelativeLayout rlTopBg;
    @BindView(R.id.view_top_bg)
    View viewTopBg;
    @BindView(R.id.ll_list)
    LinearLayout ll_list;
    @BindView(R.id.ll_one)
    LinearLayout ll_one;
    @BindView(R.id.tv_one_num)
    TextView tv_one_num;
    @BindView(R.id.ll_two)
    LinearLayout ll_two;
    @BindView(R.id.tv_two_num)
    TextView tv_two_num;
    @BindView(R.id.ll_three)
    LinearLayout ll_three;
    @BindView(R.id.tv_three_num)
    TextView tv_three_num;
    @BindView(R.id.ll_four)
    LinearLayout ll_four;
    @BindView(R.id.tv_four_num)
    TextView tv_four_num;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Pages and their titles are kept aligned by index: entry i of each list belongs to page i.
     */
    private TabFragmentAdapter fragmentAdapter;
    private List<Fragment> mFragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();


    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, MerchantListThreeActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_list_three;
    }

    @Override
    protected CommonPresenter createPresenter() {
        // The presenter comes from CommonPresenter.getInstance rather than being built here.
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        // Registering here lets onEventMain receive refresh events for as long as the registration
        // holds.
        EventBus.getDefault().register(this);
        setStatusBar(false, R.color.app_main);
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // Both lists are cleared first, so a second call to initDatas does not append another set
        // of four pages.
        titleList.clear();
        mFragmentList.clear();

        titleList.add("未提交");
        // Status codes are added in the order "1", "4", "2", "3", so the page index is not the
        // status code. For example, page 1 holds status "4".
        mFragmentList.add(MerchantListThreeFragment.newInstance("1"));

        titleList.add("待修改");
        mFragmentList.add(MerchantListThreeFragment.newInstance("4"));

        titleList.add("审核中");
        mFragmentList.add(MerchantListThreeFragment.newInstance("2"));

        titleList.add("已通过");
        mFragmentList.add(MerchantListThreeFragment.newInstance("3"));

        fragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), mFragmentList, titleList);//ViewPager的适配器
        viewPager.setAdapter(fragmentAdapter);
        // The limit equals the page count, 4. All four pages are kept on each side, so every
        // fragment stays created while the user swipes.
        viewPager.setOffscreenPageLimit(mFragmentList.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // A swipe calls setType, which calls setCurrentItem on the page already shown.
                // ViewPager returns early for the current item without firing onPageSelected
                // again, so the re-entry stops after one step.
                setType(position);
            }

        });

        showProgressDialog();
        loadData();
    }

    private void loadData() {
        // Only status "1" is sent. The counts for all four boxes are read from the count block of
        // this single reply.
        Map params = new HashMap();
        params.put("status", "1");
        // The reply is matched in getCommonInfo by the method name "merchant_list".
        NetworkUtils.postData(params, getPresenter(), "merchant_list", "Merchant3");
    }

    @Override
    public void getCommonInfo(String data, String method) {
        // The progress dialog is hidden on every callback, before the method name is checked.
        hideProgressDialog();
        if (method.equals("merchant_list")) {
            CommonDataBean result = GsonUtils.jsonToBean(data, CommonDataBean.class);

            if (result != null && result.isSucceed()) {
                // tab order matches status "1", "4", "2", "3"
                if (result.getCount() != null) {
                    // Each label shows the count for its page's status. For example, tv_two_num
                    // sits over page 1, which holds status "4", so it gets getCount_4().
                    tv_one_num.setText(result.getCount().getCount_1());
                    tv_two_num.setText(result.getCount().getCount_4());
                    tv_three_num.setText(result.getCount().getCount_2());
                    tv_four_num.setText(result.getCount().getCount_3());
                }
            } else {
                // If parsing returns null or the result did not succeed, the server's message is
                // shown when it is not empty. Otherwise the toast helper is called with an empty
                // string.
                if (result != null && !TextUtils.isEmpty(result.getMsg())) {
                    ToastUtils.showCenterToast4Api(result.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.ll_one, R.id.ll_two, R.id.ll_three, R.id.ll_four})
    public void onClick(View view) {
        // The four boxes map to page indices 0 to 3 and go through setType, the same path a swipe
        // takes.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_one:
                setType(0);
                break;
            case R.id.ll_two:
                setType(1);
                break;
            case R.id.ll_three:
                setType(2);
                break;
            case R.id.ll_four:
                setType(3);
                break;
        }
    }

    /**
     * Moves the pager first, then resets all four boxes to the gray background and gives only the
     * box at index the blue one. An index outside 0 to 3 leaves all four boxes gray.
     */
    private void setType(int index) {
        viewPager.setCurrentItem(index);
        ll_one.setBackgroundResource(R.drawable.r8_gray_50_f6f7fb_10_979797_1dp);
        ll_two.setBackgroundResource(R.drawable.r8_gray_50_f6f7fb_10_979797_1dp);
        ll_three.setBackgroundResource(R.drawable.r8_gray_50_f6f7fb_10_979797_1dp);
        ll_four.setBackgroundResource(R.drawable.r8_gray_50_f6f7fb_10_979797_1dp);
        if (index == 0) {
            ll_one.setBackgroundResource(R.drawable.r8_10_blue);
        } else if (index == 1) {
            ll_two.setBackgroundResource(R.drawable.r8_10_blue);
        } else if (index == 2) {
            ll_three.setBackgroundResource(R.drawable.r8_10_blue);
        } else if (index == 3) {
            ll_four.setBackgroundResource(R.drawable.r8_10_blue);
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(RefreshMerchantThreeEvent event) {
        // Events with any other code are ignored. The reload refreshes only the four counts, not
        // the lists inside the fragments.
        if (event.getCode() == 2) {
            loadData();
        }
    }

}
