package com.alvevex.exam.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvevex.exam.bean.VDanmu
import com.alvevex.exam.bean.VDanmuData
import com.alvevex.exam.ui.live.adapter.VDanmuAdapter

/**
 * @Describe 回放弹幕列表：sendMoreDanmu 按弹幕时间顺序加入列表并滚到最新一条
 */
class VDanmuListLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    private val danmuAdapter = VDanmuAdapter()

    init {
        layoutManager = LinearLayoutManager(context)
        adapter = danmuAdapter
    }

    fun sendMoreDanmu(danmuList: List<VDanmuData>) {
        danmuAdapter.addData(danmuList.sortedBy { it.barragesTime }.map { VDanmu(it.icon, it.userName, it.barragesInfo) })
        if (danmuAdapter.itemCount > 0) scrollToPosition(danmuAdapter.itemCount - 1)
    }
}
