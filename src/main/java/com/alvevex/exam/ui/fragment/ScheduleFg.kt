/*
 * Runs the home schedule screen: a tenant drawer, a menu grid built from permissions, today's
 * exams, a study list and the user's examination plans. initView reads the tenant, tenant id and
 * user JSON from storage, then sets up the drawer, adapters and listeners. initData then builds
 * the menu, fills the drawer from tenant and user data cached on MainActivity, and starts the list
 * requests. Event-bus payloads either re-read storage and rerun initData, or refetch tenants and
 * the user from the server. defaultTenantId is shared state: it picks the drawer's selected tenant
 * and is sent as tenantId in the exam query.
 */
package com.alvevex.exam.ui.fragment

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.allen.library.interceptor.Transformer
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.rxjava.rxlife.RxLife
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.alvevex.exam.R
import com.alvevex.exam.base.BaseFragment
import com.alvevex.exam.base.MyBasePageData
import com.alvevex.exam.base.MyDataObserver
import com.alvevex.exam.base.api.ApiHelper
import com.alvevex.exam.bean.Menu
import com.alvevex.exam.bean.MessageEvent
import com.alvevex.exam.bean.UserInfo
import com.alvevex.exam.bean.VListExam
import com.alvevex.exam.bean.VTenant
import com.alvevex.exam.bean.login.TenantBean
import com.alvevex.exam.bean.login.UserBean
import com.alvevex.exam.bean.part2.MinePageParam
import com.alvevex.exam.bean.part2.StudyClassBean
import com.alvevex.exam.bean.part3.ExaminationParam
import com.alvevex.exam.bean.part3.ExaminationPlanBean
import com.alvevex.exam.databinding.FragmentScheduleBinding
import com.alvevex.exam.databinding.VItemDrawerFooterBinding
import com.alvevex.exam.ext.V
import com.alvevex.exam.ext.VEvent
import com.alvevex.exam.ext.VLaunch
import com.alvevex.exam.ext.VLog
import com.alvevex.exam.ext.ToastLong
import com.alvevex.exam.ext.internalStartActivity
import com.alvevex.exam.ext.VToast
import com.alvevex.exam.ext.vInflate
import com.alvevex.exam.ext.onClick
import com.alvevex.exam.ext.beInvisible
import com.alvevex.exam.ext.beVisible
import com.alvevex.exam.ext.beGone
import com.alvevex.exam.ext.beGoneIf
import com.alvevex.exam.ext.getVStorage
import com.alvevex.exam.ext.base.Failure
import com.alvevex.exam.ext.base.VOperation
import com.alvevex.exam.ext.base.VResult
import com.alvevex.exam.ui.MainActivity
import com.alvevex.exam.ui.activity.exam.ExamDetailActivity
import com.alvevex.exam.ui.activity.exam.ExamListActivity
import com.alvevex.exam.ui.activity.home.ExaminationActivity
import com.alvevex.exam.ui.activity.home.ExaminationDetailActivity
import com.alvevex.exam.ui.activity.home.ExaminationInActivity
import com.alvevex.exam.ui.activity.home.HtmlActivity
import com.alvevex.exam.ui.activity.home.TrainActivity
import com.alvevex.exam.ui.activity.mine.MyAllStudyActivity
import com.alvevex.exam.ui.activity.mine.MyExamArrangeActivity
import com.alvevex.exam.ui.activity.mine.MyExamOnlineActivity
import com.alvevex.exam.ui.activity.mine.MyExamScoreActivity
import com.alvevex.exam.ui.activity.mine.MyExaminationActivity
import com.alvevex.exam.ui.activity.mine.MyReportRecordActivity
import com.alvevex.exam.ui.activity.mine.StudyActivity
import com.alvevex.exam.ui.activity.mine.StudyRecordActivity
import com.alvevex.exam.ui.activity.mine.TenantActivity
import com.alvevex.exam.ui.activity.mine.TodayExamActivity
import com.alvevex.exam.ui.activity.pay.OrderInfoBean
import com.alvevex.exam.ui.activity.pay.PayActivity
import com.alvevex.exam.ui.adapter.VExamsAdapter
import com.alvevex.exam.ui.adapter.VMenuAdapter
import com.alvevex.exam.ui.adapter.part3.MyExaminationAdapter
import com.alvevex.exam.ui.adapter.part3.ScheduleStudyAdapter
import com.alvevex.exam.ui.component.CommonSurePop
import com.alvevex.exam.ui.live.member.LiveDetailActivity
import com.alvevex.exam.ui.live.member.LiveShowActivity
import com.alvevex.exam.ui.live.teacher.TeacherHomeActivity
import com.alvevex.exam.util.ExamUtil
import com.alvevex.exam.util.glide.CircleGlideUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.Subscribe

