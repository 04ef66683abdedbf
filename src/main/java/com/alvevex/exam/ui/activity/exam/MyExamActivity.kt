/*
 * Shows the user's exams in one list with two tabs, status 0 and status 1, with pull-to-refresh
 * and paging. Each tab keeps its own list and total count, while currentPage and currentStatus are
 * shared between the tabs. getDataMethod sends the current status and page. Its callbacks compare
 * the status and page captured at send time with the current ones, so a response that arrives
 * after a tab switch is not merged into the wrong list. A tab switch, a refresh or event type 38
 * resets the page to 1, load more advances it, and each then calls getDataMethod.
 */
package com.alvevex.exam.ui.activity.exam

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.allen.library.interceptor.Transformer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rxjava.rxlife.RxLife
import com.alvevex.exam.R
import com.alvevex.exam.base.BaseActivity
import com.alvevex.exam.base.MyDataObserver
import com.alvevex.exam.base.api.ApiHelper
import com.alvevex.exam.bean.ExamListBean
import com.alvevex.exam.bean.MessageEvent
import com.alvevex.exam.databinding.ActivityMyExamBinding
import com.alvevex.exam.ext.ToastLong
import com.alvevex.exam.ui.adapter.ExamListAdapter

/**
 * 考试首页-我的考试
 */
class MyExamActivity : BaseActivity<ActivityMyExamBinding>() {
    private lateinit var tenantId: String
    private var currentStatus = 0 //0:未开始&开始中；1:已结束；
    private val ingList: MutableList<ExamListBean.ExamItemBean> = ArrayList()
    private val endList: MutableList<ExamListBean.ExamItemBean> = ArrayList()
    /**
     * The adapter starts on ingList; setList later swaps in whichever list matches the shown tab.
     */
    private val examListAdapter: ExamListAdapter by lazy { ExamListAdapter(ingList, 1) }
    private var currentPage = 1
    private var pageSize = 10
    /**
     * Both totals start at pageSize until a response supplies the server's real total.
     */
    private var totalIngNum = pageSize //总条数
    private var totalEndNum = pageSize //总条数

    override fun configToolbar(): Builder {
        return Builder().title(getResString(R.string.ac_my_exam))
    }

    override fun initView() {
        binding.rCourses.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rCourses.adapter = examListAdapter
        examListAdapter.setEmptyView(R.layout.empty_layout)
    }

    override fun initData() {
        // tenantId is lateinit, so it must be set here before getDataMethod reads it; a missing
        // tenant_id yields an empty string.
        tenantId = getStorage().decodeString("tenant_id", "").toString()
        getDataMethod(false)
    }

    private fun getDataMethod(showload: Boolean) {
        if (showload) showLoading()
        val data: MutableMap<String, Any> = hashMapOf()
        data["postStatus"] = currentStatus
        data["tenantId"] = tenantId
        data["current"] = currentPage
        data["size"] = pageSize
        // These are captured so the callbacks can tell whether the tab or page changed while the
        // request was in flight.
        val requestStatus = currentStatus
        val requestPage = currentPage
        ApiHelper.getExamApi().myExamListApi2(data).compose(Transformer.switchSchedulers()).`as`(RxLife.`as`(this))
            .subscribe(object : MyDataObserver<ExamListBean>() {
                override fun onError(errorMsg: String, isLogin: Boolean) {
                    hideLoading()
                    if (isLogin) jump2Login()
                    else {
                        if (binding == null) return
                        binding.refresh.finishRefresh()
                        // A failed page after the first is rolled back, e.g. a load more from page
                        // 2 to 3 that fails sets currentPage back to 2. This happens only if
                        // neither tab nor page moved meanwhile, so a later reset to page 1 is not
                        // undone.
                        if (requestPage > 1) {
                            binding.refresh.finishLoadMore()
                            if (requestStatus == currentStatus && currentPage == requestPage) currentPage--
                        }
                        ToastLong("获取数据失败！")
                    }
                }

                override fun onSuccess(data: ExamListBean) {
                    hideLoading()
                    if (binding == null) return
                    binding.refresh.finishRefresh()
                    // A response for a tab that is no longer shown is dropped; only the loading
                    // indicators are closed.
                    if (requestStatus != currentStatus) {
                        binding.refresh.finishLoadMore()
                        return
                    }
                    // Page 1 replaces the tab's list and later pages append. With size 10, page 2
                    // adds records 11 to 20 after the first ten. Null records leave the list empty
                    // or unchanged.
                    if (currentStatus == 1) {
                        totalEndNum = data.total.toInt()
                        if (currentPage == 1) {
                            endList.clear()
                            data.records?.let { endList.addAll(it) }
                        } else {
                            binding.refresh.finishLoadMore()
                            data.records?.let { endList.addAll(it) }
                        }
                        examListAdapter.setList(endList)
                    } else {
                        totalIngNum = data.total.toInt()
                        if (currentPage == 1) {
                            ingList.clear()
                            data.records?.let { ingList.addAll(it) }
                        } else {
                            binding.refresh.finishLoadMore()
                            data.records?.let { ingList.addAll(it) }
                        }
                        examListAdapter.setList(ingList)
                    }
                    examListAdapter.notifyDataSetChanged()
                }
            })
    }

