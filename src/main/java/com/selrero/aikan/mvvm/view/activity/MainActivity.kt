/*
 * Hosts four tab fragments in one container and switches between them from a bottom radio group.
 * Each fragment is created on its first selection and afterwards only hidden or shown, so it is
 * not recreated on tab changes. Startup checks the first radio button and shows the home tab, and
 * requestData calls vm.getAdRatioInfo.
 */
package com.selrero.aikan.mvvm.view.activity

import com.selrero.aikan.R
import com.selrero.aikan.base.BaseActivity
import com.selrero.aikan.databinding.ActivityMainBinding
import com.selrero.aikan.mvvm.view.fragment.HomeFragment
import com.selrero.aikan.mvvm.view.fragment.MeFragment
import com.selrero.aikan.mvvm.view.fragment.MessageFragment
import com.selrero.aikan.mvvm.view.fragment.WeatherFragment
import com.selrero.aikan.mvvm.vm.MainActivityVM
import androidx.fragment.app.FragmentTransaction

class MainActivity : BaseActivity<MainActivityVM, ActivityMainBinding>() {

    /**
     * Each fragment field stays null until its tab is first selected; onTabItemSelected then
     * creates and adds it once.
     */
    var homeFragment: HomeFragment? = null
    var weatherFragment: WeatherFragment? = null
    var messageFragment: MessageFragment? = null
    var meFragment: MeFragment? = null

    /**
     * Position of the last selected tab, 0 to 3.
     */
    var currentIndex: Int = 0


    override fun initView() {
        vb.tabRb1.isChecked =true
        // Called explicitly because the check above happens before the listener is attached, so
        // the listener does not fire for it.
        onTabItemSelected(0)

        vb.bottomRg.setOnCheckedChangeListener { radioGroup, checkId ->
            when (checkId) {
                R.id.tab_rb1 -> onTabItemSelected(0)
                R.id.tab_rb2 -> onTabItemSelected(1)
                R.id.tab_rb3 -> onTabItemSelected(2)
                R.id.tab_rb4 -> onTabItemSelected(3)
            }
        }
    }

    private fun onTabItemSelected(position: Int) {
        val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
        // Hiding every existing fragment first leaves only the chosen one visible. For example,
        // going from tab 0 to tab 2 hides home and, on the first visit, adds the message fragment;
        // a position outside 0..3 hides all fragments and shows none.
        hideFragments(ft)
        currentIndex = position
        when (position) {
            0 -> if (homeFragment == null) {
                homeFragment = HomeFragment()
                ft.add(R.id.fragmet_layout, homeFragment!!)
            } else {
                ft.show(homeFragment!!)
            }
            1 -> if (weatherFragment == null) {
                weatherFragment = WeatherFragment()
                ft.add(R.id.fragmet_layout, weatherFragment!!)
            } else {
                ft.show(weatherFragment!!)
            }
            2 -> if (messageFragment == null) {
                messageFragment = MessageFragment()
                ft.add(R.id.fragmet_layout, messageFragment!!)
            } else {
                ft.show(messageFragment!!)
            }
            3 -> if (meFragment == null) {
                meFragment = MeFragment()
                ft.add(R.id.fragmet_layout, meFragment!!)
            } else {
                ft.show(meFragment!!)
            }
        }
        // Allowing state loss means a switch made after state has been saved does not throw,
        // though it may not survive a restore.
        ft.commitAllowingStateLoss()
    }

    /**
     * Only fragments already created are hidden; null ones are skipped.
     */
    private fun hideFragments(ft: FragmentTransaction) {
        homeFragment?.let { ft.hide(it) }
        weatherFragment?.let { ft.hide(it) }
        messageFragment?.let { ft.hide(it) }
        meFragment?.let { ft.hide(it) }
    }

    override fun requestData() {
        vm.getAdRatioInfo()
    }

    override fun showData() {
    }

}
