/*
 * Chat entry supplying a multi-item list view type.
 */
package com.alvevex.exam.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class VChat(
        val chatType: Int,
        val head: String
) : MultiItemEntity {
        /**
         * chatType 1 gives 3007; any other value gives 3008.
         */
        override val itemType: Int get() {
                // 1- 自己， 0-对方
            return if (chatType == 1) {
                3007
            } else {
                3008
            }
        }
}
