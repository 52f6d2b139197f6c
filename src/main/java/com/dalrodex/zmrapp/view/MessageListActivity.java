package com.dalrodex.zmrapp.view;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.IMessageActivityContract;
import com.dalrodex.zmrapp.entity.RespBean;
import com.dalrodex.zmrapp.event.MessageEvent;
import com.dalrodex.zmrapp.presenter.MessageActivityPresenter;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.view.fragment.MessageFragment;
import com.dalrodex.zmrapp.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MessageListActivity extends BaseMvpActivity<MessageActivityPresenter> implements IMessageActivityContract.IMessageActivityView {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_message_all_read)
    ImageView mIvMessageAllRead;
    @BindView(R.id.vp_message)
    ViewPager mVpMessage;
    @BindView(R.id.tb_message)
    SlidingTabLayout tabLayout;
    private List<Fragment> mFragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();

    @Override
    protected MessageActivityPresenter createPresenter() {
        return MessageActivityPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        mFragmentList.clear();
        titleList.add("系统通知");
        mFragmentList.add(MessageFragment.newInstance(1));
        titleList.add("个人通知");
        mFragmentList.add(MessageFragment.newInstance(2));

        MessageListAdapter messageListAdapter = new MessageListAdapter(getSupportFragmentManager(), mFragmentList);
        mVpMessage.setAdapter(messageListAdapter);
        tabLayout.setViewPager(mVpMessage);
        tabLayout.setCurrentTab(0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_list;
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        Map map = new HashMap<>();
        map.put("page", "1");
        map.put("type", "1");
        NetworkUtils.postData(map, getPresenter(), "msg_list");
    }

    @OnClick({R.id.iv_back, R.id.iv_message_all_read})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_message_all_read:
                showProgressDialog();
                Map map = new HashMap<>();
                NetworkUtils.postData(map, getPresenter(), "msg_read");
                break;
        }
    }

    @Override
    public void getZmrInfoSuccess(RespBean respBean, String type) {
        hideProgressDialog();
        if (type.equals("msg_list")) {
            if (respBean.getCode() == 0) {
                if (EmptyUtils.isNotEmpty(respBean.getListX())) {
                    if (respBean.getUnread_count_1() > 0) {
                        tabLayout.showMsg(0, respBean.getUnread_count_1());
                        tabLayout.setMsgMargin(0, 4, 0);
                    } else {
                        tabLayout.hideMsg(0);
                    }
                    if (respBean.getUnread_count_2() > 0) {
                        tabLayout.showMsg(1, respBean.getUnread_count_2());
                        tabLayout.setMsgMargin(1, 4, 0);
                    } else {
                        tabLayout.hideMsg(1);
                    }
                }
            } else {
                if (EmptyUtils.isNotEmpty(respBean.getMsg())) {
                    ToastUtils.showCenterToast4Api(respBean.getMsg());
                }
            }
        } else if (type.equals("msg_read")) {
            if (respBean.getCode() == 0) {
                tabLayout.hideMsg(0);
                tabLayout.hideMsg(1);
                EventBus.getDefault().post(new MessageEvent(0));
            } else {
                if (EmptyUtils.isNotEmpty(respBean.getMsg())) {
                    ToastUtils.showCenterToast4Api(respBean.getMsg());
                }
            }
        }

    }

    public class MessageListAdapter extends FragmentPagerAdapter {

        List<Fragment> mFragmentList;

        public MessageListAdapter(FragmentManager fm, List<Fragment> mFragmentList) {
            super(fm);
            this.mFragmentList = mFragmentList;
        }

        @Override
        public Fragment getItem(int i) {
            return mFragmentList.get(i);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titleList.get(position);
        }
    }

}
