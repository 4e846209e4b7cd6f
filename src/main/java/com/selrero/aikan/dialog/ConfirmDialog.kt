/*
 * Builder setters store texts and a listener, and create passes the builder itself to the private
 * constructor. onCreate then copies those values into the inflated views. Because the builder is
 * kept by reference, changes made to it before the dialog is first created still reach the views.
 */
package com.selrero.aikan.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.selrero.aikan.databinding.DialogConfirmLayoutBinding

/**
 * Title, tips and two buttons; the listener gets the clicked cancel_btn or confirm_btn and
 * decides whether to dismiss.
 */
class ConfirmDialog private constructor(context: Context, private val builder: Builder) : BaseDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogConfirmLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleTv.text = builder.title
        binding.tipsTv.text = builder.tips
        binding.cancelBtn.text = builder.cancelText
        binding.confirmBtn.text = builder.confirmText
        // One listener serves both buttons, so it has to tell them apart by the clicked view's ID;
        // with no listener set, neither button reacts.
        binding.cancelBtn.setOnClickListener(builder.listener)
        binding.confirmBtn.setOnClickListener(builder.listener)
    }

    class Builder(private val context: Context) {
        /**
         * Texts default to empty strings, so an unset title or label shows blank.
         */
        internal var title: String = ""
        internal var tips: String = ""
        internal var cancelText: String = ""
        internal var confirmText: String = ""
        internal var listener: View.OnClickListener? = null

        fun setTitle(title: String) = apply { this.title = title }

        fun setTips(tips: String) = apply { this.tips = tips }

        fun setCancelText(cancelText: String) = apply { this.cancelText = cancelText }

        fun setConfirmText(confirmText: String) = apply { this.confirmText = confirmText }

        fun setButtonListener(listener: View.OnClickListener) = apply { this.listener = listener }

        fun create() = ConfirmDialog(context, this)
    }
}
