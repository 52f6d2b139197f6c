/*
 * Connects MineWarFragment to its inflated layout. The constructor looks up each required view in
 * the source tree, assigns it to the fragment's matching field and attaches a debouncing click
 * listener that forwards to onViewClicked. Views that only take clicks are kept in this object's
 * own fields, not the fragment's, so unbind can detach their listeners. unbind may run only once
 * after construction. It clears the fragment's fields and the listeners so the fragment no longer
 * refers to the views after teardown.
 */
package com.dalrodex.zmrapp.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.widget.CircleImageView;

/**
 * Holds the fragment only until unbind. A null target means the bindings are already cleared.
 */
public class MineWarFragment_ViewBinding implements Unbinder {
    private MineWarFragment target;

    /**
     * Each click view is kept here so that unbind can remove its listener. None of these fields is
     * read anywhere else.
     */
    private View viewMineMessage;
    private View viewHomeService;
    private View viewMineCode;
    private View viewUserHeader;
    private View viewAddress;
    private View viewServiceRule;
    private View viewCertAuth;
    private View viewSetting;

    /**
     * If an id is missing from the layout or has the wrong type, findRequiredView or castView
     * throws. The description string names the field or method in the error message.
     */
    public MineWarFragment_ViewBinding(final MineWarFragment target, View source) {
        this.target = target;

        View view;
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        // A view that is both a field and a click target is found once, cast into the field, and
        // then given a listener.
        view = Utils.findRequiredView(source, R.id.iv_mine_message, "field 'mIvMineMessage' and method 'onViewClicked'");
        target.mIvMineMessage = Utils.castView(view, R.id.iv_mine_message, "field 'mIvMineMessage'", ImageView.class);
        viewMineMessage = view;
        // DebouncingOnClickListener suppresses clicks that come in quick succession, so a double
        // tap does not trigger onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display-only views are bound by type alone and get no listener.
        target.mTvMineMessageNum = Utils.findRequiredViewAsType(source, R.id.tv_mine_message_num, "field 'mTvMineMessageNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_home_service, "field 'mIvHomeService' and method 'onViewClicked'");
        target.mIvHomeService = Utils.castView(view, R.id.iv_home_service, "field 'mIvHomeService'", ImageView.class);
        viewHomeService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_mine_code, "field 'mIvMineCode' and method 'onViewClicked'");
        target.mIvMineCode = Utils.castView(view, R.id.iv_mine_code, "field 'mIvMineCode'", ImageView.class);
        viewMineCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llUserLevel = Utils.findRequiredViewAsType(source, R.id.ll_user_level, "field 'llUserLevel'", LinearLayout.class);
        target.rbUserLevel = Utils.findRequiredViewAsType(source, R.id.rb_user_level, "field 'rbUserLevel'", QMUIRoundButton.class);
        target.mTvUserLevelTwo = Utils.findRequiredViewAsType(source, R.id.tv_user_level_two, "field 'mTvUserLevelTwo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.civ_user_header, "field 'mCivUserHeader' and method 'onViewClicked'");
        target.mCivUserHeader = Utils.castView(view, R.id.civ_user_header, "field 'mCivUserHeader'", CircleImageView.class);
        viewUserHeader = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
        target.mTvRecommendCode = Utils.findRequiredViewAsType(source, R.id.tv_recommend_code, "field 'mTvRecommendCode'", TextView.class);
        target.mTvUserLevelTwoLeft = Utils.findRequiredViewAsType(source, R.id.tv_user_level_two_left, "field 'mTvUserLevelTwoLeft'", TextView.class);
        target.pbTwo = Utils.findRequiredViewAsType(source, R.id.pb_two, "field 'pbTwo'", ProgressBar.class);
        target.mTvUserLevelTwoRight = Utils.findRequiredViewAsType(source, R.id.tv_user_level_two_right, "field 'mTvUserLevelTwoRight'", TextView.class);
        target.mTvInfoTwo = Utils.findRequiredViewAsType(source, R.id.tv_info_two, "field 'mTvInfoTwo'", TextView.class);
        target.mTvUserLevelYLeft = Utils.findRequiredViewAsType(source, R.id.tv_user_level_y_left, "field 'mTvUserLevelYLeft'", TextView.class);
        target.pbY = Utils.findRequiredViewAsType(source, R.id.pb_y, "field 'pbY'", ProgressBar.class);
        target.mTvUserLevelYRight = Utils.findRequiredViewAsType(source, R.id.tv_user_level_y_right, "field 'mTvUserLevelYRight'", TextView.class);
        target.mTvInfoY = Utils.findRequiredViewAsType(source, R.id.tv_info_y, "field 'mTvInfoY'", TextView.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        // The four row containers take clicks only. They have no fragment field and are reachable
        // only through the views stored here.
        view = Utils.findRequiredView(source, R.id.rl_address, "method 'onViewClicked'");
        viewAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_service_rule, "method 'onViewClicked'");
        viewServiceRule = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_cert_auth, "method 'onViewClicked'");
        viewCertAuth = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_setting, "method 'onViewClicked'");
        viewSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The field is copied to a local and cleared first, so a second unbind call throws instead
        // of touching views that were already released.
        MineWarFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting these fields to null is what lets the fragment's event handlers detect a
        // torn-down view by checking for null.
        target.rlTop = null;
        target.mIvMineMessage = null;
        target.mTvMineMessageNum = null;
        target.mIvHomeService = null;
        target.mIvMineCode = null;
        target.llUserLevel = null;
        target.rbUserLevel = null;
        target.mTvUserLevelTwo = null;
        target.mCivUserHeader = null;
        target.mTvUserName = null;
        target.mTvRecommendCode = null;
        target.mTvUserLevelTwoLeft = null;
        target.pbTwo = null;
        target.mTvUserLevelTwoRight = null;
        target.mTvInfoTwo = null;
        target.mTvUserLevelYLeft = null;
        target.pbY = null;
        target.mTvUserLevelYRight = null;
        target.mTvInfoY = null;
        target.tvVersion = null;

        // Listeners are removed before the references are dropped, so a view that outlives this
        // binding no longer calls into the fragment.
        viewMineMessage.setOnClickListener(null);
        viewMineMessage = null;
        viewHomeService.setOnClickListener(null);
        viewHomeService = null;
        viewMineCode.setOnClickListener(null);
        viewMineCode = null;
        viewUserHeader.setOnClickListener(null);
        viewUserHeader = null;
        viewAddress.setOnClickListener(null);
        viewAddress = null;
        viewServiceRule.setOnClickListener(null);
        viewServiceRule = null;
        viewCertAuth.setOnClickListener(null);
        viewCertAuth = null;
        viewSetting.setOnClickListener(null);
        viewSetting = null;
    }
}
