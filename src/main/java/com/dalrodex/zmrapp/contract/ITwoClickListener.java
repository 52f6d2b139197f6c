/*
 * Callback with two handlers, each given one model of type T.
 */
package com.dalrodex.zmrapp.contract;

public interface ITwoClickListener<T> {

    public void onOneClick(T model);

    public void onTwoClick(T model);
}
