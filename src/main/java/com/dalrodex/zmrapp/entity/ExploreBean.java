/*
 * Adds one string list to BaseBean; the list stays null when unset.
 */
package com.dalrodex.zmrapp.entity;

import java.util.List;

public class ExploreBean extends BaseBean {

    private List<String> list;

    public List<String> getList() {
        return list;
    }
}
