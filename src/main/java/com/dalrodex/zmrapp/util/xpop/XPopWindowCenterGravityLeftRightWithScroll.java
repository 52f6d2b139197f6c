/*
 * A centered XPopup dialog with a title, a message and cancel and confirm buttons, built on the
 * with_scroll layout resource; a valid index range here only left-aligns the message. Chained
 * setters store values, and initPopupContent finds the views, sets this class as their click
 * listener and applies the stored values, so all setup must come before showing. onClick calls the
 * matching listener first and then dismisses; confirm dismisses only when popupInfo.autoDismiss is
 * true.
 */
package com.dalrodex.zmrapp.util.xpop;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.util.AppUtils;

/**
 * 标题 内容 左右按钮
 */
public class XPopWindowCenterGravityLeftRightWithScroll extends CenterPopupView implements View.OnClickListener {

    private OnCancelListener cancelListener;
    private OnConfirmListener confirmListener;
    private String title;
    private String content;
    private String cancelText;
    private String confirmText;
    private boolean isHideCancel = false;
    private int confirmTextColor = AppUtils.getColor(R.color.color_dc2828);
    private int cancelTextColor = AppUtils.getColor(R.color.color_666666);
    private TextView tv_title, tv_content, tv_cancel, tv_confirm;
    private View segmentation;
    /**
     * Here start and end decide only the content gravity; -1 means unset.
     */
    private int start = -1;
    private int end = -1;
    private int start2 = -1;
    private int end2 = -1;
    private String url1, url2;
    Context context;

    public XPopWindowCenterGravityLeftRightWithScroll(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        tv_title = findViewById(R.id.tv_title);
        tv_content = findViewById(R.id.tv_content);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_confirm = findViewById(R.id.tv_confirm);
        segmentation = findViewById(R.id.segmentation);
        applyPrimaryColor();

        tv_cancel.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
        // The title is only hidden when empty; it is never set visible explicitly, so otherwise it
        // keeps the layout's visibility.
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        } else {
            tv_title.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(content)) {
            tv_content.setText(content);
            // For example, start=0 and end=4 switch the content to Gravity.LEFT, while the default
            // -1, or start > end, keeps the layout's gravity; no span is applied to the text.
            if (start >= 0 && start <= end) {
                tv_content.setGravity(Gravity.LEFT);
            }
        } else {
            tv_content.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            tv_cancel.setText(cancelText);
            tv_cancel.setTextColor(cancelTextColor);
        } else {
            tv_cancel.setVisibility(GONE);
        }
        // No else branch: with no confirm text the button keeps its layout label and stays
        // visible.
        if (!TextUtils.isEmpty(confirmText)) {
            tv_confirm.setText(confirmText);
            tv_confirm.setTextColor(confirmTextColor);
        }
        // Checked last so it overrides the cancel-text branch, hiding both the button and its
        // separator.
        if (isHideCancel) {
            tv_cancel.setVisibility(GONE);
            segmentation.setVisibility(GONE);
        }
    }

    /**
     * 起止位置有效时内容居左
     *
     * @param start
     * @param end
     */
    public XPopWindowCenterGravityLeftRightWithScroll setStartAndEndIndex4Span(int start, int end) {
        this.start = start;
        this.end = end;
        return this;
    }

    /**
     * This also overwrites start and end, so a valid first range passed here switches the content
     * to left alignment, just as setStartAndEndIndex4Span does.
     */
    public XPopWindowCenterGravityLeftRightWithScroll setStartAndEndIndex4Span2(int start, int end, int start2, int end2, String url1, String url2) {
        this.start = start;
        this.end = end;
        this.start2 = start2;
        this.end2 = end2;
        this.url1 = url1;
        this.url2 = url2;
        return this;
    }

    /**
     * Touches the views directly; it is valid only after initPopupContent has looked them up.
     */
    public void applyPrimaryColor() {
        tv_cancel.setTextColor(AppUtils.getColor(R.color.color_666666));
        tv_confirm.setTextColor(AppUtils.getColor(R.color.color_dc2828));
    }

    /**
     * The parameter order is confirm then cancel.
     */
    public XPopWindowCenterGravityLeftRightWithScroll setListener(OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
        this.confirmListener = confirmListener;
        return this;
    }

    public XPopWindowCenterGravityLeftRightWithScroll setTitleContent(String title, String content) {
        this.title = title;
        this.content = content;
        return this;
    }

    public XPopWindowCenterGravityLeftRightWithScroll setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public XPopWindowCenterGravityLeftRightWithScroll setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public XPopWindowCenterGravityLeftRightWithScroll setConfirmTextColor(int confirmTextColor){
        this.confirmTextColor = confirmTextColor;
        return this;
    }

    public XPopWindowCenterGravityLeftRightWithScroll setCancelTextColor(int cancelTextColor){
        this.cancelTextColor = cancelTextColor;
        return this;
    }

    public XPopWindowCenterGravityLeftRightWithScroll hideCancelBtn() {
        isHideCancel = true;
        return this;
    }

    /**
     * These apply to the views at once and need initPopupContent to have run; before showing, the
     * stored-color setters above are the ones that take effect.
     */
    public XPopWindowCenterGravityLeftRightWithScroll setConfirmButtonTextColor(int color) {
        tv_confirm.setTextColor(color);
        return this;
    }

    public XPopWindowCenterGravityLeftRightWithScroll setCancelButtonTextColor(int color) {
        tv_cancel.setTextColor(color);
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xpop_common_center_gravity_left_right_with_scroll;
    }

    @Override
    public void onClick(View v) {
        // Here the listener runs before dismiss, so callbacks see the dialog still showing;
        // confirm leaves the dialog open when popupInfo.autoDismiss is false.
        if (v == tv_cancel) {
            if (cancelListener != null) cancelListener.onCancel();
            dismiss();
        } else if (v == tv_confirm) {
            if (confirmListener != null) confirmListener.onConfirm();
            if (popupInfo.autoDismiss) dismiss();
        }

    }
}
