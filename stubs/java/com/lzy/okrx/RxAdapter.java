/*
 * Stands in for okrx's RxAdapter: an Observable that runs the request on the io scheduler on each
 * subscription and emits the converted body (HTTP failures go to onError).
 */

package com.lzy.okrx;

import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.request.BaseRequest;

import okhttp3.Response;
import rx.Observable;
import rx.schedulers.Schedulers;

public class RxAdapter<T> implements CallAdapter<Observable<T>> {

    public static <T> RxAdapter<T> create() {
        return new RxAdapter<>();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <R> Observable<T> adapt(BaseRequest<?> request, Converter<R> converter) {
        return Observable.fromCallable(() -> {
            try (Response response = request.getRawCall().execute()) {
                if (!response.isSuccessful()) {
                    throw new java.io.IOException("HTTP " + response.code());
                }
                return (T) converter.convertSuccess(response);
            }
        }).subscribeOn(Schedulers.io());
    }
}
