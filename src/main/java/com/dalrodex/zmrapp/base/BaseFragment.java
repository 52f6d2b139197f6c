/*
 * Base fragment that pairs a view with a presenter of type T. onCreate restores the working bundle
 * and creates the presenter. onCreateView inflates the layout once and reuses it on later view
 * creations, onViewCreated binds ButterKnife and runs initView then initDatas, and
 * onActivityCreated attaches the presenter, which onDetach detaches. lazyLoad runs on the first
 * resume after each new view. It also offers the same loading dialog as the activity base, plus
 * helpers that push fragments over the activity content with a back stack entry.
 */
package com.dalrodex.zmrapp.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.dalrodex.zmrapp.util.EmptyUtils;

public abstract class BaseFragment<T extends BasePresenter> extends Fragment implements BaseView {
    /**
     * Kept when the view is destroyed, so a later onCreateView returns the same inflated view
     * instead of inflating again.
     */
    protected View mRootView;
    /**
     * Set when the layout is first inflated and used as the owner of the loading dialog.
     */
    public Activity mActivity;
    protected Context mContext;
    /**
     * After onCreate it holds the saved copy when there is saved state, and otherwise the
     * arguments or a new empty bundle.
     */
    protected Bundle mBundle;
    protected T mPresenter;
    protected Unbinder unbinder;
    /**
     * Cleared in onDestroyView, so the first onResume after a new view lifetime calls lazyLoad
     * again.
     */
    private boolean isLoad = false;//判断是否已经加载过数据
    private boolean isViewCreated;        // 界面是否已创建完成
    private boolean isUIVisible;          // 是否可见状态
    private QMUITipDialog tipDialog;//加载框

    /**
     * 1.获取布局ID
     * @return
     */
    public abstract int getLayoutId();

    /**
     * 2.初始化Presenter
     */
    public abstract T initPresenter();

    /**
     * 5.初始化点击事件、view
     */
    protected void initView(){};

    /**
     * 6.初始化数据
     */
    protected void initDatas(){};

    /**
     * 懒加载
     */
    protected void lazyLoad() {
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the working bundle under the key "bundle", including values written to it after
        // creation, so that onCreate can restore it.
        if (mBundle != null)
            outState.putBundle("bundle", mBundle);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mBundle = savedInstanceState.getBundle("bundle");
        } else {
            // When arguments exist, the same Bundle object is used, so writes through getBundle
            // also change getArguments.
            mBundle = (getArguments() == null) ? new Bundle() : getArguments();
        }
        // The presenter is created here but is attached only in onActivityCreated.
        mPresenter = initPresenter();
    }

    protected T getPresenter(){
        return mPresenter;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 1获得View并且判断父View是否为空
        if (null != mRootView) {
            // A reused root view may still be attached to its earlier container. It is removed so
            // the fragment manager can add it again without an already-has-a-parent error.
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (null != parent) {
                parent.removeView(mRootView);
            }
        }else {
            //2 .获取布局id
            mRootView = inflater.inflate(getLayoutId(), container, false);
            // Both fields point at the host activity, replacing the context stored in onAttach.
            mContext = mActivity = getActivity();
        }
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding runs for every view handed in, including a reused root view, and is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        //3.初始化View
        initView();
        isViewCreated = true;
        //4.初始化数据
        initDatas();
    }


    @Override
    public void onActivityCreated( Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mPresenter.attachView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // lazyLoad runs after initDatas, once per view lifetime rather than on every resume.
        if (!isLoad) {
            lazyLoad();
            isLoad = true;
        }

    }

    /**
     * 进度加载框
     */
    @Override
    public void showProgressDialog() {
        if (EmptyUtils.isNotEmpty(tipDialog)){
            if (tipDialog.isShowing()){
                tipDialog.dismiss();
            }
            tipDialog.show();
        }else {
            // The dialog is built with mActivity, which is set only in onCreateView, so the view
            // must have been created first.
            tipDialog = new QMUITipDialog.Builder(mActivity)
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
        if (EmptyUtils.isNotEmpty(tipDialog)){
            tipDialog.dismiss();
        }
    }

    /**
     *
     * Fragment跳转
     */
    public void startFragment(Fragment fragment){
        Log.d("ContentValues", "haha");
        startFragment(fragment, null);
    }

    public void startFragment(Fragment fragment, String tag) {
        // Uses the manager that holds this fragment, so the new fragment becomes a sibling and not
        // a child.
        FragmentManager fs = getFragmentManager();
        FragmentTransaction ft = fs.beginTransaction();
        // This fragment is hidden, not removed, and the new one is placed over the activity's root
        // content; popping the back stack entry, as onBack does, reverses both steps.
        ft.hide(this); // 隐藏当前Fragment
        ft.add(android.R.id.content, fragment, tag); // 为Activity的根视图添加一个新的Fragment
        ft.addToBackStack(tag);
        // Commit allows state loss, so a call made after state is saved does not throw, but the
        // transaction may be lost on restore.
        ft.commitAllowingStateLoss(); // 这是一个异步方法调用
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isLoad = false;
        if (unbinder != null)
            unbinder.unbind();
    }
    /**
     *
     * 返回上一层
     */
    public void onBack(){
        // Asynchronously pops the latest back stack entry of this fragment's manager.
        getFragmentManager().popBackStack();
    }

    @Override
    public void onDestroy() {
        // Only a dialog that is still showing is dismissed; the reference is kept.
        if (EmptyUtils.isNotEmpty(tipDialog) && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        // Detaches the presenter that was created in onCreate before the fragment leaves its
        // activity.
        mPresenter.detachView();
        super.onDetach();
    }

    /**
     * 获取上下文
     */
    @Override
    public Context getContext(){
        // Returns the stored field instead of the framework context: first the onAttach value,
        // then the activity from the first inflation. It is never cleared on detach.
        return this.mContext;
    }
    /**
     * 获取Bundle
     */
    public Bundle getBundle(){
        return  this.mBundle;
    }

    /**
     * 获取fragment
     */
    public Fragment getFragment(){
        return  this;
    }

}