/**
 * Implements V.IRefresh so the refresh layout's pull gesture reaches VLoadData through VRefresh;
 * binding and attachActivity come from BaseFragment.
 */
class ScheduleFg : BaseFragment<FragmentScheduleBinding, MainActivity>(), V.IRefresh {
    
    
    /**
     * Drawer views are looked up in initDrawerView, so every method that touches them must run
     * after it.
     */
    private lateinit var vDrawerFooterView: View
    private lateinit var vDrawerFooterBinding: VItemDrawerFooterBinding
    private lateinit var vDrawerInfo: ConstraintLayout
    private lateinit var vDrawerRV: RecyclerView
    private lateinit var vDrawerTvName: TextView
    private lateinit var vDrawerIvAvatar: ImageView
    private lateinit var vDrawerTvCompany: TextView
    private lateinit var vDrawerTvAddress: TextView
    private lateinit var vDrawerTvSchool: TextView
    
    /**
     * Set to 0 when a tenant list is shown with its selected entry first, and to the tapped row
     * when a switch is confirmed.
     */
    private var lastClickPos: Int = -1
    private val vMenuAdapter by lazy { VMenuAdapter() }
    private val vExamAdapter by lazy { VExamsAdapter() }
    private val vDrawerAdapter by lazy { newVDrawerAdapter() }
    /**
     * Request parameters for loadLearnData, turned into a query map by ExamUtil.beanToMap;
     * initAdapter sets isEnd to 0.
     */
    private val param = MinePageParam()
    private val studyAdapter by lazy { ScheduleStudyAdapter() }
    /**
     * Passed unchanged to myExListApi, so every plan request uses its default values.
     */
    private val exParam = ExaminationParam()
    private val myExaminationAdapter = MyExaminationAdapter()
    val mGson = Gson()
    
    lateinit var defaultTenantId: String
    private lateinit var defaultTenant: TenantBean
    /**
     * Kept in a field so the dialog's own button callback can dismiss it.
     */
    private var basePopupView: BasePopupView?=null
    override fun initView() {
        // Read with a "0" default. getTenantList and showHeldTenantList compare it with each tenant id
        // to find the selected tenant.
        defaultTenantId = attachActivity.storage.getString("tenant_id", "0").toString()
    
    
        // With no stored tenant the string is empty, and initData then reads menuPower from the
        // parsed result.
        val tenantJson = attachActivity.storage.getString("tenant","")
        defaultTenant = mGson.fromJson(tenantJson, TenantBean::class.java)
    
        // The cached user decides at once whether the teacher-live entry shows; getUserInfo and
        // showHeldUserInfo later set the same flag again.
        val string = attachActivity.storage.getString("user_info", "")
        val fromJson = mGson.fromJson(string, UserBean::class.java)
        binding.teacherLive.visibility = if (fromJson?.isHaveOnline==1) View.VISIBLE else View.GONE
        // Order matters: initDrawerView assigns the lateinit drawer views and the footer binding,
        // and initAdapter and initListener then use them.
        initDrawerView()
        initAdapter()
        initListener()
        // Only pull to refresh is enabled; VLoadData also ends each refresh with no more data.
        binding.refreshLayout.setEnableLoadMore(false)
        attachActivity.isInSchedule = true
        Log.d("TAG","initView: ")
    }
    
    private fun initDrawerView() {
        // Opens from the start edge; the transparent scrim leaves the content behind it undimmed
        // while the drawer is open.
        binding.drawerLayout.useCustomBehavior(Gravity.START)
        binding.drawerLayout.setViewScrimColor(Gravity.START, Color.TRANSPARENT)
        // Inflated once here; the tenant list methods attach it to the drawer adapter only if it
        // has no footer yet.
        vDrawerFooterView = binding.root.vInflate(R.layout.v_item_drawer_footer)
        vDrawerFooterBinding = VItemDrawerFooterBinding.bind(vDrawerFooterView)
        binding.navigationView.apply {
            vDrawerInfo = findViewById(R.id.vDrawerInfo)
            vDrawerRV = findViewById(R.id.vDrawerRV)
            vDrawerTvName = findViewById(R.id.tvName)
            vDrawerIvAvatar = findViewById(R.id.ivAvatar)
            vDrawerTvCompany = findViewById(R.id.tvCompany)
            vDrawerTvAddress = findViewById(R.id.tvAddress)
            vDrawerTvSchool = findViewById(R.id.tvSchool)
        }
    
        // A one-column grid, which lays tenants out as a vertical list.
        vDrawerRV.layoutManager = GridLayoutManager(vDrawerRV.context, 1)
        vDrawerRV.adapter = vDrawerAdapter
    }
    
