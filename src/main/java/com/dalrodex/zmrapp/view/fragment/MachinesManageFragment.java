/*
 * Shows a list of machine groups, each row with an icon, a title and three counts, and opens a
 * bound-machine list when one of the three count areas is tapped. The first rows come from a
 * CommonListInfoBean that newInstance stores as JSON in the arguments Bundle and initView parses
 * back. When a BindSnSuccessEvent arrives, loadData posts an "sn_index" request through the
 * presenter. getCommonInfo then replaces the rows with the list of the response entry whose group
 * equals the group held in mData. The fragment registers with EventBus in initView and unregisters
 * in onDestroyView.
 */
package com.dalrodex.zmrapp.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseFragment;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.entity.CommonBean;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.event.BindSnSuccessEvent;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.AppUtils;
import com.dalrodex.zmrapp.util.CommonUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.view.goods.MachineBindListActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MachinesManageFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {
    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;

    @Override
    public CommonPresenter initPresenter() {
        return CommonPresenter.getInstance();
    }

    /**
     * Group whose rows this fragment shows, set only from the arguments in initView. It stays null
     * if the JSON is empty or does not parse, and then later sn_index responses leave the list
     * unchanged.
     */
    private CommonListInfoBean mData = null;
    private MyAdapter mAdapter;

    /**
     * Stores the bean as JSON under the key "json" in the arguments Bundle, where initView reads
     * it back.
     */
    public static MachinesManageFragment newInstance(CommonListInfoBean bean) {
        MachinesManageFragment fragment = new MachinesManageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("json", GsonUtils.toJson(bean));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        // Registered here and unregistered in onDestroyView, so BindSnSuccessEvent is handled only
        // while the view exists.
        EventBus.getDefault().register(this);
        rvCommonList.setBackgroundResource(R.color.transparent);
        rvCommonList.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MyAdapter();
        rvCommonList.setAdapter(mAdapter);

        // The adapter shows this layout whenever its data list is empty, including when the
        // arguments carry no rows.
        View view = View.inflate(mContext, R.layout.common_layout_error, null);
        mAdapter.setEmptyView(view);

        // Only the three count areas registered in convert are child click targets. Each maps to
        // the type string sent to the list screen: ll_no_bind_num gives "1", ll_no_activation_num
        // gives "2" and ll_activation_num gives "3".
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CommonListInfoBean itemBean = mAdapter.getData().get(position);
                if (itemBean != null) {
                    // Stays empty if the clicked id is none of the three, and the empty type is
                    // still passed on.
                    String type = "";
                    switch (view.getId()) {
                        case R.id.ll_no_bind_num:
                            type = "1";
                            break;
                        case R.id.ll_no_activation_num:
                            type = "2";
                            break;
                        case R.id.ll_activation_num:
                            type = "3";
                            break;
                    }

                    // The second argument is true when the row title contains the fixed marker
                    // text. The title must not be null here, or contains throws.
                    MachineBindListActivity.startActivity(getActivity(), itemBean.getTitle().contains("战神版"), itemBean.getStyle(), type);
                }
            }
        });

        // The empty default means a missing key leaves the adapter without data. getArguments must
        // not be null, which holds when the fragment is created through newInstance.
        String json = getArguments().getString("json", "");
        if (!TextUtils.isEmpty(json)) {
            CommonListInfoBean bean = GsonUtils.jsonToBean(json, CommonListInfoBean.class);
            if (bean != null) {
                mData = bean;
                // An empty or null list is replaced by a new empty list so that the empty view
                // appears.
                if (EmptyUtils.isNotEmpty(bean.getList())) {
                    mAdapter.setNewData(bean.getList());
                } else {
                    mAdapter.setNewData(new ArrayList<>());
                }
            }
        }
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }

    /**
     * Posts an empty parameter map under the tag "sn_index". The reply comes back through
     * getCommonInfo with that tag.
     */
    private void loadData() {
        Map<String, String> params = new HashMap();
        NetworkUtils.postData(params, getPresenter(), "sn_index");
    }

    @Override
    public void onError(String code) {

    }

    @Override
    public void getCommonInfo(String data, String askFrom) {
        hideProgressDialog();

        // Responses with any other tag are ignored here, although the dialog above is still
        // hidden.
        if (askFrom.equals("sn_index")) {
            CommonBean bean = GsonUtils.jsonToBean(data, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                if (EmptyUtils.isNotEmpty(bean.getLists()) && mData != null) {
                    // Refresh with the list of the group this fragment shows
                    for (int i = 0; i < bean.getLists().size(); i++) {
                        // TextUtils.equals treats two nulls as equal, so a null group in mData
                        // matches the first entry whose group is also null. Only the first match
                        // is used before the loop breaks.
                        if (TextUtils.equals(mData.getGroup(), bean.getLists().get(i).getGroup())) {
                            if (EmptyUtils.isNotEmpty(bean.getLists().get(i).getList())) {
                                mAdapter.setNewData(bean.getLists().get(i).getList());
                            } else {
                                mAdapter.setNewData(new ArrayList<>());
                            }
                            break;
                        }
                    }
                }
            } else {
                // On failure this shows the server message, or an empty string when the body did
                // not parse or has no message.
                if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        }
    }

    /**
     * Runs on the main thread and reloads the counts after a machine is bound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(BindSnSuccessEvent event) {
        loadData();
    }

    /**
     * Binds one row per CommonListInfoBean from item_machine_manage: the icon loaded with Glide,
     * the title, the three counts and their colours. It also registers the three count areas as
     * the child click targets handled in initView.
     */
    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_machine_manage);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
            ImageView iv_img = helper.getView(R.id.iv_img);
            Glide.with(mContext).load(item.getIcon()).into(iv_img);

            helper.setText(R.id.tv_name, item.getTitle())
                    .setText(R.id.tv_no_bind_num, String.valueOf(item.getCount1()))
                    .setText(R.id.tv_no_activation_num, String.valueOf(item.getCount2()))
                    .setText(R.id.tv_activation_num, String.valueOf(item.getCount3()))
                    .setTextColor(R.id.tv_no_bind_num, CommonUtils.getIsWar() ? AppUtils.getColor(R.color.app_main_war) : AppUtils.getColor(R.color.app_main))
                    .setTextColor(R.id.tv_no_activation_num, CommonUtils.getIsWar() ? AppUtils.getColor(R.color.app_main_war) : AppUtils.getColor(R.color.app_main))
                    .setTextColor(R.id.tv_activation_num, CommonUtils.getIsWar() ? AppUtils.getColor(R.color.app_main_war) : AppUtils.getColor(R.color.app_main))
                    .addOnClickListener(R.id.ll_no_bind_num, R.id.ll_no_activation_num, R.id.ll_activation_num);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The check skips unregister when this subscriber is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_recyclerview;
    }
}
