/*
 * Sends registration requests by creating a RegisterService through NetManager and returning its
 * Observable of Simple. LoginModelImpl.getRegData performs the identical call.
 */
package com.evvofen.market.mvp.model.impl;

import com.evvofen.market.api.service.RegisterService;
import com.evvofen.market.data.reg_login.Simple;
import com.evvofen.market.mvp.model.IRegisterModel;
import com.zqhy.mvplib.net.NetManager;

import rx.Observable;

public class RegisterModelImpl implements IRegisterModel {

    @Override
    public Observable<Simple> getRegData(String data) {
        RegisterService registerService = NetManager.getInstance().create(RegisterService.class);
        return registerService.getRegData(data);
    }
}