    override fun initData() {
        // The menu grid shows only when menuPower has at least one entry; a null or empty list
        // hides it.
        if (defaultTenant.menuPower != null)
        {
            if (defaultTenant.menuPower.size>0)
            {
                resetMenu(defaultTenant.menuPower)
            }else{
                binding.rMenus.visibility = View.GONE
            }
        }else{
            binding.rMenus.visibility = View.GONE
        }
        // Both calls use data already held by MainActivity, so the drawer fills without a network
        // request.
        showHeldTenantList()
        showHeldUserInfo()

        // Passes isLoadMore as true; that flag only matters on failure, where V.ifLoadDataErr
        // receives it.
        VLoadData(binding.refreshLayout, true)
        Log.d("TAG","initData: ")


    }
    
    /**
     * Subscribed through the event bus that useEventBus opts into.
     */
    @Subscribe
    fun onEvent(payload: VEvent.Payload<Any>) {
        when (payload.code) {
            // Refetches the profile from the server and redraws the drawer header.
            VEvent.CODE_UPDATE_USERINFO -> getUserInfo()
            VEvent.CODE_UPDATE_TENANT_DIFF ->{
                // Another tenant became the default: re-read the id and tenant from storage, then
                // rerun initData to rebuild the menu, drawer and lists for it.
                defaultTenantId = attachActivity.storage.getString("tenant_id", "0").toString()

                val tenantJson = attachActivity.storage.getString("tenant","")
                defaultTenant = mGson.fromJson(tenantJson, TenantBean::class.java)

                initData()
            }
            VEvent.CODE_UPDATE_TENANT_LIST->{
                // Fetches the tenant list from the server; unlike showHeldTenantList, this also
                // triggers a switch to the first tenant.
                getTenantList()
                binding.drawerLayout.close()
            }
        }
    }
    
    private fun getUserInfo() {
        VLaunch {
            // Runs inside VLaunch; only a Success result changes the UI, so a failed request
            // leaves the drawer as it was.
            val result = VOperation.request(VOperation.api.getUserInfo())
            if (result is VResult.Success) {
                val data = result.r as UserInfo?
                getVStorage()?.putString("USER_ID_LIVE",data?.userId)
                vDrawerTvName.text = data?.nickName ?: ""
                vDrawerTvCompany.text = "公司：${data?.workName ?: ""}"
                val url = data?.icon ?: ""
                CircleGlideUtils.loadRoundAvatarImage(url, vDrawerIvAvatar)
                val area = data?.area
                // Joins area.pn, area.cn and area.an, with a missing part treated as empty; for
                // example "A", null and "C" give "AC", and a null user or area gives "".
                val s = if (data == null) "" else if (area == null) "" else {
                    (area?.pn ?: "") + (area?.cn ?: "") + (area?.an ?: "")
                }
                vDrawerTvAddress.text = "地址：" + s
                vDrawerTvSchool.text = "学校：${data?.colleges ?: ""}"
                // The teacher-live entry shows only when isHaveOnline is exactly 1.
                binding.teacherLive.visibility = if (data?.isHaveOnline==1) View.VISIBLE else View.GONE
                attachActivity.storage.putString("user_id", data?.userId)
            }

        }
    }
    
    private fun showHeldUserInfo()
    {
        VLaunch {
            val userInformation = attachActivity.userInformation
            // Fills the same drawer fields as getUserInfo, but from the user cached on the
            // activity and without a request.
            getVStorage()?.putString("USER_ID_LIVE",userInformation?.userId)
            vDrawerTvName.text = userInformation?.nickName ?: ""
            vDrawerTvCompany.text = "公司：${userInformation?.workName ?: ""}"
            val url = userInformation?.icon ?: ""
            CircleGlideUtils.loadRoundAvatarImage(url, vDrawerIvAvatar)
            val area = userInformation?.area
            val s = if (userInformation == null) "" else if (area == null) "" else {
                (area?.pn ?: "") + (area?.cn ?: "") + (area?.an ?: "")
            }
            vDrawerTvAddress.text = "地址：" + s
            vDrawerTvSchool.text = "学校：${userInformation?.colleges ?: ""}"
            binding.teacherLive.visibility = if (userInformation?.isHaveOnline==1) View.VISIBLE else View.GONE
            attachActivity.storage.putString("user_id", userInformation?.userId)
        }
    }
    
