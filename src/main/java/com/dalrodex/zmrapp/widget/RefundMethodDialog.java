/*
 * Centred popup with one text box, prefilled from the constructor's content, and cancel and
 * confirm buttons. Confirm dismisses the popup, then passes the trimmed text to the listener. An
 * empty box therefore yields an empty string, not a skipped callback.
 */
package com.dalrodex.zmrapp.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.dalrodex.zmrapp.R;

/**
 * 其他问题
 * Free-text description of a terminal problem not in the preset list. It opens with the text
 * entered last time; confirm hands the trimmed text to OnListener.confirm, cancel only closes.
 */
@SuppressLint("ViewConstructor")
public class RefundMethodDialog extends CenterPopupView {

    /**
     * Prefill text; null leaves the box as the layout defines it.
     */
    private String mContent;
    /**
     * May be null; confirm then only closes the popup.
     */
    private OnListener mListener;

    public RefundMethodDialog(@NonNull Context context, String content, OnListener listener) {
        super(context);
        mContent = content;
        mListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_refund_method;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Final so the confirm listener can read the box when tapped.
        final EditText etContent = findViewById(R.id.et_content);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        TextView tvConfirm = findViewById(R.id.tv_confirm);

        if (mContent != null) {
            etContent.setText(mContent);
            // Puts the cursor after the prefilled text, so typing continues it.
            etContent.setSelection(etContent.getText().length());
        }
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss is requested before the callback, so the listener runs after the popup
                // has begun closing.
                dismiss();
                if (mListener != null) {
                    mListener.confirm(etContent.getText().toString().trim());
                }
            }
        });
    }

    /**
     * Receives the confirmed text, once per confirm tap.
     */
    public interface OnListener {
        void confirm(String content);
    }
}