    override fun initListener() {
        binding.ing2.setOnClickListener {
            //进行中
            changeTabStyle(0)
        }

        binding.will2.setOnClickListener {
            changeTabStyle(1)
        }

        examListAdapter.setOnItemClickListener { _, _, position ->
            val mIntent = Intent(this, ExamDetailActivity::class.java)
            // Reads the adapter's current data, so the id belongs to the visible tab's item at
            // that position.
            mIntent.putExtra("id", examListAdapter.data[position].id)
            startActivity(mIntent)
        }

        // Clears both cached lists and reloads page 1 of the current tab without the loading
        // dialog.
        LiveEventBus.get(MessageEvent::class.java).observe(this) { messageEvent: MessageEvent<*> ->
            // 考试列表刷新事件
            if (messageEvent.type == 38) {
                ingList.clear()
                endList.clear()
                currentPage = 1
                getDataMethod(false)
            }
        }

        // Reloads page 1 with the loading dialog; onSuccess then replaces the current tab's list.
        binding.refresh.setOnRefreshListener {
            currentPage = 1
            getDataMethod(true)
        }

        // Loads the next page only while the tab's list holds fewer items than the server total.
        // For example, 20 loaded of 25 requests page 3, but 25 of 25 shows the no-more-data
        // message.
        binding.refresh.setOnLoadMoreListener {
            if (currentStatus == 1) {
                if (endList.size < totalEndNum) {
                    currentPage++
                    getDataMethod(false)
                } else {
                    showMsg("没有更多数据了")
                    binding.refresh.finishLoadMore()
                }
            } else {
                if (ingList.size < totalIngNum) {
                    currentPage++
                    getDataMethod(false)
                } else {
                    showMsg("没有更多数据了")
                    binding.refresh.finishLoadMore()
                }
            }
        }
    }

    private fun changeTabStyle(type: Int) {
        // Tapping the active tab does nothing; otherwise the newly chosen tab always reloads from
        // page 1.
        if (type == currentStatus) return
        currentPage = 1
        currentStatus = type
        if (type == 0) {
            // For tab 0, ing1 and lineB show and ing2 hides, while the will views do the opposite;
            // the else branch mirrors this.
            binding.ing2.visibility = View.INVISIBLE
            binding.lineB.visibility = View.VISIBLE
            binding.ing1.visibility = View.VISIBLE

            binding.will2.visibility = View.VISIBLE
            binding.lineC.visibility = View.INVISIBLE
            binding.will1.visibility = View.INVISIBLE
            getDataMethod(true)
        } else {
            binding.will2.visibility = View.INVISIBLE
            binding.lineC.visibility = View.VISIBLE
            binding.will1.visibility = View.VISIBLE

            binding.ing2.visibility = View.VISIBLE
            binding.lineB.visibility = View.INVISIBLE
            binding.ing1.visibility = View.INVISIBLE
            getDataMethod(true)
        }
    }
}
