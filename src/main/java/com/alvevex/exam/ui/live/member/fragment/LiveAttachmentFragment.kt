/*
 * Lists the attachment files of a live session or media item and lets the user download or open
 * each one. When initView runs, it sets up the list and pull-to-refresh, and the refresh calls
 * VRefresh, then VLoadData, then getAttachment, which fills the adapter. Tapping a row's download
 * view calls checkMethod: a finished file opens locally, and any other file goes to
 * downloadMethod. While the download runs, downloadMethod writes progress, the done flag and the
 * local path back into the same MaterBean and redraws the list. The live and media ids come from
 * the arguments that newInstance stores.
 */
package com.alvevex.exam.ui.live.member.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.allen.library.RxHttpUtils
import com.allen.library.download.DownloadObserver
import com.allen.library.interceptor.Transformer
import com.luck.picture.lib.tools.ToastUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.rxjava.rxlife.RxLife
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.alvevex.exam.R
import com.alvevex.exam.base.BaseFragment
import com.alvevex.exam.base.MyDataObserver
import com.alvevex.exam.base.api.ApiHelper
import com.alvevex.exam.bean.MaterBean
import com.alvevex.exam.databinding.VFragmentLiveRoomAttachmentBinding
import com.alvevex.exam.ext.V
import com.alvevex.exam.ext.VLaunch
import com.alvevex.exam.ui.adapter.part3.ExaminationFileAdapter
import com.alvevex.exam.ui.live.member.LiveRoomActivity
import com.alvevex.exam.util.ExamUtil
import com.alvevex.exam.util.OpenFileUtil

/**
 * des:直播资料fragment
 */
class LiveAttachmentFragment : BaseFragment<VFragmentLiveRoomAttachmentBinding, LiveRoomActivity>(),
    V.IRefresh {

    /**
     * 公共值
     */
    private val EXT_ID by lazy { arguments?.getString("EXT_VALUE", "") ?: "" }
    private val vAdapter by lazy { ExaminationFileAdapter() }

    /**
     * Holds the destination names of downloads in progress; add returning false stops a second
     * download of the same file, and both completion and error remove the name so the file can be
     * fetched again.
     */
    private val downloadingNames = HashSet<String>()

    /**
     * newInstance may store a null media id; getString then returns the default, so this is "" and
     * getAttachment falls back to the live id.
     */
    private val mediaInfoId by lazy {
        arguments?.getString("mediaId", "") ?: ""
    }

    override fun initView() {
        binding.vRecyclerView.apply {
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = vAdapter
        }
        binding.refreshLayout.apply {
            setOnRefreshListener(::VRefresh)
            // autoRefresh fires the refresh listener, so the first load happens here; initData
            // stays empty.
            autoRefresh()
        }
        initListener()
    }

    private fun initListener() {
        vAdapter.addChildClickViewIds(R.id.download)
        vAdapter.setOnItemChildClickListener { _, view, position ->
            val materBean = vAdapter.getItem(position)
            checkMethod(materBean, view)
        }
    }

    /**
     * Refresh and load-more both fetch the full list; isLoadMore is not used, and setList replaces
     * the list's contents.
     */
    override fun VLoadData(refresh: RefreshLayout, isLoadMore: Boolean) {
        VLaunch {
            getAttachment()
        }
    }

    override fun VRefresh(refresh: RefreshLayout) {
        VLoadData(refresh)
    }

    override fun VLoadMore(refresh: RefreshLayout) {
        VLoadData(refresh, true)
    }

    /**
     * 获取直播资料
     */
    private suspend fun getAttachment() {
        val hashMap: HashMap<String, Any> = HashMap()
        // A non-empty media id takes precedence: mediaId "m1" gives businessId "m1" with
        // MEDIA_ANNEXE_FILE, and an empty one gives the live id with LIVE_FILE.
        if (!TextUtils.isEmpty(mediaInfoId)) {
            hashMap["businessId"] = mediaInfoId
            hashMap["businessType"] = "MEDIA_ANNEXE_FILE"
        } else {
            hashMap["businessId"] = EXT_ID
            hashMap["businessType"] = "LIVE_FILE"
        }
        // RxLife binds the subscription to this fragment's lifecycle, so callbacks that touch
        // binding stop with the fragment.
        ApiHelper.getExamApi().materApi(hashMap)
            .compose(Transformer.switchSchedulers())
            .`as`(RxLife.`as`(this))
            .subscribe(object : MyDataObserver<List<MaterBean>?>() {
                override fun onSuccess(data: List<MaterBean>?) {
                    binding.refreshLayout.finishRefresh()
                    vAdapter.setList(data)
                }

                // A login error only hands off to jump2Login and leaves the refresh indicator
                // running; other errors stop it and show the message.
                override fun onError(errorMsg: String, isLogin: Boolean) {
                    if (isLogin) {
                        attachActivity?.jump2Login()
                    } else {
                        binding.refreshLayout.finishRefresh()
                        ToastUtils.s(attachActivity, "" + errorMsg)
                    }
                }
            })
    }

    /**
     * 检验文件
     */
    private fun checkMethod(materBean: MaterBean, view: View) {
        // isHasDone and localPath are only set here by downloadMethod's observer once a download
        // reports done.
        if (materBean.isHasDone) {
            if (ExamUtil.isImage(materBean.fileType)) {
                // The row's image view, if it has one, is the viewer's source view.
                val imageView = binding.vRecyclerView.findContainingItemView(view)
                    ?.findViewById<ImageView>(R.id.image)
                XPopup.Builder(attachActivity)
                    .asImageViewer(imageView, materBean.localPath, SmartGlideImageLoader())
                    .show()
            } else {
                OpenFileUtil.openFile(attachActivity, materBean.localPath)
            }
        } else {
            downloadMethod(materBean)
        }
    }

    /**
     * 下载文件
     */
    private fun downloadMethod(materBean: MaterBean) {
        val destFileName =
            "${materBean.fileName}-直播课程@${materBean.fileName}.${materBean.fileExt}"
        if (!downloadingNames.add(destFileName)) return
        RxHttpUtils.downloadFile(materBean.ossPath)
            .`as`(RxLife.`as`(this))
            .subscribe(object : DownloadObserver(destFileName) {
                override fun onSuccess(
                    bytesRead: Long,
                    contentLength: Long,
                    progress: Float,
                    done: Boolean,
                    filePath: String
                ) {
                    // This is called repeatedly as bytes arrive; notifyDataSetChanged redraws
                    // every row so the changed progress shows.
                    materBean.progress = progress
                    if (done) {
                        downloadingNames.remove(destFileName)
                        materBean.isHasDone = true
                        materBean.localPath = filePath
                    }
                    vAdapter.notifyDataSetChanged()
                }

                // isHasDone stays false after an error, so the next tap starts the download again.
                override fun onError(errorMsg: String) {
                    downloadingNames.remove(destFileName)
                    ToastUtils.s(attachActivity, "下载失败，请稍后重试！")
                }
            })
    }

    override fun initData() {
    }

    companion object {
        /**
         * The media id may be null; see mediaInfoId for how that is read back.
         */
        fun newInstance(liveId: String, mediaId: String?): LiveAttachmentFragment {
            val fragment = LiveAttachmentFragment()
            val args = Bundle()
            args.putString("EXT_VALUE", liveId)
            args.putString("mediaId", mediaId)
            fragment.arguments = args
            return fragment
        }
    }
}
