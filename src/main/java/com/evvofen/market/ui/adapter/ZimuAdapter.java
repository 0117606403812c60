/*
 * Shows a letter filter built from the type_zm string array, with the entry equal to selectedStr
 * drawn disabled to mark it as chosen. The selection starts at "全部" and changes through
 * setSelectedStr.
 */
package com.evvofen.market.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evvofen.market.R;
import com.zqhy.mvplib.ui.adapter.BaseRecycleViewAdapter;
import com.zqhy.mvplib.ui.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述: 字母筛选
 */

public class ZimuAdapter extends BaseRecycleViewAdapter<String> {


    private String selectedStr = "全部";
    public ZimuAdapter(Context context, List<String> datas) {
        super(context, datas);

        String[] zmlist=context.getResources().getStringArray(R.array.type_zm);
        // mDatas is replaced with a fresh list of the type_zm entries in resource order,
        // discarding the list passed to super.
        mDatas = new ArrayList<>();
        for (String s : zmlist) {
            mDatas.add(s);
        }
    }

    /**
     * Only stores the letter; the highlight moves when the rows are rebound.
     */
    public void setSelectedStr(String selectedStr) {
        this.selectedStr = selectedStr;
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, String s) {
        TextView tv=(TextView)((ViewHolder)holder).getView(R.id.tv_zm);
        tv.setText(s);
        if(s.equals(selectedStr)){
            tv.setEnabled(false);

        }else {
            tv.setEnabled(true);

        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_rlv_zimu;
    }


}
