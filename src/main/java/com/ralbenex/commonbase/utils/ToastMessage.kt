/*
 * Carries the content of one toast request: a string resource id or literal text, optionally tied
 * to a lifecycle owner. Every constructor is private, so instances come only from the companion
 * factories. The with-methods then change that same instance and return it for chaining, while
 * setOwnerAndMessage changes it without returning anything. Outside code can read the fields but
 * not assign them directly.
 */
package com.ralbenex.commonbase.utils

import androidx.annotation.StringRes
import androidx.lifecycle.LifecycleOwner

class ToastMessage private constructor() {

    /**
     * Null when built without an owner; UiEventBus.postToastDelayed then posts the message without
     * binding it to a lifecycle.
     */
    var owner: LifecycleOwner? = null
        private set

    /**
     * resId and message can both end up set, because the with-methods never clear the other field.
     */
    var resId: Int? = null
        private set

    var message: String? = null
        private set

    private constructor(resId: Int) : this() {
        this.resId = resId
    }

    private constructor(ownr: LifecycleOwner, resId: Int?) : this() {
        owner = ownr
        this.resId = resId
    }

    private constructor(ownr: LifecycleOwner, msg: String) : this() {
        owner = ownr
        this.message = msg
    }

    private constructor(msg: String) : this() {
        message = msg
    }

    fun withResId(resId: Int): ToastMessage {
        this.resId = resId
        return this
    }

    fun withOwnerAndResId(own: LifecycleOwner, resId: Int): ToastMessage {
        owner = own
        this.resId = resId
        return this
    }

    fun withMessage(msg: String): ToastMessage {
        message = msg
        return this
    }

    /**
     * Unlike the with-methods this returns Unit, so it cannot be chained.
     */
    fun setOwnerAndMessage(own: LifecycleOwner, msg: String) {
        owner = own
        message = msg
    }

    companion object {
        @JvmStatic
        fun createFromResource(@StringRes resId: Int): ToastMessage {
            return ToastMessage(resId)
        }

        @JvmStatic
        fun createFromResourceWithOwner(own: LifecycleOwner, @StringRes resId: Int): ToastMessage {
            return ToastMessage(own, resId)
        }

        @JvmStatic
        fun createFromTextWithOwner(own: LifecycleOwner, msg: String): ToastMessage {
            return ToastMessage(own, msg)
        }

        @JvmStatic
        fun createFromText(msg: String): ToastMessage {
            return ToastMessage(msg)
        }
    }
}
