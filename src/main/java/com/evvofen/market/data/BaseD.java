/*
 * Adds isOK, which is true only when the state is exactly "ok"; "OK" or a null state gives false.
 */
package com.evvofen.market.data;

/**
 * Answer whose data, if any, is a plain string.
 */
public class BaseD extends BaseData<String> {

    public boolean isOK() {
        return "ok".equals(getState());
    }
}
