/*
 * Holds rating-prompt settings: which launch, how often, probability and follow-up plans,
 * defaulting to disabled (open = false).
 */
package com.ralbenex.accountservices.grade

import androidx.annotation.Keep

@Keep
data class GoodReputationBean(

    // 时长功能 第几次
    var functionStartNum: Int = 2,
    // 每次时长
    var timeOn: Long = 50L,

    // 是否开启
    var open: Boolean = false,
    // 概率p
    var probability: Int = 100,

    // 弹出评分过后是否发送弹窗
    var popUpTiming: Boolean = false,

    // 弹出时机计划
    var popUpTimingPlan: String = "",
    // 弹出时机计划次数
    var popUpTimingCount: Int = 0,


    // 稍后点击过后是否发送弹窗
    var thatLaterClicks: Boolean = false,
    // 稍后计划
    var thatLaterClicksPlan: String = "",
    // 稍后次数
    var thatLaterClicksCount: Int = 0
)
