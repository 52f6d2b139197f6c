/*
 * A bottom popup that asks for a recipient number for the selected machines and lets the user set
 * two options, each a pair of toggle buttons holding "1" or "2". After ButterKnife binds the
 * views, initView reads the first item's color to lock one pair: "red" locks the first pair and
 * "purple" locks the second. Every click goes through onViewClicked. The button toggles only
 * change the option fields. The next button checks the entered code, passes it to the listener
 * with a "ZM" prefix along with both option values, and dismisses the popup.
 */
package com.dalrodex.zmrapp.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.BottomPopupView;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.entity.MachineBindBean;
import com.dalrodex.zmrapp.util.AppUtils;
import com.dalrodex.zmrapp.util.CommonUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.ToastUtils;

import java.util.List;

public class SnFeeDialog extends BottomPopupView {
    private OnPayDialogListener mOnPayDialogListener;
    private Context mContext;
    @BindView(R.id.iv_nex)
    TextView mIvNex;
    @BindView(R.id.tv_context)
    TextView mTvContext;
    @BindView(R.id.epc_num)
    EditPhoneCode mEpcNum;
    @BindView(R.id.tv_self)
    TextView mTvSelf;
    @BindView(R.id.tv_friend)
    TextView mTvFriend;
    @BindView(R.id.tv_self2)
    TextView mTvSelf2;
    @BindView(R.id.tv_friend2)
    TextView mTvFriend2;
    /**
     * Must hold at least one item, because initView calls get(0) and an empty list throws there.
     */
    private List<MachineBindBean.ListBean> listBeanList;
    private String colorSn;
    private boolean is_checked_bonus_type1 = true;//是否可点击
    /**
     * Both options start at "2". A locked pair ignores clicks, so its value is still "2" when it
     * is sent.
     */
    private String bonus_type1 = "2";
    private boolean is_checked_bonus_type2 = true;//是否可点击
    private String bonus_type2 = "2";
    public SnFeeDialog(Context context, List<MachineBindBean.ListBean> listBeanList, OnPayDialogListener onPayDialogListener) {
        super(context);
        mContext = context;
        this.listBeanList = listBeanList;
        this.mOnPayDialogListener = onPayDialogListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Must run before initView, which uses the bound TextViews; without it those fields are
        // null.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Only the first item's color is read, and it alone decides which pair is locked.
        colorSn = listBeanList.get(0).getColor();
        // The count becomes text for %s, so three selected items show "3".
        mTvContext.setText(String.format("您已选择划拨%s台，请输入需划拨服务商的编号", listBeanList.size() + ""));
        // TextUtils.equals handles null, so a null color falls to the else branch and leaves both
        // pairs enabled.
        if (TextUtils.equals("red", colorSn)) {
            is_checked_bonus_type1 = false;
            is_checked_bonus_type2 = true;
            // The grey fill with white text only marks the pair as disabled; the flag set above is
            // what actually blocks clicks.
            mTvSelf.setBackgroundResource(R.drawable.r100_gray_999);
            mTvSelf.setTextColor(AppUtils.getColor(R.color.app_white));
            mTvFriend.setBackgroundResource(R.drawable.r100_gray_999);
            mTvFriend.setTextColor(AppUtils.getColor(R.color.app_white));
        } else if (TextUtils.equals("purple", colorSn)) {
            is_checked_bonus_type1 = true;
            is_checked_bonus_type2 = false;
            mTvSelf2.setBackgroundResource(R.drawable.r100_gray_999);
            mTvSelf2.setTextColor(AppUtils.getColor(R.color.app_white));
            mTvFriend2.setBackgroundResource(R.drawable.r100_gray_999);
            mTvFriend2.setTextColor(AppUtils.getColor(R.color.app_white));
        } else {
            is_checked_bonus_type1 = true;
            is_checked_bonus_type2 = true;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_bottom_sn_fee;
    }

    /**
     * Receives the prefixed code and the two option values, each "1" or "2".
     */
    public interface OnPayDialogListener {
        void checkOrderState(String hxCode, String bonusType1, String bonusType2);
    }


    @OnClick({R.id.iv_nex, R.id.tv_self, R.id.tv_friend, R.id.tv_self2, R.id.tv_friend2, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_nex:
                // With no code entered, a toast is shown and the popup stays open.
                if (EmptyUtils.isEmpty(mEpcNum.getPhoneCode())) {
                    ToastUtils.showCenterToast4Api("请先输入编号");
                } else {
                    if (mOnPayDialogListener != null) {
                        // An entered code of "123" is sent as "ZM123".
                        mOnPayDialogListener.checkOrderState("ZM" + mEpcNum.getPhoneCode(), bonus_type1, bonus_type2);
                    }
                    // The popup closes after the callback, even when no listener was given.
                    dismiss();
                }
                break;
            case R.id.tv_self:
                // When the flag is false, the click does nothing and the UI stays grey.
                if (is_checked_bonus_type1) {
                    bonus_type1 = "1";
                    // The chosen button gets a filled background with white text and its partner
                    // gets an outline with the main color. CommonUtils.getIsWar() picks which set
                    // of drawables and colors is used.
                    mTvSelf.setBackgroundResource(!CommonUtils.getIsWar() ? R.drawable.r100_blue : R.drawable.r100_blue_war);
                    mTvSelf.setTextColor(AppUtils.getColor(R.color.app_white));
                    mTvFriend.setBackgroundResource(!CommonUtils.getIsWar() ? R.drawable.r100_blue_2dp : R.drawable.r100_blue_war_1dp);
                    mTvFriend.setTextColor(CommonUtils.getIsWar() ? AppUtils.getColor(R.color.app_main_war) : AppUtils.getColor(R.color.app_main));
                }
                break;
            case R.id.tv_friend:
                if (is_checked_bonus_type1) {
                    bonus_type1 = "2";
                    mTvSelf.setBackgroundResource(!CommonUtils.getIsWar() ? R.drawable.r100_blue_2dp : R.drawable.r100_blue_war_1dp);
                    mTvSelf.setTextColor(CommonUtils.getIsWar() ? AppUtils.getColor(R.color.app_main_war) : AppUtils.getColor(R.color.app_main));
                    mTvFriend.setBackgroundResource(!CommonUtils.getIsWar() ? R.drawable.r100_blue : R.drawable.r100_blue_war);
                    mTvFriend.setTextColor(AppUtils.getColor(R.color.app_white));
                }
                break;
            case R.id.tv_self2:
                if (is_checked_bonus_type2) {
                    bonus_type2 = "1";
                    mTvSelf2.setBackgroundResource(!CommonUtils.getIsWar() ? R.drawable.r100_blue : R.drawable.r100_blue_war);
                    mTvSelf2.setTextColor(AppUtils.getColor(R.color.app_white));
                    mTvFriend2.setBackgroundResource(!CommonUtils.getIsWar() ? R.drawable.r100_blue_2dp : R.drawable.r100_blue_war_1dp);
                    mTvFriend2.setTextColor(CommonUtils.getIsWar() ? AppUtils.getColor(R.color.app_main_war) : AppUtils.getColor(R.color.app_main));
                }
                break;
            case R.id.tv_friend2:
                if (is_checked_bonus_type2) {
                    bonus_type2 = "2";
                    mTvSelf2.setBackgroundResource(!CommonUtils.getIsWar() ? R.drawable.r100_blue_2dp : R.drawable.r100_blue_war_1dp);
                    mTvSelf2.setTextColor(CommonUtils.getIsWar() ? AppUtils.getColor(R.color.app_main_war) : AppUtils.getColor(R.color.app_main));
                    mTvFriend2.setBackgroundResource(!CommonUtils.getIsWar() ? R.drawable.r100_blue : R.drawable.r100_blue_war);
                    mTvFriend2.setTextColor(AppUtils.getColor(R.color.app_white));
                }
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }
}
