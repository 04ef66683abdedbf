@file:JvmName("ExamExtKt")

package com.alvevex.exam.ext

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.alvevex.exam.ExamApplication
import com.alvevex.exam.base.ExamStorageKey
import com.alvevex.exam.bean.VTag
import com.alvevex.exam.ext.base.VOperation
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.Serializable

/**
 * Runs block in the owner's lifecycle scope, on the main thread; it is cancelled when the owner
 * is destroyed.
 */
fun LifecycleOwner.VLaunch(block: suspend CoroutineScope.() -> Unit): Job =
    lifecycleScope.launch(block = block)

@JvmName("VLaunchIn")
fun VLaunch(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit): Job =
    owner.VLaunch(block)

fun VLog(msg: String?) {
    Log.d("VLog", msg ?: "null")
}

@JvmName("VLogText")
fun String.VLog() = VLog(this)

fun ToastLong(ctx: Context, msg: String?) {
    Toast.makeText(ctx, msg, Toast.LENGTH_LONG).show()
}

/** Toasts through the application, so it works from any screen. */
fun ToastLong(msg: String?) = ToastLong(ExamApplication.getInstance(), msg)

/** The default store, the same one BaseActivity.getStorage() returns. */
fun getVStorage(): MMKV? = MMKV.defaultMMKV()

/** Stores data as JSON under key. */
fun putDataInStorage(key: String, data: Any?) {
    getVStorage()?.putString(key, Gson().toJson(data))
}

/** 1 (or the given yes value) is yes. */
fun Int.ifYesOrNo(yes: Int = 1): Boolean = this == yes

fun ifYesOrNo(value: Int?): Boolean = value == 1

@JvmName("internalStartActivityFrom")
fun Context.internalStartActivity(cls: Class<out Activity>, vararg params: Pair<String, Any?>) {
    internalStartActivity(this, cls, params)
}

fun Fragment.internalStartActivity(cls: Class<out Activity>, vararg params: Pair<String, Any?>) {
    internalStartActivity(requireContext(), cls, params)
}

inline fun <reified T : Activity> Context.internalStartActivity(vararg params: Pair<String, Any?>) {
    internalStartActivity(this, T::class.java, params)
}

@JvmName("internalStartActivityWith")
fun internalStartActivity(ctx: Context, cls: Class<*>, vararg params: Pair<String, Any?>) {
    internalStartActivity(ctx, cls, params)
}

/** Starts cls with each pair as an extra; from a non-activity context it starts a new task. */
fun internalStartActivity(ctx: Context, cls: Class<*>, params: Array<out Pair<String, Any?>>) {
    val intent = Intent(ctx, cls)
    if (ctx !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    params.forEach { (key, value) ->
        when (value) {
            null -> intent.putExtra(key, null as String?)
            is Int -> intent.putExtra(key, value)
            is Long -> intent.putExtra(key, value)
            is Boolean -> intent.putExtra(key, value)
            is Double -> intent.putExtra(key, value)
            is Float -> intent.putExtra(key, value)
            is String -> intent.putExtra(key, value)
            is CharSequence -> intent.putExtra(key, value)
            is Bundle -> intent.putExtra(key, value)
            is Parcelable -> intent.putExtra(key, value)
            is Serializable -> intent.putExtra(key, value)
            else -> throw IllegalArgumentException("extra $key: ${value.javaClass.name} can't go in an Intent")
        }
    }
    ctx.startActivity(intent)
}

/** The live search history, oldest first, kept as a JSON list under TAG_HISTORY. */
fun VGetSearchHistories(): List<VTag> {
    val json = getVStorage()?.getString(ExamStorageKey.TAG_HISTORY, "")
    if (json.isNullOrEmpty()) return emptyList()
    val keys: List<String> = Gson().fromJson(json, object : TypeToken<List<String>>() {}.type)
    return keys.map { VTag(it) }
}

/** Adds key as the newest entry; an older copy of it is dropped. */
fun VPutInHistories(key: String) {
    val keys = VGetSearchHistories().map { it.name }.filter { it != key } + key
    getVStorage()?.putString(ExamStorageKey.TAG_HISTORY, Gson().toJson(keys))
}

/** Deletes the message on the server; block runs once the server confirms. */
fun VDeleteMsg(owner: LifecycleOwner, id: String, block: () -> Unit) = VLaunch(owner) {
    VOperation.request(VOperation.api.deleteMsg(id)).onSuccess {
        it?.let { block() }
    }.onFailure {
        Toast.makeText(ExamApplication.getInstance(), "删除失败", Toast.LENGTH_SHORT).show()
    }
}

/** Marks the message read on the server; block runs once it is. */
fun VReadMsg(owner: LifecycleOwner, id: String, block: () -> Unit) = VLaunch(owner) {
    VOperation.request(VOperation.api.toReadSingleMsg(id)).onSuccess {
        VLog("onSuccess  $it")
        block()
    }.onFailure {
        VLog("消息已读失败 $it")
    }
}