    private fun getTenantList() {
        VLaunch {
            // Only a Success result is handled; on failure the drawer keeps its current list.
            val result = VOperation.request(VOperation.api.tenantListApi())
            if (result is VResult.Success) {
                val data = result.r as MutableList<VTenant>?
                if (data.isNullOrEmpty()) {
                    setTenantDetail(null)
                    vDrawerInfo.beInvisible()
                    binding.tvChangeUser.text = "添加租户"
                } else {
                    // A single tenant still shows "add tenant", since there is nothing to switch
                    // to; two or more show "switch tenant".
                    binding.tvChangeUser.text = if (data.size==1) "添加租户" else "切换租户"
        
                    var temp: VTenant? = null
                    var tempIndex = 0
                    var foundDefaultTenant = false
                    // Marks each tenant whose id equals defaultTenantId and keeps its index; for
                    // example with [A, B, C] and B's id stored, tempIndex is 1.
                    data.forEach { tenant ->
                        if (TextUtils.equals(tenant.id,defaultTenantId)) {
                            temp = tenant
                            tenant.setSelected(true)
                            tempIndex = data.indexOf(tenant)
                            foundDefaultTenant = true
                            binding.tvToolBarTitle.text = tenant.name
                        }

                    }
        
                    // With no match the first tenant is selected and the order kept; otherwise the
                    // match moves to the front, so [A, B, C] becomes [B, A, C].
                    if (!foundDefaultTenant) {
                        data[0].setSelected(true)
                        binding.tvToolBarTitle.text = data[0].name
                    } else {
                        data.removeAt(tempIndex)
                        data.add(0, temp!!)
                    }
        
                    vDrawerInfo.beVisible()
                    // Matches the reordered list, where the selected tenant now sits at position
                    // 0.
                    lastClickPos = 0
                }
                vDrawerAdapter.setNewInstance(data)
                // Switches to the first entry, which is the stored default tenant if it was found
                // and otherwise the first one returned.
                setTenantDetail(data?.firstOrNull())
                if (!vDrawerAdapter.hasFooterLayout()) {
                    vDrawerAdapter.addFooterView(vDrawerFooterView)
                }
            }
        }
    }
    private fun showHeldTenantList() {
        VLaunch {
            val activity = attachActivity as MainActivity
            // Takes the list cached on the activity instead of calling the server; the selection
            // and reorder rules match getTenantList.
            val data  = activity.vTenantList as MutableList<VTenant>?
            if (data.isNullOrEmpty()) {
                setTenantDetail(null)
                vDrawerInfo.beInvisible()
                binding.tvChangeUser.text = "添加租户"
            } else {
                binding.tvChangeUser.text = if (data.size==1) "添加租户" else "切换租户"

                var temp: VTenant? = null
                var tempIndex = 0
                var foundDefaultTenant = false
                data.forEach { tenant ->
                    if (TextUtils.equals(tenant.id,defaultTenantId)) {
                        temp = tenant
                        tenant.setSelected(true)
                        tempIndex = data.indexOf(tenant)
                        foundDefaultTenant = true
                        binding.tvToolBarTitle.text = tenant.name
                    }

                }

                if (!foundDefaultTenant) {
                    data[0].setSelected(true)
                    binding.tvToolBarTitle.text = data[0].name
                } else {
                    data.removeAt(tempIndex)
                    data.add(0, temp!!)
                }

                vDrawerInfo.beVisible()
                lastClickPos = 0
            }
            // Unlike getTenantList, this never calls setTenantDetail, so showing the cached list
            // does not trigger a tenant switch.
            vDrawerAdapter.setNewInstance(data)
            if (!vDrawerAdapter.hasFooterLayout()) {
                vDrawerAdapter.addFooterView(vDrawerFooterView)
            }
        }
    }
    private fun initAdapter() {
        binding.rvExams.adapter = vExamAdapter
        binding.rMenus.apply {
            layoutManager = GridLayoutManager(context, 4)
            adapter = vMenuAdapter
        }
        binding.rvLearning.adapter = studyAdapter
        param.isEnd = 0
        studyAdapter.addChildClickViewIds(R.id.study_record)
        // Only the study_record child view is registered, so only that view opens the record page
        // for the tapped course id.
        studyAdapter.setOnItemChildClickListener { _, _, position ->
            val item = studyAdapter.getItem(position)
            val intent = Intent(activity, StudyRecordActivity::class.java).apply {
                putExtra("id", item.id)
            }
            startActivity(intent)
        }
        studyAdapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(activity, HtmlActivity::class.java)
            val data = studyAdapter.data
            // courseType picks the page: 0 video, 1 voice and 2 training open HtmlActivity with a
            // route plus the id; 3 opens LiveDetailActivity with EXT_ID; any other value does
            // nothing.
            when (data[position].courseType) {
                0 -> {
                    intent.putExtra("url", "pages/video/detail/detail?froms=app&id=" + data[position].id)
                    startActivity(intent)
                }
                1 -> {
                    intent.putExtra("url", "pages/voice/detail/detail?froms=app&id=" + data[position].id)
                    startActivity(intent)
                }
                2 -> {
                    intent.putExtra("url", "pages/training-detail/training-detail?id=" + data[position].id)
                    startActivity(intent)
                }
                3 -> {
                    val intent2 = Intent(attachActivity, LiveDetailActivity::class.java)
                    intent2.putExtra("EXT_ID", data[position].id)
                    startActivity(intent2)
                }
            }
        }
    
