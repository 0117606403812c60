/*
 * Stands in for OkGo 2.x's BaseRequest: url, tag and params of one request, run on the shared client.
 */

package com.lzy.okgo.request;

import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.convert.Converter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public abstract class BaseRequest<R extends BaseRequest> {

    protected String url;
    protected Object tag;
    protected List<String[]> params = new ArrayList<>();

    public BaseRequest(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value) {
        params.add(new String[]{key, value});
        return (R) this;
    }

    protected abstract Request generateRequest();

    public Call getRawCall() {
        return OkGo.getOkHttpClient().newCall(generateRequest());
    }

    /** Runs the request on okhttp's threads; onSuccess or onError is delivered on the main thread. */
    public <T> void execute(AbsCallback<T> callback) {
        // This stub never calls the callback's onBefore or onAfter, and it does no caching,
        // whereas OkGo 2.x's execute calls onBefore before the request and onAfter once it ends.
        getRawCall().enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("OkGo", "request failed: " + url, e);
                OkGo.getDelivery().post(() -> callback.onError(call, null, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    T t = callback.convertSuccess(response);
                    OkGo.getDelivery().post(() -> callback.onSuccess(t, call, response));
                } catch (Exception e) {
                    Log.e("OkGo", "request failed: " + url, e);
                    OkGo.getDelivery().post(() -> callback.onError(call, response, e));
                } finally {
                    response.close();
                }
            }
        });
    }

    public <T, E> E getCall(Converter<T> converter, CallAdapter<E> adapter) {
        return adapter.adapt(this, converter);
    }
}
