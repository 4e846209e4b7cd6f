package com.selrero.aikan.utils

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.Toast
import com.selrero.aikan.databinding.ToastLayoutBinding

/**
 * Toasts on toast_layout: s for success or plain news, w for a warning, e for an error, each in
 * its own colour.
 */
object T {
    @JvmStatic
    fun s(context: Context, msg: String?) = show(context, msg, Color.parseColor("#CC333333"))

    @JvmStatic
    fun w(context: Context, msg: String?) = show(context, msg, Color.parseColor("#CCE67E22"))

    @JvmStatic
    fun e(context: Context, msg: String?) = show(context, msg, Color.parseColor("#CCD32F2F"))

    private fun show(context: Context, msg: String?, background: Int) {
        val binding = ToastLayoutBinding.inflate(LayoutInflater.from(context))
        binding.toastTxt.text = msg
        binding.toastTxt.setBackgroundColor(background)
        Toast.makeText(context.applicationContext, msg, Toast.LENGTH_SHORT).apply {
            view = binding.root
            show()
        }
    }
}
