// Stand-in for Android-PickerView BasePickerView: a title bar (cancel / title / confirm) over the wheels, in a Dialog.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {

    protected final PickerOptions options;
    protected final LinearLayout wheels;
    private final LinearLayout container;
    private final Dialog dialog;

    protected BasePickerView(PickerOptions options) {
        this.options = options;
        Context context = options.context;
        int pad = dp(context, 12);

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setBackgroundColor(options.titleBgColor);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = button(context, "取消", options.cancelColor, pad);
        TextView title = new TextView(context);
        title.setText(options.titleText);
        title.setGravity(Gravity.CENTER);
        TextView submit = button(context, "确定", options.submitColor, pad);
        titleBar.addView(cancel);
        titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        titleBar.addView(submit);

        wheels = new LinearLayout(context);
        wheels.setBackgroundColor(options.bgColor);
        wheels.setGravity(Gravity.CENTER);
        wheels.setPadding(pad, pad, pad, pad);

        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        container.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        FrameLayout root = new FrameLayout(context);
        root.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }

        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            onSubmit(v);
            dialog.dismiss();
        });
    }

    /** Reports the current choice to the builder's listener. */
    protected abstract void onSubmit(View submitView);

    /**
     * Always opens the bottom Dialog without an entry animation. Android-PickerView, outside
     * dialog mode, instead adds the picker to the activity's decor view and slides it in.
     */
    public void show() {
        dialog.show();
    }

    /** The dialog the picker shows in; null unless the builder asked for dialog mode. */
    public Dialog getDialog() {
        return options.isDialog ? dialog : null;
    }

    /** The picker's panel; its parent is a FrameLayout. */
    public ViewGroup getDialogContainerLayout() {
        return container;
    }

    /**
     * The title-bar labels are fixed in this stub, and clicking cancel only dismisses the dialog.
     * Android-PickerView lets the builder set these texts and register a cancel listener.
     */
    private TextView button(Context context, String text, int color, int pad) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.subCalSize);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    static int dp(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
