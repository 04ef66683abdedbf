/*
 * Search screen for live content that shows stored search history as tags and opens
 * LiveSearchResultActivity with a keyword under EXT_VALUE. A typed keyword is added to history
 * before navigating, while tapping a tag only navigates. History is read in both initData and
 * onResume so the tags refresh on return from results. Keywords arriving as CODE_LIVE_SEARCH
 * event-bus payloads are also added to history.
 */
package com.alvevex.exam.ui.live.member

import android.text.TextUtils
import android.view.inputmethod.EditorInfo
import com.luck.picture.lib.tools.ToastUtils
import com.alvevex.exam.base.BaseActivity
import com.alvevex.exam.databinding.VActivityLiveSearchBinding
import com.alvevex.exam.ext.VEvent
import com.alvevex.exam.ext.VGetSearchHistories
import com.alvevex.exam.ext.VPutInHistories
import com.alvevex.exam.ext.beGone
import com.alvevex.exam.ext.beVisibleIf
import com.alvevex.exam.ext.flexboxLayoutManager
import com.alvevex.exam.ext.internalStartActivity
import com.alvevex.exam.ext.onClick
import com.alvevex.exam.ext.vStorage
import com.alvevex.exam.ui.live.adapter.VTagsAdapter
import org.greenrobot.eventbus.Subscribe

/**
 * 搜索
 */
class LiveSearchActivity : BaseActivity<VActivityLiveSearchBinding>() {

    /**
     * Enables event-bus delivery, which onEvent below depends on.
     */
    override fun useEventBus() = true

    /**
     * take runs before reversed, so with 40 stored entries the first 30 are kept and then shown
     * last-to-first.
     */
    private val maxHistoryCount = 30
    private val vTagsAdapter by lazy { VTagsAdapter() }

    override fun initView() {
        binding.vTagsRV.layoutManager = this@LiveSearchActivity.flexboxLayoutManager()
        binding.vTagsRV.adapter = vTagsAdapter
    }

    override fun onResume() {
        super.onResume()
        // Re-read here so keywords saved while the results screen was open appear when returning.
        binding.lHistory.beVisibleIf(!VGetSearchHistories().isEmpty())
        vTagsAdapter.setList(VGetSearchHistories().take(maxHistoryCount).reversed())
    }

    override fun initData() {
        binding.lHistory.beVisibleIf(!VGetSearchHistories().isEmpty())
        vTagsAdapter.setList(VGetSearchHistories().take(maxHistoryCount).reversed())
    }

    override fun initListener() {
        // Opens results for the tag's name without adding it to history again.
        vTagsAdapter.setOnItemClickListener { _, _, i ->
            internalStartActivity(
                this@LiveSearchActivity,
                LiveSearchResultActivity::class.java,
                arrayOf<Pair<String, Any?>>("EXT_VALUE" to vTagsAdapter.getItem(i).name)
            )
        }

        binding.searchName.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val txt = binding.searchName.text.toString()
                // Only an empty field shows the prompt; text made only of spaces is still
                // searched.
                if (TextUtils.isEmpty(txt))
                    ToastUtils.s(this@LiveSearchActivity, "请选择并输入关键字！")
                else
                    search(txt)
            }
            // Returns true for every editor action, including non-search ones, which marks them
            // all as handled.
            true
        }

        binding.clean.onClick {
            binding.searchName.setText("")
        }
        binding.deleteSearch.onClick {
            // Stores an empty string under TAG_HISTORY instead of removing the key, then clears
            // the section and tags directly, since onResume does not run at this point.
            vStorage?.putString("TAG_HISTORY", "")
            binding.lHistory.beGone()
            vTagsAdapter.setList(emptyList())
        }
        binding.cancel.onClick {
            finish()
        }
        binding.ivBack.onClick {
            finish()
        }
    }

    private fun search(key: String) {
        // Saved before navigating, so the keyword is among the tags when this screen resumes.
        VPutInHistories(key)
        internalStartActivity(
            this,
            LiveSearchResultActivity::class.java,
            arrayOf<Pair<String, Any?>>("EXT_VALUE" to key)
        )
    }

    @Subscribe
    fun onEvent(payload: VEvent.Payload<Any?>) {
        // Only a CODE_LIVE_SEARCH payload whose data is a String is stored; other codes and data
        // types are ignored.
        when (payload.code) {
            VEvent.CODE_LIVE_SEARCH -> {
                val data = payload.data
                if (data is String) {
                    VPutInHistories(data)
                }
            }
        }
    }

    /**
     * Supplies no toolbar builder; ivBack and cancel both call finish instead.
     */
    override fun configToolbar(): Builder? = null
}
