/*
 * Weather tab: requestData asks the view model for weather and logs the public IP address, and
 * showData's observer fills the date, city, temperature, wind, air quality and tip texts from each
 * result.
 */
package com.selrero.aikan.mvvm.view.fragment

import android.os.Build
import android.os.StrictMode
import android.util.Log
import com.selrero.aikan.base.BaseFragment
import com.selrero.aikan.databinding.FragmentWeatherLayoutBinding
import com.selrero.aikan.mvvm.vm.WeatherFragmentVM
import com.selrero.aikan.utils.IpUtils

class WeatherFragment : BaseFragment<WeatherFragmentVM, FragmentWeatherLayoutBinding>(){

    override fun initView() {
        vb.titleLayout.titleTv.text="天气"
        // 允许在主线程进行网络访问
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            // permitAll sets the policy for the calling thread, so it stays in effect beyond this
            // fragment.
            val policy: StrictMode.ThreadPolicy = StrictMode.ThreadPolicy.Builder().permitAll().build()
            StrictMode.setThreadPolicy(policy)
        }
    }

    override fun requestData() {
        vm.getWeatherInfo()
        Log.d("zzzzzzz",IpUtils.getPublicIPAddress());
    }

    override fun showData() {
        vm.getWeatherResult().observe(this){
            // A null result or null aqi throws, as both are asserted non-null.
            vb.dateTv.text="${it!!.date} ${it.update_time} ${it.week}"
            vb.cityTv.text=it.city
            vb.temperatureTv.text="${it.tem}℃ ${it.wea}"
            vb.warnTv.text="天气预警 | ${it.win} | 风力 ${it.win_speed}级"
            vb.qualityTv.text="空气质量 | ${it.air} | pm2.5 | ${it.air_pm25}"
            vb.tipsTv1.text="${it.air_tips}"
            vb.tipsTv2.text="${it.aqi!!.air_tips}"
        }
    }
}
