/*
 * Holds settings for showing a message, built by chained setters that each return the same
 * instance. Instances come only from obtain, which makes a new one on every read, or from
 * forOwner, which also records the lifecycle owner. Setting the message text, a resource, a
 * duration or cancelability turns enabled back on, so disable() only sticks when it is called
 * after those setters.
 */
package com.ralbenex.commonbase.utils

import androidx.lifecycle.LifecycleOwner

class MessageConfig private constructor() {

    private var owner: LifecycleOwner? = null

    private var message: String? = null

    private var messageRes: Int? = null

    private var cancelable: Boolean = false

    private var durationMillis: Long = 0

    private var modal: Boolean = false

    private var enabled: Boolean = true

    private var centered: Boolean = true

    fun getOwner(): LifecycleOwner? {
        return owner
    }

    fun getMessage(): String? {
        return message
    }

    fun getMessageRes(): Int? {
        return messageRes
    }

    fun isCancelable(): Boolean {
        return cancelable
    }

    fun getDurationMillis(): Long {
        return durationMillis
    }

    fun isEnabled(): Boolean {
        return enabled
    }

    /**
     * Nothing here turns cancelable back off once it is set.
     */
    fun setCancelable(): MessageConfig {
        cancelable = true
        enabled = true
        return this
    }

    fun setOwner(own: LifecycleOwner): MessageConfig {
        owner = own
        return this
    }

    fun setMessageRes(msg: Int): MessageConfig {
        messageRes = msg
        enabled = true
        return this
    }

    fun setMessage(msg: String): MessageConfig {
        message = msg
        enabled = true
        return this
    }

    /**
     * Unlike the message setters, centered and modal leave enabled as it is.
     */
    fun setCentered(centered: Boolean): MessageConfig {
        this.centered = centered
        return this
    }


    fun setDurationMillis(dms: Long): MessageConfig {
        durationMillis = dms
        enabled = true
        return this
    }


    fun setModal(modal: Boolean): MessageConfig {
        this.modal = modal
        return this
    }

    fun disable(): MessageConfig {
        enabled = false
        return this
    }

    fun enable(): MessageConfig {
        enabled = true
        return this
    }


    companion object {
        @JvmStatic
        val obtain: MessageConfig
            get() {
                return MessageConfig()
            }

        @JvmStatic
        fun forOwner(own: LifecycleOwner): MessageConfig {
            return MessageConfig().setOwner(own)
        }
    }

}
