/*
 * Drives a login screen that, on first launch, requires accepting an agreement dialog before
 * asking for storage and location permissions; on later launches it asks for them directly. With
 * the policy box ticked, a phone number and password are sent as a map to vm.zfbLogin;
 * openAuthScheme instead runs an Alipay authorisation whose result bundle, plus the IP fetched in
 * onStart, goes to the same call. Results arrive through the observers set up in showData: the IP
 * is cached in currIP, and a login result stores user id and token in default shared preferences,
 * opens MainActivity and finishes this screen.
 */
package com.selrero.aikan.mvvm.view.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.annotation.NonNull
import androidx.lifecycle.Observer
import com.alipay.sdk.app.OpenAuthTask
import com.selrero.aikan.R
import com.selrero.aikan.base.BaseActivity
import com.selrero.aikan.databinding.ActivityLoginBinding
import com.selrero.aikan.dialog.AgreementDialog
import com.selrero.aikan.mvvm.vm.LoginActivityVM
import com.selrero.aikan.utils.L
import com.selrero.aikan.utils.T
import com.selrero.aikanp.config.PublicConfig
import com.xuexiang.xutil.data.SPUtils
import java.util.ArrayList
import java.util.HashMap

class LoginActivity : BaseActivity<LoginActivityVM, ActivityLoginBinding>(), View.OnClickListener {

    /**
     * Latest value emitted by vm.ipResult; it stays empty until the first emission, so an
     * authorisation callback that arrives earlier sends an empty "ip".
     */
    var currIP: String = ""
    /**
     * Only created when the agreement flag is not yet stored; its click lambda dismisses it
     * through this field, so it must be assigned before any click can happen.
     */
    var dialog: AgreementDialog? = null

    override fun initView() {

        vb.loginBtn.setOnClickListener(this)
        vb.userTv.setOnClickListener(this)
        vb.policyLayout.setOnClickListener(this)
        vb.policyTv.setOnClickListener(this)

        // The flag defaults to false, so a fresh install shows the dialog. Cancelling finishes the
        // activity, while confirming stores true, so later launches go straight to the permission
        // check.
        if (!SPUtils.getBoolean(SPUtils.getDefaultSharedPreferences(), PublicConfig.isAgree, false)) {
            dialog = AgreementDialog(this) {
                dialog!!.dismiss()
                when (it.id) {
                    R.id.cancel_btn -> finish()
                    R.id.confirm_btn -> {
                        SPUtils.put(
                            SPUtils.getDefaultSharedPreferences(),
                            PublicConfig.isAgree,
                            true
                        )
                        checkAndRequestPermission()
                    }
                }
            }
            dialog?.show()
        } else {
            checkAndRequestPermission()
        }
    }

