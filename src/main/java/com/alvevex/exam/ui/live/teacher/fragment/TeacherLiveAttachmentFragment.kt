/*
 * Shows a live room's attachments in a refreshable list, lets the teacher upload one gallery
 * image, and downloads or opens each file. Uploads and list queries use the media id once
 * setMediaId has set one; otherwise they use the live id from the fragment arguments, each with
 * its own business type. Pull-to-refresh, load-more and a finished upload all end in
 * getAttachment, which replaces the adapter's list. Tapping a row's download view opens a finished
 * file or starts a download, and downloadingNames allows only one download per name at a time.
 */
package com.alvevex.exam.ui.live.teacher.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.allen.library.RxHttpUtils
import com.allen.library.download.DownloadObserver
import com.allen.library.interceptor.Transformer
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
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
import com.alvevex.exam.databinding.VFragmentTeacherLiveRoomAttachmentBinding
import com.alvevex.exam.ext.ToastLong
import com.alvevex.exam.ext.V
import com.alvevex.exam.ext.VLaunch
import com.alvevex.exam.ext.onClick
import com.alvevex.exam.ui.adapter.part3.ExaminationFileAdapter
import com.alvevex.exam.ui.live.teacher.TeacherLiveRoomActivity
import com.alvevex.exam.util.ExamUtil
import com.alvevex.exam.util.GlideEngine
import com.alvevex.exam.util.ObsUtil
import com.alvevex.exam.util.OpenFileUtil

/**
 * 老师的附件
 */
