/*
 * Binds each video category entry to an item_video_layout row, showing its file as the cover and
 * its name as the title.
 */
package com.selrero.aikan.adapter

import android.content.Context
import android.text.TextUtils

import com.selrero.aikan.R
import com.selrero.aikan.mvvm.mode.VideoCategoryEntity
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder

class VideoListAdapter(val context: Context) :BaseRecyclerAdapter<VideoCategoryEntity.DataBean>() {
    override fun bindData(holder: RecyclerViewHolder?, position: Int, item: VideoCategoryEntity.DataBean?) {
        // A null or empty file shows the app icon instead; a null item or holder throws at the !!.
        if(TextUtils.isEmpty(item!!.file)){
            holder!!.image(R.id.cover_img,R.mipmap.app_icon)
        }else{
            holder!!.image(R.id.cover_img,item.file)
        }
        holder.text(R.id.video_title_tv, item.name)
    }

    override fun getItemLayoutId(viewType: Int): Int =  R.layout.item_video_layout
}
