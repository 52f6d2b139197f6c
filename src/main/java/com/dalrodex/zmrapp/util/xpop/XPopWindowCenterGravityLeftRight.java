/*
 * A centered XPopup confirmation dialog with a title, a message and a cancel and confirm button
 * pair. Its chained setters only store values, which are applied to the views when
 * initPopupContent runs. initPopupContent looks up the views by id, sets this class as their click
 * listener, and copies the title, content, texts, colors, hide flag and content gravity onto them,
 * so all configuration must come before showing. onClick dismisses and notifies: cancel always
 * dismisses, while confirm dismisses only when the popup's autoDismiss setting allows.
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
import com.dalrodex.zmrapp.util.SpanUtils;

/**
 * 标题 内容 左右按钮
 */
public class XPopWindowCenterGravityLeftRight extends CenterPopupView implements View.OnClickListener {

    /**
     * Either listener may be null; onClick skips a null one but still handles dismissal as
     * described there.
     */
    private OnCancelListener cancelListener;
    private OnConfirmListener confirmListener;
    private String title;
    private String content;
    private String cancelText;
    private String confirmText;
    private boolean isHideCancel = false;
    /**
     * Applied to the content text as the last step of initPopupContent; it stays Gravity.CENTER
     * unless setContentGravity changes it.
     */
    private int gravity = Gravity.CENTER;
    private int confirmTextColor = AppUtils.getColor(R.color.color_dc2828);
    private int cancelTextColor = AppUtils.getColor(R.color.color_666666);
    private TextView tv_title, tv_content, tv_cancel, tv_confirm;
    private View segmentation;
    /**
     * Span range for the content; the default -1 leaves it unset.
     */
    private int start = -1;
    private int end = -1;
    Context context;

    public XPopWindowCenterGravityLeftRight(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // These fields stay null until this method runs, so any method that touches them directly
        // fails if it is called earlier.
        tv_title = findViewById(R.id.tv_title);
        tv_content = findViewById(R.id.tv_content);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_confirm = findViewById(R.id.tv_confirm);
        segmentation = findViewById(R.id.segmentation);
        // Sets both default colors; the branches below override the color of each button that has
        // text.
        applyPrimaryColor();

        tv_cancel.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
            tv_title.setVisibility(VISIBLE);
        } else {
            tv_title.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(content)) {
            tv_content.setText(content);
            // For example, start=0 and end=3 go to SpanUtils with the content; the default -1, or
            // start > end, leaves the text plain.
            if (start >= 0 && start <= end)
                SpanUtils.customString(tv_content, content, start, end);
        } else {
            tv_content.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            tv_cancel.setText(cancelText);
            tv_cancel.setTextColor(cancelTextColor);
        } else {
            tv_cancel.setVisibility(GONE);
        }
        // No else branch: with no confirm text the button stays visible with the layout's own
        // label.
        if (!TextUtils.isEmpty(confirmText)) {
            tv_confirm.setText(confirmText);
            tv_confirm.setTextColor(confirmTextColor);
        }
        // Runs after the cancel-text branch, so it hides the cancel button and the separator even
        // if cancel text was set.
        if (isHideCancel) {
            tv_cancel.setVisibility(GONE);
            segmentation.setVisibility(GONE);
        }
        tv_content.setGravity(gravity);
    }

    /**
     * 要显示颜色的位置
     * @param start
     * @param end
     */
    public XPopWindowCenterGravityLeftRight setStartAndEndIndex4Span(int start, int end) {
        this.start = start;
        this.end = end;
        return this;
    }

    /**
     * Writes straight to the views, so it is valid only after initPopupContent has looked them up.
     */
    public void applyPrimaryColor() {
        tv_cancel.setTextColor(AppUtils.getColor(R.color.color_666666));
        tv_confirm.setTextColor(AppUtils.getColor(R.color.color_dc2828));
    }

    /**
     * The argument order is confirm then cancel, the reverse of the field order.
     */
    public XPopWindowCenterGravityLeftRight setListener(OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
        this.confirmListener = confirmListener;
        return this;
    }

    public XPopWindowCenterGravityLeftRight setTitleContent(String title, String content) {
        this.title = title;
        this.content = content;
        return this;
    }

    public XPopWindowCenterGravityLeftRight setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public XPopWindowCenterGravityLeftRight setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public XPopWindowCenterGravityLeftRight setConfirmTextColor(int confirmTextColor){
        this.confirmTextColor = confirmTextColor;
        return this;
    }

    public XPopWindowCenterGravityLeftRight setCancelTextColor(int cancelTextColor){
        this.cancelTextColor = cancelTextColor;
        return this;
    }

    public XPopWindowCenterGravityLeftRight hideCancelBtn() {
        isHideCancel = true;
        return this;
    }

    /**
     * These change the views at once and work only after initPopupContent; before showing,
     * setConfirmTextColor and setCancelTextColor are the setters that take effect.
     */
    public XPopWindowCenterGravityLeftRight setConfirmButtonTextColor(int color) {
        tv_confirm.setTextColor(color);
        return this;
    }

    public XPopWindowCenterGravityLeftRight setCancelButtonTextColor(int color) {
        tv_cancel.setTextColor(color);
        return this;
    }

    /**
     * 内容Gravity偏移
     * @param gravity
     * @return
     */
    public XPopWindowCenterGravityLeftRight setContentGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xpop_common_center_gravity_left_right;
    }

    @Override
    public void onClick(View v) {
        // Cancel dismisses before calling its listener; confirm dismisses first only when
        // popupInfo.autoDismiss is true, so when it is false the dialog stays open and the
        // listener has to close it.
        if (v == tv_cancel) {
            dismiss();
            if (cancelListener != null) cancelListener.onCancel();
        } else if (v == tv_confirm) {
            if (popupInfo.autoDismiss) dismiss();
            if (confirmListener != null) confirmListener.onConfirm();
        }

    }
}
