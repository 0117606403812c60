/*
 * Collects a feedback text and an optional contact, refuses an empty text with a toast, and hands
 * both to FeedPresenter. The presenter's ok callback closes the screen. onError, initData and
 * fetchData do nothing, so after a failed send the form stays open with the typed text still in
 * it.
 */
package com.evvofen.market.ui.activity;

import android.widget.EditText;

import com.evvofen.market.R;
import com.evvofen.market.mvp.presenter.FeedPresenter;
import com.evvofen.market.mvp.view.FeedView;
import com.evvofen.market.share.ShareUtils;
import com.zqhy.mvplib.ui.activity.BaseMvpActivity;
import com.zqhy.mvplib.utils.UIHelper;

/**
 * Sends a suggestion with an optional contact. Opened from the "me" page only when logged in, as
 * the presenter needs the session. The presenter shows the thank-you toast itself.
 */
public class FeedBackActivity extends BaseMvpActivity<FeedView, FeedPresenter> implements FeedView {
    private EditText etContact;
    private EditText etContent;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        setStatesBar(R.color.app_light_qing);
        findViewById(R.id.header_back).setOnClickListener(v -> finish());
        // A null second argument gives the share dialog no game, as on the other headers;
        // GameDetailFragment passes its game info instead.
        findViewById(R.id.header_share).setOnClickListener(v -> ShareUtils.showDlg(this, null));
        etContact = (EditText) findViewById(R.id.et_contact);
        etContent = (EditText) findViewById(R.id.et_content);
        findViewById(R.id.btn_commit).setOnClickListener(v -> commit());
    }

    private void commit() {
        // Trimmed, so text made only of spaces counts as empty and is refused; the contact is
        // trimmed too but may stay empty.
        String content = etContent.getText().toString().trim();
        if (content.isEmpty()) {
            UIHelper.showToast("请输入您的意见或建议!");
        } else {
            mPresenter.feedBack(etContact.getText().toString().trim(), content);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected FeedPresenter initPresenter() {
        return new FeedPresenter();
    }

    @Override
    protected void fetchData() {

    }

    @Override
    public void onError() {

    }

    @Override
    public void ok() {
        finish();
    }
}
