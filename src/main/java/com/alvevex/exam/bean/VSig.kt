/*
 * Bundles an SDK app id, a user signature and a secret key.
 */
package com.alvevex.exam.bean

data class VSig(
    val sdkAppId: String,
    val userSig: String,
    val secretKey: String,
)
