/*
 * Lists exchangeable coupons, each with its amount, game and title, validity dates, length in days
 * and an exchange button. Pressing exchange opens an entry dialog for a game account. A non-empty
 * account is sent through ScqPresenter.bindAccount together with the coupon id. Its callback
 * closes the entry dialog and opens a confirmation dialog that repeats the account.
 */
package com.evvofen.market.ui.adapter;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.evvofen.market.R;
import com.evvofen.market.data.page_scq.ScqDataData;
import com.evvofen.market.mvp.presenter.ScqPresenter;
import com.zqhy.mvplib.ui.adapter.BaseRecycleViewAdapter;
import com.zqhy.mvplib.ui.adapter.ViewHolder;
import com.zqhy.mvplib.utils.DialogUtils;
import com.zqhy.mvplib.utils.UIHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ScqAdapter extends BaseRecycleViewAdapter<ScqDataData> {
    public ScqAdapter(Context context, List<ScqDataData> datas) {
        super(context, datas);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_rlv_scq;
    }

    @Override
    protected void convert(RecyclerView.ViewHolder recyclerHolder, final ScqDataData s) {
        ViewHolder holder=((ViewHolder)recyclerHolder);
        // The amount, game name and title are joined with no separators, e.g. "￥10元" followed
        // directly by the name and title.
        holder.setText(R.id.tv, "￥" + s.getMoney() + "元" + s.getPlat_gamename() + s.getTitle());


        // Begin and end times must be decimal strings of epoch seconds; Long.parseLong throws
        // NumberFormatException otherwise, and they are multiplied by 1000 to get the milliseconds
        // Date expects.
        long starttimes = Long.parseLong(s.getBegintime());
        long endtimes = Long.parseLong(s.getEndtime());

        // SimpleDateFormat uses the device's default time zone, so the printed day can shift with
        // the zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);
        String start = simpleDateFormat.format(new Date(starttimes * 1000));
        String end = simpleDateFormat.format(new Date(endtimes * 1000));

        holder.setText(R.id.tv_time,start + "--" + end);


        // Integer division truncates partial days: an end 180000 seconds after the start gives
        // 180000/3600 = 50 hours, and 50/24 = 2 days.
        int day = (int) ((endtimes - starttimes) / 3600 / 24);
        holder.setText(R.id.tv_data,"有效期:" + day + "天");


        // A non-empty bound account means the coupon is already exchanged, so the button is
        // disabled instead of getting a listener; otherwise it is enabled and reads 兑换.
        if (s.getPlat_account() != null && !TextUtils.isEmpty(s.getPlat_account())) {
            Button btn = (Button) holder.getView(R.id.btn_exchange);
            btn.setEnabled(false);
            btn.setText("已兑换");
        } else {
            // Setting enabled and the text explicitly here undoes the disabled "已兑换" state that a
            // recycled row may still carry.
            holder.getView(R.id.btn_exchange).setEnabled(true);
            holder.setText(R.id.btn_exchange, "兑换");
            holder.setBtnLisener(R.id.btn_exchange,v -> exchange(s.getCoupon_id()));
        }

    }

    private void exchange(String coupon_id) {
        Dialog dialog = DialogUtils.showCustomDlgs(mContext, R.layout.dlg_scq_exchange);
        final EditText et=(EditText)dialog.findViewById(R.id.et_gameaccount);
        dialog.findViewById(R.id.btn).setOnClickListener(v -> {
            // Leading and trailing spaces are trimmed, so a blank entry shows the toast and keeps
            // the dialog open for another try.
            String account=et.getText().toString().trim();
            if (TextUtils.isEmpty(account)){
                UIHelper.showToast("请输入您的游戏账号.");
                return;
            }else {
                // Once the bind answers ok the entry dialog closes and the confirmation shows.
                // Otherwise the entry dialog stays open and nothing else is shown.
                new ScqPresenter().bindAccount(coupon_id,account,() -> {

                    dialog.dismiss();
                    Dialog dialog1=DialogUtils.showCustomDlg(mContext,R.layout.dlg_scq_ok);
                    TextView tv=(TextView)dialog1.findViewById(R.id.tv_gameaccount);
                    // The confirmation shows the trimmed account that was sent to the presenter.
                    tv.setText(account);
                    dialog1.findViewById(R.id.btn).setOnClickListener(v1 -> {
                        dialog1.dismiss();
                    });
                    dialog1.show();

                });

            }
        });
        dialog.show();
    }

}
