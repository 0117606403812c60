/* Stands in for OkGo 2.x's CallAdapter: wraps a request and its converter into E. */

package com.lzy.okgo.adapter;

import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.request.BaseRequest;

public interface CallAdapter<E> {

    <T> E adapt(BaseRequest<?> request, Converter<T> converter);
}
