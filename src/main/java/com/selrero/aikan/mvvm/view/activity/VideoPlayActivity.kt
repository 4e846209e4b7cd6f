/*
 * Binds the video-play layout to an activity whose initView and initData hooks are both empty.
 */
package com.selrero.aikan.mvvm.view.activity

import com.selrero.aikan.base.BaseNoRequestActivity
import com.selrero.aikan.databinding.ActivityVideoPlayBinding

class VideoPlayActivity : BaseNoRequestActivity<ActivityVideoPlayBinding>(){
    override fun initView() {

    }

    override fun initData() {

    }

}
