/*
 * Home screen that hosts a set of tab fragments in one frame layout, under one of three bottom
 * navigation bars. initViews reads CommonUtils flags once to choose the bar: code mode gets two
 * tabs, and otherwise the war flag picks one of two four-tab variants. Every tab tap goes through
 * setFragmentPosition, which guards non-code tabs 1 to 3 behind login and verification and then
 * swaps fragments by hiding the last one and showing the new one. The activity also reacts to
 * logout events and a relogin intent, and counts started activities across the app to track
 * whether it is in the foreground.
 */
package com.dalrodex.zmrapp.view;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.IMainActivityContract;
import com.dalrodex.zmrapp.entity.RespBean;
import com.dalrodex.zmrapp.event.LogoutEvent;
import com.dalrodex.zmrapp.presenter.MainActivityPresenter;
import com.dalrodex.zmrapp.util.ActivityTool;
import com.dalrodex.zmrapp.util.CommonUtils;
import com.dalrodex.zmrapp.util.StatusBarUtil;
import com.dalrodex.zmrapp.view.fragment.EquipmentProcurementFragment;
import com.dalrodex.zmrapp.view.fragment.MainCodeFragment;
import com.dalrodex.zmrapp.view.fragment.MainFragment;
import com.dalrodex.zmrapp.view.fragment.MineCodeFragment;
import com.dalrodex.zmrapp.view.fragment.MineFragment;
import com.dalrodex.zmrapp.view.fragment.MineWarFragment;
import com.dalrodex.zmrapp.view.fragment.MyProfitFragment;
import com.dalrodex.zmrapp.view.fragment.MyProfitWarFragment;
import com.dalrodex.zmrapp.view.login.LoginActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseMvpActivity<MainActivityPresenter> implements IMainActivityContract.IPoetryView {

    private static final String TAG = MainActivity.class.getSimpleName();
    @BindView(R.id.ll_frameLayout)
    FrameLayout mLlFrameLayout;
    @BindView(R.id.navigation_view_pwd)
    BottomNavigationView navigationViewPwd;
    @BindView(R.id.navigation_view_code)
    BottomNavigationView navigationViewCode;
    @BindView(R.id.navigation_view_war)
    BottomNavigationView navigationViewWar;
    /**
     * Tab fragments indexed by bottom bar position. Their order must match the position numbers
     * used in the item listeners below.
     */
    private List<Fragment> mFragments;
    /**
     * Position of the fragment currently shown. It starts at 0, which matches the first call from
     * initViews with position 0.
     */
    private int lastIndex;

    @Override
    protected MainActivityPresenter createPresenter() {
        return MainActivityPresenter.getInstance();
    }

    @Override
    public void getZmrInfoSuccess(RespBean respBean, String type) {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // Only a relogin extra set to true acts: it opens LoginActivity and closes this
            // activity. An intent without the extra falls back to false and is ignored.
            if (intent.getBooleanExtra("relogin", false)) {
                ActivityTool.skipActivity(this, LoginActivity.class);
                finish();
            }
        }
    }

    @Override
    protected void initViews() {
        // 注册EventBus（接收退出登录通知）
        EventBus.getDefault().register(this);
        QMUIStatusBarHelper.translucent(this);
        StatusBarUtil.setStatusBarLightMode(this, true);
        // The callbacks are registered on the Application, so they see every activity of the app,
        // not just this one. onDestroy removes them again.
        getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
        // The flag is read once. The same value picks both the bar and the guard rules in
        // setFragmentPosition, so a later change only shows up when initViews runs again.
        boolean isCode = CommonUtils.getIsCode();
        initBottomNavigation(isCode);
        // Shows the first tab right away. Position 0 is never guarded, so this works for
        // logged-out users too.
        setFragmentPosition(isCode, 0);
    }

    private void initBottomNavigation(boolean isCode) {
        mFragments = new ArrayList<>();
        if (isCode) {
            navigationViewPwd.setVisibility(View.GONE);
            navigationViewCode.setVisibility(View.VISIBLE);
            navigationViewWar.setVisibility(View.GONE);
            mFragments.add(new MainCodeFragment());
            mFragments.add(new MineCodeFragment());
            // A null tint list makes the bar draw the menu icons in their own colors instead of
            // tinting them.
            navigationViewCode.setItemIconTintList(null);
            navigationViewCode.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
                @Override
                public boolean onNavigationItemSelected(MenuItem item) {
                    // Returning false, for unknown items or when setFragmentPosition refuses,
                    // keeps the bar from marking the tapped item as selected.
                    boolean result = false;
                    switch (item.getItemId()) {
                        case R.id.menu_message:
                            // In code mode the first argument is true, so neither tab goes through
                            // the login or verification checks.
                            result = setFragmentPosition(true, 0);
                            break;
                        case R.id.menu_contacts:
                            result = setFragmentPosition(true, 1);
                            break;
                        default:
                            break;
                    }
                    return result;
                }
            });
        } else {
            // The war and default variants share the first two fragments and the same menu ids and
            // positions. They differ only in the profit and mine fragments at positions 2 and 3.
            if (CommonUtils.getIsWar()) {
                navigationViewPwd.setVisibility(View.GONE);
                navigationViewCode.setVisibility(View.GONE);
                navigationViewWar.setVisibility(View.VISIBLE);
                mFragments.add(new MainFragment());
                mFragments.add(EquipmentProcurementFragment.newInstance("2"));
                mFragments.add(new MyProfitWarFragment());
                mFragments.add(new MineWarFragment());
                navigationViewWar.setItemIconTintList(null);
                navigationViewWar.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
                                                                          @Override
                                                                          public boolean onNavigationItemSelected(MenuItem item) {
                                                                              boolean result = false;
                                                                              switch (item.getItemId()) {
                                                                                  case R.id.menu_message:
                                                                                      result = setFragmentPosition(false, 0);
                                                                                      break;
                                                                                  case R.id.menu_shop:
                                                                                      result = setFragmentPosition(false, 1);
                                                                                      break;
                                                                                  case R.id.menu_profit:
                                                                                      result = setFragmentPosition(false, 2);
                                                                                      break;
                                                                                  case R.id.menu_contacts:
                                                                                      result = setFragmentPosition(false, 3);
                                                                                      break;
                                                                                  default:
                                                                                      break;
                                                                              }
                                                                              return result;
                                                                          }
                                                                      }

                );
            } else {
                navigationViewPwd.setVisibility(View.VISIBLE);
                navigationViewCode.setVisibility(View.GONE);
                navigationViewWar.setVisibility(View.GONE);
                mFragments.add(new MainFragment());
                mFragments.add(EquipmentProcurementFragment.newInstance("2"));
                mFragments.add(new MyProfitFragment());
                mFragments.add(new MineFragment());
                navigationViewPwd.setItemIconTintList(null);
                navigationViewPwd.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
                                                                          @Override
                                                                          public boolean onNavigationItemSelected(MenuItem item) {
                                                                              boolean result = false;
                                                                              switch (item.getItemId()) {
                                                                                  case R.id.menu_message:
                                                                                      result = setFragmentPosition(false, 0);
                                                                                      break;
                                                                                  case R.id.menu_shop:
                                                                                      result = setFragmentPosition(false, 1);
                                                                                      break;
                                                                                  case R.id.menu_profit:
                                                                                      result = setFragmentPosition(false, 2);
                                                                                      break;
                                                                                  case R.id.menu_contacts:
                                                                                      result = setFragmentPosition(false, 3);
                                                                                      break;
                                                                                  default:
                                                                                      break;
                                                                              }
                                                                              return result;
                                                                          }
                                                                      }

                );
            }

        }
    }

    /**
     * Switches the visible tab and returns whether the switch happened. Outside code mode,
     * positions 1, 2 and 3 need a logged-in user (otherwise the login screen opens) and a verified
     * one (otherwise the certification dialog shows); in either case false comes back and the
     * fragments are left untouched. Example: tapping the profit tab while logged in but unverified
     * shows the dialog, leaves lastIndex as it was, and the bar keeps its old selection.
     */
    private boolean setFragmentPosition(boolean isCode, int position) {
        if (!isCode) {
            if (position == 1 || position == 2 || position == 3) {
                if (!CommonUtils.isLogin()) {
                    ActivityTool.skipLogin(this);
                    return false;
                }
                if (!CommonUtils.getIsVerify()) {
                    UIHelper.showCertificationDialog(this);
                    return false;
                }
            }
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment currentFragment = mFragments.get(position);
        // lastIndex is updated before the commit, so the next call hides this position. On the
        // first call, position and lastIndex are both 0: the same fragment is hidden, added and
        // shown in one transaction, and it ends up visible.
        Fragment lastFragment = mFragments.get(lastIndex);
        lastIndex = position;
        ft.hide(lastFragment);

        // A fragment that is not yet added is first removed in a separate transaction and then
        // added to ll_frameLayout in this one. Fragments already added are only shown, so their
        // views and state survive tab switches.
        if (!currentFragment.isAdded()) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction().remove(currentFragment);//去掉原有的Fragment界面
            fragmentTransaction.commit();//提交
            ft.add(R.id.ll_frameLayout, currentFragment);
        }

        ft.show(currentFragment);
        // commitAllowingStateLoss lets the switch go through even after the activity state has
        // been saved. The cost is that this change may not come back when that state is restored.
        ft.commitAllowingStateLoss();
        return true;
    }

    /**
     * 主线程回调，接收eventbus信息
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(LogoutEvent event) {
        // The logout handling is left to CommonUtils.setLogout, with this activity as its context.
        CommonUtils.setLogout(MainActivity.this);
    }

    @Override
    protected void onDestroy() {
        // Matches the registration in initViews. Without it, the Application would keep calling
        // into, and holding, this destroyed activity.
        getApplication().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Number of the app's activities that are currently started, counted by the callbacks below.
     * isForeground flips when the count reaches 1 or 0.
     */
    private int activityAount = 0;
    public boolean isForeground;

    /**
     * Only onActivityStarted and onActivityStopped act. Example: A starts (count 1, isForeground
     * true), B starts (2), A stops (1, still true), B stops (0, isForeground false).
     */
    private Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {

        @Override
        public void onActivityStopped(Activity activity) {
            activityAount--;
            if (activityAount == 0) { // 应用处于后台
                isForeground = false;
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            activityAount++;
            if (activityAount == 1) {// 应用处于前台
                isForeground = true;
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity arg0, Bundle arg1) {

        }

        @Override
        public void onActivityResumed(Activity arg0) {

        }

        @Override
        public void onActivityPaused(Activity arg0) {

        }

        @Override
        public void onActivityDestroyed(Activity arg0) {

        }

        @Override
        public void onActivityCreated(Activity arg0, Bundle arg1) {

        }
    };

}
