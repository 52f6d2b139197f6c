/*
 * Shows one advertising category as a scrolling list of cards, built from a JSON string passed in
 * through the fragment's arguments. newInstance stores the JSON, and initView parses it and fills
 * the adapter. Each card loads its images with Glide, copies its text to the clipboard on a long
 * press, and sends a tap on its share view back to the fragment. The fragment hands that item to
 * AdvertiseActivity's setData when an activity instance is available. The presenter callbacks are
 * empty, so no data comes from the network.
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
import com.dalrodex.zmrapp.widget.CircleImageView;

import java.util.ArrayList;

public class AdvertiseFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;

    private MyAdapter mAdapter;

    /**
     * The JSON must be a serialised CategoryBean, and initView reads it back under the same "json"
     * key.
     */
    public static AdvertiseFragment newInstance(String json) {
        AdvertiseFragment fragment = new AdvertiseFragment();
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

        // Only child views registered with addOnClickListener trigger this listener, which here
        // means the share view of each row.
        mAdapter.setOnItemChildClickListener((adapter, childView, position) -> {
            AdvertiseBean.CategoryBean.ListBean listBean = mAdapter.getData().get(position);
            // getInstance can return null, for example if the activity is gone, so the item is
            // only handed over when both values exist.
            if ((listBean!=null) && (AdvertiseActivity.getInstance()!=null)) {
                AdvertiseActivity.getInstance().setData(listBean);
            }
        });

        // Calls getArguments without a null check, so the fragment has to be created through
        // newInstance. An empty string leaves the adapter with no data set.
        String json = getArguments().getString("json", "");
        if (!TextUtils.isEmpty(json)) {
            AdvertiseBean.CategoryBean categoryBean = GsonUtils.jsonToBean(json, AdvertiseBean.CategoryBean.class);
            // A parse failure or an empty category both fall back to an empty list, which lets the
            // adapter show the error layout set as its empty view.
            if (categoryBean != null && EmptyUtils.isNotEmpty(categoryBean.getList())) {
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
            super(R.layout.item_advertise);
        }

        @Override
        protected void convert(BaseViewHolder helper, AdvertiseBean.CategoryBean.ListBean item) {
            CircleImageView civAvatar = helper.getView(R.id.civ_avatar);
            // Loads the icon and the banner asynchronously into views that the RecyclerView may
            // recycle for other rows.
            Glide.with(mContext).load(item.getIcon()).into(civAvatar);

            ImageView ivPic = helper.getView(R.id.iv_pic);
            Glide.with(mContext).load(item.getBanner()).into(ivPic);

            TextView tv_desc = helper.getView(R.id.tv_desc);
            // The listener copies the item's full content. Returning false leaves the long press
            // unconsumed, so the view's other handling of the gesture still runs.
            tv_desc.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ClipboardUtils.copyText(item.getContent());
                    ToastUtils.showToast("复制成功");
                    return false;
                }
            });

            // Registering tv_share here is what routes its taps to the item child click listener
            // set in initView.
            helper.setText(R.id.tv_title, item.getTitle())
                    .setText(R.id.tv_desc, item.getContent())
                    .addOnClickListener(R.id.tv_share);
        }
    }

}
