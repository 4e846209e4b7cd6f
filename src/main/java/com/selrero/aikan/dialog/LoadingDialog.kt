package com.selrero.aikan.dialog

import android.content.Context
import android.os.Bundle
import com.selrero.aikan.databinding.DialogLoadingLayoutBinding

/**
 * Busy indicator shown while a request with isLoading runs.
 */
class LoadingDialog(context: Context) : BaseDialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(DialogLoadingLayoutBinding.inflate(layoutInflater).root)
    }
}
