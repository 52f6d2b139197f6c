/*
 * Shows one group of machines, taken from the hosting SnFeeActivity's all_list at the index passed
 * in "pos", as a checkable list, and sends the checked serial numbers to the server. initView
 * builds the adapter and loads the group. Item clicks check or uncheck items and rebuild nowList.
 * The confirm button opens SnFeeDialog, whose callback stores hxCode and the bonus types and posts
 * "fee_check2". A successful reply opens SnFeeConfirmActivity with those values. An ExploreEvent
 * posts "fee_list2" to reload the group, matched by name.
 */
package com.dalrodex.zmrapp.view.explore;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.adapter.MachineBindListAdapter;
import com.dalrodex.zmrapp.base.BaseFragment;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.entity.MachineBindBean;
import com.dalrodex.zmrapp.entity.SnFeeBean;
import com.dalrodex.zmrapp.event.ExploreEvent;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.QMUIUtils;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.widget.SnFeeDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SnFeeFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;
    @BindView(R.id.rb_confirm)
    QMUIRoundButton rbConfirm;
    private MachineBindListAdapter mMachineBindListAdapter;
    /**
     * Holds the checked items of the adapter's current data, in list order. It drives the button
     * colour and is the source of the submitted serial numbers, so it must be rebuilt after every
     * change to check flags.
     */
    private List<MachineBindBean.ListBean> nowList = new ArrayList<>();
    /**
     * Holds the full unfiltered group. goSearch filters from it, and a "fee_list2" reply replaces
     * it only with a group of the same name.
     */
    private MachineBindBean mData = null;
    /**
     * These are filled by the dialog callback before "fee_check2" is posted, and read back when
     * its reply arrives to pass on to the confirm screen.
     */
    private String hxCode = "";
    private String bonus_type_1 = "";
    private String bonus_type_2 = "";
    private String txt;

    public SnFeeFragment() {
    }

    /**
     * pos indexes SnFeeActivity.all_list; initView treats a missing pos (default -1) as no group
     * to show.
     */
    public static SnFeeFragment newInstance(int pos, String txt) {
        SnFeeFragment fragment = new SnFeeFragment();
        Bundle args = new Bundle();
        args.putInt("pos", pos);
        args.putString("txt", txt);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sn_fee;
    }

    @Override
    public CommonPresenter initPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initView() {
        super.initView();
        // This registration is paired with the unregister in onDestroyView, so events reach the
        // fragment only while its view exists.
        EventBus.getDefault().register(this);
        rvCommonList.setBackgroundResource(R.color.transparent);
        rvCommonList.setLayoutManager(new LinearLayoutManager(mContext));
        mMachineBindListAdapter = new MachineBindListAdapter(true);
        mMachineBindListAdapter.setOldStyle(false);
        rvCommonList.setAdapter(mMachineBindListAdapter);

        // The adapter shows this layout whenever it is given an empty list, for example when a
        // search matches nothing.
        View errorView = View.inflate(mContext, R.layout.common_layout_error, null);
        mMachineBindListAdapter.setEmptyView(errorView);

        mMachineBindListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.rl_item_all) {
                    boolean isCheck = mMachineBindListAdapter.getData().get(position).isCheck();
                    if (isCheck) {
                        mMachineBindListAdapter.getData().get(position).setCheck(false);
                    } else {
                        // Only items of the same type (color) may be selected together
                        String color = "";
                        // The colour is taken from the last checked item. Because this handler
                        // refuses a second colour, every checked item has the same colour, so any
                        // of them would give the same value.
                        for (int i = 0; i < mMachineBindListAdapter.getData().size(); i++) {
                            if (mMachineBindListAdapter.getData().get(i).isCheck()) {
                                color = mMachineBindListAdapter.getData().get(i).getColor();
                            }
                        }
                        if (!color.equals("") && !mMachineBindListAdapter.getData().get(position).getColor().equals(color)) {
                            ToastUtils.showCenterToast4Api("不同类型不可同时划拨");
                        } else {
                            int allCheckCount = 0;
                            for (int i = 0; i < mMachineBindListAdapter.getData().size(); i++) {
                                if (mMachineBindListAdapter.getData().get(i).isCheck()) {
                                    allCheckCount++;
                                }
                            }
                            // The count is taken before this item is checked. With 49 checked, the
                            // 50th is accepted; with 50 already checked, the toast is shown and
                            // nothing changes.
                            if (allCheckCount < 50) {
                                mMachineBindListAdapter.getData().get(position).setCheck(true);
                            } else {
                                ToastUtils.showCenterToast4Api("最多选择50个");
                            }
                        }
                    }
                    mMachineBindListAdapter.notifyDataSetChanged();
                    // nowList is rebuilt from scratch rather than patched, so its order follows
                    // the list and not the order of clicks.
                    nowList.clear();
                    for (int i = 0; i < mMachineBindListAdapter.getData().size(); i++) {
                        if (mMachineBindListAdapter.getData().get(i).isCheck()) {
                            nowList.add(mMachineBindListAdapter.getData().get(i));
                        }
                    }
                    setOkEnabled();
                }
            }
        });

        // Sets the grey state at start, since nowList is still empty.
        setOkEnabled();

        // This expects the arguments set by newInstance.
        txt = getArguments().getString("txt", "");
        int position = getArguments().getInt("pos", -1);
        // A group is loaded only if pos was given, the activity instance exists and pos is inside
        // all_list; otherwise the list stays empty.
        if (position != -1
                && SnFeeActivity.getInstance() != null
                && EmptyUtils.isNotEmpty(SnFeeActivity.getInstance().all_list)
                && SnFeeActivity.getInstance().all_list.size() > position
        ) {
            MachineBindBean data = SnFeeActivity.getInstance().all_list.get(position);
            if (data != null) {
                mData = data;
                setData();
            }
        }
    }

    /**
     * Only the button colour changes here; the button stays clickable, so onViewClicked checks
     * nowList itself.
     */
    private void setOkEnabled() {
        if (EmptyUtils.isNotEmpty(nowList)) {
            QMUIUtils.setQMUIRoundButtonBg(mContext, rbConfirm, R.color.app_main);
        } else {
            QMUIUtils.setQMUIRoundButtonBg(mContext, rbConfirm, R.color.c_979797);
        }
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }

    /**
     * Clears every check first, so no hidden item stays selected after filtering. Matching uses
     * String.contains on the serial number, which is case-sensitive: keyword "123" matches "A1234"
     * but not "A12-3". An empty keyword restores the full group. Before initView the adapter is
     * null and the call does nothing.
     */
    public void goSearch(String keyword) {
        if (mMachineBindListAdapter != null) {
            for (int i = 0; i < mMachineBindListAdapter.getData().size(); i++) {
                mMachineBindListAdapter.getData().get(i).setCheck(false);
            }
            mMachineBindListAdapter.notifyDataSetChanged();
            nowList.clear();
            setOkEnabled();
            if (mData != null && EmptyUtils.isNotEmpty(mData.getList())) {
                if (!TextUtils.isEmpty(keyword)) {
                    List<MachineBindBean.ListBean> list = new ArrayList<>();
                    for (int i = 0; i < mData.getList().size(); i++) {
                        if (mData.getList().get(i).getSn().contains(keyword)) {
                            list.add(mData.getList().get(i));
                        }
                    }
                    mMachineBindListAdapter.setNewData(list);
                } else {
                    mMachineBindListAdapter.setNewData(mData.getList());
                }
            } else {
                mMachineBindListAdapter.setNewData(new ArrayList<>());
            }
        }
    }

    /**
     * Posts with no parameters; the reply comes back through getCommonInfo with action
     * "fee_list2".
     */
    private void loadData() {
        HashMap<String, String> params = new HashMap<>();
        NetworkUtils.postData(params, getPresenter(), "fee_list2", "Explore");
    }

    @Override
    public void getCommonInfo(String data, String action) {
        hideProgressDialog();
        // Scans the returned groups for the first one whose name equals the current group's name,
        // then replaces mData and resets the list. If no name matches, or mData is null, the shown
        // list is left unchanged.
        if (action.equals("fee_list2")) {
            SnFeeBean mSnFeeBean = GsonUtils.jsonToBean(data, SnFeeBean.class);
            if (mSnFeeBean.getCode() == 0) {
                if (EmptyUtils.isNotEmpty(mSnFeeBean.getList2())) {
                    int size = mSnFeeBean.getList2().size();
                    for (int i = 0; i < size; i++) {
                        MachineBindBean group = mSnFeeBean.getList2().get(i);
                        if (mData != null && TextUtils.equals(group.getName(), mData.getName())) {
                            mData = group;
                            setData();
                            return;
                        }
                    }
                }
            } else if (EmptyUtils.isNotEmpty(mSnFeeBean.getMsg())) {
                ToastUtils.showCenterToast4Api(mSnFeeBean.getMsg());
            }
        } else if (action.equals("fee_check2")) {
            SnFeeBean mSnFeeBean = GsonUtils.jsonToBean(data, SnFeeBean.class);
            if (mSnFeeBean.getCode() == 0) {
                // nowList is passed as it stands, so it must still match the serial numbers sent
                // in the "fee_check2" request.
                SnFeeConfirmActivity.startActivity(getActivity(), txt, mSnFeeBean.getAgent_name(), nowList, hxCode, bonus_type_1, bonus_type_2);
            } else if (EmptyUtils.isNotEmpty(mSnFeeBean.getMsg())) {
                ToastUtils.showCenterToast4Api(mSnFeeBean.getMsg());
            }
        }
    }

    /**
     * Clears the check flags on the items currently shown before swapping lists. Otherwise items
     * reused by a later goSearch or refresh would come back checked while nowList is empty. mData
     * must be non-null here.
     */
    private void setData() {
        for (int i = 0; i < mMachineBindListAdapter.getData().size(); i++) {
            mMachineBindListAdapter.getData().get(i).setCheck(false);
        }
        mMachineBindListAdapter.notifyDataSetChanged();
        nowList.clear();
        setOkEnabled();
        if (EmptyUtils.isNotEmpty(mData.getList())) {
            mMachineBindListAdapter.setNewData(mData.getList());
        } else {
            mMachineBindListAdapter.setNewData(new ArrayList<>());
        }
    }

    @Override
    public void onError(String data) {

    }


    @OnClick(R.id.rb_confirm)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_confirm:
                if (EmptyUtils.isNotEmpty(nowList)) {
                    // The dialog receives nowList, and its callback runs only after the user
                    // confirms inside it.
                    new XPopup.Builder(mContext)
                            .asCustom(new SnFeeDialog(mContext, nowList, new SnFeeDialog.OnPayDialogListener() {
                                @Override
                                public void checkOrderState(String hxCode, String bonus_type_1, String bonus_type_2) {
                                    SnFeeFragment.this.hxCode = hxCode;
                                    SnFeeFragment.this.bonus_type_1 = bonus_type_1;
                                    SnFeeFragment.this.bonus_type_2 = bonus_type_2;
                                    showProgressDialog();
                                    // Joins the serial numbers with commas and no spaces, for
                                    // example items "A1" and "B2" give "A1,B2".
                                    StringBuffer buffer = new StringBuffer();
                                    for (int i = 0; i < nowList.size(); i++) {
                                        if (i != 0) {
                                            buffer.append(",");
                                        }
                                        buffer.append(nowList.get(i).getSn());
                                    }
                                    HashMap<String, String> map = new HashMap<>();
                                    map.put("sn", buffer.toString());
                                    map.put("hx_code", hxCode);
                                    NetworkUtils.postData(map, getPresenter(), "fee_check2", "Explore");
                                }
                            }))
                            .show();
                } else {
                    ToastUtils.showCenterToast4Api("请先选择");
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(ExploreEvent event) {
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Checks the registration state so that unregister runs only for a registered fragment,
        // matching the register call in initView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
