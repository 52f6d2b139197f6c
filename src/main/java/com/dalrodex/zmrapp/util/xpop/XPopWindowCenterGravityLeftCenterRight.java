/*
 * A centered XPopup dialog with a title, a message and up to three buttons, configured through
 * chained setters that only store values in fields. Nothing reaches the views until onCreate binds
 * them through ButterKnife and setParam copies the stored title, content, button texts, colors and
 * hide flag onto them, so the setters must be called before the popup is shown. A click on any of
 * the three buttons goes through onViewClicked, which runs the matching listener and then
 * dismisses the dialog.
 */
package com.dalrodex.zmrapp.util.xpop;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.util.AppUtils;
import com.dalrodex.zmrapp.util.SpanUtils;
import com.dalrodex.zmrapp.widget.NoDoubleClickTextView;

public class XPopWindowCenterGravityLeftCenterRight extends CenterPopupView {

    /**
     * Filled in by the matching _ViewBinding class when onCreate calls ButterKnife.bind; null
     * before that and after unbind.
     */
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tvLeftButton)
    NoDoubleClickTextView tvLeftButton;
    @BindView(R.id.segmentation)
    View segmentation;
    @BindView(R.id.tvCenterButton)
    NoDoubleClickTextView tvCenterButton;
    @BindView(R.id.segmentation2)
    View segmentation2;
    @BindView(R.id.tvRightButton)
    NoDoubleClickTextView tvRightButton;
    /**
     * The left button reports through a cancel callback, while the center and right buttons both
     * use confirm callbacks; any of them may be null and is then skipped on click.
     */
    private OnCancelListener leftButtonListener;
    private OnConfirmListener centerButtonListener;
    private OnConfirmListener rightButtonListener;
    private String title;
    private String content;
    private String tvLeftButtonText;
    private String tvCenterButtonText;
    private String tvRightButtonText;
    /**
     * When true, setParam hides the left button and both separators, whatever left text was set.
     */
    private boolean isHideCancel = false;
    /**
     * These colors are read only in setParam, where each applies to its button only if that button
     * has text; AppUtils resolves the defaults when the object is built.
     */
    private int leftButtonTextColor = AppUtils.getColor(R.color.color_666666);
    private int centerButtonTextColor = AppUtils.getColor(R.color.color_dc2828);
    private int rightButtonTextColor = AppUtils.getColor(R.color.color_dc2828);
    /**
     * Span range for the content text; -1 marks it unset, so no span is applied unless a setter
     * supplies start >= 0 and start <= end.
     */
    private int start = -1;
    private int end = -1;
    Context context;

    public XPopWindowCenterGravityLeftCenterRight(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Must run before setParam, which uses the bound views.
        ButterKnife.bind(this);
        setParam();
    }

    private void setParam() {
        // Sets the three default colors first; the per-button colors below override them for every
        // button that has text.
        applyPrimaryColor();
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
            tv_title.setVisibility(VISIBLE);
        } else {
            tv_title.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(content)) {
            tv_content.setText(content);
            // For example, start=2 and end=5 pass the check and go to SpanUtils with the content;
            // start=5 and end=2, or the default -1, skip it and the text stays plain.
            if (start >= 0 && start <= end)
                SpanUtils.customString(tv_content, content, start, end);
        } else {
            tv_content.setVisibility(GONE);
        }
        // An empty or null text hides the button instead of leaving the layout's own label.
        if (!TextUtils.isEmpty(tvLeftButtonText)) {
            tvLeftButton.setText(tvLeftButtonText);
            tvLeftButton.setTextColor(leftButtonTextColor);
        } else {
            tvLeftButton.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(tvCenterButtonText)) {
            tvCenterButton.setText(tvCenterButtonText);
            tvCenterButton.setTextColor(centerButtonTextColor);
        } else {
            tvCenterButton.setVisibility(GONE);
        }
        // Unlike the left and center buttons, the right button has no else branch, so with no text
        // it stays visible with whatever label the layout gives it.
        if (!TextUtils.isEmpty(tvRightButtonText)) {
            tvRightButton.setText(tvRightButtonText);
            tvRightButton.setTextColor(rightButtonTextColor);
        }
        // Runs last so it wins over the left-text branch above: the left button is hidden even if
        // left text was set.
        if (isHideCancel) {
            tvLeftButton.setVisibility(GONE);
            segmentation.setVisibility(GONE);
            segmentation2.setVisibility(GONE);
        }
    }

    /**
     * 要显示颜色的位置
     *
     * @param start
     * @param end
     */
    public XPopWindowCenterGravityLeftCenterRight setStartAndEndIndex4Span(int start, int end) {
        this.start = start;
        this.end = end;
        return this;
    }

    /**
     * Public, but it touches the views directly, so it only works once onCreate has bound them.
     */
    public void applyPrimaryColor() {
        tvLeftButton.setTextColor(AppUtils.getColor(R.color.color_666666));
        tvCenterButton.setTextColor(AppUtils.getColor(R.color.color_dc2828));
        tvRightButton.setTextColor(AppUtils.getColor(R.color.color_dc2828));
    }

    public XPopWindowCenterGravityLeftCenterRight setListener(OnCancelListener leftButtonListener, OnConfirmListener centerButtonListener, OnConfirmListener rightButtonListener) {
        this.leftButtonListener = leftButtonListener;
        this.centerButtonListener = centerButtonListener;
        this.rightButtonListener = rightButtonListener;
        return this;
    }

    public XPopWindowCenterGravityLeftCenterRight setTitleContent(String title, String content) {
        this.title = title;
        this.content = content;
        return this;
    }

    public XPopWindowCenterGravityLeftCenterRight setLeftButtonText(String text) {
        this.tvLeftButtonText = text;
        return this;
    }

    public XPopWindowCenterGravityLeftCenterRight setCenterButtonText(String text) {
        this.tvCenterButtonText = text;
        return this;
    }

    public XPopWindowCenterGravityLeftCenterRight setRightButtonText(String text) {
        this.tvRightButtonText = text;
        return this;
    }

    public XPopWindowCenterGravityLeftCenterRight setLeftTextColor(int textColor){
        this.leftButtonTextColor = textColor;
        return this;
    }

    public XPopWindowCenterGravityLeftCenterRight setCenterTextColor(int textColor){
        this.centerButtonTextColor = textColor;
        return this;
    }

    public XPopWindowCenterGravityLeftCenterRight setRightTextColor(int textColor){
        this.rightButtonTextColor = textColor;
        return this;
    }

    public XPopWindowCenterGravityLeftCenterRight hideCancelBtn() {
        isHideCancel = true;
        return this;
    }

    /**
     * These three write to the views at once, unlike setLeftTextColor and its siblings, which only
     * store a value; they need the views to be bound.
     */
    public XPopWindowCenterGravityLeftCenterRight setLeftButtonTextColor(int color) {
        tvLeftButton.setTextColor(color);
        return this;
    }

    public XPopWindowCenterGravityLeftCenterRight setCenterButtonTextColor(int color) {
        tvCenterButton.setTextColor(color);
        return this;
    }

    public XPopWindowCenterGravityLeftCenterRight setRightButtonTextColor(int color) {
        tvRightButton.setTextColor(color);
        return this;
    }

    @OnClick({R.id.tvLeftButton, R.id.tvCenterButton, R.id.tvRightButton})
    public void onViewClicked(View view) {
        // Each branch runs its listener first and dismisses afterwards, so the callback sees the
        // popup still showing; the dialog is dismissed even when no listener is set.
        switch (view.getId()) {
            case R.id.tvLeftButton:
                if (leftButtonListener != null) leftButtonListener.onCancel();
                dismiss();
                break;
            case R.id.tvCenterButton:
                if (centerButtonListener != null) centerButtonListener.onConfirm();
                dismiss();
                break;
            case R.id.tvRightButton:
                if (rightButtonListener != null) rightButtonListener.onConfirm();
                dismiss();
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        // The layout must contain every id that the _ViewBinding class looks up, or binding fails
        // in onCreate.
        return R.layout.xpop_common_center_gravity_left_center_right;
    }
}
