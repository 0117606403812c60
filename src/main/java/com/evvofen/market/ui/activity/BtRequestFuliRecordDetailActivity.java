/*
 * Shows one request record read from Hawk under a fixed key; nothing is fetched over the network.
 * When no record is stored, the layout stays unfilled and no click handlers are attached. The key
 * is removed only when the screen is finishing.
 */
package com.evvofen.market.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.evvofen.market.R;
import com.evvofen.market.data.bt.BtRecord;
import com.evvofen.market.mvp.presenter.BtRequestDetailPresenter;
import com.evvofen.market.mvp.view.BtRequestDetailView;
import com.zqhy.mvplib.ui.activity.BaseMvpActivity;

public class BtRequestFuliRecordDetailActivity extends BaseMvpActivity<BtRequestDetailView, BtRequestDetailPresenter>
		implements BtRequestDetailView {
	private RelativeLayout mHeader_back;
	private TextView mTv_game_name;
	private TextView mTv_game_account;
	private TextView mTv_game_juese;
	private TextView mTv_game_area;
	private TextView mTv_juese_id;
	private TextView mTv_time;
	private TextView mTv_num;
	private TextView mBtn_back;
	private BtRecord.DataBean bean;

	@Override
	protected BtRequestDetailPresenter initPresenter() {
		return new BtRequestDetailPresenter();
	}

	@Override
	protected void fetchData() {

	}

	@Override
	protected int initLayoutId() {
		return R.layout.activity_bt_record_detail;
	}

	@Override
	protected void initView() {
		setStatesBar(R.color.app_qing);
		// The key is deleted once the screen finishes, so a screen created again (after a rotation,
		// say) still finds its record.
		bean = Hawk.get("btrecoardbeankey");
		// Without a record, even the back header gets no listener, so leaving depends on the
		// system back action.
		if (bean != null) {
			mHeader_back = (RelativeLayout) findViewById(R.id.header_back);
			mTv_game_name = (TextView) findViewById(R.id.tv_game_name);
			mTv_game_account = (TextView) findViewById(R.id.tv_game_account);
			mTv_game_juese = (TextView) findViewById(R.id.tv_game_juese);
			mTv_game_area = (TextView) findViewById(R.id.tv_game_area);
			mTv_juese_id = (TextView) findViewById(R.id.tv_juese_id);
			mTv_time = (TextView) findViewById(R.id.tv_time);
			mTv_num = (TextView) findViewById(R.id.tv_num);
			mBtn_back = (TextView) findViewById(R.id.btn_back);

			mHeader_back.setOnClickListener(v -> finish());
			mBtn_back.setOnClickListener(v -> finish());

			mTv_game_name.setText(bean.getGamename());
			mTv_game_account.setText(bean.getAccount());
			mTv_game_area.setText(bean.getBackorderid());
			String role_id = bean.getRole_id();
			// A null or empty role id is shown as a fixed placeholder rather than a blank row.
			if (role_id == null || role_id.isEmpty()) {
				role_id = "无";
			}
			mTv_juese_id.setText(role_id);
			mTv_game_juese.setText(bean.getRolename());
			mTv_num.setText(bean.getTotal());
			mTv_time.setText(bean.getPayday());
		}
	}

	@Override
	protected void initData() {

	}

	@Override
	public void onError() {

	}

	@Override
	protected void onDestroy() {
		// isFinishing() is false when the screen is destroyed to be recreated, so the record
		// survives that case.
		if (isFinishing()) {
			Hawk.delete("btrecoardbeankey");
		}
		super.onDestroy();
	}
}
