/*
 * Center popup with an optional title, a content text and a single confirm button. Callers set it
 * up through the chained setters before it is shown. initPopupContent then reads those fields to
 * fill the views of the xpop_common_center_gravity_single_center layout. Tapping confirm runs the
 * listener, and the popup closes itself only when its autoDismiss option is on.
 */
package com.dalrodex.zmrapp.util.xpop;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.util.AppUtils;
import com.dalrodex.zmrapp.util.SpanUtils;

public class XPopWindowCenterGravitySingleCenterConfirm extends CenterPopupView implements View.OnClickListener {

    private TextView tv_title;
    private TextView tv_content;
    private TextView tv_confirm;

    /**
     * Applied only when confirmText is non-empty. Otherwise the button keeps the color that
     * applyPrimaryColor gave it.
     */
    private int confirmTextColor = AppUtils.getColor(R.color.color_dc2828);

    private String title;
    private String content;
    private String confirmText;

    private OnConfirmListener confirmListener;

    /**
     * -1 marks "no range". initPopupContent calls SpanUtils only when 0 <= start <= end, so (2, 5)
     * is passed on, while the defaults or (5, 2) are skipped.
     */
    private int start = -1;
    private int end = -1;

    public XPopWindowCenterGravitySingleCenterConfirm(Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();

        tv_title = findViewById(R.id.tv_title);
        tv_content = findViewById(R.id.tv_content);
        tv_confirm = findViewById(R.id.tv_confirm);

        // applyPrimaryColor uses tv_confirm, so it has to run after the lookups above. Callers
        // from outside must likewise wait until the popup content has been initialized.
        applyPrimaryColor();

        tv_confirm.setOnClickListener(this);

        // A null or empty title hides the title view entirely instead of leaving a blank row.
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
            tv_title.setVisibility(VISIBLE);
        } else {
            tv_title.setVisibility(GONE);
        }

        // With null or empty content, the content view keeps whatever text the layout gives it,
        // and no span is applied.
        if (!TextUtils.isEmpty(content)) {
            tv_content.setText(content);

            // The span call gets the same content string that was just set, so start and end count
            // characters of that string.
            if (start >= 0 && start <= end) {
                SpanUtils.customString(tv_content, content, start, end);
            }

        }

        if (!TextUtils.isEmpty(confirmText)) {
            tv_confirm.setText(confirmText);
            tv_confirm.setTextColor(confirmTextColor);
        }

    }

    /**
     * 设置需要设置颜色的起始位置，根据传递进来的起始位置让部分文字显示不同颜色。目前只支持一个位置
     *
     * @param start 起始位置
     * @param end   结束位置
     * @return XPop
     */
    public XPopWindowCenterGravitySingleCenterConfirm setStartAndEndIndex4Span(int start, int end) {
        this.start = start;
        this.end = end;
        return this;
    }

    /**
     * 给确定按钮文字应用主题色
     */
    public void applyPrimaryColor() {
        tv_confirm.setTextColor(AppUtils.getColor(R.color.color_dc2828));
    }

    public XPopWindowCenterGravitySingleCenterConfirm setListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    public XPopWindowCenterGravitySingleCenterConfirm setTitleContent(String title, String content) {
        this.title = title;
        this.content = content;
        return this;
    }

    public XPopWindowCenterGravitySingleCenterConfirm setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public XPopWindowCenterGravitySingleCenterConfirm setConfirmTextColor(int confirmTextColor) {
        this.confirmTextColor = confirmTextColor;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Only the confirm view is wired to this listener, so the check guards against other views
        // being registered with it later.
        if (v == tv_confirm) {
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
            // autoDismiss comes from the popup's shared options. When it is off, the popup stays
            // open after onConfirm and has to be dismissed elsewhere.
            if (popupInfo.autoDismiss) {
                dismiss();
            }
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xpop_common_center_gravity_single_center;
    }

}
