/*
 * Shows a searchable list of help entries and a link to the feedback screen. setData fetches
 * entries for a keyword and replaces the adapter contents with the result. An empty keyword is
 * used on start and after the search box is cleared. Tapping an entry opens its text, title and
 * creation time in NewsDetailActivity.
 */
package com.alvevex.exam.ui.activity.setting

import android.content.Intent
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.alvevex.exam.R
import com.alvevex.exam.base.BaseActivity
import com.alvevex.exam.bean.HelpBean
import com.alvevex.exam.databinding.ActivityHelpBinding
import com.alvevex.exam.ext.VLaunch
import com.alvevex.exam.ext.base.VOperation
import com.alvevex.exam.ext.base.VResult
import com.alvevex.exam.ext.internalStartActivity
import com.alvevex.exam.ui.activity.home.NewsDetailActivity
import com.alvevex.exam.ui.adapter.QuickHelperAdapter

class HelpActivity : BaseActivity<ActivityHelpBinding>() {
    override fun configToolbar(): Builder {
        return Builder().title(getResString(R.string.ac_setting_help))
    }

    /**
     * Initial list handed to the adapter; later loads go through adapter.setList, not through this
     * field.
     */
    private var helpers = arrayListOf<HelpBean>()

    internal val adapter: QuickHelperAdapter by lazy {
        QuickHelperAdapter(R.layout.item_help_list, helpers)
    }

    override fun initView() {
        initAdapter()
    }

    override fun initData() {
        setData("")
    }

    private fun setData(string: String) = VLaunch(this) {
        // Asks for page 1 with size 100, so at most the first 100 matches are shown.
        when (val result = VOperation.request(VOperation.api.getHelpList(1, 100, string))) {
            is VResult.Success -> {
                val r = result.r
                // A null result, empty records and a failed request all end in the same cleared
                // list with the empty layout.
                if (r!=null && r.records.isNotEmpty()){
                    adapter.setList(r.records)
                }else{
                    adapter.setList(emptyList())
                    adapter.setEmptyView(R.layout.empty_layout)
                }
            }
            is VResult.Failed -> {
                // 处理失败
                val l = result.l
                adapter.setList(emptyList())
                adapter.setEmptyView(R.layout.empty_layout)
            }
        }
    }

    private fun initAdapter() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter.animationEnable = true
        binding.recyclerView.adapter = adapter
    }

    override fun initListener() {
        binding.tvFeedback.setOnClickListener {
            startActivity(Intent(this, FeedbackActivity::class.java))
        }

        binding.search.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                setData(binding.search.text.toString())
            }
            // Returns true for every editor action, so the event is consumed even when it is not a
            // search.
            true
        }

        binding.clean.setOnClickListener {
            binding.search.setText("")
            // Reloading with an empty keyword brings back the unfiltered list shown at start.
            setData("")
        }

        // item点击事件
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            // Passes the tapped entry's text, title and creation time as extras under these string
            // keys.
            internalStartActivity(
                    this@HelpActivity,
                    NewsDetailActivity::class.java,
                    "EXT_CONTENT" to item.helpText,
                    "EXT_TITLE" to item.helpTitle,
                    "EXT_VALUE" to item.createTime
            )
        }
    }
}
