/*
 * A bottom popup that shows the caller's CommonListInfoBean items in a three-column grid and lets
 * the user choose one. onCreate sets the title and builds the grid, then sets a choice flag on
 * every item by matching getStyle against type; if type is empty, the first item is marked
 * instead. Tapping an item moves the single choice, and confirm passes the first chosen item to
 * the listener and closes the dialog. The flags are written on the caller's own item objects, so a
 * later dialog given the same list sees them.
 */
package com.dalrodex.zmrapp.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.adapter.MachineTypeListAdapter;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.util.OnClickMultiListener;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：  机具选择
 */
public class MachineTypeDialog extends BottomPopupView {
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.tv_title_left)
    TextView tv_title_left;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.tv_title_right)
    TextView tv_title_right;
    /**
     * The constructor replaces this with the caller's list reference.
     */
    private List<CommonListInfoBean> styleList = new ArrayList<>();
    private Context mContext;
    private MachineTypeListAdapter mMachineTypeListAdapter;
    private CompositeDisposable mCompositeDisposable;
    private String type = "";
    private String title = "";
    private OnPayDialogListener mOnPayDialogListener;

    public MachineTypeDialog(Context context, String type, String title, List<CommonListInfoBean> list, OnPayDialogListener mOnPayDialogListener) {
        super(context);
        this.mContext = context;
        this.type = type;
        this.title = title;
        this.styleList = list;
        this.mOnPayDialogListener = mOnPayDialogListener;
    }

    /**
     * A new container is needed after dispose, because a disposed CompositeDisposable disposes
     * anything added to it straight away.
     */
    public void addDisposable(Disposable disposable) {
        if (mCompositeDisposable == null || mCompositeDisposable.isDisposed()) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    public void detachView() {
        if (mCompositeDisposable != null) mCompositeDisposable.dispose();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // A null or empty title keeps the title the layout already has.
        if (!TextUtils.isEmpty(title)) {
            tv_top_title.setText(title);
        }
        initView();
        // With type "B" and styles A, B, C, only B is marked. If no style matches, no item is
        // marked, and confirm then falls back to index 0.
        if(!TextUtils.isEmpty(type)){
            for (int i = 0; i < styleList.size(); i++) {
                if (TextUtils.equals(styleList.get(i).getStyle(),type)) {
                    styleList.get(i).setChoice(true);
                } else {
                    styleList.get(i).setChoice(false);
                }
            }
        }else{
            // With no type, only the first item is set; the flags on the other items are left as
            // they are, and an empty list throws here.
            styleList.get(0).setChoice(true);
        }

        // Items are shown only after their flags are set, so the first render already shows the
        // preselection.
        mMachineTypeListAdapter.setNewData(styleList);
    }

    private void initView() {
        // Three columns per row.
        mRvList.setLayoutManager(new GridLayoutManager(mContext, 3));
        mMachineTypeListAdapter = new MachineTypeListAdapter();
        mRvList.setAdapter(mMachineTypeListAdapter);
        mMachineTypeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // All flags are cleared before the tapped item is set, which keeps exactly one
                // item chosen.
                for (int i = 0; i < mMachineTypeListAdapter.getData().size(); i++) {
                    mMachineTypeListAdapter.getData().get(i).setChoice(false);
                }
                mMachineTypeListAdapter.getData().get(position).setChoice(true);
                mMachineTypeListAdapter.notifyDataSetChanged();
            }
        });
         //关闭按钮
        tv_title_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //确认按钮
        tv_title_right.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                // Stays 0 when nothing is chosen, so confirm then returns the first item.
                int index = 0;
                for (int i = 0; i < mMachineTypeListAdapter.getData().size(); i++) {
                    if (mMachineTypeListAdapter.getData().get(i).isChoice()){
                        index=i;
                        break;
                    }
                }
                if (mOnPayDialogListener != null) {
                    mOnPayDialogListener.checkOrderState(mMachineTypeListAdapter.getData().get(index));
                }
                dismiss();
            }
        });

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_bottom_machine_type;
    }

    /*接口 回调*/
    public interface OnPayDialogListener {
        void checkOrderState(CommonListInfoBean resultBean);
    }
}
