/*
 * Shows the reward amount in a dialog that cannot be dismissed by an outside touch, and closes it
 * from its OK button.
 */
package com.selrero.aikan.dialog

import android.app.Activity
import android.os.Bundle
import com.selrero.aikan.databinding.DialogRewardsLayoutBinding

class AdRewardsDialog(val activity: Activity, val rewards: String = "0") :
    BaseDialog(activity) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogRewardsLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root);
        setCanceledOnTouchOutside(false)
        // With the default rewards "0", the label reads "+0元".
        binding.rewardValTv.text = "+" + rewards + "元"
        binding.adView.post {
        }
        binding.okBtn.setOnClickListener {
            dismiss()
        }
    }
}
