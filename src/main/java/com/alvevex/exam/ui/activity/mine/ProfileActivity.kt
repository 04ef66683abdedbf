/*
 * Shows and edits a user profile: the profile is loaded from the API into the form, the user can
 * change sex, birthday and region through wheel and calendar pickers, and the form is saved back.
 * initView starts the async profile request and sets up the pickers; the picker callbacks write
 * their choice into the text views and, for region, into the area field. Saving reads the text
 * views, checks five required fields, copies the values into userInfo and infoParam, and sends
 * both in turn. Changing the avatar asks for permissions, takes a cropped image, uploads it
 * through ObsUtil and then stores the returned path through the avatar API.
 */
package com.alvevex.exam.ui.activity.mine

import android.Manifest
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.EncodeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.github.gzuliyujiang.wheelpicker.AddressPicker
import com.github.gzuliyujiang.wheelpicker.SexPicker
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity
import com.github.gzuliyujiang.wheelpicker.entity.SexEntity
import com.github.gzuliyujiang.wheelpicker.utility.AddressJsonParser
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.luck.picture.lib.tools.ToastUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.permissionx.guolindev.PermissionX
import com.tamsiree.rxui.view.dialog.RxDialogChooseImage
import com.alvevex.exam.R
import com.alvevex.exam.base.BaseActivity
import com.alvevex.exam.base.api.ApiHelper
import com.alvevex.exam.bean.AreaBean
import com.alvevex.exam.bean.CityItem
import com.alvevex.exam.bean.CompleteInfoParam
import com.alvevex.exam.bean.MessageEvent
import com.alvevex.exam.bean.UserInfo
import com.alvevex.exam.databinding.ActivityProfileBinding
import com.alvevex.exam.ext.VEvent
import com.alvevex.exam.ext.ToastLong
import com.alvevex.exam.ext.VLaunch
import com.alvevex.exam.ext.VLog
import com.alvevex.exam.ext.base.VOperation
import com.alvevex.exam.ext.base.VResult
import com.alvevex.exam.util.GlideEngine
import com.alvevex.exam.util.ObsUtil
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import kotlinx.coroutines.launch

