/*
 * Shows a rewards prompt whose two buttons report to a listener the caller supplies through
 * setDialogOnClickListener. onClick drops repeated taps, then maps the video button to
 * clickConfirm and the close button to clickCancel; the dialog never dismisses itself on either
 * click.
 */
package com.selrero.aikan.dialog

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.selrero.aikan.R
import com.selrero.aikan.databinding.DialogRewardsAdLayoutBinding
import com.selrero.aikan.utils.AntiShake

class AdDialog(val activity: Activity) : BaseDialog(activity), View.OnClickListener {

    /**
     * Null until setDialogOnClickListener is called, so earlier clicks do nothing through the safe
     * calls below.
     */
    private var mClickListener: DialogClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogRewardsAdLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root);

        setCanceledOnTouchOutside(false)
        binding.showVideoBtn.setOnClickListener(this)
        binding.closeBtn.setOnClickListener(this)
        binding.adView.post {
        }
    }

    override fun onClick(v: View) {
        // A true result for this view id ends the click without firing any callback.
        if (AntiShake.check(v.id)) {
            return
        }

        when (v.id) {
            R.id.show_video_btn -> {
                mClickListener?.clickConfirm()
            }

            R.id.close_btn -> {
                mClickListener?.clickCancel()
            }
        }
    }

    interface DialogClickListener {
        fun clickCancel()
        fun clickConfirm()
    }

    fun setDialogOnClickListener(clickListener: DialogClickListener) {
        this.mClickListener = clickListener
    }

}
