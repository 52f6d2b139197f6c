/*
 * Two-handler callback where onTwoClick receives two models of type T.
 */
package com.dalrodex.zmrapp.contract;

public interface ITwoNewClickListener<T> {

    public void onOneClick(T model);

    public void onTwoClick(T model1,T model2);
}
