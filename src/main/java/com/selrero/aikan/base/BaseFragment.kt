/*
 * Creates its view model and view binding from its own type arguments, then wires the shared
 * loading, error and login signals before the subclass hooks run. vm and vb are only set in
 * onCreateView, so subclasses can use them from onViewCreated on. The loading dialog is state
 * shared by the observers: it is made on the first show signal and dismissed again on destroy.
 */
package com.selrero.aikan.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.selrero.aikan.dialog.LoadingDialog
import com.selrero.aikan.utils.T

/**
 * What BaseActivity does, for a Fragment: VM and VB come from the type arguments, the base
 * observers are registered, then initView, requestData and showData run.
 */
abstract class BaseFragment<VM : ViewModel, VB : ViewBinding> : Fragment() {

    lateinit var vm: VM

    lateinit var vb: VB

    var loading: LoadingDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Pathfinder(0, 0) takes the first type argument of the nearest parameterized superclass;
        // ViewModelProvider(this) scopes the instance to this fragment, so it survives a
        // configuration change.
        vm = ViewModelProvider(this).get(
            GenericParadigmUtil.parseGenericParadigm(
                javaClass,
                arrayListOf(GenericParadigmUtil.Pathfinder(0, 0))
            ) as Class<VM>
        )
        // The second type argument's static inflate(LayoutInflater, ViewGroup, boolean) is called
        // with attach false, because the fragment manager adds the returned root itself.
        vb = GenericParadigmUtil.parseGenericParadigm(
            javaClass,
            arrayListOf(GenericParadigmUtil.Pathfinder(0, 1))
        ).getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            .invoke(null, inflater, container, false) as VB
        return vb.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init runs first so the observers exist by the time requestData and showData run.
        init()
        initView()
        requestData()
        showData()
    }

    abstract fun initView()

    abstract fun requestData()

    abstract fun showData()

    /**
     * The login screen is opened by the hosting activity, as BaseActivity.goLogin does it.
     */
    fun goLogin(msg: String) {
        (requireActivity() as BaseActivity<*, *>).goLogin(msg)
    }

    private fun init() {
        (vm as BaseViewModel).isShowLoading.observe(this) {
            if (it) {
                // The dialog is created once and reused; the isShowing check keeps a repeated true
                // from showing it twice.
                if (loading == null) {
                    loading = LoadingDialog(requireActivity())
                }
                if (loading != null && !loading!!.isShowing) {
                    loading!!.show()
                }
            } else {
                loading?.dismiss()
            }
        }
        (vm as BaseViewModel).showError.observe(this) {
            T.e(requireActivity(), it)
        }
        (vm as BaseViewModel).goLogin.observe(this) { map ->
            if (map["type"] as Boolean) {
                // Only a map whose type entry is true redirects to login, and its msg entry is
                // passed on as text.
                goLogin(map["msg"].toString())
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes a dialog that is still up when the fragment goes away, e.g. when false never
        // arrived.
        loading?.dismiss()
    }
}