    private fun checkAndRequestPermission() {
        val requestPermissions = ArrayList<String>()

        // Read once so that both storage checks reuse the same list of declared permissions.
        val declaredPermissions = permissionsInManifest
        if (PackageManager.PERMISSION_GRANTED != checkSelfPermission(

                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        ) {
            // Storage permissions are only requested when the manifest declares them; the coarse
            // location check below has no such guard.
            if (declaredPermissions != null && declaredPermissions.size > 0 && declaredPermissions.contains(
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            ) {
                requestPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
        }
        if (PackageManager.PERMISSION_GRANTED != checkSelfPermission(

                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            if (declaredPermissions != null && declaredPermissions.size > 0 && declaredPermissions.contains(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                requestPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }

        if (PackageManager.PERMISSION_GRANTED != checkSelfPermission(
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        ) {
            requestPermissions.add(Manifest.permission.ACCESS_COARSE_LOCATION)
        }


        // Request code 1024 is the value onRequestPermissionsResult matches on; when nothing is
        // missing, no request is made.
        if (requestPermissions.size > 0) {//只要有一个权限没有被授予, 则直接用Android本身的样式申请授权
            requestPermissions(requestPermissions.toTypedArray(), 1024)
        }
    }
    /**
     * Returns this package's requestedPermissions; if the package lookup throws
     * NameNotFoundException, the empty list is returned instead.
     */
    private val permissionsInManifest: List<String>
        private get() {
            var declaredPermissions: List<String> = ArrayList()
            try {
                val packageInfo =
                    packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS)
                declaredPermissions = packageInfo.requestedPermissions.toMutableList()
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            return declaredPermissions
        }
    /**
     * Any single denial gives false, e.g. [GRANTED, DENIED] returns false, while an empty array
     * counts as all granted and returns true.
     */
    private fun hasAllPermissionsGranted(@NonNull grantResults: IntArray): Boolean {
        for (grantResult in grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false
            }
        }
        return true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, @NonNull permissions: Array<String>,
        @NonNull grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // 有权限被拒绝时，跳转到应用详情设置页
        if (requestCode == 1024
            && !hasAllPermissionsGranted(grantResults)
        ) {
            // One denial is enough to send the user to this app's system details page; any
            // exception from starting that screen is swallowed.
            T.w(this, "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。")
            try {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.parse("package:" + packageName)
                startActivity(intent)
            } catch (ignored: Exception) {
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so currIP can be refreshed each time the screen returns to view.
        vm.getIP()
    }

    override fun requestData() {
    }

    override fun showData() {
        // Both observers are bound to this activity's lifecycle.
        vm.ipResult.observe(this, Observer {
            currIP = it
        })
        vm.zfbLoginResult.observe(this) {
            T.s(this, "登录成功")
            // User id and token are written before MainActivity starts and this activity finishes,
            // so Back from the main screen does not return to login.
            SPUtils.put(SPUtils.getDefaultSharedPreferences(), PublicConfig.userId, it.data.userid)
            SPUtils.put(SPUtils.getDefaultSharedPreferences(), PublicConfig.token, it.data.token)

            startActivity(Intent(this, MainActivity::class.java))

            finish()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.login_btn -> {
                // Checks run in this order: policy box, then empty phone, then empty password; the
                // first failure warns and returns. The phone value is sent under the key
                // "username".
                if (vb.policyCb.isChecked) {
                    val phone = vb.phoneEt.text.toString()
                    if (phone.isEmpty()) {
                        T.w(this@LoginActivity, "请输入手机号")
                        return
                    }
                    val pwd = vb.passwordEt.text.toString()
                    if (pwd.isEmpty()) {
                        T.w(this@LoginActivity, "请输入密码")
                        return
                    }
                    val parameter = mutableMapOf<String, Any>()
                    parameter["username"] = phone
                    parameter["password"] = pwd
                    vm.zfbLogin(parameter)
                } else {
                    T.w(this@LoginActivity, "请勾选同意<用户协议>和<隐私政策>")
                }
            }
            R.id.policy_tv -> {
                startActivity(
                    Intent(this, WebActivity::class.java).putExtra(
                        "url",
                        "http://www.agreements.example/aikan_yszc.html"
                    )
                )
            }
            R.id.policy_layout -> {
                // Tapping the whole row flips the checkbox, e.g. unchecked becomes checked.
                vb.policyCb.isChecked = !vb.policyCb.isChecked
            }
            R.id.user_tv -> {
                startActivity(
                    Intent(this, WebActivity::class.java).putExtra(
                        "url",
                        "http://www.agreements.example/aikan_user.html"
                    )
                )
            }
        }
    }

    /**
     * Starts Alipay account authorisation with the configured URL. In the callback, the result
     * code and content are logged, extraData is flattened to strings, and the trimmed currIP is
     * added under "ip" before the map is passed to vm.zfbLogin.
     */
    fun openAuthScheme() {
        // 入参，需要配置
        val mainParam: MutableMap<String, String> = HashMap()
        mainParam["url"] =
            "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=YOUR_ALIPAY_APP_ID&scope=auth_user&state=init"

        OpenAuthTask(this).execute(
            getApplication().getString(R.string.app_name), OpenAuthTask.BizType.AccountAuth,
            mainParam,
            { resultCode, resultContent, extraData ->
                val msg = String.format(
                    "结果码: %s\n结果信息: %s",
                    resultCode,
                    resultContent
                )
                L.d("支付宝授权", msg)
                val map = bundleToString(extraData)
                map["ip"] = currIP.trimEnd()

                vm.zfbLogin(map)
            },
            true
        )
    }

    /**
     * Flattens a nullable Bundle into a map whose values are all Strings produced by toString(),
     * e.g. an int 5 becomes "5" and a null value becomes "null"; a null bundle yields an empty
     * map.
     */
    fun bundleToString(bundle: Bundle?): MutableMap<String, Any> {
        if (bundle == null) {
            return mutableMapOf()
        }
        val bundleMap = mutableMapOf<String, Any>()

        for (s in bundle.keySet()) {
            bundleMap[s] = bundle[s].toString()
        }
        return bundleMap
    }

}
