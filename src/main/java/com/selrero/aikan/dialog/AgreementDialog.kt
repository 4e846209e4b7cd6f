/*
 * Shows the app's user agreement text in a dialog that cannot be dismissed by tapping outside it.
 * The two bracketed document titles in that text are turned into red, tappable links that each
 * open WebActivity with their own page address. The cancel and confirm buttons report to the
 * listener passed in by the caller. The dialog's own click handler finishes the host activity on
 * cancel, or records the user's consent in the default preferences on confirm.
 */
package com.selrero.aikan.dialog

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import com.selrero.aikan.R
import com.selrero.aikan.databinding.DialogAgreementLayoutBinding
import com.selrero.aikan.mvvm.view.activity.WebActivity
import com.selrero.aikanp.config.PublicConfig
import com.wang.avi.AVLoadingIndicatorView
import com.xuexiang.xutil.data.SPUtils

class AgreementDialog(val activity: Activity,val listener: View.OnClickListener) : BaseDialog(activity), View.OnClickListener{

    var avi: AVLoadingIndicatorView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogAgreementLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        // Both buttons report to the caller's listener rather than to this dialog, so the caller
        // decides what each tap does.
        binding.cancelBtn.setOnClickListener(listener)
        binding.confirmBtn.setOnClickListener(listener)
        val msg = "亲爱的用户，欢迎你信任并使用《示例视频极速版》，我们依据相关法律制定了《用户协议》和《隐私政策》帮助你了解我们手机、使用、储存和共享个人信息的情况，请你在点击之前仔细阅读并充分理解相关条款，其中重点条款已为你标注，方便你了解自己的相关权利，我们将通过《隐私政策》向你说明:\n" +
                "1、你在使用我们产品或服务时，将会提供与具体功能相关的个人信息(可 能涉及地理位置、读取通讯录、运动记录等),如您不希望开启相关功能，可停止使用对应服务，我们将不会开启与用户使用的服务无关的功能。当我们要将信息用于本策略未载明的其它用途时，会事先征求您的同意。\n" +
                "2、我们可能会申请位置权限用于向你推荐可能感兴趣的信息，仅通过 ip地址确定城市区县等信息，不会手机精确位置信息。\n" +
                "3、当我们要将基于特定目的收集而来的信息用于其他目的时，会事先征 求您的同意。您在注册软件账户或使用服务的过程中向我们提供的相关 个人信息，例如真实姓名、手机号码、电子邮件、IP地址、国际移动用户识别" +
                "码(IMSI)、MAC地址(下称个人信息”)等，我们将采取必要措施保护您的个人信息的安全。\n" +
                "4、我们会每天只收集一次手机的应用安装列表，获取本公司其他产品的包名，目的是方便验证您是否完成您个人信息，例如真实姓名手机号码、电子邮件、IP地址、国际移动用户识别码(IMSI)、MAC地址(下称个人 信息”等，我们将采取必要措施保护您的个人信息的安全。\n" +
                "5、我们会每天只收集一次手机的应用安装列表，获取本公司其他产品的包名，目的是方便验证您是否完成您在本应用的每日福利任务，便于您更快捷完成自己的任务，使您有更好的体验。\n" +
                "6、我们会收集手机的MAC地址，MAC地址是网络通信的唯标识，为了保护您的相关权益方便我们更好地为您服务。\n" +
                "7、上述权限以及存储空间、GPS等敏感权限均不会默认或强制开启收集权限"

        //截取关键字符
        val xieyiStartPoint = msg.indexOf("《用户协议》")
        // The end index is exclusive, so adding 6 covers the whole title: the brackets plus four
        // characters inside them make 6 characters.
        val xieyiEndPoint = xieyiStartPoint + 6
        // indexOf returns only the first match, and this title appears more than once in msg, so
        // only its first occurrence becomes a link. Both titles must stay in msg word for word,
        // because a missing title gives -1 and setSpan rejects a negative range.
        val yinsiStartPoint = msg.indexOf("《隐私政策》")
        val yinsiEndPoint = yinsiStartPoint + 6
        val agreementText = SpannableStringBuilder(msg)
        // One Intent is shared by both links, so each click overwrites the "url" extra before
        // starting the activity. The page that opens always matches the link just tapped.
        val intent = Intent(activity, WebActivity::class.java)
        agreementText.setSpan(object : ClickableSpan(){
            override fun onClick(view: View) {
                intent.putExtra("url", "http://www.app-docs.example/user.html")
                activity.startActivity(intent)
            }

        }, xieyiStartPoint, xieyiEndPoint, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        agreementText.setSpan(object : ClickableSpan(){
            override fun onClick(view: View) {
                intent.putExtra("url", "http://www.app-docs.example/yszc.html")
                activity.startActivity(intent)
            }

        }, yinsiStartPoint, yinsiEndPoint, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        //将两处链接标红
        agreementText.setSpan(ForegroundColorSpan(Color.RED), xieyiStartPoint, xieyiEndPoint, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        agreementText.setSpan(ForegroundColorSpan(Color.RED), yinsiStartPoint, yinsiEndPoint, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod the TextView does not pass taps to its ClickableSpans, so the
        // links would be shown but could not be clicked.
        binding.agrTv.movementMethod = LinkMovementMethod.getInstance()
        binding.agrTv.text = agreementText
    }

    /**
     * Cancel closes the whole host activity, not just the dialog. Confirm saves isAgree = true
     * first and then dismisses, so the consent is stored before the dialog goes away.
     */
    override fun onClick(v: View) {
        when(v.id){
            R.id.cancel_btn -> {
                activity.finish()
            }
            R.id.confirm_btn -> {
                SPUtils.put(SPUtils.getDefaultSharedPreferences(), PublicConfig.isAgree, true)
                dismiss()
            }
        }
    }
}
