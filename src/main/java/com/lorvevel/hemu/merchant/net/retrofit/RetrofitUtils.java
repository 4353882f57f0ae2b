/*
 * Lazily builds one Retrofit instance shared by all subclasses, using the OkHttp client from
 * OkHttp3Utils, Gson for bodies and RxJava 2 call adapters.
 */
package com.lorvevel.hemu.merchant.net.retrofit;

import com.lorvevel.hemu.merchant.BuildConfig;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the shared Retrofit instance. The backend address is the system property
 * "hemu.base_url", falling back to BuildConfig.HOME_URL.
 */
public abstract class RetrofitUtils {

    private static Retrofit mRetrofit;

    /**
     * synchronized so concurrent first calls build only one instance; the address is read only on
     * that first call, so later property changes have no effect.
     */
    protected static synchronized Retrofit getRetrofit() {
        if (mRetrofit == null) {
            String baseUrl = System.getProperty("hemu.base_url", BuildConfig.HOME_URL);
            // Retrofit rejects a base URL whose path doesn't end in "/", so one is appended, e.g.
            // a value ending in "/api" becomes "/api/".
            if (!baseUrl.endsWith("/")) {
                baseUrl = baseUrl + "/";
            }
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(OkHttp3Utils.getOkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return mRetrofit;
    }
}
