/*
 * Callback that receives a FlowTagLayout and the integer list of its selected tags.
 */
package com.dalrodex.zmrapp.view.tagview;

import java.util.List;

public interface OnTagSelectListener {

    void onItemSelect(FlowTagLayout parent, List<Integer> selectList);
}
