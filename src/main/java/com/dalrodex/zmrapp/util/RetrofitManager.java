/*
 * Holds one lazily built Retrofit configured with an OkHttp client, scalar and Gson converters and
 * an RxJava2 call adapter; createRs turns an API interface into a callable proxy on that shared
 * instance.
 */
package com.dalrodex.zmrapp.util;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.MyApplication;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * 网络请求管理：全局唯一的Retrofit，按接口类创建服务
 */
public class RetrofitManager {

    /**
     * All three timeouts are in seconds, applied with TimeUnit.SECONDS in the builder.
     */
    private static final long CONNECT_TIMEOUT = 15;// 秒
    private static final long READ_TIMEOUT = 30;
    private static final long WRITE_TIMEOUT = 30;

    private final Retrofit mRetrofit;

    private RetrofitManager() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();
        // 服务器地址取自资源 server_base_url（须以/结尾）
        String baseUrl = MyApplication.getContext().getString(R.string.server_base_url);
        mRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                // String收发原文，须在Gson之前注册
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Holder idiom: Inner is loaded, and the client built, on the first getInstance call; class
     * initialization makes this thread-safe without locks.
     */
    public static RetrofitManager getInstance() {
        return Inner.instance;
    }

    /**
     * 创建接口服务
     */
    public <T> T createRs(Class<T> service) {
        // Each call builds a new dynamic proxy over the shared Retrofit, so callers may keep the
        // result.
        return mRetrofit.create(service);
    }

    private static class Inner {
        private static final RetrofitManager instance = new RetrofitManager();
    }
}
