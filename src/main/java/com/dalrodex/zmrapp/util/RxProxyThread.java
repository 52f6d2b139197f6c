/*
 * Runs RxJava work on the io scheduler and delivers results on the Android main thread. Each
 * Observable first passes through errorProxyObservable, so a throwable raised while subscribing
 * reaches onError. broadcastSuccess adds retries: DefaultObservable resubscribes to the same
 * source after each error until its attempt count runs out, forwarding only onNext values.
 * startJoinRunnable runs a JoinRunnable on a plain thread and waits a bounded time for it.
 */
package com.dalrodex.zmrapp.util;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeoutException;

public class RxProxyThread {


    public static <T> void startProducer(Observer<T> observer, ObservableOnSubscribe<T> source) {
        errorProxyObservable(Observable.create(source))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Uses only the first of mills, defaulting to 3000 ms; the Handler is bound to the main
     * Looper, so the runnable runs on the main thread from any caller.
     */
    public static void postDelayed(Runnable runnable, long... mills) {
        long mill = 3000;
        if (mills.length != 0) {
            mill = mills[0];
        }
        new Handler(Looper.getMainLooper()).postDelayed(runnable, mill);
    }

    public static <T, R> void startTransformer(Observer<R> observer, ObservableOnSubscribe<T> source, Function<T, R> mapper) {
        errorProxyObservable(Observable.create(source))
                .map(mapper)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Fire-and-forget form: no observer is set, so values are discarded.
     */
    public static void broadcastRunnable(Observable observable, int... count) {
        broadcastSuccess(observable, null, count);
    }

    /**
     * A count of 1 or less, or no count at all, means one attempt; for example, count 3 subscribes
     * up to three times.
     */
    public static void broadcastSuccess(Observable observable, Observer observer, int... count) {
        int attempts = 1;
        if (count.length != 0) {
            if (count[0] > 1) {
                attempts = count[0];
            }

        }
        DefaultObservable.builder(
                errorProxyObservable(observable)).setObserver(observer).setCount(attempts).build();
    }

    /**
     * Wraps subscription so that an exception thrown synchronously by upstream.subscribe goes to
     * observer.onError instead of propagating to the caller.
     */
    private static Observable errorProxyObservable(Observable observable) {
        return observable.compose(
                new ObservableTransformer() {
                    @Override
                    public ObservableSource apply(Observable upstream) {
                        return new ObservableSource() {
                            @Override
                            public void subscribe(Observer observer) {
                                try {
                                    upstream.subscribe(observer);
                                } catch (Throwable e) {
                                    observer.onError(e);
                                }
                            }
                        };
                    }
                }
        );
    }


    private static class DefaultObservable {

        private Observable observable;
        private Observer observer;
        private int count;

        private DefaultObservable(Observable observable) {
            this.observable = observable;
        }

        public DefaultObservable setObserver(Observer observer) {
            this.observer = observer;
            return this;
        }

        private static DefaultObservable builder(Observable observable) {
            observable = observable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            return new DefaultObservable(observable);
        }

        public DefaultObservable setCount(int count) {
            this.count = count;
            return this;
        }

        /**
         * Each failed run lowers count by one before resubscribing. With count 3, the first error
         * retries (count becomes 2), the second retries (count becomes 1), and the third stops,
         * giving three runs in all.
         */
        private void repeat() {
            count--;
            observable.subscribe(create());
        }

        private void build() {
            observable.subscribe(create());
        }

        private Observer create() {
            return new DefaultObserver() {
                @Override
                public void onNext(Object o) {
                    if (observer != null) {
                        observer.onNext(o);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // The last error is dropped, and the outer observer never sees onError or
                    // onComplete.
                    if (count > 1) {
                        repeat();
                    }
                }

                @Override
                public void onComplete() {
                }
            };
        }
    }


    /**
     * Forwards only onNext to success; errors and completion are ignored.
     */
    public static abstract class SuccessObserver implements Observer {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(Object value) {
            success(value);
        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {

        }

        public abstract void success(Object value);
    }


    /**
     * Returns the runnable only if work finished without a RuntimeException within the timeout,
     * which is the first of outTimes or 2000 ms by default. A late, failed or interrupted run
     * throws TimeoutException, and join does not stop the thread, so work may keep running after
     * the timeout.
     */
    public static <T> JoinRunnable<T> startJoinRunnable(JoinRunnable<T> runnable, int ... outTimes) throws TimeoutException {
        int time = 2000;
        if (outTimes.length > 0) {
            time = outTimes[0];
        }
        Thread thread = new Thread(runnable);
        thread.start();
        try {
            thread.join(time);
            if (runnable.end) {
                return runnable;
            }
            throw new TimeoutException();
        } catch (Throwable ignored) {
            throw new TimeoutException();
        }
    }


    public static abstract class JoinRunnable<T> implements Runnable {

        T result;
        private boolean end;

        @Override
        public void run() {
            // A RuntimeException returns before end is set, which startJoinRunnable reports as a
            // timeout.
            try {
                setResult(work());
            } catch (RuntimeException ignored) {
                return;
            }
            end = true;
        }

        public T getResult() {
            return result;
        }

        public void setResult(T result) {
            this.result = result;
        }

        public abstract T work();
    }
}
