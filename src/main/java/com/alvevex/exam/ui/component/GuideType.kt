package com.alvevex.exam.ui.component

/**
 *@description 引导步骤，点击后依次切换 HOME、STUDY、MESSAGE、MINE
 */
enum class GuideType {
    /**
     * Declaration order is not step order; GuidePopup.getNext defines the sequence.
     */
    HOME, MESSAGE, STUDY, MINE
}
