// Stand-in for the maker's mvplib Retrofit factory: each service is built on its own BASE_URL;
// the system property "market.server" (e.g. http://127.0.0.1:8123) replaces every URL's host.

package com.zqhy.mvplib.net;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class NetManager {

    private static final NetManager INSTANCE = new NetManager();

    private final OkHttpClient client = new OkHttpClient();
    private final Map<String, Retrofit> retrofits = new HashMap<>();

    public static NetManager getInstance() {
        return INSTANCE;
    }

    /** Points scheme://host[:port] of url at the "market.server" property, if set; keeps the path. */
    public static String url(String url) {
        String server = System.getProperty("market.server");
        int host = url.indexOf("://");
        if (server == null || server.isEmpty() || host < 0) {
            return url;
        }
        int path = url.indexOf('/', host + 3);
        return path < 0 ? server : server + url.substring(path);
    }

    public synchronized <T> T create(Class<T> service) {
        String baseUrl;
        try {
            baseUrl = url((String) service.getField("BASE_URL").get(null));
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new IllegalArgumentException(service.getName() + " has no BASE_URL", e);
        }
        Retrofit retrofit = retrofits.get(baseUrl);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            retrofits.put(baseUrl, retrofit);
        }
        return retrofit.create(service);
    }
}
