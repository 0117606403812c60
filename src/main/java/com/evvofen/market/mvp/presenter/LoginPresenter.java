/*
 * Handles account login for a LoginView. login and autoLogin build the same signed, Des-encoded
 * login request; they differ in how they touch the view and which username they store. On success
 * both chain into getUserInfo to fetch and store the profile. Results are persisted in Hawk under
 * "user_name", "channelid", "last_login_key" and "user_login_key", which is where other code reads
 * login state.
 */
package com.evvofen.market.mvp.presenter;

import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.evvofen.market.api.service.LoginService;
import com.evvofen.market.data.User;
import com.evvofen.market.data.reg_login.Simple;
import com.evvofen.market.data.reg_login.SimpleData;
import com.evvofen.market.data.userinfo.UserInfo;
import com.evvofen.market.mvp.model.ILoginModel;
import com.evvofen.market.mvp.model.impl.LoginModelImpl;
import com.evvofen.market.mvp.view.LoginView;
import com.evvofen.market.ui.activity.LoginActivity;
import com.evvofen.market.util.UserUtil;
import com.zqhy.mvplib.net.NetManager;
import com.zqhy.mvplib.presenter.BasePresenter;
import com.zqhy.mvplib.rx.RxManager;
import com.zqhy.mvplib.rx.RxSubscriber;
import com.zqhy.mvplib.utils.DeviceUtils;
import com.zqhy.mvplib.utils.UIHelper;
import com.zqhy.mvplib.utils.chuyou.AppUtils;
import com.zqhy.mvplib.utils.chuyou.Des;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;

public class LoginPresenter extends BasePresenter<LoginView> {
	/**
	 * Supplies the login Observable; it is set once in the constructor, while getUserInfo creates
	 * a LoginService directly.
	 */
	private ILoginModel mModel = null;

	public LoginPresenter() {
		mModel = new LoginModelImpl();
	}

	public void login(final String account, final String pwd1) {

		Map<String, String> map = new TreeMap<>();
		map.put("api", "login");
		map.put("username", account);
		map.put("device", DeviceUtils.getDeviceStr());

		try {
			// The password is URL-encoded before signing, so the sign covers the encoded form
			// rather than the raw text.
			map.put("password", URLEncoder.encode(pwd1, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		map.put("tgid", UserUtil.getTgid());

		// The sign is computed before it is added, so it covers every other key; an entry put
		// after this line would go out unsigned.
		map.put("sign", AppUtils.getSignKey(map));

		Map<String, String> mMap = new TreeMap<>();
		mMap.put("data", Des.encode(AppUtils.MapToString(map)));
		RxManager.getInstance().doSubscribe(mModel.getLoginData(mMap.get("data")), new RxSubscriber<Simple>(false) {
			@Override
			protected void _showProgressDlg() {
				// The cast assumes the attached view is a LoginActivity, and requestOver is also
				// called here, before any response arrives.
				if (mView != null) {
					((LoginActivity) mView).loading();
					mView.requestOver();
				}
			}

			@Override
			protected void _cancelProgressDlg() {
				if (mView != null) {
					((LoginActivity) mView).loadingComplete();
				}
			}

			@Override
			protected void _onNext(Simple gift) {
				Logger.e(gift.toString());
				// Hawk is written only on isOK; otherwise the server message is shown and stored
				// login state is left unchanged.
				if (gift.isOK()) {
					mView.loginOK();
					Hawk.put("user_name", account);

					SimpleData Dt = gift.getData();
					Hawk.put("channelid", Dt.getTgid());
					// 记住密码：保存最近登录的账号
					User last = new User(Dt.getUsername(), pwd1);
					// 获取用户信息
					getUserInfo(Dt.getUsername(), Dt.getToken());

					// getUserInfo was started just above and runs asynchronously, so its result
					// may land before or after these writes. The full User carries uid, token and
					// tgid and is flagged as logged in, while last keeps only the name and
					// password.
					User user = new User(Dt.getUsername(), pwd1, Dt.getUid(), Dt.getToken(), Dt.getTgid());
					user.setLogin(true);
					Hawk.put("last_login_key", last);
					Hawk.put("user_login_key", user);
				} else {
					UIHelper.showToast(gift.getMsg());
				}
			}

			@Override
			protected void _onError() {
				Logger.e("onError");
				// On failure the view only hears that the request ended, and nothing in Hawk
				// changes.
				mView.requestOver();
			}
		});
	}

	/**
	 * Sends the same request as login but makes no view calls, so it can run without a visible
	 * screen. The stored user_name comes from the response rather than the argument.
	 */
	public void autoLogin(final String userName, final String pwd) {

		Map<String, String> map = new TreeMap<>();
		map.put("api", "login");
		map.put("username", userName);
		map.put("device", DeviceUtils.getDeviceStr());
		try {
			map.put("password", URLEncoder.encode(pwd, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		map.put("tgid", UserUtil.getTgid());

		map.put("sign", AppUtils.getSignKey(map));

		Map<String, String> mMap = new TreeMap<>();
		mMap.put("data", Des.encode(AppUtils.MapToString(map)));
		RxManager.getInstance().doSubscribe(mModel.getLoginData(mMap.get("data")), new RxSubscriber<Simple>(false) {
			@Override
			protected void _showProgressDlg() {
			}

			@Override
			protected void _cancelProgressDlg() {
			}

			@Override
			protected void _onNext(Simple gift) {
				Logger.e(gift.toString());
				if (gift.isOK()) {
					SimpleData Dt = gift.getData();
					Hawk.put("user_name", Dt.getUsername());
					Hawk.put("channelid", Dt.getTgid());
					// 记住密码：保存最近登录的账号
					User last = new User(Dt.getUsername(), pwd);
					// 获取用户信息
					getUserInfo(Dt.getUsername(), Dt.getToken());

					User user = new User(Dt.getUsername(), pwd, Dt.getUid(), Dt.getToken(), Dt.getTgid());
					user.setLogin(true);
					Hawk.put("last_login_key", last);
					Hawk.put("user_login_key", user);
				} else {
					UIHelper.showToast(gift.getMsg());
				}
			}

			@Override
			protected void _onError() {
				Logger.e("onError");
			}
		});
	}

	/**
	 * Needs the token returned by a successful login. The response data reaches
	 * UserUtil.setUserInfo only when its state equals "ok"; failures are only logged.
	 */
	public void getUserInfo(final String username, final String token) {

		Map<String, String> map = new TreeMap<>();
		map.put("api", "userinfo");
		map.put("username", username);
		map.put("token", token);
		map.put("tgid", UserUtil.getTgid());
		map.put("sign", AppUtils.getSignKey(map));
		Map<String, String> mMap = new TreeMap<>();
		mMap.put("data", Des.encode(AppUtils.MapToString(map)));
		LoginService mService = NetManager.getInstance().create(LoginService.class);

		RxManager.getInstance().doSubscribe(mService.getUserInfo(mMap.get("data")), new RxSubscriber<UserInfo>(false) {
			@Override
			protected void _showProgressDlg() {
			}

			@Override
			protected void _cancelProgressDlg() {
			}

			@Override
			protected void _onNext(UserInfo gift) {
				if (gift.getState().equals("ok")) {
					UserUtil.setUserInfo(gift.getData());
					Logger.e("userInfo OK");
				}
			}

			@Override
			protected void _onError() {
				Logger.e("onError");
			}
		});
	}
}
