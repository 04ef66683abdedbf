/*
 * Wraps the default EventBus: listeners register here, senders post an integer code with optional
 * data, and each post arrives as a Payload whose code subscribers compare with these constants.
 */
package com.alvevex.exam.ext

import org.greenrobot.eventbus.EventBus

object VEvent {

   const val CODE_REFRESH_PAGE : Int = 10000

   const val CODE_REFRESH_EVALUATION : Int = 100100

   const val CODE_UPDATE_USERINFO : Int = 3008

   const val CODE_UPDATE_TENANT : Int = 30080

   const val CODE_UPDATE_TENANT_DIFF : Int = 30081

   const val CODE_UPDATE_TENANT_LIST : Int = 30082

   const val CODE_CLEAR_MSG : Int = 3007

   const val CODE_MSG_REPLY_SEARCH = 3009

   const val PAY_SUCCESS = 3010

   const val BACK_EX_CENTER = 3011

   const val CODE_LIVE_STATUS = 3012

   const val CODE_LIVE_DANMU_MSG = 3013

   const val CODE_LIVE_SETTINGS = 3014

   const val CODE_LIVE_ADD_RECORD = 3015

   const val CODE_LIVE_UPDATE = 3016

   const val CODE_LIVE_SEARCH = 3017

   const val CODE_LIVE_LINK_NUM = 3018

   const val CODE_LIVE_PAY_SUCCESS = 3019

   const val CODE_LIVE_REPLAY_RECORD = 3020



   fun  register(any: Any) {
      // Skipping already registered objects avoids the exception EventBus raises on a second
      // register.
      if (!EventBus.getDefault().isRegistered(any))
         EventBus.getDefault().register(any)
   }

   fun  unregister(any: Any) {
      if (EventBus.getDefault().isRegistered(any)){
         EventBus.getDefault().unregister(any)
      }
   }


   fun postEvent(code: Int, data: Any? = null) {
      // Delivered to subscribers whose event type is Payload; data stays null when omitted.
      EventBus.getDefault().post(Payload(code, data))

   }

   data class Payload<T>(val code: Int, val data: T? = null)
}
