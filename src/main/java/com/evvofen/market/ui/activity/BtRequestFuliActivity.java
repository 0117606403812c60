/*
 * Collects a game account, role, role ID, server area, charge date and amount, and submits them
 * through the presenter for the game whose id arrives in the intent. Typing an account clears any
 * earlier date and amount and asks the presenter for that account's qualifying charge days.
 * onRewardOk stores those days in days_day, the times icon lists them inline, and picking one
 * fills the date and amount fields. Past accounts are fetched once on start and offered in a
 * dropdown; choosing one rewrites the account field, which starts the charge-day lookup again.
 */
package com.evvofen.market.ui.activity;

import android.content.Intent;
import android.support.v7.widget.ListPopupWindow;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvofen.market.R;
import com.evvofen.market.data.bt.BtRecordTimes;
import com.evvofen.market.mvp.presenter.BtFuliPresenter;
import com.evvofen.market.mvp.view.BtFuliView;
import com.evvofen.market.ui.adapter.BtRewardTimesAdapter;
import com.evvofen.market.util.DataStringUtils;
import com.evvofen.market.util.UserUtil;
import com.zqhy.mvplib.manager.SyLinearLayoutManager;
import com.zqhy.mvplib.ui.activity.BaseMvpActivity;
import com.zqhy.mvplib.ui.widget.ItemDivider;
import com.zqhy.mvplib.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class BtRequestFuliActivity extends BaseMvpActivity<BtFuliView, BtFuliPresenter> implements BtFuliView {
	private RelativeLayout mHeader_back;
	private EditText mEt_game_account;
	private EditText mEt_game_juese;
	private EditText mEt_game_area;
	private EditText mEt_time;
	private EditText mEt_num;
	private EditText mEt_juese_id;
	private TextView mBtn_sure;
	private TextView mTvGameName;
	/**
	 * Filled only by onHistoryOk; the history popup's ArrayAdapter is built on this same list
	 * object.
	 */
	private ArrayList<String> historys = new ArrayList<>();
	private String gameid;
	private String gameName;
	private ArrayAdapter<String> gameAdapter;
	private ListPopupWindow gameAccountPopup;
	private PopupWindow popupWindow;
	private RecyclerView rlv;
	private BtRewardTimesAdapter adapter;
	/**
	 * Null means no qualifying charge days; it is never an empty list, because onRewardOk maps an
	 * empty or null response to null and times() tests only for null.
	 */
	private List<BtRecordTimes.DataBean.DaysBean> days_day;
	private Button mBtn_history;
	private TextView tvCharge;

	@Override
	protected BtFuliPresenter initPresenter() {
		return new BtFuliPresenter();
	}

	@Override
	protected void fetchData() {
		// The result comes back through onHistoryOk.
		mPresenter.getHistoryAccounts();
	}

	@Override
	protected int initLayoutId() {
		return R.layout.activity_bt_fuli_request;
	}

	@Override
	protected void initView() {
		// May be null when the extra is absent, in which case submit sends nothing.
		gameid = getIntent().getStringExtra("gameid");
		gameName = getIntent().getStringExtra("gamename");
		findViewById(R.id.iv_times).setOnClickListener(v -> times());
		tvCharge = (TextView) findViewById(R.id.tv_charge);
		setStatesBar(R.color.app_qing);
		mHeader_back = (RelativeLayout) findViewById(R.id.header_back);
		mEt_game_account = (EditText) findViewById(R.id.et_game_account);
		mEt_game_account.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Runs on every edit, including the setText from the history popup: the old day
				// choice, summary and list are cleared before the new lookup, so a date and amount
				// from another account cannot be submitted.
				tvCharge.setVisibility(View.GONE);
				days_day = null;
				rlv.setVisibility(View.GONE);
				tvCharge.setVisibility(View.GONE);
				mEt_time.setText("");
				mEt_num.setText("");
				String account = mEt_game_account.getText().toString().trim();
				// The account is trimmed, so "abc " and "abc" query the same way; the answer
				// arrives in onRewardOk.
				mPresenter.getTimes(gameid, account);
			}
		});
		mEt_game_juese = (EditText) findViewById(R.id.et_game_juese);
		mEt_juese_id = (EditText) findViewById(R.id.et_juese_id);
		mEt_game_area = (EditText) findViewById(R.id.et_game_area);
		mEt_time = (EditText) findViewById(R.id.et_time);
		mEt_num = (EditText) findViewById(R.id.et_num);
		mBtn_sure = (TextView) findViewById(R.id.btn_sure);
		mBtn_history = (Button) findViewById(R.id.btn_history_account);
		mTvGameName = (TextView) findViewById(R.id.tv_game_name);

		findViewById(R.id.tv_require_logs).setOnClickListener(v -> records());
		mTvGameName.setText(gameName);
		mHeader_back.setOnClickListener(v -> finish());
		mBtn_sure.setOnClickListener(v -> submit());
		mBtn_history.setOnClickListener(v -> showHistory());

		// Starts with an empty adapter; showRlv fills it from days_day each time it opens.
		rlv = (RecyclerView) findViewById(R.id.rlv);
		rlv.setLayoutManager(new SyLinearLayoutManager(this));
		rlv.addItemDecoration(new ItemDivider(this, R.drawable.item_divider));
		adapter = new BtRewardTimesAdapter(this, new ArrayList<BtRecordTimes.DataBean.DaysBean>());
		rlv.setAdapter(adapter);
	}

	/**
	 * Toggles the account dropdown, building it on the first call and reusing it afterwards.
	 */
	private void showHistory() {
		if (historys.size() == 0) {
			UIHelper.showToast("对不起,您还没有历史账号!");
		}else {
			if (gameAccountPopup == null) {
				gameAccountPopup = new ListPopupWindow(this);
				gameAccountPopup.setAnchorView(mEt_game_account);
				gameAccountPopup.setContentWidth(mEt_game_area.getMeasuredWidth());
				gameAccountPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
				gameAccountPopup.setAnimationStyle(0);
				gameAdapter = new ArrayAdapter<>(this, R.layout.item_rlv_my_account, R.id.tv, historys);
				gameAccountPopup.setAdapter(gameAdapter);
				gameAccountPopup.setOnItemClickListener((parent, view, position, id) -> {
					// Writing the account fires the text watcher above, which resets the charge
					// fields and re-queries.
					mEt_game_account.setText(historys.get(position));
					gameAccountPopup.dismiss();
				});
				// Outside touches no longer dismiss the dropdown, so it closes on a pick or a
				// second press of the history button.
				gameAccountPopup.setForceIgnoreOutsideTouch(true);
			}
			if (gameAccountPopup.isShowing()) {
				gameAccountPopup.dismiss();
			} else {
				gameAccountPopup.show();
			}
		}
	}

	/**
	 * Shows a toast instead of an empty list when no charge day qualifies.
	 */
	private void times() {
		if (days_day == null) {
			UIHelper.showToast("您没有符合要求的充值记录哦!");
		}else {
			showRlv();
		}
	}

	/**
	 * Toggles the inline list; opening it hides the charge summary and reloads the adapter from
	 * the current days_day.
	 */
	private void showRlv() {
		if (rlv.getVisibility() == View.VISIBLE) {
			rlv.setVisibility(View.GONE);
		}else {
			tvCharge.setVisibility(View.GONE);
			adapter.setAll(days_day);
			adapter.notifyDataSetChanged();
			rlv.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Toggles a dropdown under the time field listing days_day; the first call inflates it and
	 * points the adapter field at the popup's list, while later calls refill that adapter and show
	 * it again.
	 */
	private void showPop() {
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}else {
			if (popupWindow == null) {
				View view = View.inflate(this, R.layout.pop_times, null);
				RecyclerView rlv = (RecyclerView) view.findViewById(R.id.rlv);
				rlv.setLayoutManager(new SyLinearLayoutManager(this));
				rlv.addItemDecoration(new ItemDivider(this, R.drawable.item_divider));
				adapter = new BtRewardTimesAdapter(this,days_day);
				rlv.setAdapter(adapter);
				popupWindow = new PopupWindow(view, mEt_game_account.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT,true);
				popupWindow.setTouchable(true);
				popupWindow.setOutsideTouchable(true);
				popupWindow.showAsDropDown(mEt_time, 0, 0);
			}else {
				adapter.setAll(days_day);
				adapter.notifyDataSetChanged();
				popupWindow.showAsDropDown(mEt_time, 0, 0);
			}
		}
	}

	@Override
	protected void initData() {

	}

	/**
	 * A logged-out user is sent to the login dialog instead of the records list.
	 */
	private void records() {
		if (UserUtil.isLogin()) {
			startActivity(new Intent(this,BtRequestFuliRecordsActivity.class));
		}else {
			startActivity(new Intent(this,DialogLoginActivity.class));
		}
	}

	/**
	 * Sends the trimmed field values exactly as entered; no request is made when gameid is null or
	 * empty.
	 */
	private void submit() {
		String account = mEt_game_account.getText().toString().trim();
		String area = mEt_game_area.getText().toString().trim();
		String juese = mEt_game_juese.getText().toString().trim();
		String jueseId = mEt_juese_id.getText().toString().trim();
		String num = mEt_num.getText().toString().trim();
		String date = mEt_time.getText().toString().trim();

		if (gameid != null && !gameid.isEmpty()) {
			mPresenter.requestFuli(gameid, account, area, juese, jueseId, num, date);
		}
	}

	@Override
	public void onError() {

	}

	@Override
	public void requestOk() {
		// A successful request closes the form.
		finish();
	}

	@Override
	public void onRewardOk(List<BtRecordTimes.DataBean.DaysBean> days_day) {
		rlv.setVisibility(View.GONE);
		if (days_day == null || days_day.size() == 0) {
			this.days_day = null;
		}else {
			this.days_day = days_day;
		}
	}

	@Override
	public void onHistoryOk(List<String> data) {
		if (data != null && data.size() > 0) {
			ArrayList<String> list = new ArrayList<>();
			for (String s : data) {
				if (!list.contains(s)) {
					list.add(s);
				}
			}
			historys.addAll(list);
		}
	}

	/**
	 * Hides the list and writes a readable date with the total into the summary, while the date
	 * and amount fields get the raw day and total values; these fields are not watched, so no new
	 * lookup starts.
	 */
	public void onRewardTimeClick(BtRecordTimes.DataBean.DaysBean dataBean) {
		rlv.setVisibility(View.GONE);
		String s = DataStringUtils.int2str(dataBean.getDay());
		tvCharge.setText(s + "  充值总金额为"+dataBean.getTotal()+"元");
		mEt_time.setText(""+dataBean.getDay());
		mEt_num.setText(""+dataBean.getTotal());
		tvCharge.setVisibility(View.VISIBLE);
	}
}
