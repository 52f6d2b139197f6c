/*
 * Shows a paged list of traffic-fee records, with one ViewPager page for each entry returned by
 * the "fee_list2" request and a device total for the selected page. initDatas posts the request.
 * getCommonInfo parses the reply, refills all_list, titleList and mFragmentList in step by index,
 * and rebuilds the adapter and tabs. A search can be typed in the box, sent from the keyboard, or
 * filled in from a QR scan result (request code 101), and it is pushed to every page's
 * SnFeeFragment at once. A static weak reference lets other code reach the live instance without
 * keeping it from being collected.
 */
package com.dalrodex.zmrapp.view.explore;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.adapter.TabFragmentAdapter;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.entity.MachineBindBean;
import com.dalrodex.zmrapp.entity.SnFeeBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.AppUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.PermissionUtils;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.view.QrCodeScanActivity;
import com.dalrodex.zmrapp.view.UIHelper;
import com.dalrodex.zmrapp.widget.tablayout.SlidingTabLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 流量费管理列表：每个代理商一个分页，可按 SN 查询或扫码查询
 */
public class SnFeeActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {
    @BindView(R.id.et_search)
    EditText etSearch;//查询框
    @BindView(R.id.tv_search)
    QMUIRoundButton tvSearch;//查询按钮
    @BindView(R.id.tv_total_num)
    TextView mTvTotalNum;//总数
    @BindView(R.id.tv_explain)
    TextView tvExplain;//说明
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;//滑动条
    @BindView(R.id.vp_viewpager)
    ViewPager vpViewpager;//分页
    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;// 标题

    private List<Fragment> mFragmentList = new ArrayList<>();//Fragment集合
    private List<String> titleList = new ArrayList<>();//标题集合
    private TabFragmentAdapter fragmentAdapter;
    /**
     * Set in initViews; it is weak so a finished activity can still be garbage collected.
     */
    private static WeakReference<SnFeeActivity> mActivityRef;//弱引用

    /**
     * Returns null until initViews has run, and again once the referenced activity has been
     * collected.
     */
    public static SnFeeActivity getInstance() {
        return null == mActivityRef ? null : mActivityRef.get();
    }

    public static void startActivity(Context mContext) {
        Intent intent = new Intent(mContext, SnFeeActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sn_fee;
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    /**
     * 存储查询结果
     */
    public List<MachineBindBean> all_list = new ArrayList<>();

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        // Published only after ButterKnife has bound the views, so an instance obtained through
        // getInstance already has its fields set.
        mActivityRef = new WeakReference<>(this);
        mTvTopTitle.setText("流量费管理列表");
        vpViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // all_list is cleared and refilled on each reply, so this guard keeps a page index
                // from running past the list; with three entries, selecting page 1 shows the count
                // of all_list.get(1).
                if (position < all_list.size()) {
                    mTvTotalNum.setText("总计：" + all_list.get(position).getCount() + "台");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Searches only when the editor action arrives with a key event; returning false
                // leaves the editor's default handling of the action in place.
                if (event != null) {
                    goSearch();
                }
                return false;
            }
        });
    }

    @Override
    public void onError(String errorMsg) {
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // The dialog is dismissed in getCommonInfo, which the reply to loadData reaches under the
        // name "fee_list2".
        showProgressDialog();
        loadData();
    }

    private void goSearch() {
        AppUtils.hideSoftKeyBroad(this, etSearch);
        // Every page receives the same trimmed text, including an empty string; the cast assumes
        // each page built in getCommonInfo is an SnFeeFragment.
        if (EmptyUtils.isNotEmpty(mFragmentList)) {
            int size = mFragmentList.size();
            String inputCode = etSearch.getText().toString().trim();
            for (int i = 0; i < size; i++) {
                SnFeeFragment fragment = (SnFeeFragment) mFragmentList.get(i);
                fragment.goSearch(inputCode);
            }
        }
    }

    //流量费列表
    private void loadData() {
        HashMap<String, Object> hashMap = new HashMap<>();
        // Sends an empty parameter map; the reply is routed back by its name to getCommonInfo.
        NetworkUtils.postData(hashMap, getPresenter(), "fee_list2", "Explore");
    }

    @Override
    public void getCommonInfo(String response, String requestName) {
        // Runs before the name check, so any reply closes the progress dialog.
        hideProgressDialog();
        if (requestName.equals("fee_list2")) {
            SnFeeBean bean = GsonUtils.jsonToBean(response, SnFeeBean.class);
            if (bean.getCode() == 0) {
                // The explain link only becomes active after a successful list load.
                tvExplain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //说明
                        UIHelper.showSnFeeExplainDialog(SnFeeActivity.this);
                    }
                });
                // All three lists are cleared together so that index i in titleList, mFragmentList
                // and all_list describes the same entry.
                titleList.clear();
                mFragmentList.clear();
                all_list.clear();
                List<MachineBindBean> list = bean.getList2();
                if (EmptyUtils.isNotEmpty(list)) {
                    all_list.addAll(list);
                    // The first page is selected below, so its count is shown up front;
                    // onPageSelected updates it afterwards.
                    mTvTotalNum.setText("总计：" + all_list.get(0).getCount() + "台");
                    int size = all_list.size();
                    MachineBindBean sipBean;
                    for (int i = 0; i < size; i++) {
                        sipBean = all_list.get(i);
                        titleList.add(sipBean.getName());
                        // Each fragment gets its page index, which matches the entry's position in
                        // all_list, and an empty initial search text.
                        mFragmentList.add(SnFeeFragment.newInstance(i, ""));
                    }
                    fragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), mFragmentList, titleList);
                    vpViewpager.setAdapter(fragmentAdapter);
                    // Keeps every page alive off screen, so pages are not destroyed and recreated
                    // while swiping and each one keeps its state for goSearch.
                    vpViewpager.setOffscreenPageLimit(mFragmentList.size());
                    tabLayout.setViewPager(vpViewpager);
                    tabLayout.setCurrentTab(0);
                }
            } else {
                if (EmptyUtils.isNotEmpty(bean.getMsg())) {
                    // On a non-zero code the message is shown only if the server supplied one, and
                    // the existing pages are left untouched.
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                }
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_scan, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_scan:
                // The scanner starts only once camera permission is granted; request code 101 must
                // match the check in onActivityResult.
                PermissionUtils.checkCameraPermission(this, new PermissionUtils.OnPermissionListener() {
                    @Override
                    public void success() {
                        QrCodeScanActivity.startActivity(SnFeeActivity.this, "", 101);
                    }

                    @Override
                    public void failed(String permissionType, boolean neverAsk) {
                        // A denial that names no permission type produces no dialog.
                        if (!TextUtils.isEmpty(permissionType)) {
                            UIHelper.showPermissionDialog(SnFeeActivity.this, permissionType);
                        }
                    }
                });
                break;
            case R.id.tv_search://查询
                goSearch();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //扫码返回
        if (resultCode == Activity.RESULT_OK && null != data) {
            if (requestCode == 101) {
                // The scanned text is written into the search box and searched at once, the same
                // as a typed query.
                String result = data.getStringExtra("SCAN_RESULT");
                if (!TextUtils.isEmpty(result)) {
                    etSearch.setText(result);
                    goSearch();
                } else {
                    ToastUtils.showCenterToast4Api("未检测到扫描结果");
                }
            }
        }
    }
}
