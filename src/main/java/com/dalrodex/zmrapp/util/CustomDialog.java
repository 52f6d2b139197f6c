/*
 * A dialog made only through its Builder. The builder collects texts, listeners, a layout
 * resource, gravity and a width fraction, and show() then creates, sizes and displays the dialog
 * in one step. If a layout resource is set, that layout is inflated and handed to OnBuildListener
 * so the caller binds its own views. Otherwise a white rounded card is built in code, with an
 * optional title, optional content and up to two buttons. Button clicks only pass the dialog to
 * IDialog.OnClickListener, so the dialog stays open unless the listener closes it.
 */
package com.dalrodex.zmrapp.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 通用对话框：默认样式为 标题+内容+确定/取消；也可通过setDialogView使用自定义布局
 */
public class CustomDialog extends Dialog implements IDialog {

    /**
     * Private, so instances come only from Builder.show(). FEATURE_NO_TITLE must be requested
     * before setContentView, which show() calls afterwards.
     */
    private CustomDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String content;
        /**
         * These are the default button texts; the one-argument setters keep them and set only the
         * listener.
         */
        private String positiveText = "确定";
        private String negativeText = "取消";
        /**
         * A button appears only when its listener is non-null; if both are null, the default view
         * has no separator and no button row.
         */
        private IDialog.OnClickListener positiveListener;
        private IDialog.OnClickListener negativeListener;
        /**
         * 0 means no custom layout, so the default view is built; any other value is inflated as a
         * layout resource.
         */
        private int layoutRes;
        private int gravity = Gravity.CENTER;
        /**
         * Window width as a fraction of the screen width; for example, 0.8 on a 1080-pixel screen
         * gives 864 pixels. The height always wraps the content.
         */
        private float screenWidthP = 0.8f;
        /**
         * Called only for custom layouts, after inflation and before the view becomes the dialog's
         * content.
         */
        private IDialog.OnBuildListener buildListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setPositiveButton(IDialog.OnClickListener listener) {
            this.positiveListener = listener;
            return this;
        }

        public Builder setPositiveButton(String text, IDialog.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(IDialog.OnClickListener listener) {
            this.negativeListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, IDialog.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        /**
         * 自定义布局，加载后回调OnBuildListener
         */
        public Builder setDialogView(int layoutRes) {
            // Once this is set, show() ignores the title, content and button settings.
            this.layoutRes = layoutRes;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /**
         * 宽度占屏幕宽度的比例
         */
        public Builder setScreenWidthP(float screenWidthP) {
            this.screenWidthP = screenWidthP;
            return this;
        }

        public Builder setBuildChildListener(IDialog.OnBuildListener listener) {
            this.buildListener = listener;
            return this;
        }

        public CustomDialog show() {
            // Each call makes a new dialog, so calling show() twice on one builder opens two
            // dialogs.
            CustomDialog dialog = new CustomDialog(context);
            View view;
            if (layoutRes != 0) {
                // Inflating with a null parent drops the root's layout_* attributes; the window
                // size set below decides the width instead.
                view = LayoutInflater.from(context).inflate(layoutRes, null);
                if (buildListener != null) {
                    // This runs before setContentView and before the dialog is shown, so the
                    // listener should work on the passed view.
                    buildListener.onBuildChildView(dialog, view, layoutRes);
                }
            } else {
                view = createDefaultView(dialog);
            }
            dialog.setContentView(view);
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window background lets the card's own background and rounded
                // corners show instead of the default dialog frame.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams lp = window.getAttributes();
                // Truncated to whole pixels; for example, 0.8 × 1080 = 864.
                lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * screenWidthP);
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                lp.gravity = gravity;
                window.setAttributes(lp);
            }
            // The context should be an Activity, because showing a dialog needs that Activity's
            // window token.
            dialog.show();
            return dialog;
        }

        // 默认样式：白底圆角，标题、内容、底部按钮
        private View createDefaultView(final CustomDialog dialog) {
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.WHITE);
            bg.setCornerRadius(dp(10));
            root.setBackground(bg);
            root.setPadding(0, dp(20), 0, 0);

            // TextUtils.isEmpty treats null and "" alike, so an unset title adds no row.
            if (!TextUtils.isEmpty(title)) {
                TextView tvTitle = new TextView(context);
                tvTitle.setText(title);
                tvTitle.setTextColor(Color.parseColor("#333333"));
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
                tvTitle.setGravity(Gravity.CENTER);
                tvTitle.setPadding(dp(20), 0, dp(20), dp(10));
                root.addView(tvTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            if (!TextUtils.isEmpty(content)) {
                TextView tvContent = new TextView(context);
                tvContent.setText(content);
                tvContent.setTextColor(Color.parseColor("#666666"));
                tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                tvContent.setGravity(Gravity.CENTER);
                tvContent.setLineSpacing(dp(4), 1f);
                tvContent.setPadding(dp(20), 0, dp(20), dp(20));
                root.addView(tvContent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            if (positiveListener != null || negativeListener != null) {
                View line = new View(context);
                line.setBackgroundColor(Color.parseColor("#EEEEEE"));
                // A 1-pixel separator between the text and the button row.
                root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                LinearLayout buttons = new LinearLayout(context);
                buttons.setOrientation(LinearLayout.HORIZONTAL);
                // Negative goes on the left and positive on the right. Each button has weight 1,
                // so a single button takes the full width, and two buttons split it around a
                // 1-pixel divider.
                if (negativeListener != null) {
                    buttons.addView(createButton(dialog, negativeText, "#999999", negativeListener),
                            new LinearLayout.LayoutParams(0, dp(48), 1f));
                }
                if (negativeListener != null && positiveListener != null) {
                    View divider = new View(context);
                    divider.setBackgroundColor(Color.parseColor("#EEEEEE"));
                    buttons.addView(divider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
                }
                if (positiveListener != null) {
                    buttons.addView(createButton(dialog, positiveText, "#2865FE", positiveListener),
                            new LinearLayout.LayoutParams(0, dp(48), 1f));
                }
                root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return root;
        }

        /**
         * The color must be a hex string that Color.parseColor accepts, or it throws. A click
         * passes the dialog to the listener and does nothing else.
         */
        private TextView createButton(final CustomDialog dialog, String text, String color, final IDialog.OnClickListener listener) {
            TextView button = new TextView(context);
            button.setText(text);
            button.setTextColor(Color.parseColor(color));
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            button.setGravity(Gravity.CENTER);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(dialog);
                }
            });
            return button;
        }

        /**
         * Adds 0.5 before truncating so the result rounds to the nearest pixel; for example, 15dp
         * at density 1.5 gives 22.5 + 0.5 = 23.
         */
        private int dp(float value) {
            return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
        }
    }
}
