/*
 * Extension helpers for views: visibility toggles, fades that also switch visibility, a one-shot
 * layout callback, inflation, click shortcuts, WebView setup, bitmap snapshots, and toggles that
 * pick between two drawables, colors or strings by a boolean. None keep state.
 */
package com.alvevex.exam.ext

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes

/**
 * INVISIBLE keeps the view's layout space, while beVisibleIf and beGoneIf use GONE, which frees
 * it.
 */
inline fun View.beInvisibleIf(beInvisible: Boolean) {
    if (beInvisible) beInvisible() else beVisible()
}

inline fun View.beVisibleIf(beVisible: Boolean) {
    if (beVisible) beVisible() else beGone()
}

inline fun View.beGoneIf(beGone: Boolean) {
    beVisibleIf(!beGone)
}

fun View.beInvisible() {
    visibility = View.INVISIBLE
}

fun View.beVisible() {
    visibility = View.VISIBLE
}

fun View.beGone() {
    visibility = View.GONE
}

fun View.isVisible() = visibility == View.VISIBLE

fun View.isInvisible() = visibility == View.INVISIBLE

fun View.isGone() = visibility == View.GONE

inline fun View.performHapticFeedback(): Boolean {
    return performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
}

fun View.fadeInOrOut(isFadeIn: Boolean, duration: Long = 220L) {
    if (isFadeIn) fadeIn(duration) else fadeOut(duration)
}
/**
 * The view becomes VISIBLE when the animation starts; alpha runs from its current value, so a view
 * already at 1 shows no fade.
 */
fun View.fadeIn(duration: Long = 220L) {
    animate()
            .alpha(1f)
            .setDuration(duration)
            .withStartAction { beVisible() }
            .start()
}
/**
 * Visibility switches to GONE only after the animation ends, and alpha is left at 0, so showing it
 * again needs fadeIn or an alpha reset.
 */
fun View.fadeOut(duration: Long = 220L) {
    animate()
            .alpha(0f)
            .setDuration(duration)
            .withEndAction { beGone() }
            .start()
}

inline fun View.onGlobalLayout(crossinline callback: () -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removing the listener first makes the callback run once, on the next global layout
            // pass.
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            callback()
        }
    })
}
inline fun ViewGroup.vInflate(@LayoutRes layoutRes: Int): View {
    // Passing the parent with attachToRoot false applies its layout params without adding the
    // view.
    return LayoutInflater.from(context).inflate(layoutRes, this, false)
}
inline fun View.onClick(crossinline block: () -> Unit) {
    setOnClickListener { block() }
}
/**
 * Enables JavaScript, file and content access and pinch zoom without on-screen zoom buttons.
 */
inline fun WebView.VInitSettings() {
    isVerticalScrollBarEnabled = false
    isHorizontalScrollBarEnabled = false
    //允许访问文件
    settings.allowContentAccess = true
    settings.allowFileAccess = true
    settings.javaScriptEnabled = true
    settings.setSupportZoom(true)
    settings.builtInZoomControls = true
    settings.displayZoomControls = false
    //处理html链接内容
    webViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Returning true after loadUrl keeps followed links inside this WebView.
            view.loadUrl(url)
            return true
        }
    }
}
fun View.convertToBitmap(): Bitmap {
    val width = width
    val height = height
    // Width and height are read before layout; Bitmap.createBitmap throws if either is zero, so
    // the view must already be measured.
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    draw(canvas)
    layout(0, 0, width, height)
    draw(canvas)
    return bitmap
}

fun TextView.setDrawable(@DrawableRes resId : Int, position: Position = Position.LEFT){
    when(position){

        is Position.LEFT -> {

            // setCompoundDrawablesWithIntrinsicBounds sets all four sides, so the other three are
            // cleared.
            setCompoundDrawablesWithIntrinsicBounds(context.VDrawable(resId),null,null,null)

        }
        is Position.TOP -> {

            setCompoundDrawablesWithIntrinsicBounds(null,context.VDrawable(resId),null,null)
        }

        is Position.RIGHT -> {
            setCompoundDrawablesWithIntrinsicBounds(null,null,
                context.VDrawable(resId),null)

        }

        is Position.BOTTOM -> {

            setCompoundDrawablesWithIntrinsicBounds(null,null,null,
                context.VDrawable(resId))
        }
    }
}

fun TextView.toggleDrawable(needToggle : Boolean, posResId : Int, negResID :Int, position: Position = Position.LEFT){

    if(needToggle)
        setDrawable(posResId,position)
    else
        setDrawable(negResID,position)
}

fun TextView.toggleTextColor(needToggle : Boolean, posRes : Int, negRes :Int){

    // Context.getColor(Int) exists from API 23, so older devices keep their current text color.
    if(Build.VERSION.SDK_INT >= 23) {
        if(needToggle)
            setTextColor(context.getColor(posRes))
        else
            setTextColor(context.getColor(negRes))
    }

}

fun TextView.toggleText(needToggle : Boolean, posRes : String, negRes :String){

    text = if(needToggle) posRes else negRes
}

fun ImageView.toggleDrawable(needToggle : Boolean, posResId : Int, negResID :Int){
    if(needToggle)
        setImageResource(posResId)
    else
        setImageResource(negResID)
}
