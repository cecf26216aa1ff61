package com.ralbenex.accountservices.interfaces

import android.app.Activity

/**
 * 好评相关接口
 */
interface IComment {

    /**
     * 去好评
     * @param context Context
     * @return Boolean
     */
    suspend fun toReview(context: Activity) : Boolean
}
