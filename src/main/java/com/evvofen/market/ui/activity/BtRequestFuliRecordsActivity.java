/*
 * Lists the signed-in user's request records in a single load with no paging. fetchData checks the
 * login first and closes the screen with a toast when there is none; otherwise the presenter
 * fetches the list and delivers it to onRecordOk, which adds it to the adapter.
 */
package com.evvofen.market.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.evvofen.market.R;
import com.evvofen.market.data.bt.BtRecord;
import com.evvofen.market.mvp.presenter.BtRecordPresenter;
import com.evvofen.market.mvp.view.BtRecordView;
import com.evvofen.market.ui.adapter.BtRecordAdapter;
import com.evvofen.market.util.UserUtil;
import com.zqhy.mvplib.ui.activity.BaseMvpActivity;
import com.zqhy.mvplib.ui.widget.ItemDivider;
import com.zqhy.mvplib.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class BtRequestFuliRecordsActivity extends BaseMvpActivity<BtRecordView, BtRecordPresenter> implements BtRecordView {
	private LRecyclerView lrlv;
	private BtRecordAdapter adapter;
	private LinearLayout noView;

	@Override
	protected BtRecordPresenter initPresenter() {
		return new BtRecordPresenter();
	}

	@Override
	protected void fetchData() {
		if (UserUtil.isLogin()) {
			mPresenter.getRecordList();
		}else {
			UIHelper.showToast("您还没有到登录!请登录后重试.");
			// Finishing here means no record request is made for a logged-out user.
			finish();
		}
	}

	@Override
	protected int initLayoutId() {
		return R.layout.activity_bt_records;
	}

	@Override
	protected void initView() {
		setStatesBar(R.color.app_qing);
		View back = findViewById(R.id.header_back);
		back.setOnClickListener(v -> finish());

		lrlv = (LRecyclerView) findViewById(R.id.lrlv);
		lrlv.setLayoutManager(new LinearLayoutManager(this));
		lrlv.addItemDecoration(new ItemDivider(this, R.drawable.item_divider));
		adapter = new BtRecordAdapter(this,new ArrayList<BtRecord.DataBean>());
		lrlv.setAdapter(new LRecyclerViewAdapter(adapter));
		// Refresh and load-more are turned off, so the records come from the single fetchData
		// call.
		lrlv.setPullRefreshEnabled(false);
		lrlv.setLoadMoreEnabled(false);

		noView = (LinearLayout) findViewById(R.id.ll_no_view);
	}

	@Override
	protected void initData() {

	}

	@Override
	public void onError() {

	}

	@Override
	public void onRecordOk(List<BtRecord.DataBean> data) {
		// New records are appended, not swapped in, so each onRecordOk call adds to what is
		// already shown.
		if (data != null && data.size() > 0) {
			adapter.addAll(data);
			adapter.notifyDataSetChanged();
		}
		// Set on every response, even a null or empty one, so the no-data view is in place
		// whenever the adapter holds no records.
		lrlv.setEmptyView(noView);
	}
}
