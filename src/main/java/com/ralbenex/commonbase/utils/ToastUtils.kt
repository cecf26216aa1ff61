/*
 * Shows a centered toast from a string resource or plain text. The show methods can be called from
 * any thread. On the main thread they display at once; otherwise they create one main-looper
 * Handler on first need and post the display work to it. The display methods cancel the previously
 * stored toast, then make, store and show a new one, and any exception thrown along the way is
 * swallowed.
 */
package com.ralbenex.commonbase.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.Toast
import androidx.annotation.StringRes

object ToastUtils {
    /**
     * Holds the last toast shown, so the next call cancels it and the new toast replaces it
     * instead of waiting behind it.
     */
    private var toast: Toast? = null
    /**
     * Created on the first call from a background thread and reused after that.
     */
    private var mainHandler: Handler? = null

    @SuppressLint("ShowToast")
    @JvmStatic
    fun showResToast(context: Context, @StringRes resId: Int, duration: Int) {
        // Comparing loopers tells whether the caller is on the main thread; a thread with no
        // Looper gets null here and takes the posting path.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            displayResToast(context, resId, duration)
        } else {
            if (mainHandler == null) {
                mainHandler = Handler(Looper.getMainLooper())
            }
            mainHandler?.post {
                displayResToast(context, resId, duration)
            }
        }
    }

    @SuppressLint("ShowToast")
    @JvmStatic
    fun showTextToast(context: Context, text: String, duration: Int) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            displayTextToast(context, text, duration)
        } else {
            if (mainHandler == null) {
                mainHandler = Handler(Looper.getMainLooper())
            }
            mainHandler?.post {
                displayTextToast(context, text, duration)
            }
        }
    }


    /**
     * Runs on the caller's thread when called directly; only the show methods move the work to the
     * main thread first.
     */
    fun displayResToast(context: Context, @StringRes resId: Int, duration: Int) {
        try {
            if (toast != null) {
                toast?.cancel()
            }
            Toast.makeText(context, resId, duration)?.let {
                toast = it
                it.setGravity(Gravity.CENTER, 0, 0)
                it.show()
            }
        } catch (e: Exception) {
            // 忽略 Toast 显示异常
        }
    }

    fun displayTextToast(context: Context, text: String, duration: Int) {
        try {
            if (toast != null) {
                toast?.cancel()
            }
            Toast.makeText(context, text, duration)?.let {
                toast = it
                it.setGravity(Gravity.CENTER, 0, 0)
                it.show()
            }
        } catch (e: Exception) {
            // 忽略 Toast 显示异常
        }
    }
}
