/*
 * Shows the about screen, where the user can check for a newer build, open a terms page, and
 * download and install an update. Tapping the check button requests version data. If the returned
 * appCode is higher than the installed version code, showUpdateTip asks the user to confirm.
 * Confirming creates a progress dialog in updateDialog and then calls downloadMethod, whose
 * observer callbacks update and dismiss that dialog. For this reason the dialog must be assigned
 * before the download starts.
 */
package com.alvevex.exam.ui.activity.setting

import android.app.AlertDialog
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.TextView
import com.allen.library.RxHttpUtils
import com.allen.library.download.DownloadObserver
import com.allen.library.interceptor.Transformer
import com.lxj.xpopup.core.BasePopupView
import com.alvevex.exam.R
import com.alvevex.exam.base.BaseActivity
import com.alvevex.exam.base.api.ApiHelper
import com.alvevex.exam.bean.part2.VersionBean
import com.alvevex.exam.databinding.ActivityAboutBinding
import com.alvevex.exam.ext.VLaunch
import com.alvevex.exam.ext.ToastLong
import com.alvevex.exam.ext.base.VOperation
import com.alvevex.exam.ext.base.VResult
import com.alvevex.exam.ui.activity.home.HtmlActivity
import com.alvevex.exam.ui.view.UpdateProgressDialog
import com.alvevex.exam.util.ExamUtil
import com.alvevex.exam.util.install.ApkUtils

class AboutActivity : BaseActivity<ActivityAboutBinding>() {
    override fun configToolbar(): Builder {
        return Builder().title(getResString(R.string.ac_setting_about))
    }

    private var basePopupView: BasePopupView? = null
    /**
     * Replaced with a new dialog on every confirm, and null before the first one, so the download
     * callbacks reach it only through safe calls.
     */
    private var updateDialog: UpdateProgressDialog? = null
    private var isDowning = false

    override fun initView() {
    }

    override fun initListener() {
        binding.checkUpdate.setOnClickListener {
            VLaunch(this) {
                // Only a Success carrying a non-null payload goes on; any other result ends the
                // coroutine without feedback.
                val result = VOperation.request(ApiHelper.getKApi().versionApi("0"))
                if (result is VResult.Success) {
                    val r = result.r ?: return@VLaunch
                    // The comparison is strict: a server code of 13 against an installed 12 opens
                    // the dialog, while 12 against 12 shows the up-to-date toast.
                    if (r.appCode > ExamUtil.getVersionCode(this@AboutActivity)) {
                        showUpdateTip(r)
                    } else {
                        ToastLong(this@AboutActivity, "您已经是最新版本")
                    }
                }
            }
        }
        binding.privates.setOnClickListener {
            val intent = Intent(this, HtmlActivity::class.java)
            // Both terms buttons send the same type and URL extras to HtmlActivity.
            intent.putExtra("type", 3)
            intent.putExtra("url", "https://exam-app.example/xieyi/")
            startActivity(intent)
        }
        binding.service.setOnClickListener {
            val intent = Intent(this, HtmlActivity::class.java)
            intent.putExtra("type", 3)
            intent.putExtra("url", "https://exam-app.example/xieyi/")
            startActivity(intent)
        }
    }

    override fun initData() {
    }


    fun showUpdateTip(updateBean: VersionBean) {

        val alertDialog = AlertDialog.Builder(
            this@AboutActivity
        ).create()
        // The dialog is shown before setContentView so that the custom layout replaces the content
        // AlertDialog builds when it is shown.
        alertDialog.show()
        val window = alertDialog.window
        window?.setContentView(R.layout.pop_common_sure_view)
        // An empty drawable replaces the window's default background, so only the layout's own
        // background appears.
        window!!.setBackgroundDrawable(BitmapDrawable())
        val txtTitle: TextView = window.findViewById(R.id.title)
        val txtCancel: TextView = window.findViewById(R.id.cancel)
        val txtSure: TextView = window.findViewById(R.id.ok)
        val content: TextView = window.findViewById(R.id.content)
        val divider = window.findViewById<View>(R.id.divider)
        txtTitle.text = "提示"
        txtCancel.text = "以后再说"
        txtSure.text = "立即更新"
        content.text = "发现新版本，是否立即更新？"
        txtCancel.setOnClickListener {
            alertDialog.dismiss()
        }
        txtSure.setOnClickListener {
            alertDialog.dismiss()
            updateDialog = UpdateProgressDialog(this@AboutActivity)
            // Only the value "1" blocks the back key. Any other value, null included, lets the
            // user cancel. Outside touches never dismiss the dialog in either case.
            if ("1" == updateBean.isForce) {
                updateDialog!!.setCanceledOnTouchOutside(false)
                updateDialog!!.setCancelable(false)
            } else {
                updateDialog!!.setCanceledOnTouchOutside(false)
                updateDialog!!.setCancelable(true)
            }
            // onSuccess truncates its float progress against this maximum, so 42.7 is shown as 42.
            updateDialog!!.max = 100
            updateDialog?.show()
            updateDialog?.setProgress(0)
            val downUrl = updateBean.appUrl
            downloadMethod(downUrl)
        }
    }

    private fun downloadMethod(path: String) {
        // The file is saved as exam.apk in the external cache directory, the same path that
        // onSuccess later hands to the installer.
        RxHttpUtils.downloadFile(
            path
        )
            .compose(Transformer.switchSchedulers())
            .subscribe(object : DownloadObserver("exam.apk",externalCacheDir?.path) {
                // A failure closes the progress dialog and shows a toast; no retry is made.
                override fun onError(errorMsg: String?) {
                    updateDialog?.dismiss()
                    ToastLong(this@AboutActivity, "下载失败，请稍后再试....")
                }

                override fun onSuccess(
                    bytesRead: Long,
                    contentLength: Long,
                    progress: Float,
                    done: Boolean,
                    filePath: String
                ) {
                    updateDialog?.setProgress(progress.toInt())

                    // Progress updates arrive repeatedly, and installation starts only on the call
                    // where done is true.
                    if (done) {
                        updateDialog?.dismiss()
                        ApkUtils.installAPk(this@AboutActivity, filePath)
                    }
                }
            })
    }
}
