/*
 * Shows a paged short-video feed for one category: pages of two videos come from the view model,
 * each page is handed to the shared ShortVideoModel singleton, and that singleton reports back
 * through onLoadedSuccess or onLoadedFailed, since the activity is its data-load listener. Paging
 * is driven by the player's currentIndex callback: reaching the last held video requests the next
 * page, with an offset equal to the number of videos already held. At index 0 pull-to-refresh is
 * enabled, and a refresh clears the held list before requesting again. The listener is registered
 * in initView and cleared in onDestroy after the singleton is released.
 */
package com.selrero.aikan.mvvm.view.activity

import com.selrero.aikan.base.BaseActivity
import com.selrero.aikan.config.MyApplication
import com.selrero.aikan.databinding.ActivityVideoInfoBinding
import com.selrero.aikan.dialog.AdDialog
import com.selrero.aikan.dialog.AdRewardsDialog
import com.selrero.aikan.mvvm.mode.AdCountEntity
import com.selrero.aikan.mvvm.vm.VideoInfoActivityVM
import com.selrero.aikan.utils.L
import com.selrero.aikan.utils.T
import com.tencent.liteav.demo.player.demo.shortvideo.core.ShortVideoModel
import com.tencent.liteav.demo.player.demo.shortvideo.core.TXVodPlayerWrapper
import com.tencent.liteav.demo.player.demo.shortvideo.view.SuperShortVideoView
import com.tencent.liteav.demo.vodcommon.entity.VideoModel
import com.selrero.aikanp.config.PublicConfig
import com.xuexiang.xutil.data.SPUtils

class VideoInfoActivity : BaseActivity<VideoInfoActivityVM,ActivityVideoInfoBinding>(),ShortVideoModel.IOnDataLoadFullListener{
    private var queryAdCount: AdCountEntity? = null
    /**
     * Holds totalCount from the latest response; a missing count becomes 0, which closes the
     * activity.
     */
    var total = 0
    /**
     * Page size for every request; for example, with 4 videos held the next request asks for
     * offset 4, limit 2.
     */
    val pageSize = 2
    /**
     * Accumulates every page since the last refresh; its size is both the next request offset and
     * the value onLoadedSuccess compares against.
     */
    private val videoModels=mutableListOf<VideoModel>()
    private var adDialog: AdDialog? = null
    private var adRewardsDialog: AdRewardsDialog? = null
    private var mActivity: VideoInfoActivity? =null
    private var classId = 0
    private var mapplication: MyApplication? = null
    private var userid = ""
    override fun initView() {
        mActivity = this
        mapplication = MyApplication.instance
        // With no extras at all, the non-null assertion throws; extras without the key give 0.
        classId = getIntent().getExtras()?.getInt("classId",0)!!
        vb.refreshLayout.setEnableAutoLoadMore(false)
        vb.refreshLayout.setEnableRefresh(false)
        userid = SPUtils.getString(
            SPUtils.getDefaultSharedPreferences(),
            PublicConfig.userId,
            ""
        )
        // Makes this activity the receiver of the singleton's load results until onDestroy clears
        // it.
        ShortVideoModel.getInstance(this).setOnDataLoadFullListener(this)
        vb.superShortVideo.setVideoChangeckListener(object :
            SuperShortVideoView.VideoChangeListener {
            override fun currentIndex(position: Int) {
                L.d("视频", "当前是第:$position" + "个")
                // Pull-to-refresh is allowed only on the first video, so the gesture cannot reload
                // the feed mid-list.
                if (position==0){
                    vb.refreshLayout.setEnableRefresh(true)
                }else{
                    vb.refreshLayout.setEnableRefresh(false)
                }
                // reached the last loaded video: fetch the next page
                if (position >= videoModels.size-1){
                    // With 2 videos held, position 1 meets 1 and requests offset 2; with none held
                    // the threshold is -1, so any position requests.
                    requestData()
                }
            }

            override fun playStatus(status: TXVodPlayerWrapper.TxVodStatus?) {
                // Statuses other than playing and paused are logged by their enum name; those two
                // are replaced by label strings.
                var statusText: Any? = status
                if (status == TXVodPlayerWrapper.TxVodStatus.TX_VIDEO_PLAYER_STATUS_PLAYING) {
                    statusText = "播放中"
                } else if (status === TXVodPlayerWrapper.TxVodStatus.TX_VIDEO_PLAYER_STATUS_PAUSED) {
                    statusText = "暂停"
                }
                L.d("视频", "当前播放状态是$statusText")
                if (statusText === TXVodPlayerWrapper.TxVodStatus.TX_VIDEO_PLAYER_STATUS_PLAYING) {

                } else if (statusText === TXVodPlayerWrapper.TxVodStatus.TX_VIDEO_PLAYER_STATUS_PAUSED) {

                }
            }
        })
        vb.refreshLayout.setOnRefreshListener {
            // Clearing first makes the request start at offset 0, and makes the held count equal
            // the new page's size.
            videoModels.clear()
            requestData()
        }
    }

