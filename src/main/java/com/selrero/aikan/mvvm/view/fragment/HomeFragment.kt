/*
 * Shows a two-column grid of video categories: initView sets up the list and its click handling,
 * requestData asks the view model for the category list, and showData's observer ends any refresh
 * animation and hands the received data to the adapter. Tapping an item opens VideoInfoActivity
 * with that item's classId.
 */
package com.selrero.aikan.mvvm.view.fragment

import android.content.Intent
import com.selrero.aikan.adapter.VideoListAdapter
import com.selrero.aikan.base.BaseFragment
import com.selrero.aikan.databinding.FragmentHomeLayoutBinding
import com.selrero.aikan.mvvm.view.activity.VideoInfoActivity
import com.selrero.aikan.mvvm.vm.HomeFragmentVM
import com.xuexiang.xui.utils.WidgetUtils

class HomeFragment : BaseFragment<HomeFragmentVM, FragmentHomeLayoutBinding>() {

    var adapter: VideoListAdapter? = null

    override fun initView() {
        // Only pull-to-refresh is turned on; load-more does not start by itself.
        vb.refreshLayout.setEnableAutoLoadMore(false)
        vb.refreshLayout.setEnableRefresh(true)
        WidgetUtils.initGridRecyclerView(vb.videoList, 2)

        adapter = VideoListAdapter(requireActivity())
        vb.videoList.adapter = adapter
        adapter?.setOnItemClickListener { view, bean, position ->
            val intent = Intent(requireActivity(),VideoInfoActivity::class.java)
            intent.putExtra("classId",bean.classId);
            startActivity(intent)
        }
    }

    override fun requestData() {
        vm.getVideoCategoryList()
    }

    override fun showData() {
        vm.videoCategoryList.observe(this) {
            vb.refreshLayout.finishRefresh()
            vb.refreshLayout.finishLoadMore()
            adapter?.refresh(it.data)
        }
    }
}
