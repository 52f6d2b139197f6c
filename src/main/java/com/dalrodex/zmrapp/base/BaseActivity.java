/*
 * Base screen for the app: onCreate runs a fixed sequence of setting the layout from getLayoutId,
 * letting the subclass create its presenter, styling the status bar, binding ButterKnife views,
 * then initViews and initDatas, so subclasses fill in hooks instead of overriding onCreate. It
 * implements BaseView with one loading dialog that is built on first use and then reused. Through
 * CustomAdapt it gives AutoSize a width-based design size. onDestroy releases the view bindings,
 * any EventBus registration and the dialog.
 */
package com.dalrodex.zmrapp.base;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.util.AppUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.StatusBarUtil;

import me.jessyan.autosize.internal.CustomAdapt;

import org.greenrobot.eventbus.EventBus;

/**
 * Activity基类
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseView, CustomAdapt {
    /**
     * Set by ButterKnife.bind in onCreate and released in onDestroy.
     */
    private Unbinder mUnbinder;
    /**
     * Built on the first showProgressDialog call and reused after that; set to null in onDestroy.
     */
    private QMUITipDialog tipDialog;//加载框
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding runs after initPresenter and initStatusBar, so ButterKnife-bound views are still
        // null inside those two hooks; initViews is the first hook where they can be used.
        super.onCreate(savedInstanceState);
        //1.初始化Layout
        setContentView(getLayoutId());
        //2.创建Presenter
        initPresenter();
        //3.初始化状态栏
        initStatusBar();
        //4.绑定ButterKnife
        mUnbinder =  ButterKnife.bind(this);
        //5.初始化View
        initViews();
        //6.初始化Data
        initDatas();
    }

    /**
     * 5.初始化点击事件、view
     */
    protected abstract void initViews();

    /**
     * 1.获取布局ID
     * @return
     */
    protected abstract int getLayoutId();

    /**
     * 2.初始化Presenter
     */
    protected abstract void initPresenter();

    /**
     * 3.初始化状态栏
     */
    protected void initStatusBar(){
        //1.设置黑色文字
        StatusBarUtil.setStatusBarLightMode(this);
        //2.设置状态栏的颜色
        StatusBarUtil.setColorNoTranslucent(this, AppUtils.getColor(R.color.app_white));
    }

    /**
     * 设置状态栏的样式
     * @param isBlackText 文字是否为黑色
     * @param color 颜色的资源id
     */
    public void setStatusBar(boolean isBlackText,int color){
        //1.设置文字颜色
        StatusBarUtil.setStatusBarLightMode(this,isBlackText);
        //2.设置状态栏背景色
        StatusBarUtil.setColorNoTranslucent(this, AppUtils.getColor(color));
    }

    /**
     * 6.初始化数据
     */
    protected void initDatas(){

    }

    /**
     * 进度加载框
     */
    @Override
    public void showProgressDialog() {
        // A dialog that is already showing is dismissed and then shown again, so repeated calls
        // keep redisplaying the same instance.
        if (EmptyUtils.isNotEmpty(tipDialog)){
            if (tipDialog.isShowing()){
                tipDialog.dismiss();
            }
            tipDialog.show();
        }else {
            // The first call builds a loading-icon dialog owned by this activity, with fixed text,
            // and caches it.
            tipDialog = new QMUITipDialog.Builder(this)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord("正在加载...")
                    .create();
            if (tipDialog.isShowing()){
                tipDialog.dismiss();
            }
            tipDialog.show();
        }
    }

    /**
     * 隐藏加载框
     */
    @Override
    public void hideProgressDialog() {
        // Does nothing if no dialog has been built yet; the dismissed dialog is kept for reuse.
        if (EmptyUtils.isNotEmpty(tipDialog)){
            tipDialog.dismiss();
        }
    }

    /**
     * 加载Fragment
     * @param container view
     * @param fragment Fragment
     */
    protected void startFragment(int container, Fragment fragment) {
        // The fragment is added rather than replaced, so anything already in the container stays.
        // No back stack entry is recorded, and commit throws if it is called after state has been
        // saved.
        FragmentManager fs = getSupportFragmentManager();
        FragmentTransaction ft = fs.beginTransaction();
        ft.add(container,fragment);
        ft.commit();
    }

    /**
     * Errors are ignored unless a subclass overrides this.
     */
    @Override
    public void onError(String msg) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        // The check is needed because registering is left to subclasses; the base class never
        // registers itself.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        //退出时销毁进度框
        if (EmptyUtils.isNotEmpty(tipDialog)){
            tipDialog.dismiss();
            tipDialog = null;
        }
    }

    /**
     * Tells AutoSize to scale by screen width, using the value from getSizeInDp.
     */
    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public float getSizeInDp() {
        // Portrait returns 375; every other orientation value returns 812.
        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){//竖屏
            return 375;
        }else {
            return 812;
        }
    }

}
