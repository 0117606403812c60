/*
 * Stands in for OkGo 2.x (com.lzy.okgo): GET/POST request builders over one shared OkHttpClient,
 * callbacks delivered on the main thread.
 */

package com.lzy.okgo;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class OkGo {

    private static Application context;
    private static OkHttpClient okHttpClient;
    private static Handler delivery;

    public static void init(Application app) {
        context = app;
    }

    public static Context getContext() {
        return context;
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public static synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            // The "market.server" property (scheme://host[:port], as NetManager reads it) sends every request there.
            OkHttpClient.Builder builder = new OkHttpClient.Builder().addInterceptor(chain -> {
                // When the property is unset or is not a URL, parse gives null and the request
                // goes out unchanged, as the library always sends it.
                HttpUrl to = HttpUrl.parse(System.getProperty("market.server", ""));
                HttpUrl url = chain.request().url();
                return chain.proceed(to == null ? chain.request() : chain.request().newBuilder()
                        .url(url.newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build()).build());
            });
            okHttpClient = builder.build();
        }
        return okHttpClient;
    }

    public static synchronized Handler getDelivery() {
        if (delivery == null) {
            delivery = new Handler(Looper.getMainLooper());
        }
        return delivery;
    }
}
