/*
 * Shows a screen of product categories, each with a three-column grid of rate options, loaded from
 * the "trans_type" request when the screen opens. The reply in getCommonInfo refills mList, the
 * same list handed to the adapter in initViews, and then notifies the adapter. Tapping an option
 * either opens ExploreSelectListActivity directly or, when the option carries several
 * comma-separated types, first shows an ExploreTypeDialog so the user can pick one. The category
 * name travels with the chosen option as its name.
 */
package com.dalrodex.zmrapp.view.explore;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.entity.CommonListBean;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.widget.ExploreTypeDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExploreActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * This list is handed to the adapter through setNewData in initViews. It is cleared and
     * refilled in place rather than replaced, so the adapter keeps showing this same object.
     */
    private List<CommonListInfoBean> mList = new ArrayList<>();
    private MyAdapter mAdapter;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ExploreActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_explore;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        mTvTopTitle.setText("终端切换");

        rvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MyAdapter();
        rvList.setAdapter(mAdapter);
        mAdapter.setNewData(mList);

    }

    @Override
    protected void initDatas() {
        super.initDatas();
        loadData();
    }

    private void loadData() {
        showProgressDialog();
        NetworkUtils.postData(new HashMap<>(), getPresenter(), "trans_type", "Explore");
    }

    @Override
    public void getCommonInfo(String json, String tag) {
        hideProgressDialog();
        // Only the reply tagged like the request in loadData is handled, although the progress
        // dialog is hidden for any tag.
        if (tag.equals("trans_type")) {
            CommonListBean bean = GsonUtils.jsonToBean(json, CommonListBean.class);
            if (bean != null && bean.isSucceed()) {
                mList.clear();
                // If list1 is null or empty, mList stays cleared and the screen ends up with no
                // rows.
                if (EmptyUtils.isNotEmpty(bean.getList1())) {
                    mList.addAll(bean.getList1());
                }
                mAdapter.notifyDataSetChanged();
            } else {
                // If parsing returned null or msg is blank, the toast helper is called with an
                // empty string.
                if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        }
    }

    @Override
    public void onError(String error) {
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }


    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_explore);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {

            // Every bind sets a new layout manager and child adapter on the nested list, so a
            // recycled row never keeps the previous category's options or listener.
            RecyclerView rvChild = helper.getView(R.id.rv_list);
            rvChild.setLayoutManager(new GridLayoutManager(mContext, 3));
            MyChildAdapter childAdapter = new MyChildAdapter(item.getCategory());
            rvChild.setAdapter(childAdapter);

            childAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    CommonListInfoBean bean = childAdapter.getData().get(position);
                    if (bean != null) {
                        // A comma in type means one option bundles several products. Each type
                        // entry is paired by index with the window entry, which becomes its dialog
                        // title, and rate and tag are copied from the tapped option. For example,
                        // type "a,b" with window "x,y" gives two choices, (a, x) and (b, y).
                        // window needs at least as many entries as type.
                        if (!TextUtils.isEmpty(bean.getType()) && bean.getType().contains(",")) {
                            String[] types = bean.getType().split(",");
                            String[] windows = bean.getWindow().split(",");
                            List<CommonListInfoBean> list = new ArrayList<>();
                            for (int i = 0; i < types.length; i++) {
                                CommonListInfoBean infoBean = new CommonListInfoBean();
                                infoBean.setRate(bean.getRate());
                                infoBean.setTag(bean.getTag());
                                infoBean.setType(types[i]);
                                infoBean.setStyle(types[i]);
                                infoBean.setTitle(windows[i]);
                                infoBean.setName(item.getCategory());
                                list.add(infoBean);
                            }
                            showTypeDialog(list);
                        } else {
                            // A single-type option has its name set to the row's category and is
                            // then opened directly with an empty style.
                            bean.setName(item.getCategory());
                            ExploreSelectListActivity.startActivity(ExploreActivity.this, "", bean);
                        }
                    }
                }
            });

            // The fresh child adapter starts empty, so a row whose list is null or empty shows
            // only its title.
            if (EmptyUtils.isNotEmpty(item.getList())) {
                childAdapter.setNewData(item.getList());
            }

            helper.setText(R.id.tv_title, item.getCategory());
        }
    }

    /**
     * The option picked in the dialog is opened with its style as the second argument; that style
     * was set to the option's own type entry when the list was built.
     */
    public void showTypeDialog(List<CommonListInfoBean> list) {
        ExploreTypeDialog typeDialog = new ExploreTypeDialog(this, "", "选择产品",
                list, new ExploreTypeDialog.OnPayDialogListener() {

            @Override
            public void checkOrderState(CommonListInfoBean checkBean) {
                ExploreSelectListActivity.startActivity(ExploreActivity.this, checkBean.getStyle(), checkBean);
            }
        });

        new XPopup.Builder(ExploreActivity.this).asCustom(typeDialog).show();
    }

    public class MyChildAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        /**
         * Holds the parent row's category, which convert uses to pick each option's icon.
         */
        private String category = "";

        public MyChildAdapter(String category) {
            super(R.layout.item_explore_child);
            this.category = category;
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {

            ImageView ivImg = helper.getView(R.id.iv_type);
            // If the category contains the fixed marker text, it gets one of two icons depending
            // on whether it also contains "Next". Otherwise the rate string is compared exactly,
            // so "0.63%" picks the alternate icon while "0.630%" or a null rate picks the default.
            if (!TextUtils.isEmpty(category) && category.contains("卓越")) {
                if (category.contains("Next")) {
                    ivImg.setImageResource(R.mipmap.ic_tsb_zy_next);
                } else {
                    ivImg.setImageResource(R.mipmap.ic_tsb_zy);
                }
            } else {
                if (TextUtils.equals("0.63%", item.getRate())) {
                    ivImg.setImageResource(R.mipmap.ic_tsb_plus_two);
                } else {
                    ivImg.setImageResource(R.mipmap.ic_tsb_plus);
                }
            }

            // ll_item_all is the only view registered for child clicks, and it drives the listener
            // that MyAdapter sets.
            helper.setText(R.id.tv_rate, item.getRate())
                    .setText(R.id.tv_tag, item.getTag())
                    .addOnClickListener(R.id.ll_item_all);
        }
    }
}
