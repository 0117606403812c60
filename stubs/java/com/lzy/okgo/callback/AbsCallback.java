/*
 * Stands in for OkGo 2.x's AbsCallback: converts the response, then onSuccess on the main thread,
 * or onError there when the request fails.
 */

package com.lzy.okgo.callback;

import com.lzy.okgo.convert.Converter;

import okhttp3.Call;
import okhttp3.Response;

public abstract class AbsCallback<T> implements Converter<T> {

    public abstract void onSuccess(T t, Call call, Response response);

    public void onError(Call call, Response response, Exception e) {
    }
}