class ProfileActivity : BaseActivity<ActivityProfileBinding>(), OnAddressPickedListener,
    OnOptionPickedListener {
    /**
     * Read once, when the activity object is built. getCityTree uses it only to decide whether the
     * cached city tree has to be fetched.
     */
    private val localJsonCities = storage.getString("LOCAL_CITY_TREE", "")
    private val picker: AddressPicker by lazy { AddressPicker(this) }
    private val sexPicker: SexPicker by lazy { SexPicker(this) }
    /**
     * Avatar location. It is set to the profile icon (an empty string when the icon is null) after
     * loading, and to the cropped local path after a pick. The original-image viewer opens only
     * while it is non-null.
     */
    var resultUri: String? = null
    private val provinces by lazy { ArrayList<CityItem>() }
    /**
     * Created fresh on each successful profile load. Until then it is null, and updateUserInfo's
     * infoParam!! throws inside runCatching, which takes the failure branch.
     */
    private var infoParam: CompleteInfoParam? = null
    private var userInfo: UserInfo? = null
    /**
     * Holds the region that is sent on save. It is seeded from the loaded profile, so a save
     * without a new pick keeps the server's region, and onAddressPicked replaces it.
     */
    private var area: AreaBean? = null
    /**
     * The validator allows only dates before the moment this lazy block first runs. That moment is
     * when initDatePicker touches it during initView.
     */
    private val datePickerBuilder by lazy {
        MaterialDatePicker.Builder
            .datePicker()
            .setTheme(R.style.ThemeOverlay_Catalog_MaterialCalendar_Custom)
            .setCalendarConstraints(
                CalendarConstraints.Builder()
                    .setValidator(DateValidatorPointBackward.before(Calendar.getInstance().timeInMillis))
                    .build()
            )
            .build()
    }

    override fun configToolbar(): BaseActivity.Builder =
        BaseActivity.Builder().title(getResString(R.string.ac_profile))

    /**
     * getUserInfo only launches a request, so the pickers are set up before the profile arrives.
     * Nothing here waits for it.
     */
    override fun initView() {
        getUserInfo()
        initDatePicker()
        initAddressPicker()
        initGenderPicker()
    }

    /**
     * Loads whatever resultUri holds when this runs, using the default avatar as placeholder and
     * error image, cropped to a circle.
     */
    override fun initData() {
        val options = RequestOptions()
            .placeholder(R.mipmap.ic_avatar_default)
            .error(R.mipmap.ic_avatar_default)
            .transform(CircleCrop())
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)

        Glide.with(this)
            .load(resultUri)
            .apply(options)
            .thumbnail(0.5f)
            .into(binding.ivAvatar)
    }

    /**
     * Fills provinces from one of two sources. If the cached string was empty, it fetches the tree
     * and, only when the result is non-empty, caches it as JSON and copies it in. Otherwise it
     * parses the stored JSON, using "[]" as the fallback.
     */
    private fun getCityTree() {
        val gson = Gson()
        if (localJsonCities.isNullOrEmpty()) {
            VLaunch(this) {
                VOperation.request(VOperation.api.getCityTree()).let {
                    if (it is VResult.Success) {
                        it.r?.let { data ->
                            if (data.isNotEmpty()) {
                                // The TypeToken keeps the generic List<CityItem> type, so Gson
                                // serializes and parses the elements as CityItem.
                                val t = object : TypeToken<List<CityItem>>() {}.type
                                val jsonStr = gson.toJson(data, t)
                                storage.putString("LOCAL_CITY_TREE", jsonStr)
                                provinces.clear()
                                provinces.addAll(data)
                            }
                        }
                    }
                }
            }
        } else {
            val t = object : TypeToken<List<CityItem>>() {}.type
            val dataFromJson = gson.fromJson<List<CityItem>>(storage.getString("LOCAL_CITY_TREE", "[]"), t)
            provinces.clear()
            provinces.addAll(dataFromJson)
        }
    }

    /**
     * On success it stores the profile, fills every form field and seeds infoParam and area from
     * it. On failure it changes nothing, so a later save sees null userInfo and infoParam.
     */
    private fun getUserInfo() {
        VLaunch(this) {
            VOperation.request(VOperation.api.getUserInfo()).let {
                if (it is VResult.Success) {
                    it.r?.let { userInfo ->
                        this@ProfileActivity.userInfo = userInfo
                        infoParam = CompleteInfoParam()
                        resultUri = userInfo.icon ?: ""
                        binding.etNickname.setText(userInfo.nickName ?: "")
                        binding.tvBirthday.setText(userInfo.birthday ?: "")
                        binding.tvSign.setText(userInfo.personality ?: "")
                        // Only codes 0 and 1 map to a named sex. Any other code shows "未知", which
                        // updateUserInfo later saves as 2.
                        binding.tvSex.setText(
                            when (userInfo.sex) {
                                0 -> "男"
                                1 -> "女"
                                else -> "未知"
                            }
                        )
                        userInfo.icon?.let { GlideEngine.createGlideEngine().loadCircleImage(this@ProfileActivity, it, binding.ivAvatar) }
                        binding.tvUnit.setText(userInfo.workName ?: "")
                        binding.tvSchool.setText(userInfo.colleges ?: "")
                        binding.etMailbox.setText(userInfo.email ?: "")
                        binding.tvJob.setText(userInfo.jobName ?: "")
                        // Region text is shown only when both province and city names are present,
                        // joined with backslashes, and the county may be empty. For example pn A,
                        // cn B and a null an show "A\B\".
                        userInfo.area?.apply {
                            if (!this.pn.isNullOrBlank() && !this.cn.isNullOrBlank()) {
                                val moreCityName = this.an ?: ""
                                binding.tvArea.setText("${this.pn}\\${this.cn}\\$moreCityName")
                            }
                        }

                        // companyName and workName are both taken from workName, matching how
                        // updateUserInfo fills both from the unit field.
                        infoParam?.colleges = userInfo.colleges
                        infoParam?.companyName = userInfo.workName
                        infoParam?.jobName = userInfo.jobName
                        infoParam?.email = userInfo.email
                        infoParam?.workName = userInfo.workName

                        // Copies each code and name, so a profile without an area yields an
                        // AreaBean with all six fields null rather than a null area.
                        area = AreaBean(
                            aid = userInfo.area?.aid,
                            an = userInfo.area?.an,
                            cid = userInfo.area?.cid,
                            cn = userInfo.area?.cn,
                            pid = userInfo.area?.pid,
                            pn = userInfo.area?.pn
                        )
                    }
                }
            }
        }
    }

    /**
     * Sends the whole file as a Base64 string straight to the avatar API. The encoding and the
     * request both run inside runCatching, so an I/O or network error ends in onFailure, which
     * hides the loading state and only logs.
     */
    private fun updateUserAvatar(path: String, file: File) {
        lifecycleScope.launch {
            showLoading()
            runCatching {
                EncodeUtils.base64Encode2String(file.readBytes()).also { VLog(it) }.let {
                    ApiHelper.getKApi().updateUserAvatar(it)
                }
            }.onSuccess {
                VLog(it.data.toString())
                hideLoading()
                ToastLong(this@ProfileActivity, "头像修改成功")
            }.onFailure {
                hideLoading()
                it.toString().also { e -> VLog(e) }
            }
        }
    }

    /**
     * Validation checks unit, job, area, school and mailbox in that order on the trimmed text. The
     * first empty one shows its message and stops the save, so nothing is sent.
     */
    private fun updateUserInfo() {
        val unitName = binding.tvUnit.text.toString().trim()
        val jobName = binding.tvJob.text.toString().trim()
        val area = binding.tvArea.text.toString().trim()
        val school = binding.tvSchool.text.toString().trim()
        val mailBox = binding.etMailbox.text.toString().trim()

        if (TextUtils.isEmpty(unitName)) {
            showMsg("请输入您的单位名称")
            return
        }

        if (TextUtils.isEmpty(jobName)) {
            showMsg("请输入您的职位")
            return
        }


        if (TextUtils.isEmpty(area)) {
            showMsg("请选择您的地区")
            return
        }

        if (TextUtils.isEmpty(school)) {
            showMsg("请输入您的毕业院校")
            return
        }

        if (TextUtils.isEmpty(mailBox)) {
            showMsg("请输入您的邮箱")
            return
        }

        // The optional fields are written only when non-empty, so clearing them in the form keeps
        // the loaded values. They are copied untrimmed, while jobName and mailBox use the trimmed
        // values.
        if (binding.etNickname.text.toString().isNotEmpty()) {
            userInfo?.nickName = binding.etNickname.text.toString()
        }

        // Maps the displayed text back to a code: "男" gives 0, "女" gives 1, and any other text,
        // including "未知", gives 2.
        when (binding.tvSex.text.toString()) {
            "男" -> {
                userInfo?.sex = 0
            }

            "女" -> {
                userInfo?.sex = 1
            }

            else -> {
                userInfo?.sex = 2
            }
        }

        if (binding.tvUnit.text.toString().isNotEmpty()) {
            userInfo?.companyName = binding.tvUnit.text.toString()
            infoParam?.companyName = binding.tvUnit.text.toString()
            infoParam?.workName = binding.tvUnit.text.toString()
        }

        infoParam?.jobName = jobName

        if (binding.tvSchool.text.toString().isNotEmpty()) {
            userInfo?.colleges = binding.tvSchool.text.toString()
            infoParam?.colleges = binding.tvSchool.text.toString()
        }

        if (binding.tvBirthday.text.toString().isNotEmpty()) {
            userInfo?.birthday = binding.tvBirthday.text.toString()
        }

        if (binding.tvSign.text.toString().isNotEmpty()) {
            userInfo?.personality = binding.tvSign.text.toString()
        }

        infoParam?.area = this.area
        infoParam?.email = mailBox

        // The two requests run one after the other inside one runCatching. If the basic update
        // throws, completeUserInfo is not sent, and the success event and toast appear only when
        // both return.
        lifecycleScope.launch {
            showLoading()
            runCatching {
                //更新用户基本信息
                ApiHelper.getKApi().updateUserInfo(userInfo!!)
                //更新用户补充信息
                ApiHelper.getKApi().completeUserInfo(infoParam!!)
            }.onSuccess {
                VEvent.postEvent(VEvent.CODE_UPDATE_USERINFO)
                hideLoading()
                ToastLong(this@ProfileActivity, "信息保存成功")
                // Broadcasts the profile change to other LiveEventBus observers of MessageEvent,
                // in addition to the VEvent posted above.
                LiveEventBus
                    .get(MessageEvent::class.java)
                    .post(MessageEvent("用户信息变化", 37))
            }.onFailure {
                hideLoading()
                ToastLong(this@ProfileActivity, "信息保存失败，请重试")
            }
        }
    }

    override fun initListener() {
        binding.tvSave.setOnClickListener {
            updateUserInfo()
        }
        // The image dialog opens only when both camera and storage read permission are granted.
        // Denied permissions first get an explanation dialog through onExplainRequestReason, and a
        // final refusal shows a toast pointing to the system settings.
        binding.ivAvatar.setOnClickListener {
            PermissionX.init(this)
                .permissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                .onExplainRequestReason { scope, deniedList ->
                    scope.showRequestReasonDialog(
                        deniedList,
                        "需要您同意权限才能正常使用",
                        "允许",
                        "拒绝"
                    )
                }
                .request { allGranted, _, _ ->
                    if (allGranted) {
                        initDialogChooseImage()
                    } else {
                        ToastUtils.s(this, "您拒绝相关权限，请前往设置-应用管理或手机管家打开相关权限")
                    }
                }
        }

        binding.lSex.setOnClickListener {
            sexPicker.show()
        }

        // The same lazily built picker instance is reused on every tap, so the listener added in
        // initDatePicker stays attached.
        binding.lBirthday.setOnClickListener {
            datePickerBuilder
                .show(supportFragmentManager, "Profile")
        }

        binding.lArea.setOnClickListener {
            picker.show()
        }
    }

    /**
     * A null county leaves the last segment empty, while a null province or city name prints as
     * "null" in the template. The text uses slashes, unlike the backslashes written when the
     * profile loads.
     */
    override fun onAddressPicked(province: ProvinceEntity?, city: CityEntity?, county: CountyEntity?) {
        binding.tvArea.text = "${province?.name}/${city?.name}/${county?.name ?: ""}"
        area = AreaBean(
            aid = county?.code,
            an = county?.name,
            cid = city?.code,
            cn = city?.name,
            pid = province?.code,
            pn = province?.name
        )
    }

    /**
     * Only sexPicker registers this listener, so item is a SexEntity. A null item leaves the text
     * unchanged.
     */
    override fun onOptionPicked(position: Int, item: Any?) {
        item?.let {
            binding.tvSex.text = (item as SexEntity).name
        }
    }

    /**
     * MaterialDatePicker reports the selection as UTC midnight in milliseconds. Formatting in UTC
     * keeps the day from shifting in other time zones; for example, a selection of 0 becomes
     * "1970-01-01".
     */
    private fun initDatePicker() {
        datePickerBuilder.addOnPositiveButtonClickListener {
            Log.e("<<<<<<<<", "<日期>$it")
            val formatter = SimpleDateFormat("yyyy-MM-dd");
            formatter.timeZone = TimeZone.getTimeZone("UTC")
            binding.tvBirthday.text = formatter.format(Date(it));
        }
    }

    /**
     * The picker reads its tree from the city.json asset. The field names tell the parser that
     * every level stores its code in adCode, its name in name and its children in children.
     */
    private fun initAddressPicker() {
        picker.setAddressMode("city.json", 0, AddressJsonParser.Builder()
            .provinceCodeField("adCode")
            .provinceNameField("name")
            .provinceChildField("children")
            .cityCodeField("adCode")
            .cityNameField("name")
            .cityChildField("children")
            .countyCodeField("adCode")
            .countyNameField("name")
            .build()
        )
        picker.setOnAddressPickedListener(this)
        // The title follows the wheels while they turn. Items shown as A, B and C produce the
        // title "A/B/C".
        picker.wheelLayout.setOnLinkageSelectedListener { first, second, third ->
            picker.titleView.text = String.format(
                "%s%s%s",
                picker.firstWheelView.formatItem(first) + "/",
                picker.secondWheelView.formatItem(second) + "/",
                picker.thirdWheelView.formatItem(third)
            )
        }
        picker.okView.setTextColor(resources.getColor(R.color.color_4364))
        picker.wheelLayout.setSelectedTextColor(resources.getColor(R.color.color_4364))
        picker.contentView.background = getDrawable(R.drawable.shape_white_6dp)
    }

    /**
     * With secrecy excluded only two options remain, and "男" is preselected. The title tracks the
     * wheel while the user scrolls.
     */
    private fun initGenderPicker() {
        sexPicker.setBodyWidth(140)
        sexPicker.setIncludeSecrecy(false)
        sexPicker.setDefaultValue("男")
        sexPicker.setOnOptionPickedListener(this)
        sexPicker.wheelLayout.setOnOptionSelectedListener { position, _ ->
            sexPicker.titleView.text = sexPicker.wheelView.formatItem(position)
        }
        sexPicker.okView.setTextColor(resources.getColor(R.color.color_4364))
        sexPicker.wheelLayout.setSelectedTextColor(resources.getColor(R.color.color_4364))
        sexPicker.contentView.background = getDrawable(R.drawable.shape_white_6dp)
    }

    /**
     * Builds the avatar dialog with three actions: pick from the gallery, shoot with the camera,
     * or view the current avatar full screen.
     */
    private fun initDialogChooseImage() {
        VLog("uri " + resultUri)
        val chooseImageDialog = RxDialogChooseImage(this)
        chooseImageDialog.fromFileView.setTextColor(resources.getColor(R.color.colorPrimary))
        chooseImageDialog.fromFileView.setOnClickListener {
            // maxSelectNum(1) and cropping mean that only result[0] matters and its cutPath is the
            // cropped file. An empty or null result keeps the dialog open and changes nothing.
            PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isWeChatStyle(true)
                .maxSelectNum(1)
                .isCompress(true)
                .synOrAsy(false)
                .isEnableCrop(true)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: MutableList<LocalMedia>?) {
                        if (result.isNullOrEmpty()) return
                        chooseImageDialog.dismiss()
                        resultUri = result[0].cutPath
                        // The upload is started here, and the cropped image is shown in the avatar
                        // view right away, without waiting for the upload or the API call to
                        // finish.
                        VLaunch(this@ProfileActivity) {
                            uploadObs(result[0])
                        }
                        GlideEngine.createGlideEngine().loadImage(this@ProfileActivity, result[0].cutPath, binding.ivAvatar)
                    }

                    override fun onCancel() {}
                })
        }
        chooseImageDialog.fromCameraView.setTextColor(resources.getColor(R.color.colorPrimary))
        chooseImageDialog.fromCameraView.setOnClickListener {
            PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isWeChatStyle(true)
                .maxSelectNum(1)
                .isCompress(true)
                .synOrAsy(false)
                .isEnableCrop(true)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: MutableList<LocalMedia>?) {
                        if (result.isNullOrEmpty()) return
                        chooseImageDialog.dismiss()
                        resultUri = result[0].cutPath

                        // Unlike the gallery branch, this branch calls uploadObs directly, not
                        // through VLaunch.
                        uploadObs(result[0])
                        GlideEngine.createGlideEngine().loadImage(this@ProfileActivity, result[0].cutPath, binding.ivAvatar)
                    }

                    override fun onCancel() {}
                })
        }
        chooseImageDialog.tvOriginalImage.setTextColor(resources.getColor(R.color.colorPrimary))
        chooseImageDialog.tvOriginalImage.setOnClickListener {
            if (resultUri != null) {
                XPopup.Builder(this@ProfileActivity)
                    .asImageViewer(binding.ivAvatar, resultUri, SmartGlideImageLoader())
                    .show()
            }
        }
        chooseImageDialog.show()
    }

    /**
     * The file is uploaded under the user's id and the "USER_AVATOR" key. Only a successful upload
     * goes on to store the returned path on the profile.
     */
    private fun uploadObs(local: LocalMedia) {
        // The loading state stays up across the upload and the avatar API call. It is hidden in
        // onError here or by updateUserAvatarPath on either outcome.
        showLoading()
        ObsUtil.upload(
            local,
            userInfo?.userId,
            "USER_AVATOR",
            object : ObsUtil.UploadCallBack {
                override fun onSuccess(path: String?) {
                    updateUserAvatarPath(path!!)
                }

                override fun onError(error: String?) {
                    hideLoading()
                    ToastLong(this@ProfileActivity, error.toString())
                }
            }
        )
    }

    /**
     * On success it also posts the same MessageEvent as a profile save, so observers refresh the
     * avatar. A failure is logged and shown as a retry toast.
     */
    private fun updateUserAvatarPath(path: String) {
        lifecycleScope.launch {
            runCatching {
                ApiHelper.getKApi().updateUserAvatar(path)
            }.onSuccess {
                VLog(it.data.toString())
                hideLoading()
                ToastLong(this@ProfileActivity, "头像修改成功")
                LiveEventBus
                    .get(MessageEvent::class.java)
                    .post(MessageEvent("用户信息变化", 37))
            }.onFailure {
                hideLoading()
                it.toString().also { e -> VLog(e) }
                ToastLong(this@ProfileActivity, "头像修改失败，请重试")
            }
        }
    }
}
