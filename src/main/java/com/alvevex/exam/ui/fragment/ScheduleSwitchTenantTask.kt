/*
 * Switches the fragment to another tenant through the API. If the request succeeds, it updates the
 * menus, the stored credentials and the views that depend on the tenant.
 */
package com.alvevex.exam.ui.fragment

import android.text.TextUtils
import android.view.View
import com.alvevex.exam.base.ExamStorageKey
import com.alvevex.exam.ext.VEvent
import com.alvevex.exam.ext.VLaunch
import com.alvevex.exam.ext.base.VOperation
import com.alvevex.exam.ext.base.VResult

fun ScheduleFg.switchTenant(tenantId: String) {
    VLaunch(this) {
        // 切换租户
        val result = VOperation.request(VOperation.api.switchTenant(tenantId))
        if (result is VResult.Success) {
            val data = result.r
            defaultTenantId = tenantId
            // Copies menuPower onto the tenant object before it is serialized below, so the stored
            // tenant JSON holds the same menu power.
            data?.tenant?.menuPower = data?.menuPower
            data?.menuPower.run {
                resetMenu(data?.menuPower)
            }
            val tokenStr = data?.accessToken
            //刷新token tenant
            attachActivity.storage.putString("token", tokenStr)
            attachActivity.storage.putString("tenant_id", tenantId)
            attachActivity.storage.putString("tenant", mGson.toJson(data?.tenant))
            VLoadData(binding.refreshLayout, true)
            VEvent.postEvent(VEvent.CODE_UPDATE_TENANT)
            if (TextUtils.equals(tenantId, ExamStorageKey.STABLE_TENANT_ID)) {
                attachActivity.isInSchedule = false
            }
            binding.drawerLayout.close()
            // The online-teaching view shows only when userVo exists and its isHaveOnline is 1. A
            // failed request leaves every view and stored value as it was.
            binding.teacherLive.visibility =
                if (data != null && data.userVo != null && data.userVo?.isHaveOnline == 1) View.VISIBLE else View.GONE
        }
    }
}
