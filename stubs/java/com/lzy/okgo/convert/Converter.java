/* Stands in for OkGo 2.x's Converter: turns a response into the caller's type (off the main thread). */

package com.lzy.okgo.convert;

import okhttp3.Response;

public interface Converter<T> {

    T convertSuccess(Response response) throws Exception;
}