class TeacherLiveAttachmentFragment :
    BaseFragment<VFragmentTeacherLiveRoomAttachmentBinding, TeacherLiveRoomActivity>(),
    V.IRefresh {
    companion object {
        /**
         * The live id is stored under EXT_VALUE, the key EXT_ID reads back.
         */
        fun newInstance(liveId: String): TeacherLiveAttachmentFragment {
            val fragment = TeacherLiveAttachmentFragment()
            val bundle = Bundle()
            bundle.putString("EXT_VALUE", liveId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Read once on first access; it is an empty string when the arguments or the key are missing.
     */
    private val EXT_ID by lazy {
        arguments?.getString("EXT_VALUE", "") ?: ""
    }

    val vAdapter by lazy { ExaminationFileAdapter() }

    /**
     * Names of downloads in progress; an entry is removed on error or on completion.
     */
    private val downloadingNames = HashSet<String>()
    /**
     * Starts empty, so until setMediaId is called the live id and LIVE_FILE are used.
     */
    private var mediaId: String? = ""

    override fun initData() {
    }

    override fun initView() {
        with(binding.vRecyclerView) {
            layoutManager =
                androidx.recyclerview.widget.LinearLayoutManager(
                    this.context,
                    androidx.recyclerview.widget.LinearLayoutManager.VERTICAL, false
                )
            adapter = vAdapter
        }

        binding.refreshLayout.run {
            setOnRefreshListener(::VRefresh)
            // autoRefresh fires the refresh listener, so the first list load starts here rather
            // than in initData.
            autoRefresh()
        }

        initListener()
    }

    /**
     * Affects only later uploads and refreshes, so it must be called before the first refresh for
     * the initial load to use the media id.
     */
    fun setMediaId(mediaId: String?) {
        this.mediaId = mediaId
    }

    private fun initListener() {
        binding.tvOperation.onClick {
            selectFile()
        }

        // Only the download view is registered, so taps elsewhere on a row are not handled here.
        vAdapter.addChildClickViewIds(R.id.download)
        vAdapter.setOnItemChildClickListener { _, view, position ->
            checkMethod(vAdapter.getItem(position) as MaterBean, view)
        }
    }

    private fun selectFile() {
        PictureSelector.create(this)
            // images only
            .openGallery(1)
            .imageEngine(GlideEngine.createGlideEngine())
            .isWeChatStyle(true)
            .maxSelectNum(1)
            .isCompress(true)
            .synOrAsy(false)
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: MutableList<LocalMedia?>?) {
                    // A cancelled or empty pick returns before any loading indicator is shown.
                    if (result.isNullOrEmpty()) {
                        return
                    }
                    // Only the first result is uploaded, which matches maxSelectNum(1).
                    VLaunch {
                        uploadObs(result[0])
                    }
                }

                override fun onCancel() {
                }
            })
    }

    /**
     * Loading is shown here and hidden in both callbacks; on success the list is reloaded so the
     * new file appears.
     */
    fun uploadObs(local: LocalMedia?) {
        attachActivity.showLoading()
        ObsUtil.upload(
            local,
            if (TextUtils.isEmpty(mediaId)) EXT_ID else mediaId,
            if (TextUtils.isEmpty(mediaId)) "LIVE_FILE" else "MEDIA_ANNEXE_FILE",
            object : ObsUtil.UploadCallBack {
                override fun onSuccess(path: String?) {
                    attachActivity.hideLoading()
                    VLaunch { getAttachment() }
                }

                override fun onError(error: String?) {
                    attachActivity.hideLoading()
                    ToastLong(error.toString())
                }
            })
    }

    /**
     * isLoadMore is ignored, so load-more fetches the whole list again, just like refresh.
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

    suspend fun getAttachment() {
        // With mediaId "m1" the query is businessId m1 and MEDIA_ANNEXE_FILE; with a null or empty
        // mediaId it is the live id and LIVE_FILE.
        val map: MutableMap<String, Any> = HashMap()
        if (!TextUtils.isEmpty(mediaId)) {
            map["businessId"] = mediaId ?: ""
            map["businessType"] = "MEDIA_ANNEXE_FILE"
        } else {
            map["businessId"] = EXT_ID
            map["businessType"] = "LIVE_FILE"
        }
        ApiHelper.getExamApi().materApi(map)
            .compose(Transformer.switchSchedulers())
            .subscribe(object : MyDataObserver<List<MaterBean>>() {
                override fun onError(errorMsg: String, isLogin: Boolean) {
                    // When isLogin is true the refresh indicator is left running and the activity
                    // is asked to go to login.
                    if (isLogin) {
                        attachActivity?.jump2Login()
                    } else {
                        binding?.refreshLayout?.finishRefresh()
                        ToastUtils.s(attachActivity, "" + errorMsg)
                    }
                }

                override fun onSuccess(data: List<MaterBean>?) {
                    binding?.refreshLayout?.finishRefresh()
                    // setList replaces every item, so progress and local paths held on the old
                    // items are dropped.
                    vAdapter.setList(data)
                }
            })
    }

    private fun checkMethod(materBean: MaterBean, view: View) {
        if (materBean.isHasDone) {
            if (ExamUtil.isImage(materBean.fileType)) {
                // The image viewer opens from the tapped row's image view, found by walking up
                // from the clicked child to its item view.
                val imageView = binding.vRecyclerView.findContainingItemView(view)
                    ?.findViewById<ImageView>(R.id.image)
                XPopup.Builder(attachActivity).asImageViewer(
                    imageView,
                    materBean.localPath,
                    SmartGlideImageLoader()
                ).show()
            } else {
                OpenFileUtil.openFile(attachActivity, materBean.localPath)
            }
        } else {
            downloadMethod(materBean)
        }
    }

    private fun downloadMethod(materBean: MaterBean) {
        val fileName =
            "${materBean.fileName}-课程培训@${materBean.fileName}.${materBean.fileExt}"
        // add returns false when the name is already present, so tapping again while that file is
        // downloading starts nothing.
        if (!downloadingNames.add(fileName)) return
        // RxLife binds the subscription to this fragment's lifecycle.
        RxHttpUtils.downloadFile(materBean.ossPath)
            .`as`(RxLife.`as`(this))
            .subscribe(object : DownloadObserver(fileName) {
                override fun onError(errorMsg: String) {
                    downloadingNames.remove(fileName)
                    ToastUtils.s(attachActivity, "下载失败，请稍后重试！")
                }

                override fun onSuccess(
                    bytesRead: Long,
                    contentLength: Long,
                    progress: Float,
                    done: Boolean,
                    filePath: String
                ) {
                    // Called repeatedly as bytes arrive, and each call redraws the whole list.
                    materBean.progress = progress
                    if (done) {
                        downloadingNames.remove(fileName)
                        // Once this is marked done, the next tap on the row opens the file at
                        // localPath instead of downloading it again.
                        materBean.isHasDone = true
                        materBean.localPath = filePath
                    }
                    vAdapter.notifyDataSetChanged()
                }

            })
    }

}
