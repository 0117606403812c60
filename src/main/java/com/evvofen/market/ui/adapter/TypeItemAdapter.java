/*
 * Shows interest names as selectable entries. The one whose name equals selectedStr is drawn
 * disabled to mark it as chosen, and every other entry is enabled.
 */
package com.evvofen.market.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evvofen.market.R;
import com.evvofen.market.data.page_game.GameInterest_list;
import com.zqhy.mvplib.ui.adapter.BaseRecycleViewAdapter;
import com.zqhy.mvplib.ui.adapter.ViewHolder;

import java.util.ArrayList;

public class TypeItemAdapter extends BaseRecycleViewAdapter<GameInterest_list> {
   /**
    * Matching is by name with equals, so any entries sharing the selected name are all marked.
    */
   private String selectedStr="";

    public TypeItemAdapter(Context context, ArrayList<GameInterest_list> genre_list) {
        super(context, genre_list);

        //默认第一个选中
        selectedStr=genre_list.get(0).getInterest_name();

    }

    /**
     * Only stores the name; rows show the new choice only after they are rebound.
     */
    public void setSelectedStr(String selectedStr) {
        this.selectedStr = selectedStr;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_rlv_type_item;
    }

    @Override
    protected void convert(RecyclerView.ViewHolder recyclerHolder, final GameInterest_list s) {

        ViewHolder holder=(ViewHolder) recyclerHolder;
        holder.setText(R.id.tv, s.getInterest_name());

       TextView tv= (TextView)holder.getView(R.id.tv);
        tv.setText(s.getInterest_name());
        if(selectedStr.equals(s.getInterest_name())){
            tv.setEnabled(false);

        }else {
            tv.setEnabled(true);

        }
    }


}