    override fun requestData() {
        vm.getVideoList(mutableMapOf("offset" to videoModels.size, "limit" to
                pageSize, "classId" to classId)
        )
        vb.superShortVideo.startPlay()
    }

    override fun onPause() {
        super.onPause()
        vb.superShortVideo.pause()
    }

    override fun showData() {
        vm.videoList.observe(
            this
        ) { it ->
            vb.refreshLayout.finishRefresh()
            // A null data block or a zero count shows a toast and closes the activity, even on a
            // later page.
            total = it.data?.totalCount?:0
            if (it.data == null || total==0) {
                T.s(this,"暂无视频内容~")
                finish()
            return@observe
            }

            val infos = arrayListOf<VideoModel>()
            for (bean in it.data.mediaInfoSet){
                val model = VideoModel();
                model.fileid = bean.meriaInfo.fileId;
                model.appid = 0; // VOD application id placeholder
                model.title = bean.meriaInfo.basicInfo.name
                model.pSign = bean.token;
                model.placeholderImage = bean.meriaInfo.basicInfo.coverUrl
                model.videoURL =  bean.meriaInfo.basicInfo.mediaUrl
                infos.add(model)
            }
            // The held list gains every page, but the singleton is given only this page's models.
            videoModels.addAll(infos)
            ShortVideoModel.getInstance(this).setVideoModelList(infos);

            ShortVideoModel.getInstance(this).getVideoByFileId()
        }
        vm.augmentRedPack.observe(this){
            L.d("增加红包", "增加红包-增加成功")
            // The dialog shows the response message as text, or "0" when the message is null.
            adRewardsDialog = AdRewardsDialog(mActivity!!, it?.msg?.toString()?: "0")
            adRewardsDialog!!.show()
            adRewardsDialog!!.setOnDismissListener { }
        }
        vm.queryAdCountResult
            .observe(this) { adCountEntity: AdCountEntity? ->
                queryAdCount = adCountEntity
            }
        vm.addAdCountResult
            .observe(this) {
                L.d("增加广告次数", "增加广告次数-增加成功")
            }
    }

    override fun onStop() {
        super.onStop()
        vb.superShortVideo.pause()
    }

    override fun onDestroy() {
        vb.superShortVideo.pause()
        vb.superShortVideo.onDestroy()
        // Releases the singleton's state, then undoes the listener registration made in initView.
        ShortVideoModel.getInstance(this).release()
        ShortVideoModel.getInstance(this).setOnDataLoadFullListener(null)
        vb.superShortVideo.releasePlayer()
        super.onDestroy()
    }

    /**
     * For example, the first page gives 2 held and 2 delivered, so true; the second gives 4 held
     * and 2 delivered, so false.
     */
    override fun onLoadedSuccess(videoBeanList: MutableList<VideoModel>?) {
        // The second argument is true only while the held models are just this page (first load or refresh).
        vb.superShortVideo.setDataSource(videoBeanList,videoModels.size==videoBeanList?.size)
        vb.superShortVideo.startPlay()
    }

    override fun onLoadedFailed(errcode: Int) {
        T.w(this,"视频加载失败~")
    }
}
