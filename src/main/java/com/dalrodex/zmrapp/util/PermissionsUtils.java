/*
 * Requests runtime permissions with RxPermissions and reports one combined result to
 * PermissionsOnclick. request emits a single Boolean that is true only when every permission in
 * the array was granted, and onNext passes it on when a callback is set. Errors and completion are
 * ignored, and the Disposable is not kept, so the subscription cannot be cancelled here.
 */
package com.dalrodex.zmrapp.util;

import android.app.Activity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class PermissionsUtils {

    public static void requestPermissions(Activity activity, String[] permissions, PermissionsOnclick permissionsOnclick) {
        new RxPermissions(activity)
                .request(permissions)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (permissionsOnclick != null) {
                            permissionsOnclick.onNext(aBoolean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public interface PermissionsOnclick {
        void onNext(boolean isAllow);
    }

}
