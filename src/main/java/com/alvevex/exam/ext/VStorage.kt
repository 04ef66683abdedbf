package com.alvevex.exam.ext

import com.tencent.mmkv.MMKV

/** The default store, as a property (its own file, as getVStorage() has the same JVM name). */
val vStorage: MMKV?
    get() = MMKV.defaultMMKV()
