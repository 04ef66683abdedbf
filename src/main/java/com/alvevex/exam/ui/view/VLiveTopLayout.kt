/*
 * Builds a top bar with a back button, a title, a like checkbox and a share icon, with its
 * background color taken from an XML attribute. Callers configure it through chainable setters.
 * setOnlineId supplies the id sent with the collect request. setCollected seeds both the collected
 * flag and the checkbox. Tapping the checkbox picks an operation type from the current flag and
 * runs toCollectIt on the hosting activity. Only a VResult.Success changes the flag.
 */
package com.alvevex.exam.ui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.alvevex.exam.R
import com.alvevex.exam.ext.VLaunch
import com.alvevex.exam.ext.onClick
import com.alvevex.exam.ext.base.VOperation
import com.alvevex.exam.ext.base.VResult

/**
 * @FileName:com.alvevex.exam.ui.view.VLiveTopLayout
 * @Description: 功能描述：
 *  1.返回按钮
 *  2.title
 *  3.点赞
 *  4.分享
 */
class VLiveTopLayout : LinearLayout {

    private lateinit var lTop      : LinearLayout
    private lateinit var ivBack    : ImageView
    private lateinit var tvTitle   : TextView
    private lateinit var cbLike    : CheckBox
    private lateinit var ivShare   : ImageView

    /**
     * Sent unchanged in the collect request, so it stays empty unless setOnlineId runs first.
     */
    private var onlineId   = ""
    /**
     * This flag, not the checkbox state, decides which operation type the next tap sends.
     */
    private var collected   = false

    constructor(context: Context) : super(context) { init(context) }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { init(context, attrs) }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) { init(context, attrs) }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int)
            : super(context, attrs, defStyleAttr, defStyleRes) { init(context, attrs) }

    private fun init(context: Context, attrs: AttributeSet? = null) {
        val view = LayoutInflater.from(context).inflate(R.layout.v_ui_live_top_layout, this, true)
        lTop                                 = view.findViewById(R.id.lTop)
        ivBack                               = view.findViewById(R.id.ivBack)
        tvTitle                              = view.findViewById(R.id.tvTitle)
        cbLike                               = view.findViewById(R.id.cbLike)
        ivShare                              = view.findViewById(R.id.ivShare)
        val array = context.obtainStyledAttributes(attrs, R.styleable.VLiveTopLayout)
        // Index 0 is the first attribute of the VLiveTopLayout styleable; when it is absent the
        // bar stays transparent.
        val bgColor = array.getColor(0, Color.TRANSPARENT)
        lTop.setBackgroundColor(bgColor)
        ivBack.onClick {
            // Back navigation happens only when the view's context is an AppCompatActivity.
            if (context is AppCompatActivity) context.onBackPressed()
        }
        cbLike.onClick {
            // The type follows the state before the request: if the item is collected the tap
            // sends "1", and if it is not the tap sends "0".
            val operationType = if (collected) "1" else "0"
            // The request is launched only when the context is an AppCompatActivity, using VLaunch
            // on that activity.
            if (context is AppCompatActivity) {
                context.VLaunch {
                    toCollectIt(operationType)
                }
            }
        }

        array.recycle()
    }

    /**
     * As a suspend function it must be called from a coroutine; the click handler above is one
     * caller.
     */
    suspend fun toCollectIt(operationType: String) {
       val result = VOperation.request(VOperation.api.collectIt(onlineId, operationType))
        when (result) {
            is VResult.Success -> {
                // collected flips only on VResult.Success. Any other result leaves it unchanged,
                // and the checkbox is reset to match it.
                collected = !collected
            }
            else -> { cbLike.isChecked = collected }
        }
    }

    /**
     * Returns this layout so setup calls can be chained, for example
     * setOnlineId(id).setTitle(title).
     */
    fun setOnlineId(onlineId: String): VLiveTopLayout = apply { this.onlineId = onlineId }

    fun setTitle(title: String): VLiveTopLayout {
        this.tvTitle.text = title
        return this
    }

    /**
     * Sets the flag and the checkbox together so they start out agreeing; toCollectIt relies on
     * that when it resets the checkbox from the flag.
     */
    fun setCollected(collected:Boolean):VLiveTopLayout  {
        this.collected   = collected
        this.cbLike.isChecked = collected
       return this
    }

    interface OnOperationListener {
        /**
         * 功能描述：  返回按钮点击事件
         */
        fun onBackClick()

        /**
         * 功能描述：  点赞按钮点击事件
         */
        fun onLikeClick()

        /**
         * 功能描述：  分享按钮点击事件
         */
        fun onShareClick()
    }

}
