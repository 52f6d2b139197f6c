/*
 * Builds a horizontal row of a fixed prefix label and a number-only EditText that takes the
 * remaining width. The prefix is display only; getPhoneCode reads just the edit field.
 */
package com.dalrodex.zmrapp.widget;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Input for a provider's number: a fixed "ZM" prefix followed by a digits-only field.
 * getPhoneCode() gives what was typed, without the prefix (the dialogs add "ZM" themselves).
 */
public class EditPhoneCode extends LinearLayout {

    /**
     * The only child holding user input; the prefix text is never stored.
     */
    private EditText mEtCode;

    public EditPhoneCode(Context context) {
        // Passing null attrs routes through the two-argument constructor, so both paths build the
        // same children.
        this(context, null);
    }

    public EditPhoneCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        TextView prefix = new TextView(context);
        prefix.setText("ZM");
        prefix.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        prefix.setTextColor(0xFF333333);
        addView(prefix, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mEtCode = new EditText(context);
        mEtCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        mEtCode.setSingleLine(true);
        mEtCode.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mEtCode.setHint("请输入编号");
        mEtCode.setBackground(null);
        // Width 0 with weight 1 lets the field fill whatever space the prefix leaves.
        addView(mEtCode, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    /**
     * Leading and trailing spaces are dropped; an empty field gives an empty string.
     */
    public String getPhoneCode() {
        return mEtCode.getText().toString().trim();
    }
}
