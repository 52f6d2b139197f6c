/*
 * Checks CashierInputFilter by feeding it one typed piece appended to an existing field text and
 * comparing what the filter lets through.
 */
package com.dalrodex.zmrapp.util;

import static org.junit.Assert.assertEquals;

import android.text.SpannableString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The amount filter of the money fields: digits and one point, two decimals, no leading zero. */
@RunWith(RobolectricTestRunner.class)
public class CashierInputFilterTest {
    private final CashierInputFilter filter = new CashierInputFilter();

    /**
     * Start and end are both dest.length(), so the text is inserted at the end. By InputFilter's
     * contract a null result keeps the source as typed, so the helper returns typed in that case;
     * an empty result means refused.
     */
    private String type(String dest, String typed) {
        CharSequence r = filter.filter(typed, 0, typed.length(), new SpannableString(dest), dest.length(), dest.length());
        return r == null ? typed : r.toString();
    }

    @Test
    public void acceptsDigitsAndOnePointWithTwoDecimals() {
        assertEquals("5", type("12", "5"));
        assertEquals(".", type("12", "."));
        assertEquals("3", type("12.4", "3"));
        // Two decimals are already present, so a third is refused.
        assertEquals("", type("12.43", "3"));
        assertEquals("", type("12.4", "."));
    }

    @Test
    public void refusesLettersLeadingPointAndDigitAfterLoneZero() {
        assertEquals("", type("12", "a"));
        assertEquals("", type("", "."));
        // A digit after a lone 0 is refused, but a point after it is allowed.
        assertEquals("", type("0", "5"));
        assertEquals(".", type("0", "."));
    }
}
