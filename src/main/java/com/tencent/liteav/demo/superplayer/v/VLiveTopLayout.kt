/*
 * Builds the top bar of a live-player view from an inflated layout. All four constructors funnel
 * into init, which binds the child views, applies the v_background and v_showMore attributes, and
 * routes back, like and share clicks to the optional OnOperationListener. The setters return the
 * layout itself so calls can be chained once it is constructed, and the two setOn methods attach
 * lambdas directly to the back and more buttons.
 */
package com.tencent.liteav.demo.superplayer.v

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.tencent.liteav.demo.superplayer.R

/**
 * 名称：视频播放器直播顶部布局
 */
class VLiveTopLayout : LinearLayout {

    private lateinit var lTop: LinearLayout
    private lateinit var ivBack: ImageView
    private lateinit var tvTitle: TextView
    private lateinit var tvCount: TextView
    private lateinit var cbLike: CheckBox
    private lateinit var ivShare: ImageView
    private lateinit var ivMore: ImageView
    var listener: OnOperationListener? = null
    private var collected = false
    private var onlineId = ""

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        init(context, attrs)
    }

    /**
     * Inflation attaches to this layout, so the child lookups below search this view's own tree;
     * every lateinit field is assigned here before any setter can run.
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.v_ui_live_top_player_layout, this, true)
        lTop = view.findViewById<LinearLayout>(R.id.lTop)
        ivBack = view.findViewById<ImageView>(R.id.ivBack)
        tvTitle = view.findViewById<TextView>(R.id.tvTitle)
        tvCount = view.findViewById<TextView>(R.id.tvCount)
        cbLike = view.findViewById<CheckBox>(R.id.cbLike)
        ivShare = view.findViewById<ImageView>(R.id.ivShare)
        ivMore = view.findViewById<ImageView>(R.id.ivMore)

        //获取自定义属性
        val array = context.obtainStyledAttributes(attrs, R.styleable.VLiveTopLayout)
        // The fallback 0x000000 has a zero alpha byte, so a bar with no v_background attribute is
        // fully transparent.
        val bgColor = array.getColor(
            R.styleable.VLiveTopLayout_v_background,
            0x000000
        )
        val showMore = array.getBoolean(
            R.styleable.VLiveTopLayout_v_showMore,
            false
        )
        lTop.setBackgroundColor(bgColor)
        // Without v_showMore the more button is GONE, so a lambda from setOnMoreClick only matters
        // once the attribute is true.
        ivMore.visibility = if (showMore) View.VISIBLE else View.GONE

        // If listener is null, a back click does nothing; setOnBackClick later replaces this
        // handler, and onBackClick then stops being called.
        ivBack.setOnClickListener {

            listener?.onBackClick()
        }
        cbLike.setOnClickListener {


            listener?.onLikeClick()
        }
        ivShare.setOnClickListener {

            listener?.onShareClick()
        }
        // Recycled only after both attribute values have been read; the typed array must not be
        // used after this.
        array.recycle()
    }

    /**
     *    desc: 标题
     */
    fun setTitle(title: String): VLiveTopLayout {
        tvTitle.text = title
        return this
    }


    /**
     *    desc: 在线人数
     */
    fun setMemberCount(count: Int = 0): VLiveTopLayout {
        // A count of 0 or below hides the view, though the text is still set, e.g. -3 becomes "-3"
        // but stays hidden.
        tvCount.visibility = if (count > 0) View.VISIBLE else View.GONE
        tvCount.text = count.toString()
        return this
    }

    /**
     *    desc: 收藏按钮开关
     */
    fun setCollectVisible(isVisible: Boolean = true): VLiveTopLayout {
        cbLike.visibility = if (isVisible) View.VISIBLE else View.GONE
        return this
    }

    /**
     * Changing isChecked in code does not run the click listener, so onLikeClick fires only on a
     * user tap.
     */
    fun setCollected(collected: Boolean): VLiveTopLayout {
        this.collected = collected
        cbLike.isChecked = collected
        return this
    }

    /**
     *    desc: 返回按钮点击事件
     */
    fun setOnBackClick(block: () -> Unit) {
        ivBack.setOnClickListener {
            block()
        }
    }
    /**
     *    desc: 更多按钮点击
     */
    fun setOnMoreClick(block: () -> Unit) {
        // The more button has no click handler until this is called.
        ivMore.setOnClickListener {
            block()
        }
    }
    interface OnOperationListener {
        fun onShareClick()
        fun onLikeClick()

        fun onBackClick()
    }
}
