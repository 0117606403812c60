/*
 * Generic answer holder: a state string, a message and a payload of type T, each with a get/set
 * pair. Subclasses fix T so that one class names the whole answer type.
 */
package com.evvofen.market.data;

import java.io.Serializable;

/**
 * Answer whose data has the type the service names, e.g. BaseData<ArrayList<SplashAd>>.
 */
public class BaseData<T> implements Serializable {

    /**
     * Kept fixed so serialized copies stay readable; an instance serializes only if its data of
     * type T is itself serializable.
     */
    private static final long serialVersionUID = 4315802310569214374L;

    private String state;
    private String msg;
    private T data;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // getSimpleName makes each subclass print its own name, e.g. an Update prints
        // Update{state='ok', msg='...', data=...}.
        return getClass().getSimpleName() + "{" +
                "state='" + state + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
