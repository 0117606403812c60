/*
 * The reply envelope for account actions. isOK puts the literal first, so a null state gives false
 * instead of throwing.
 */
package com.evvofen.market.data.reg_login;

import com.evvofen.market.data.BaseData;

/**
 * Answer to login, registration and password change.
 */
public class Simple extends BaseData<SimpleData> {

    public boolean isOK() {
        return "ok".equals(getState());
    }
}
