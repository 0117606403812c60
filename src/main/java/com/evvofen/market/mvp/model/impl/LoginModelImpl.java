/*
 * Forwards login and registration requests to their network services. Each call creates the
 * service via NetManager and returns the Observable of Simple results.
 */
package com.evvofen.market.mvp.model.impl;

import com.evvofen.market.api.service.LoginService;
import com.evvofen.market.api.service.RegisterService;
import com.evvofen.market.data.reg_login.Simple;
import com.evvofen.market.mvp.model.ILoginModel;
import com.zqhy.mvplib.net.NetManager;

import rx.Observable;

public class LoginModelImpl implements ILoginModel {

    @Override
    public Observable<Simple> getLoginData(String data) {
        LoginService loginService = NetManager.getInstance().create(LoginService.class);
        return loginService.getLoginData(data);
    }

    @Override
    public Observable<Simple> getRegData(String data) {
        RegisterService registerService = NetManager.getInstance().create(RegisterService.class);
        return registerService.getRegData(data);
    }

}
