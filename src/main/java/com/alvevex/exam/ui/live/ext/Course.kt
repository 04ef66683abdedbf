/*
 * Turns a course's price and purchase state into the next action for the viewer. Both
 * getCourseStatus overloads use the same table: bought gives ToEnter whatever the price; unbought
 * gives ToAdd for a price of exactly 0.0 and ToBuy otherwise. Neither overload returns None.
 */
package com.alvevex.exam.ui.live.ext

import com.alvevex.exam.bean.VLives
import com.alvevex.exam.ext.ifYesOrNo

/**
 * describe : 课程
 *
 */
object Course {
    /**
     * 课程状态
     */
    sealed class Status {
        object ToBuy : Status()
        object ToAdd : Status()
        object ToEnter : Status()

        /**
         * Not produced by either getCourseStatus overload; callers match it only through an else
         * branch.
         */
        object None : Status()
    }

    /**
     * 获取课程状态
     */
    fun getCourseStatus(item: VLives): Status {
        val isFree = Live.isCourseFree(item.money)
        val isBought = item.isBuy.ifYesOrNo()
        return if (isFree) {
            if (isBought) {
                Status.ToEnter
            } else {
                Status.ToAdd
            }
        } else {
            if (isBought) {
                Status.ToEnter
            } else {
                Status.ToBuy
            }
        }
    }

    /**
     * The same decision as the VLives overload, for callers that hold a price and a Boolean
     * instead of an item.
     */
    fun getCourseStatus(money: Double, bought: Boolean): Status {
        val isFree = Live.isCourseFree(money)
        return if (isFree) {
            if (bought) {
                Status.ToEnter
            } else {
                Status.ToAdd
            }
        } else {
            if (bought) {
                Status.ToEnter
            } else {
                Status.ToBuy
            }
        }
    }
}
