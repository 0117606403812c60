/*
 * Changes the signed-in user's password and then ends the session. changePwd sends the user's name
 * and token with the old and new passwords, each URL-encoded, signed and passed through
 * Des.encode, to FeedService.changePwd. On success the new password is recorded as the last login
 * and UserUtil.logOut is called. Only then is the view told, so it runs with the user already
 * logged out.
 */
package com.evvofen.market.mvp.presenter;

import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.evvofen.market.api.service.FeedService;
import com.evvofen.market.data.User;
import com.evvofen.market.data.reg_login.Simple;
import com.evvofen.market.data.reg_login.SimpleData;
import com.evvofen.market.mvp.view.PwdView;
import com.evvofen.market.ui.activity.ChangePwdActivity;
import com.evvofen.market.util.UserUtil;
import com.zqhy.mvplib.net.NetManager;
import com.zqhy.mvplib.presenter.BasePresenter;
import com.zqhy.mvplib.rx.RxManager;
import com.zqhy.mvplib.rx.RxSubscriber;
import com.zqhy.mvplib.utils.UIHelper;
import com.zqhy.mvplib.utils.chuyou.AppUtils;
import com.zqhy.mvplib.utils.chuyou.Des;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;

public class PwdPresenter extends BasePresenter<PwdView> {


	/**
	 * 修改密码
	 *
	 * @param oldpwd   原密码
	 * @param npwd1    新密码
	 * @param npwd2    重复密码
	 */
	public void changePwd(final String oldpwd, final String npwd1, String npwd2) {
		// The keys are signed in sorted order: api, old_password, password, tgid, token, username.
		Map<String, String> params = new TreeMap<>();
		params.put("api", "setPassword");
		String tgid = UserUtil.getTgid();
		params.put("username", UserUtil.getUser().getUserName());
		params.put("token", UserUtil.getUser().getToken());
		try {
			// UTF-8 is always supported, so neither password entry is expected to be dropped by
			// the catch.
			params.put("old_password", URLEncoder.encode(oldpwd, "UTF-8"));
			params.put("password", URLEncoder.encode(npwd1, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		params.put("tgid", tgid);
		String sign = AppUtils.getSignKey(params);
		params.put("sign", sign);
		Logger.e("params:" + params.keySet());
		Map<String, String> map = new TreeMap<>();
		String mapStr = AppUtils.MapToString(params);
		String data = Des.encode(mapStr);
		map.put("data", data);
		FeedService service = NetManager.getInstance().create(FeedService.class);
		RxManager.getInstance().doSubscribe(service.changePwd(map.get("data")), new RxSubscriber<Simple>(false) {

			@Override
			protected void _showProgressDlg() {
				// The cast requires the view to be a ChangePwdActivity.
				if (mView != null) {
					((ChangePwdActivity) mView).loading();
				}
			}

			@Override
			protected void _cancelProgressDlg() {
				if (mView != null) {
					((ChangePwdActivity) mView).loadingComplete();
				}
			}

			@Override
			protected void _onNext(Simple gift) {
				Logger.e(gift.toString());
				if (gift.isOK()) {
					SimpleData simple = gift.getData();
					// 保存上次登录的用户
					User lastLoginUser = new User(simple.getUsername(), npwd1);
					// Stores the plain new password, not the URL-encoded form that was sent,
					// together with the username returned by the server.
					Hawk.put("last_login_key", lastLoginUser);
					// 登录过期
					UserUtil.logOut();
					// ok() runs after logOut, so the view sees the logged-out state.
					mView.ok();
				} else {
					// A rejection only shows the server message; the session is kept and the view
					// gets no callback.
					UIHelper.showToast(gift.getMsg());
				}

			}

			@Override
			protected void _onError() {
				Logger.e("onError");
			}
		});


	}

}
