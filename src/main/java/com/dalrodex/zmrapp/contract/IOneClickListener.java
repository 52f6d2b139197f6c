package com.dalrodex.zmrapp.contract;

/**
 * @param <T>  自定义接口传参的类型
 */
public interface IOneClickListener<T> {
    /**
     * Receives a single value of type T; T is chosen by the implementer.
     */
    void onClick(T value);
}
