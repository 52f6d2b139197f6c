/*
 * Adds a typed presenter to the activity base. initPresenter, which the base onCreate calls right
 * after setContentView, creates it with createPresenter and attaches this view, and onDestroy
 * detaches it; a null presenter skips both steps.
 */
package com.dalrodex.zmrapp.base;

public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity {

    /**
     * 子类Presenter实体
     */
    public P mPresenter;

    /**
     * 2.初始化Presenter
     */
    @Override
    protected void initPresenter() {
        this.mPresenter = createPresenter();
        if (mPresenter != null) {
            this.mPresenter.attachView(this);
        }
    }

    protected abstract P createPresenter();

    protected P getPresenter() {
        return mPresenter;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter!=null){
            mPresenter.detachView();

        }

    }
}
