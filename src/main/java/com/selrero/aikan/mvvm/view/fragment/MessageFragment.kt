/*
 * Message tab that only sets its title; it loads no data and initData does nothing.
 */
package com.selrero.aikan.mvvm.view.fragment

import com.selrero.aikan.base.BaseNoRequestFragment
import com.selrero.aikan.databinding.FragmentMessageLayoutBinding

class MessageFragment : BaseNoRequestFragment<FragmentMessageLayoutBinding>(){

    override fun initView() {
        vb.titleLayout.titleTv.text="消息"
    }

    override fun initData() {
    }
}
