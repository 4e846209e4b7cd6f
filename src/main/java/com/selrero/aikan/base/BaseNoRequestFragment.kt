/*
 * For fragments with no view model, vb is built by reflection in onCreateView and is not usable
 * before it. Once the view exists, onViewCreated runs initView and then initData.
 */
package com.selrero.aikan.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * A fragment without a view model: VB comes from the type argument, then initView and initData
 * run.
 */
abstract class BaseNoRequestFragment<VB : ViewBinding> : Fragment() {

    lateinit var vb: VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Calls the binding's static three-argument inflate with attach false; the root is
        // returned for the fragment manager to attach.
        vb = GenericParadigmUtil.parseGenericParadigm(
            javaClass,
            arrayListOf(GenericParadigmUtil.Pathfinder(0, 0))
        ).getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            .invoke(null, inflater, container, false) as VB
        return vb.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    abstract fun initView()

    abstract fun initData()
}
