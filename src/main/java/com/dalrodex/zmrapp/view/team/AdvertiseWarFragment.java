/*
 * Shows one advertising category as a list of banner cards. AdvertiseWarActivity creates one of
 * these fragments per category and passes the category's JSON through newInstance, and initView
 * parses it into the adapter. Each card loads its banner with Glide and copies its text to the
 * clipboard on a long press. Tapping its share view opens InvitationActivity with that item's
 * banner. The presenter callbacks are empty, so the list is filled from the arguments alone.
 */
package com.dalrodex.zmrapp.view.team;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseFragment;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.entity.AdvertiseBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.ClipboardUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.ToastUtils;

import java.util.ArrayList;

public class AdvertiseWarFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;

    private MyAdapter mAdapter;

    /**
     * initView reads this argument back under the same "json" key, so the two keys must stay
     * equal.
     */
    public static AdvertiseWarFragment newInstance(String json) {
        AdvertiseWarFragment fragment = new AdvertiseWarFragment();
        Bundle bundle = new Bundle();
        bundle.putString("json", json);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public CommonPresenter initPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initView() {
        super.initView();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvCommonList.setLayoutManager(linearLayoutManager);
        mAdapter = new MyAdapter();
        rvCommonList.setAdapter(mAdapter);
        View view = View.inflate(mContext, R.layout.common_layout_error, null);
        mAdapter.setEmptyView(view);

        // Fires only for child views registered in convert, which means tv_share. The position
        // indexes the adapter's current data.
        mAdapter.setOnItemChildClickListener((adapter, childView, position) -> {
            AdvertiseBean.CategoryBean.ListBean listBean = mAdapter.getData().get(position);
            if (listBean!=null) {
                InvitationActivity.startActivity(getActivity(), listBean.getBanner());
            }
        });

        // Assumes arguments were set by newInstance. An empty string skips parsing and sets no
        // data.
        String json = getArguments().getString("json", "");
        if (!TextUtils.isEmpty(json)) {
            AdvertiseBean.CategoryBean categoryBean = GsonUtils.jsonToBean(json, AdvertiseBean.CategoryBean.class);
            if (categoryBean != null && EmptyUtils.isNotEmpty(categoryBean.getList())) {
                // Otherwise an empty list is set, so a parse failure or an empty category falls
                // back to the empty view inflated above.
                mAdapter.setNewData(categoryBean.getList());
            } else {
                mAdapter.setNewData(new ArrayList<AdvertiseBean.CategoryBean.ListBean>());
            }
        }
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_advertise;
    }

    @Override
    public void getCommonInfo(String result, String api) {

    }

    @Override
    public void onError(String error) {

    }


    public class MyAdapter extends BaseQuickAdapter<AdvertiseBean.CategoryBean.ListBean, BaseViewHolder> {

        public MyAdapter() {
            // Uses the war item layout, which has no avatar, so convert binds only the banner,
            // title and text.
            super(R.layout.item_advertise_war);
        }

        @Override
        protected void convert(BaseViewHolder helper, AdvertiseBean.CategoryBean.ListBean item) {
            ImageView ivPic = helper.getView(R.id.iv_pic);
            Glide.with(mContext).load(item.getBanner()).into(ivPic);

            TextView tv_desc = helper.getView(R.id.tv_desc);
            // Returning false leaves the long press unconsumed after the content is copied and the
            // toast is shown.
            tv_desc.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ClipboardUtils.copyText(item.getContent());
                    ToastUtils.showToast("复制成功");
                    return false;
                }
            });

            // The title and text are set on every bind. addOnClickListener connects the share view
            // to the child click listener in initView.
            helper.setText(R.id.tv_title, item.getTitle())
                    .setText(R.id.tv_desc, item.getContent())
                    .addOnClickListener(R.id.tv_share);
        }
    }

}
