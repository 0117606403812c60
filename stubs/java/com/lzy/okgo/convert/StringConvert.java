/* Stands in for OkGo 2.x's StringConvert: the body as text. */

package com.lzy.okgo.convert;

import okhttp3.Response;

public class StringConvert implements Converter<String> {

    @Override
    public String convertSuccess(Response response) throws Exception {
        return response.body().string();
    }
}