        binding.examinationData.adapter = myExaminationAdapter
        // Child clicks are delivered only for these four view ids; the else branch covers any
        // other.
        myExaminationAdapter.addChildClickViewIds(R.id.more, R.id.exam_sc, R.id.exam_score, R.id.exam_record)
        myExaminationAdapter.setOnItemChildClickListener { _, view, position ->
            val item = myExaminationAdapter.getItem(position)
            when (view.id) {
                R.id.more -> showMore(view, item)
                R.id.exam_sc -> {
                    val intent = Intent(attachActivity, MyExamArrangeActivity::class.java)
                    intent.putExtra("id", item.examTaskId)
                    startActivity(intent)
                }
                // soreBtnJump picks the page from the adapter's score button type.
                R.id.exam_score -> soreBtnJump(item)
                R.id.exam_record -> {
                    val intent = Intent(attachActivity, MyReportRecordActivity::class.java)
                    intent.putExtra("id", item.examTaskId) //考试任务id
                    intent.putExtra("status", item.payStatus) //支付状态
                    startActivity(intent)
                }
                else -> {
                }
            }
        }
        // Tapping the row itself, outside the registered child views, opens the plan's detail by
        // examTaskId.
        myExaminationAdapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(attachActivity, ExaminationDetailActivity::class.java)
            val item = myExaminationAdapter.getItem(position)
            intent.putExtra("id", item.examTaskId)
            startActivity(intent)
        }
    }
    
    private fun soreBtnJump(data: ExaminationPlanBean) {
        // Type 0 opens ExaminationInActivity and type 1 opens PayActivity, both with the order
        // JSON; any other value opens the score page by task id.
        when (myExaminationAdapter.scoreBtnType(data)) {
            0 -> {
                val intent = Intent(attachActivity, ExaminationInActivity::class.java)
                intent.putExtra("data", createOrderInfo(data))
                startActivity(intent)
            }
            1 -> {
                val intent = Intent(attachActivity, PayActivity::class.java)
                intent.putExtra("data", createOrderInfo(data))
                startActivity(intent)
            }
            else -> {
                val intent = Intent(attachActivity, MyExamScoreActivity::class.java)
                intent.putExtra("id", data.examTaskId)
                startActivity(intent)
            }
        }
    }
    /**
     * Packs the plan into an OrderInfoBean JSON string that the payment and entry pages receive as
     * the "data" extra.
     */
    private fun createOrderInfo(item: ExaminationPlanBean): String {
        return Gson().toJson(OrderInfoBean().apply {
            classid = item.examTaskRuleId
            classname = item.examName
            goodsid = item.examTaskId
            goodsname = item.taskName
            goodspic = item.imageUrl
            goodstype = "4"
            money = "${item.examPrice.toDouble()}"
            stopTime = item.payStopTime
        })
    }
    private fun showMore(view: View, item: ExaminationPlanBean) {
        // Anchors a one-item list popup to the tapped view; picking the item opens the online
        // study page for the plan's task id.
        XPopup.Builder(context)
                .atView(view)
                .asAttachList(arrayOf("在线学习考试内容"), null) { _, _ ->
                    val intent = Intent(context, MyExamOnlineActivity::class.java)
                    intent.putExtra("id", item.examTaskId) //考试任务id
                    startActivity(intent)
                }
                .show()
    }
    
    
    private fun initListener() {
        // Tied to this fragment's lifecycle; a MessageEvent of type 40 reloads the exams and
        // plans, and other types are ignored.
        LiveEventBus.get(MessageEvent::class.java).observe(this@ScheduleFg, Observer {
            if (it.type == 40) {
                VLoadData(binding.refreshLayout, false)
            }
        })
        binding.refreshLayout.setOnRefreshListener(::VRefresh)
        vMenuAdapter.setOnItemClickListener { _, _, position ->
            val menu = vMenuAdapter.getItem(position)
            // Menu urls match the keys resetMenu creates; an unknown url does nothing, and every
            // branch needs a non-null context.
            when (menu.url) {
                "skill_training" -> {//技能培训
                    context?.let { internalStartActivity(it, TrainActivity::class.java, arrayOf()) }
                }
                "examination_centre" -> {//考试中心
                    context?.let { internalStartActivity(it, ExaminationActivity::class.java, arrayOf()) }
                }
                "video_course" -> {//视频课程
                    context?.let {
                        internalStartActivity(it, HtmlActivity::class.java, arrayOf("url" to "pages/video/index/index"))
                    }
                }
                "audio_lessons" -> {//音频课程
                    context?.let {
                        internalStartActivity(it, HtmlActivity::class.java, arrayOf("url" to "pages/voice/index/index"))
                    }
                }
                "live_courses" -> {//直播课程
                    context?.let { internalStartActivity(it, LiveShowActivity::class.java, arrayOf()) }
                }
                "online_examination" -> {
                    context?.let { internalStartActivity(it, ExamListActivity::class.java, arrayOf()) }
                }
                "favorite" -> {
                    context?.let {
                        // StudyActivity is reused for favorites (type 6) and exercises (type 3),
                        // with a title passed in as well.
                        internalStartActivity(
                            it, StudyActivity::class.java, arrayOf(
                                "type" to 6,
                                "title" to "收藏课程"
                            )
                        )
                    }
                }
                "exercise" -> {
                    context?.let {
                        internalStartActivity(
                            it, StudyActivity::class.java, arrayOf(
                                "type" to 3,
                                "title" to "我的练习"
                            )
                        )
                    }
                }
            }
        }
        // The header's right-hand control opens the full list of today's exams.
        binding.vExamHeader.lRight.setOnClickListener {
            startActivity(Intent(context, TodayExamActivity::class.java))
        }
        vDrawerAdapter.setOnItemClickListener { _, _, position ->
            VLog(position.toString())
        }
        // Any registered child view of an exam item opens the exam list, whatever the position.
        vExamAdapter.setOnItemChildClickListener { _, _, _ ->
            val intent = Intent(context, ExamListActivity::class.java)
            startActivity(intent)
        }
        vExamAdapter.setOnItemClickListener { _, _, position ->
            context?.let {
                internalStartActivity(
                    it, ExamDetailActivity::class.java, arrayOf(
                        "id" to vExamAdapter.getItem(
                            position
                        ).id
                    )
                )
            }
        }
        // The change-tenant button only opens the drawer; switching happens when a drawer row is
        // tapped.
        binding.tvChangeUser.setOnClickListener {
            binding.drawerLayout.openDrawer(Gravity.START)
        }
        binding.drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                // Shows the activity's bottom view only while the drawer is almost closed: an
                // offset of 0.01 shows it, 0.5 hides it.
                attachActivity.showBottomView(slideOffset <= 0.02)
            }

            override fun onDrawerOpened(drawerView: View) {
                VLog("onDrawerOpened")
            }

            override fun onDrawerClosed(drawerView: View) {
                VLog("onDrawerClosed")
            }

            override fun onDrawerStateChanged(newState: Int) {
            }
        })
        
        // Tapping a tenant asks for confirmation before anything changes.
        vDrawerAdapter.setOnItemClickListener { _, _, position ->
            showSwitch(position)
        }
        // The footer's add button opens TenantActivity; a new tenant later arrives through the
        // list event.
        vDrawerFooterBinding.addTenant.onClick {
            context?.let { internalStartActivity(it, TenantActivity::class.java, arrayOf()) }
        }
        binding.learnAll.setOnClickListener(View.OnClickListener { view ->
            startActivity(Intent(context, MyAllStudyActivity::class.java))
        })
        //考试事
        binding.examThing.setOnClickListener(View.OnClickListener {
            startActivity(Intent(context, MyExaminationActivity::class.java))
        })
        // Shown or hidden by the isHaveOnline checks in initView and the user info methods.
        binding.teacherLive.setOnClickListener {
            startActivity(Intent(attachActivity,TeacherHomeActivity::class.java))
        }
    }
    
    private fun showSwitch(position:Int)
    {
        // Both dialog buttons dismiss it first; only the ok button continues to the switch.
        basePopupView = XPopup.Builder(context)
                .asCustom(
                        CommonSurePop(requireContext(), "提示", "是否确认切换机构？")
                        {
                            basePopupView?.dismiss()
                            if (it.id == R.id.ok) {
                                // Clears every selection flag, marks the tapped tenant, redraws
                                // the list and then switches; the drawer order stays as it is.
                                lastClickPos = position
                                vDrawerAdapter.data.forEach { tenant ->
                                    tenant?.setSelected(false)
                                }
                                vDrawerAdapter.data[position].setSelected(true)
                                vDrawerAdapter.setList(vDrawerAdapter.data)
                                setTenantDetail(vDrawerAdapter.data[position])
                            }
                        }

                ).show()
    }
    
    private fun setTenantDetail(data: VTenant?) {
        // A null tenant changes nothing, which is how the empty-list paths avoid a switch.
        if (data == null) return
        binding.tvToolBarTitle.text = data.name
        // Every non-null tenant passed here updates the title and starts a switch, whether it came
        // from a confirmed tap or a list refresh.
        switchTenant(data.id,true)
    }
    
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Log.d("TAG", "onHiddenChanged: ")
        Log.d("<<<<<<<<<<", "调用了  这个方法" + hidden + defaultTenantId)
    }
    
    /**
     * switch tenant
     */
    private fun switchTenant(tenantId:String?,isHandle:Boolean) {
        // A null or empty id shows a failure toast and sends no request. Otherwise the switch in
        // ScheduleSwitchTenantTask.kt stores the new token and tenant.
        if (TextUtils.isEmpty(tenantId)) {
            // Shows a failure toast and stops, so the overload below only ever gets a non-empty
            // id.
            ToastLong("切换租户失败！")
            return
        }
        switchTenant(tenantId!!)
    }
    
    
    fun resetMenu(data: List<String>?)
    {
        // A null or empty list leaves the menu as it is; initData hides it for those cases itself.
        if (!data.isNullOrEmpty())
        {
            val arrayList = arrayListOf<Menu>()
            // Matches against the list's text, so a key counts if any entry contains it; the menu
            // order stays fixed, so ["favorite", "video_course"] gives video first, then favorite.
            val toString = data.toString()
            if (toString.contains("video_course"))
            {
                arrayList.add(Menu("视频课程",R.mipmap.sc_menu_video,"video_course"))
            }
            if (toString.contains("audio_lessons"))
            {
                arrayList.add(Menu("音频课程",R.mipmap.sc_menu_radio,"audio_lessons"))
            }
            if (toString.contains("live_courses"))
            {
                arrayList.add(Menu("直播课程",R.mipmap.sc_menu_live,"live_courses"))
            }
            if (toString.contains("examination_centre"))
            {
                arrayList.add(Menu("考务报名",R.mipmap.sc_menu_ex,"examination_centre"))
            }
            if (toString.contains("skill_training"))
            {
                arrayList.add(Menu("参与培训",R.mipmap.sc_menu_train,"skill_training"))
            }
            if (toString.contains("online_examination"))
            {
                arrayList.add(Menu("在线考试",R.mipmap.sc_menu_exam,"online_examination"))
            }
            if (toString.contains("exercise"))
            {
                arrayList.add(Menu("我的练习",R.mipmap.sc_menu_practice,"exercise"))
            }
            if (toString.contains("favorite"))
            {
                arrayList.add(Menu("收藏课程",R.mipmap.sc_menu_collection,"favorite"))
            }
            // Permissions that match none of the eight keys hide the grid instead of showing an
            // empty one.
            if (arrayList.isNotEmpty())
            {
                binding.rMenus.visibility = View.VISIBLE
                vMenuAdapter.setList(arrayList)
            }else{
                binding.rMenus.visibility = View.GONE
            }

        }
    }
    
    
    
    
    
    /**
     * Starts two independent loads: the exam request runs in VLaunch, and loadExaminationData is
     * started straight after without waiting for it.
     */
    override fun VLoadData(refresh: RefreshLayout, isLoadMore: Boolean) {
        VLaunch {
            // Asks for the first page of at most 3 exams with postStatus 3 for the current tenant,
            // sending the current time in milliseconds.
            val result = VOperation.request(
                VOperation.api.getExams2(mapOf(
                    "postStatus" to "3",
                    "tenantId" to defaultTenantId,
                    "time" to System.currentTimeMillis().toString(),
                    "current" to "1",
                    "size" to "3"
            )))

            if (result is VResult.Success) {
                val data = result.r as VListExam?
                binding.vExamHeader.root.beVisible()
                // The header always shows after success; the more control and the today layout
                // hide when there are no records.
                binding.vExamHeader.lRight.beGoneIf(data == null || data?.records.isNullOrEmpty())
                if (data?.records.isNullOrEmpty()) {
                    binding.todayExamsLayout.visibility = View.GONE
                } else {
                    binding.todayExamsLayout.visibility = View.VISIBLE
                    // The title uses total, not the page size, so 7 matching exams read as 7 even
                    // though at most 3 are listed.
                    binding.vExamHeader.tvHeadTitle.text = "今日${data?.total}场考试"
                }

                vExamAdapter.setList(data?.records)
                // Every successful load ends the refresh in the no-more-data state, which fits the
                // fixed single page.
                refresh.finishRefreshWithNoMoreData()
            }

            if (result is VResult.Failed) {
                // On failure the header stays visible with a no-exams title, and V.ifLoadDataErr
                // gets the refresh layout and the isLoadMore flag.
                val failure = result.l as Failure.ServerError
                context?.VToast(failure.msg ?: "")
                binding.vExamHeader.root.beVisible()
                binding.vExamHeader.lRight.beGone()
                binding.vExamHeader.tvHeadTitle.text = "今日暂无考试"
                V.ifLoadDataErr(refresh, isLoadMore)
            }
        }
        loadExaminationData()
    }
    private fun loadLearnData()
    {
        // Asks for at most 3 study classes using param, with isEnd set to 0 in initAdapter.
        param.size = 3
        ApiHelper.getMineApi().studyClassApi(

                ExamUtil.beanToMap(param)
        ).compose(Transformer.switchSchedulers())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(RxLife.`as`(this@ScheduleFg))
                .subscribe(object : MyDataObserver<MyBasePageData<StudyClassBean>?>() {
                    override fun onError(errorMsg: String, isLogin: Boolean) {
                        // When isLogin is true no toast is shown for the error.
                        if (!isLogin) {
                            ToastLong("" + errorMsg)
                        }
                    }

                    override fun onSuccess(data: MyBasePageData<StudyClassBean>?) {
                        // With records the empty view hides and the item count is capped at 3;
                        // null or empty data shows it instead.
                        if (studyAdapter != null && data != null && data.records != null && data.records.size!=0) {
                            if (binding != null && binding.learnAll!=null)
                            binding.noLearning.visibility = View.GONE

                            studyAdapter.itemCounts=3
                        } else {
                            if (binding != null && binding.learnAll!=null)
                             binding.noLearning.visibility = View.VISIBLE
                        }
                        // Called on either branch, so an empty response also clears the old list.
                        studyAdapter.setNewInstance(data?.records)

                    }
                })
    }

    private fun loadExaminationData()
    {
        // Scheduling moves to a background thread and results come back on the main thread; RxLife
        // ties the subscription to this fragment's lifecycle.
        ApiHelper.getExaminationApi().myExListApi(

                exParam
        ).compose(Transformer.switchSchedulers())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(RxLife.`as`(this@ScheduleFg))
                .subscribe(object : MyDataObserver<MyBasePageData<ExaminationPlanBean>?>() {
                    override fun onError(errorMsg: String, isLogin: Boolean) {
                        if (!isLogin) {
                            ToastLong("" + errorMsg)
                        }
                    }

                    override fun onSuccess(data: MyBasePageData<ExaminationPlanBean>?) {
                        // Updates the empty view and list only when the view binding is present.
                        if (binding != null && binding.examThing!=null)
                        {
                            if (myExaminationAdapter != null && data != null && data.records != null && data.records.size!=0) {
                                binding.noExamination.visibility = View.GONE
                                // Caps the shown plans at 3; null or empty records show the empty
                                // view, and setNewInstance below then clears the list.
                                myExaminationAdapter.setItemCounts(3)
                            } else {
                                binding.noExamination.visibility = View.VISIBLE
                            }
                            myExaminationAdapter.setNewInstance(data?.records)

                        }


                    }
                })
    }
    
    /**
     * A pull to refresh reloads with isLoadMore false; VLoadMore passes true but load more is
     * disabled in initView.
     */
    override fun VRefresh(refresh: RefreshLayout) = VLoadData(refresh, false)
    
    override fun VLoadMore(refresh: RefreshLayout) = VLoadData(refresh, true)
    
    /**
     * Returning true opts this fragment into the event bus that delivers onEvent.
     */
    override fun useEventBus(): Boolean = true
}
