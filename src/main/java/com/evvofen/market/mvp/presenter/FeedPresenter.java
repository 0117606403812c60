/*
 * Sends a user feedback message to the server and reports success to the feedback screen. feedBack
 * builds a sorted parameter map holding the user's name and token, the URL-encoded text and a sign
 * over the other fields. It then flattens and Des-encodes the map and submits that single string
 * through FeedService, with RxManager subscribing. The subscriber drives the FeedBackActivity
 * loading indicator and calls mView.ok() only when the response's isOK() is true; errors are only
 * logged.
 */
package com.evvofen.market.mvp.presenter;

import com.orhanobut.logger.Logger;
import com.evvofen.market.api.service.FeedService;
import com.evvofen.market.data.BaseD;
import com.evvofen.market.mvp.view.FeedView;
import com.evvofen.market.ui.activity.FeedBackActivity;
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

public class FeedPresenter extends BasePresenter<FeedView> {

    public FeedPresenter() {
    }

    /**
     * A TreeMap iterates its keys in sorted order, so getSignKey and MapToString see the same
     * order whatever order the put calls use.
     */
    public void feedBack(String contact, String content) {
        Map<String, String> param = new TreeMap<>();
        param.put("api", "suggestion");
        param.put("contact", contact);
        param.put("username", UserUtil.getUser().getUserName());
        param.put("token", UserUtil.getUser().getToken());
        try {
            // The text is encoded before it is signed and flattened, e.g. "a b&c" becomes
            // "a+b%26c"; if the encoding were unsupported, content would be missing from the
            // request.
            param.put("content", URLEncoder.encode(content, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        param.put("tgid", UserUtil.getTgid());
        // sign has to be added last, because getSignKey only sees the fields already in the map; a
        // field put after this line would be sent but left out of the signed input.
        param.put("sign", AppUtils.getSignKey(param));
        Logger.e("params:" + param.get("api"));
        Map<String, String> param1 = new TreeMap<>();
        // The whole signed map becomes one Des-encoded value; param1 only holds it under "data"
        // until it is passed to sendFeedback.
        param1.put("data", Des.encode(AppUtils.MapToString(param)));
        FeedService service = NetManager.getInstance().create(FeedService.class);
        RxManager.getInstance().doSubscribe(service.sendFeedback(param1.get("data")), new RxSubscriber<BaseD>(false) {
            @Override
            protected void _showProgressDlg() {
                // Skips the indicator when no view is attached; an attached view must be a
                // FeedBackActivity, or the cast throws ClassCastException.
                if (null != mView) {
                    ((FeedBackActivity) mView).loading();
                }
            }

            @Override
            protected void _cancelProgressDlg() {
                if (null != mView) {
                    ((FeedBackActivity) mView).loadingComplete();
                }
            }

            @Override
            protected void _onNext(BaseD gift) {
                Logger.e(gift.toString());
                // A response that is not OK produces no toast and no callback, so the screen is
                // left as it was.
                if (gift.isOK()) {
                    UIHelper.showToast("反馈成功.谢谢您的意见或建议.我们将以最大的努力帮助您!");
                    mView.ok();
                }
            }

            @Override
            protected void _onError() {
                Logger.e("onError");
            }
        });
    }
}
