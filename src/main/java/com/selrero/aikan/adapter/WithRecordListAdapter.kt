/*
 * Binds each WithRecordEntity entry to an item_with_record_layout row showing its creation time,
 * money and a state label.
 */
package com.selrero.aikan.adapter

import com.selrero.aikan.R
import com.selrero.aikan.mvvm.mode.WithRecordEntity
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder

class WithRecordListAdapter :BaseRecyclerAdapter<WithRecordEntity.DataBean>() {
    override fun bindData(holder: RecyclerViewHolder?, position: Int, item: WithRecordEntity.DataBean?) {
        holder!!.text(R.id.time_tv,item!!.createTime)
        holder.text(R.id.amount_tv,item.money)
        // Only state "1" gets the first label in color_1673f1; any other value gets the second
        // label in color_666666.
        if(item.state.equals("1")){
            holder.text(R.id.status_tv,"已完成")
            holder.textColorId(R.id.status_tv,R.color.color_1673f1)
        }else{
            holder.text(R.id.status_tv,"待审核")
            holder.textColorId(R.id.status_tv,R.color.color_666666)
        }
    }

    override fun getItemLayoutId(viewType: Int): Int = R.layout.item_with_record_layout
}
