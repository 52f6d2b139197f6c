/*
 * Callback for a tap on one tag in a FlowTagLayout, giving its view and position.
 */
package com.dalrodex.zmrapp.view.tagview;

import android.view.View;

public interface OnTagClickListener {

    void onItemClick(FlowTagLayout parent, View view, int position);
}
