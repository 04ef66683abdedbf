/*
 * Screen positions passed to show; each one starts the guide at HOME.
 */
package com.alvevex.exam.ui.component

/**
 *@description 相对屏幕方位，用来确定显示的引导视图及其内容
 */
enum class GuidePosition {
    Home, Place, Mine
}
