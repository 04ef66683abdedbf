/*
 * Context extensions for common UI actions: short toasts, copying text to the clipboard, placing a
 * phone call, sharing plain text through the system chooser, and reading string and drawable
 * resources. Each one acts at once on the given Context and keeps no state.
 */
@file:JvmName("VContextKt")

package com.alvevex.exam.ext

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources

fun Context.VToast(msg: String) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()


}

fun Context.VCopyText(value: String) {
    val cmb = this@VCopyText.getSystemService(Context.CLIPBOARD_SERVICE)
            as ClipboardManager
    // The clip gets a null label; after it is set, a short confirmation toast is shown.
    val clip = ClipData.newPlainText(null, value)
    cmb.setPrimaryClip(clip)
    VToast("复制成功")
}

fun Context.VCall(phone: String) {
    // ACTION_CALL dials straight away and needs the CALL_PHONE permission; without it,
    // startActivity throws a SecurityException.
    val intent = Intent(Intent.ACTION_CALL)
    intent.data = Uri.parse("tel:$phone")
    startActivity(intent)
}


fun Context.VAndroidShare(text: String, title: String = "") {

    val shareIntent = Intent(Intent.ACTION_SEND)
    shareIntent.type = "text/plain"
    shareIntent.putExtra(
            Intent.EXTRA_TEXT,
            text
    )
    // With the default empty title, the chooser opens with an empty title.
    startActivity(
            Intent.createChooser(shareIntent, title)
    )


}

fun Context.VString(resId: Int): String {
    return this.resources.getString(resId)
}

fun Context.VDrawable(resId: Int): Drawable? {
    // AppCompatResources can also load vector drawables on older API levels; the result is
    // nullable.
    return AppCompatResources.getDrawable(this, resId)
}
