/* Stands in for OkGo 2.x's PostRequest: params go into a form body. */

package com.lzy.okgo.request;

import okhttp3.FormBody;
import okhttp3.Request;

public class PostRequest extends BaseRequest<PostRequest> {

    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected Request generateRequest() {
        FormBody.Builder body = new FormBody.Builder();
        for (String[] p : params) {
            body.add(p[0], p[1]);
        }
        return new Request.Builder().url(url).tag(tag).post(body.build()).build();
    }
}
