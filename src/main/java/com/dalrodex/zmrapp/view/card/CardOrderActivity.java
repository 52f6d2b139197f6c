/*
 * Fetches card groups from the server and shows one CardOrderFragment tab per group. initDatas
 * shows a progress dialog and posts the card_index request. getCommonInfo handles that action: it
 * hides the dialog, rebuilds the title and fragment lists from the group list, and wires them into
 * the ViewPager and SlidingTabLayout. Failed replies show the server message, or an empty-text
 * toast when there is none.
 */
package com.dalrodex.zmrapp.view.card;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.adapter.TabFragmentAdapter;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.entity.CardIndexBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 卡订单
 */
public class CardOrderActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Parallel lists: the title at index i names the tab that holds the fragment at index i.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    private TabFragmentAdapter fragmentAdapter;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, CardOrderActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        // Binds the @BindView fields and the back-button click before initDatas uses them.
        ButterKnife.bind(this);
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        showProgressDialog();
        loadData();
    }

    /**
     * 获取信息
     */
    private void loadData() {
        HashMap paramsMap = new HashMap();
        // The request sends no parameters; getCommonInfo matches its reply by the action string
        // "card_index".
        NetworkUtils.postData(paramsMap, getPresenter(), "card_index", "Card");
    }

    @Override
    public void getCommonInfo(String json, String action) {
        // Hides the progress dialog for every action, before the action check.
        hideProgressDialog();
        if (TextUtils.equals(action, "card_index")){
            CardIndexBean bean = GsonUtils.jsonToBean(json, CardIndexBean.class);
            if (bean != null && bean.isSucceed()) {
                // Cleared first, so a second successful reply replaces the tabs rather than adding
                // duplicates.
                mFragmentList.clear();
                titleList.clear();
                if (EmptyUtils.isNotEmpty(bean.getGroup())) {
                    int size = bean.getGroup().size();
                    for (int  i = 0 ;i <  size ; i++){
                        CardIndexBean.CardIndexListInfoBean groupBean =  bean.getGroup().get(i);
                        titleList.add(groupBean.getName());
                        // Each tab fragment receives only the group's channel, not the whole
                        // group.
                        mFragmentList.add(CardOrderFragment.newInstance(groupBean.getChannel()));
                    }

                    fragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), mFragmentList, titleList);
                    viewPager.setAdapter(fragmentAdapter);
                    // A limit equal to the tab count keeps every page's fragment alive, so swiping
                    // between tabs does not rebuild them.
                    viewPager.setOffscreenPageLimit(mFragmentList.size());

                    // The tab layout is attached only after the pager has its adapter, then the
                    // first tab is selected.
                    tabLayout.setViewPager(viewPager);
                    tabLayout.setCurrentTab(0);
                }
            }else if(bean != null && !TextUtils.isEmpty(bean.getMsg())){
                ToastUtils.showCenterToast4Api(bean.getMsg());
            }else{
                // Reached when parsing fails or the reply has no message; an empty string is
                // passed to the toast.
                ToastUtils.showCenterToast4Api("");
            }
        }
    }

    @OnClick({R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_order;
    }
}
