/*
 * Collects a feedback report (contact name, contact info, text and up to two gallery images) and
 * submits it. On start, an id is requested from the server and stored in param.id. The submit
 * button checks the three text fields, then either submits at once or first uploads the chosen
 * images one after another under that id, submitting after the last upload succeeds. The image
 * grid and the upload chain share medias, and both are capped at two items.
 */
package com.alvevex.exam.ui.activity.setting

import androidx.recyclerview.widget.GridLayoutManager
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.alvevex.exam.R
import com.alvevex.exam.base.BaseActivity
import com.alvevex.exam.bean.reportParam
import com.alvevex.exam.databinding.ActivityFeedbackBinding
import com.alvevex.exam.ext.ToastLong
import com.alvevex.exam.ext.VLaunch
import com.alvevex.exam.ext.VLog
import com.alvevex.exam.ext.base.VOperation
import com.alvevex.exam.ext.base.VResult
import com.alvevex.exam.ui.adapter.GridImageAdapter
import com.alvevex.exam.util.ExamUtil
import com.alvevex.exam.util.GlideEngine
import com.alvevex.exam.util.ObsUtil

class FeedbackActivity :
        BaseActivity<ActivityFeedbackBinding>(),
        GridImageAdapter.onAddPicClickListener {
    /**
     * Holds the images from the latest picker result. Each picker result replaces it rather than
     * adding to it, and null or empty means submitting without uploads.
     */
    private var medias: MutableList<LocalMedia>? = mutableListOf()
    /**
     * Request body for submitFeedback: id is filled asynchronously by generateFeedbackId, and the
     * text fields are filled on each submit click.
     */
    private var param = reportParam()
    override fun configToolbar(): Builder {
        return Builder().title(getResString(R.string.ac_setting_help))
    }

    private val imageAdapter: GridImageAdapter by lazy { GridImageAdapter(this, this) }


    override fun initView() {
        binding.recyclerView.layoutManager = GridLayoutManager(this, 4)
        binding.recyclerView.adapter = imageAdapter
        // Matches maxSelectNum(2) in onAddPicClick and the two-step chain in uploadFile.
        imageAdapter.setSelectMax(2)
    }

    override fun initData() {
        generateFeedbackId { param.id = it }
    }

    // 生成反馈ID
    private fun generateFeedbackId(block: (String) -> Unit) = VLaunch(this) {
        when (val result = VOperation.request(VOperation.liveApi.generateLiveID())) {
            is VResult.Success -> {
                val r = result.r
                // A null or empty server id falls back to a local UUID, so param.id is non-empty
                // after this branch.
                val uuid = if (r.isNullOrEmpty()) {
                    ExamUtil.getUUID()
                } else r
                block(uuid)
                "生成直播ID成功-----> $r".VLog()
            }
            is VResult.Failed -> {
                // 处理失败
                val l = result.l
                // A failed request also falls back to a local UUID instead of leaving the id
                // unset.
                val uuid = ExamUtil.getUUID()
                block(uuid)
                "生成直播ID失败-----> $l".VLog()
            }
        }
    }

    override fun initListener() {
        binding.tvSubmit.setOnClickListener {
            param.name = binding.etConnector.text.toString()
            param.phone = binding.etNewID.text.toString()
            param.remark = binding.tvSign.text.toString()

            // Checks run in field order and stop at the first empty one, so one click shows at
            // most one toast.
            if (param.name.isNullOrEmpty()) {
                ToastLong(this, "请输入联系人")
                return@setOnClickListener
            } else if (param.phone.isNullOrEmpty()) {
                ToastLong(this, "请输入联系方式")
                return@setOnClickListener
            } else if (param.remark.isNullOrEmpty()) {
                ToastLong(this, "请输入反馈内容")
                return@setOnClickListener
            }
            if (medias.isNullOrEmpty()) {
                submitMethod()
            } else {
                // Uploads start at index 0, and submitMethod is reached only from the upload
                // callback.
                uploadFile(0)
            }
        }
    }

    private fun submitMethod() = VLaunch(this) {
        when (val result = VOperation.request(VOperation.api.submitFeedback(param))) {
            is VResult.Success -> {
                ToastLong(this@FeedbackActivity, "反馈成功！")
                finish()
            }
            is VResult.Failed -> {
                // 处理失败
                val l = result.l
                ToastLong(this@FeedbackActivity, "反馈失败！")
            }
        }
    }

    private fun uploadFile(position: Int) {
        // The id arrives from an asynchronous request started in initData; until then the upload
        // is refused and the user has to tap submit again.
        if (param.id.isNullOrEmpty()) {
            ToastLong(this, "正在初始化，请稍后再试")
            return
        }
        ObsUtil.upload(medias?.get(position), param.id, "FEEDBACK_DETAIL", object : ObsUtil.UploadCallBack {
            override fun onSuccess(path: String?) {
                // With one image, position 0 submits at once; with two, position 0 moves on to
                // index 1, and position 1 then submits.
                if (medias?.size != 2 || position != 0) {
                    submitMethod()
                } else {
                    uploadFile(1)
                }
            }

            override fun onError(error: String?) {
                // A failed upload ends the chain, so the feedback is not submitted.
                ToastLong(this@FeedbackActivity, "图片上传失败")
            }
        })
    }

    override fun onAddPicClick() {
        "onAddPicClick".VLog()
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(2)
                .selectionData(medias)
                .isCompress(true)
                .isWeChatStyle(true)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: MutableList<LocalMedia>?) {
                        medias = result
                        imageAdapter.setList(result)
                        imageAdapter.notifyDataSetChanged()
                    }

                    override fun onCancel() {}
                })
    }
}
