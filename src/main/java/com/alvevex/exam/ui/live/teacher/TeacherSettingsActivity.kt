/*
 * Shows a vertical list of live settings with a footer holding a percentage field. The footer is
 * inflated and bound in initView, and initData and initListener both use those lateinit fields, so
 * initView must run first. Each edit to the field is copied into the publish parameter parsed from
 * the intent. On pause, the field's text is saved to storage and becomes its starting value next
 * time, with "50" as the default.
 */
package com.alvevex.exam.ui.live.teacher

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.alvevex.exam.R
import com.alvevex.exam.base.BaseActivity
import com.alvevex.exam.databinding.VActivityTeacherSettingsBinding
import com.alvevex.exam.databinding.VItemLiveSettingsFotterBinding
import com.alvevex.exam.ext.liveSettings
import com.alvevex.exam.ext.vInflate
import com.alvevex.exam.ui.live.adapter.VLiveSettingsAdapter
import com.alvevex.exam.ui.live.teacher.bean.LivePublishParam

class TeacherSettingsActivity : BaseActivity<VActivityTeacherSettingsBinding>() {

    private val vAdapter: VLiveSettingsAdapter by lazy {
        VLiveSettingsAdapter()
    }

    /**
     * Parsed lazily from the "data" intent extra, so it is first read on the first text change.
     */
    private val param by lazy {
        val data = intent.getStringExtra("data")
        Gson().fromJson(data, LivePublishParam::class.java)
    }

    override fun configToolbar(): Builder {
        return Builder().title("其他设置")
    }

    private lateinit var vFooterView: View

    private lateinit var vFooterBinding: VItemLiveSettingsFotterBinding


    override fun initView() {
        vFooterView = binding.root.vInflate(R.layout.v_item_live_settings_fotter)
        vFooterBinding = VItemLiveSettingsFotterBinding.bind(vFooterView)
        // Restores the text saved in onPause, or "50" when nothing has been stored yet.
        vFooterBinding.etPercent.setText(storage.getString("LIVE_SETTINGS_ENABLE_COMPLETE","50"))

        binding.vRecyclerView.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = vAdapter
        }
    }

    override fun initData() {
        vAdapter.setList(liveSettings)
        vAdapter.addFooterView(vFooterView)

    }

    override fun initListener() {
        vFooterBinding.etPercent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val length1 = s?.toString()
                // Stores the raw text unvalidated, so an empty field yields an empty string here.
                param.lengthRatio = length1
            }

        })
    }

    override fun onPause() {
        // Runs on every pause, so the latest text is what initView reads back.
        storage.putString("LIVE_SETTINGS_ENABLE_COMPLETE",vFooterBinding.etPercent.text.toString())
        super.onPause()
    }

}
