/*
 * Lists the user's withdrawal records: requestData asks the view model to fetch them, and showData
 * observes the resulting list and shows either the records or an empty view.
 */
package com.selrero.aikan.mvvm.view.activity

import android.view.View
import com.selrero.aikan.adapter.WithRecordListAdapter
import com.selrero.aikan.base.BaseActivity
import com.selrero.aikan.databinding.ActivityWithdrawalRecordBinding
import com.selrero.aikan.mvvm.vm.WithdrawalRecordActivityVM
import com.xuexiang.xui.utils.WidgetUtils

class WithdrawalRecordActivity: BaseActivity<WithdrawalRecordActivityVM,ActivityWithdrawalRecordBinding>() {
    /**
     * Created in initView; the observer refreshes it through a safe call.
     */
    var listAdapter: WithRecordListAdapter? = null

    override fun initView() {
        vb.titleLayout.titleTv.text="提现记录"
        WidgetUtils.initRecyclerView(vb.recordListview,0);
        listAdapter = WithRecordListAdapter()
        vb.recordListview.setAdapter(listAdapter)
    }

    override fun requestData() {
        vm.getWithRecord()
    }

    override fun showData() {
        vm.getRecordList().observe(this){
            // Null or empty data hides the list and shows the empty view; otherwise the adapter is
            // refreshed with the whole list, replacing the empty view.
            if (it.data == null || it.data.size==0) {
                vb.emptyView.visibility = View.VISIBLE
                vb.recordListview.visibility = View.GONE
            }else{
                vb.recordListview.visibility = View.VISIBLE
                vb.emptyView.visibility = View.GONE
                listAdapter?.refresh(it.data)
            }
        }
    }
}
