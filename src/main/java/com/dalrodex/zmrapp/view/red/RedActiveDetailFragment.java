/*
 * Lists one side of the second activation target inside RedActiveDetailActivity's tabs.
 * newInstance stores a type and a RedActiveBean.ListBean JSON string in the arguments. initView
 * sets up the RecyclerView with an empty view, parses the JSON, and hands the adapter the sn list
 * for type "1" or the agent list for type "2". MyAdapter reads the same mType to choose which
 * field of each CommonListInfoBean fills the title. Nothing is requested from the presenter.
 */
package com.dalrodex.zmrapp.view.red;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseFragment;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.entity.RedActiveBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GsonUtils;

import java.util.ArrayList;

public class RedActiveDetailFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {
    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;

    private MyAdapter mAdapter;

    /**
     * Set from the arguments in initView and read by MyAdapter.convert, so it must be set before
     * any rows bind.
     */
    private String mType = "";

    public static RedActiveDetailFragment newInstance(String type, String json) {
        RedActiveDetailFragment fragment = new RedActiveDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("json", json);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_recyclerview;
    }

    @Override
    public CommonPresenter initPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initView() {
        super.initView();
        //recyclerview
        rvCommonList.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MyAdapter();
        rvCommonList.setAdapter(mAdapter);
        View view = View.inflate(mContext, R.layout.common_layout_error, null);
        // Set before any data, so the error layout shows whenever the list stays empty: after the
        // early return, for an unmatched type, or with an empty list.
        mAdapter.setEmptyView(view);

        mType = getArguments().getString("type", "");
        String json = getArguments().getString("json","");
        if (TextUtils.isEmpty(json)) {
            return;
        }
        // When parsing yields null, the adapter gets an explicit empty list. When the matching
        // list is empty nothing is set, and the empty view remains.
        RedActiveBean.ListBean bean = GsonUtils.jsonToBean(json, RedActiveBean.ListBean.class);
        if (bean != null) {
            if (TextUtils.equals("1",mType)) {
                if (EmptyUtils.isNotEmpty(bean.getSn())) {
                    mAdapter.setNewData(bean.getSn());
                }
            } else if (TextUtils.equals("2",mType)) {
                if (EmptyUtils.isNotEmpty(bean.getAgent())) {
                    mAdapter.setNewData(bean.getAgent());
                }
            }
        } else {
            mAdapter.setNewData(new ArrayList<CommonListInfoBean>());
        }
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }


    @Override
    public void getCommonInfo(String json, String action) {
    }

    @Override
    public void onError(String msg) {
    }

    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {
        public MyAdapter() {
            super(R.layout.item_red_active_detail);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
            // Type "1" rows show the serial field as title and type "2" rows the user field; both
            // show money as the description, and any other type leaves the row unfilled.
            if (TextUtils.equals("1",mType)) {
                //item View
                helper.setText(R.id.tv_title, item.getSn()).setText(R.id.tv_desc,item.getMoney());
            } else if (TextUtils.equals("2",mType)) {
                helper.setText(R.id.tv_title, item.getUser()).setText(R.id.tv_desc,item.getMoney());
            }
        }
    }
}
