/*
 * Shows the user's shipping addresses and is the entry point for adding, editing and deleting
 * them. initViews registers for EventBus, reads where the screen was opened from and wires the
 * adapter's click, child-click and long-click handlers. initDatas loads the list with
 * "address_list", and getZmrInfoSuccess handles replies by action. The list reloads after a
 * delete, after AddAddressActivity returns RESULT_OK for request 1000, and on AddressEvent. When
 * opened from "BuyMachineActivity", tapping a row returns that address to the caller.
 */
package com.dalrodex.zmrapp.view.mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.adapter.AddressListAdapter;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.IAddressMangerActivityContract;
import com.dalrodex.zmrapp.entity.RespBean;
import com.dalrodex.zmrapp.event.AddressEvent;
import com.dalrodex.zmrapp.presenter.AddressMangerActivityPresenter;
import com.dalrodex.zmrapp.util.ActivityTool;
import com.dalrodex.zmrapp.util.CommonUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.ToastUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 查看地址
 */
public class AddressMangerActivity extends BaseMvpActivity<AddressMangerActivityPresenter> implements IAddressMangerActivityContract.IPoetryView {

    private AddressListAdapter mAddressListAdapter;
    /**
     * The caller's "addressfrom" extra; only "BuyMachineActivity" turns row taps into a selection.
     */
    private String from;

    @BindView(R.id.rv_address_list)
    RecyclerView mRvAddressList;
    @BindView(R.id.tv_add_address)
    TextView tvAddAddress;

    @Override
    protected AddressMangerActivityPresenter createPresenter() {
        return AddressMangerActivityPresenter.getInstance();
    }

    @Override
    protected void initViews() {

        // Registration lets onEventMain receive the AddressEvent that AddAddressActivity posts
        // after a delete.
        EventBus.getDefault().register(this);

        if (getIntent() != null) {
            from = getIntent().getStringExtra("addressfrom");
        }

        if (CommonUtils.getIsWar()) {
            tvAddAddress.setBackgroundResource(R.drawable.r8_blue_war_null);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRvAddressList.setLayoutManager(layoutManager);
        mAddressListAdapter = new AddressListAdapter();
        mRvAddressList.setAdapter(mAddressListAdapter);

        mAddressListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                //跳转过来后点击地址返回数据
                if (EmptyUtils.isNotEmpty(from) && from.equals("BuyMachineActivity")) {
                    Intent intent = new Intent();
                    // The bean travels as a Serializable extra under "addressData" with RESULT_OK,
                    // then this screen closes.
                    intent.putExtra("addressData", (Serializable) mAddressListAdapter.getData().get(position));
                    setResult(RESULT_OK, intent);
                    finish();
                }

            }
        });

        mAddressListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_edit) {

                    //修改收货地址
                    Intent intent = new Intent(AddressMangerActivity.this, AddAddressActivity.class);
                    RespBean.AddressListBean bean = mAddressListAdapter.getData().get(position);
                    // Delete is allowed on the edit screen only when more than one address exists:
                    // with one address the flag is false.
                    bean.setShowDel(mAddressListAdapter.getData().size() > 1);
                    intent.putExtra("addressbean", bean);
                    // Request code 1000 is matched in onActivityResult to reload after a save.
                    startActivityForResult(intent, 1000);

                } else if (view.getId() == R.id.tv_delete) {

                    //删除收货地址
                    showProgressDialog();
                    Map<String, Object> map = new HashMap<>();
                    map.put("address_id", mAddressListAdapter.getData().get(position).getAddress_id());
                    NetworkUtils.postData(map, getPresenter(), "drop_address");

                }
            }
        });

        mAddressListAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

                // After a long press exactly one row, the pressed one, has showDel true.
                // notifyDataSetChanged rebinds every row, and returning true consumes the press so
                // no normal click follows.
                mAddressListAdapter.getData().get(position).setShowDel(true);
                for (int i = 0; i < mAddressListAdapter.getData().size(); i++) {
                    if (i == position) {
                        continue;
                    }
                    mAddressListAdapter.getData().get(i).setShowDel(false);
                }
                mAddressListAdapter.notifyDataSetChanged();

                return true;
            }
        });

    }

    @Override
    protected void initDatas() {
        super.initDatas();

        // getZmrInfoSuccess hides this dialog when the reply arrives.
        showProgressDialog();
        loadData();
    }

    /**
     * Shows no progress dialog itself. Reloads from onActivityResult and onEventMain therefore run
     * without one, while initDatas and the delete path show one first.
     */
    private void loadData(){
        NetworkUtils.postData(new HashMap<String, Object>(), getPresenter(), "address_list");
    }

    @Override
    public void getZmrInfoSuccess(RespBean resp, String action) {

        hideProgressDialog();

        if (action.equals("address_list")) {
            if (resp.getCode() == 0) {
                // setNewData replaces the whole list with the server's copy rather than merging.
                mAddressListAdapter.setNewData(resp.getAddress_list());
            } else {
                if (EmptyUtils.isNotEmpty(resp.getMsg())) {
                    ToastUtils.showCenterToast4Api(resp.getMsg());
                }
            }
        } else if (action.equals("drop_address")) {
            if (resp.getCode() == 0) {
                // On success the list is reloaded from the server instead of the row being removed
                // locally.
                loadData();
            } else {
                if (EmptyUtils.isNotEmpty(resp.getMsg())) {
                    ToastUtils.showCenterToast4Api(resp.getMsg());
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_list;
    }

    @OnClick({R.id.iv_back, R.id.tv_add_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add_address:
                //添加收货地址
                ActivityTool.skipActivityForResult(this, AddAddressActivity.class, 1000);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return from AddAddressActivity, started with code 1000 from either the
        // edit or the add path, triggers a reload.
        if(resultCode==RESULT_OK){
            if(requestCode==1000){
                loadData();
            }
        }
    }

    /**
     * 更新信息
     * @param addressEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(AddressEvent addressEvent) {
        // With ThreadMode.MAIN the event is handled on the main thread, so the reload request
        // starts there.
        loadData();
    }


}
