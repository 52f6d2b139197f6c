/*
 * Turns an RxJava Observer into two callbacks: each emitted value goes to onSuccess, and each
 * error is converted to an ApiException.
 */
package com.dalrodex.zmrapp.util;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class RequestCallback<T> implements Observer<T> {
    public void onSubscribe(Disposable d) {
    }

    public void onNext(T value) {
        onSuccess(value);
    }

    public void onError(Throwable e) {
        ApiException exception;
        if (e instanceof ApiException) {
            exception = (ApiException) e;
            // Code 0 counts as success without a body, so onSuccess gets null; other throwables
            // are wrapped with code -9 and their localized message.
            if (exception.getCode() == 0) {
                onSuccess(null);
                return;
            }
        } else {
            exception = new ApiException(-9, e.getLocalizedMessage());
        }
        onError(exception);
    }

    public void onComplete() {
    }

    public abstract void onSuccess(T value);

    public abstract void onError(ApiException exception);
}
