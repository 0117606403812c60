/*
 * Sends account login, registration and user-detail requests, and on success stores the signed-in
 * user locally through Hawk and UserUtil. Each request builds a sorted parameter map, adds a sign
 * computed from it, flattens and encodes it with Des.encode, and hands the single resulting data
 * string to an Rx call run by RxManager. Login and registration share one success path: save the
 * account, start getUserInfo with the returned username and token, write the last-login and
 * current-user records, then notify the view. The progress callbacks cast the attached view to
 * DialogLoginActivity, so it must be that activity.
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
import com.evvofen.market.mvp.view.MeView;
import com.evvofen.market.ui.activity.DialogLoginActivity;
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

public class MePresenter extends BasePresenter<MeView> {

	/**
	 * Model that supplies the login and registration calls; it is created once in the constructor
	 * and reused for every request.
	 */
	private ILoginModel mModel = null;

	public MePresenter() {
		mModel = new LoginModelImpl();
	}

	/**
	 * The password is URL-encoded for the request, but the success handler keeps the plain pwd1 in
	 * both stored User records.
	 */
	public void login(final String account, final String pwd1) {
		// TreeMap keeps keys in ascending order, so once sign is added the map reads api, device,
		// password, sign, tgid, username.
		Map<String, String> params = new TreeMap<>();
		params.put("api", "login");
		params.put("username", account);
		params.put("device", DeviceUtils.getDeviceStr());
		try {
			// Every Java runtime must support UTF-8, so the catch is not expected to run; if it
			// did, the password entry would be missing from the request.
			params.put("password", URLEncoder.encode(pwd1, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		params.put("tgid", UserUtil.getTgid());
		// The sign is computed before it is inserted, so it covers every other entry but not
		// itself; any parameter added after this line would be sent unsigned.
		String sign = AppUtils.getSignKey(params);
		params.put("sign", sign);
		Map<String, String> map = new TreeMap<>();
		String mapStr = AppUtils.MapToString(params);
		// The whole flattened parameter string becomes one value. The map holds only this entry,
		// so map.get("data") below is just this encoded string.
		String data = Des.encode(mapStr);
		map.put("data", data);
		RxManager.getInstance().doSubscribe(mModel.getLoginData(map.get("data")), new RxSubscriber<Simple>(false) {

			@Override
			protected void _showProgressDlg() {
				if (mView != null) {
					((DialogLoginActivity) mView).loading("登录中...");
				}
			}

			@Override
			protected void _cancelProgressDlg() {
				if (mView != null) {
					((DialogLoginActivity) mView).loadingComplete();
				}
			}

			@Override
			protected void _onNext(final Simple gift) {
				Logger.e(gift.toString());
				if (gift.isOK()) {
					// Stores the account exactly as the user typed it, whereas register stores the
					// username returned by the server.
					Hawk.put("user_name", account);
					SimpleData simple = gift.getData();
					Hawk.put("channelid", simple.getTgid());
					// 保存上次成功登录的账号
					UserUtil.saveAccount(gift.getData().getUsername());
					// 保存上次成功登录的用户
					User lastLoginUser = new User(simple.getUsername(), pwd1);
					// 获取用户详情
					getUserInfo(simple.getUsername(), simple.getToken());
					// 保存当前登录成功的用户
					User user = new User(simple.getUsername(), pwd1, simple.getUid(), simple.getToken(), simple.getTgid());
					// getUserInfo was started just above and completes on its own; its result goes
					// to UserUtil.setUserInfo, not into this User object.
					user.setLogin(true);
					// 保存用户操作记录
					Hawk.put("last_login_key", lastLoginUser);
					Hawk.put("user_login_key", user);
					// The view is told of success only after both Hawk records are written, so it
					// can read them at once.
					mView.loginOK();
				} else {
					UIHelper.showToast(gift.getMsg());
					// A rejected response and a transport error both end in requestOver, which
					// lets the view leave its waiting state.
					mView.requestOver();
				}

			}

			@Override
			protected void _onError() {
				Logger.e("onError");
				mView.requestOver();
			}
		});
	}

	public void register(final String account, final String pwd1) {
		Map<String, String> params = new TreeMap<>();
		params.put("api", "reg");
		params.put("username", account);
		params.put("device", DeviceUtils.getDeviceStr());
		try {
			params.put("password", URLEncoder.encode(pwd1, "UTF-8"));
			// Registration takes a single password and sends it as both password and repassword,
			// so the two always match.
			params.put("repassword", URLEncoder.encode(pwd1, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// Login uses UserUtil.getTgid(), but here the channel id is read from the APK.
		params.put("tgid", AppUtils.getChannelFromApk(""));
		String sign = AppUtils.getSignKey(params);
		params.put("sign", sign);
		Logger.e("params:" + params.keySet());
		Map<String, String> map = new TreeMap<>();
		String mapStr = AppUtils.MapToString(params);
		String data = Des.encode(mapStr);
		map.put("data", data);

		RxManager.getInstance().doSubscribe(mModel.getRegData(map.get("data")), new RxSubscriber<Simple>(false) {
			@Override
			protected void _showProgressDlg() {
				if (mView != null) {
					((DialogLoginActivity) mView).loading("注册中...");
				}
			}

			@Override
			protected void _cancelProgressDlg() {
				if (mView != null) {
					((DialogLoginActivity) mView).loadingComplete();
				}
			}

			@Override
			protected void _onNext(final Simple gift) {
				Logger.e(gift.toString());
				if (gift.isOK()) {
					SimpleData simple = gift.getData();
					Hawk.put("user_name", simple.getUsername());
					Hawk.put("channelid", simple.getTgid());
					// 保存上次成功登录的账号
					UserUtil.saveAccount(gift.getData().getUsername());
					User lastLoginUser = new User(simple.getUsername(), pwd1);
					// 获取用户详情
					getUserInfo(simple.getUsername(), simple.getToken());
					// 当前登录的用户
					User user = new User(simple.getUsername(), pwd1, simple.getUid(), simple.getToken(), simple.getTgid());
					user.setLogin(true);
					// 保存在用户操作记录
					Hawk.put("last_login_key", lastLoginUser);
					Hawk.put("user_login_key", user);
					// Apart from the stored user_name and the final callback, registration success
					// matches login: the account is saved, details are fetched, and the last-login
					// and current-user records are written.
					mView.registOK();
				} else {
					UIHelper.showToast(gift.getMsg());
					mView.requestOver();
				}

			}

			@Override
			protected void _onError() {
				Logger.e("onError");
				mView.requestOver();
			}
		});

	}

	/**
	 * 登录成功后获取用户详情
	 *
	 * @param name
	 * @param token
	 */
	public void getUserInfo(final String name, final String token) {
		// Needs the username and token from a successful login or registration. The request is
		// signed and encoded the same way as the other requests.
		Map<String, String> params = new TreeMap<>();
		params.put("api", "userinfo");
		params.put("username", name);
		params.put("token", token);
		params.put("tgid", UserUtil.getTgid());
		String sign = AppUtils.getSignKey(params);
		params.put("sign", sign);
		Logger.e("params:" + params);
		Map<String, String> map = new TreeMap<>();
		String mapStr = AppUtils.MapToString(params);
		String data = Des.encode(mapStr);
		map.put("data", data);
		LoginService service = NetManager.getInstance().create(LoginService.class);

		// The progress callbacks are empty, so no dialog appears alongside the login or
		// registration one.
		RxManager.getInstance().doSubscribe(service.getUserInfo(map.get("data")), new RxSubscriber<UserInfo>(false) {

			@Override
			protected void _showProgressDlg() {

			}

			@Override
			protected void _cancelProgressDlg() {

			}

			@Override
			protected void _onNext(UserInfo gift) {
				// Details are stored only when the state is exactly "ok". Any other state is
				// ignored and any error is only logged, and the caller is never told.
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
