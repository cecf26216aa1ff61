/*
 * Bundles three platform hooks in one class: an okhttp CookieJar backed by ApiClient.requestCache,
 * a device id lookup through a bound external service, and a slide-in animator for views. The
 * companion adds a byte-level binary search that finds the rule matching a sequence of labels. It
 * also adds helpers that turn strings and files into okio Paths.
 */
package com.ralbenex.accountservices.logic

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.animation.DecelerateInterpolator
import connection.DeviceIdServiceConnection
import deviceid.IdProvider
import idservice.IDeviceIdService
import app.network.ApiClient
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okio.Buffer
import okio.ByteString
import okio.Path
import slide.SlideAnimator
import java.io.File

class AppHelper: CookieJar,IdProvider,SlideAnimator {

    /**
     * Binds to a fixed external service component and reads the id from the binder the connection
     * holds. Any exception leaves the result null, and finally releases the binding whether or not
     * the read worked. When bindService returns false, null comes back without unbinding.
     */
    override fun getDeviceId(context: Context): String? {
        val connection = DeviceIdServiceConnection(1)
        var deviceId: String? = null
        val intent = Intent()
        intent.setClassName(
            "com.samsung.android.deviceidservice",
            "com.samsung.android.deviceidservice.DeviceIdService"
        )
        if (context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            try {
                deviceId = IDeviceIdService.Stub.asInterface(connection.getBinder()).getId()
                return deviceId
            } catch (e: Exception) {
            } finally {
                context.unbindService(connection)
            }
        }
        return deviceId
    }

    override fun createSlideAnimators(view: View): Array<Animator> {
        // The view starts one full root-view width left of its place and moves to 0 over 400 ms,
        // slowing toward the end. With a root width of 1080 it begins at -1080. A root view not
        // yet laid out has width 0, so nothing moves.
        val animator = ObjectAnimator.ofFloat(view, "translationX", -view.rootView.width.toFloat(), 0f)
        animator.duration = 400
        animator.interpolator = DecelerateInterpolator(1.8f)
        return arrayOf(animator)
    }

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        // Cookies are keyed by host alone, so different paths, ports or schemes on one host share
        // one list.
        ApiClient.requestCache.put(url.host, cookies)
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        // A host with nothing cached gets a new empty list rather than null.
        return ApiClient.requestCache.get(url.host) ?: ArrayList()
    }

    companion object{
        var instance  : AppHelper? = null

        // Binary search over newline-separated rules for the one matching the given labels
        fun matchSuffixRule(
            label: ByteString,
            labels: Array<ByteString>,
            labelIndex: Int
        ): String? {
            // label must hold the rules in sorted order, each ended by byte 10 and each at least
            // one byte long, because rule ends are found by scanning for that byte. pos and end
            // bound the byte range still being searched.
            var end = label.size
            var pos = 0

            while (pos < end) {
                // Takes the middle byte and backs up to the previous byte 10, or to -1 at the
                // start, so start lands on the first byte of a whole rule. With three 2-byte rules
                // at offsets 0, 3 and 6 in 9 bytes, midpoint 4 backs up to the break at 2, giving
                // start 3 and length 2.
                var low = (pos + end) / 2

                while (low > -1 && label[low] != 10.toByte()) {
                    --low
                }

                val start = low + 1
                var lowEnd = 1

                while (label[start + lowEnd] != 10.toByte()) {
                    ++lowEnd
                }

                // len equals lowEnd, the rule's length without its line end.
                val len = start + lowEnd - start
                var currentLabelIndex = labelIndex
                var matchResult = 0
                var charIndex = 0
                var labelCharIndex = 0
                var suffixLabelMatch = 0

                // Compares rule bytes with the labels from labelIndex onward as one sequence,
                // placing byte 46 between consecutive labels. matchResult marks that this
                // separator is due, and labelCharIndex is set to -1 so the increment after the
                // separator lands on 0. The loop stops at the first differing byte, at the rule's
                // end, or at the end of the last label.
                while (true) {
                    var d: Int
                    if (matchResult != 0) {
                        d = 46
                        matchResult = 0
                    } else {
                        d = labels[currentLabelIndex][labelCharIndex].toInt() and 0xff
                    }

                    val labelStr = label[start + charIndex]
                    suffixLabelMatch = d - (labelStr.toInt() and 0xff)
                    if (suffixLabelMatch != 0) {
                        break
                    }

                    ++charIndex
                    ++labelCharIndex
                    if (charIndex == len) {
                        break
                    }

                    if (labels[currentLabelIndex].size == labelCharIndex) {
                        if (currentLabelIndex == labels.size - 1) {
                            break
                        }

                        ++currentLabelIndex
                        labelCharIndex = -1
                        matchResult = 1
                    }
                }

                // A negative difference means the labels sort before this rule, so the search
                // continues left of its line. A positive difference continues after its line end.
                if (suffixLabelMatch < 0) {
                    end = low
                } else if (suffixLabelMatch > 0) {
                    pos = start + lowEnd + 1
                } else {
                    // On an equal prefix the lengths decide. matchCount counts the label bytes not
                    // yet compared, without separators, and is set against the rule bytes left.
                    // Fewer label bytes search left, more search right, and an equal count returns
                    // the rule's text.
                    var suffixLenRemaining = len - charIndex

                    var suffixText = labels[currentLabelIndex].size - labelCharIndex
                    ++currentLabelIndex
                    val labelCount = labels.size

                    var matchCount = suffixText
                    for (index in currentLabelIndex until labelCount) {
                        matchCount += labels[index].size
                    }

                    if (matchCount < suffixLenRemaining) {
                        end = low
                    } else {
                        if (matchCount <= suffixLenRemaining) {
                            return label.substring(start, start + len).string(ca.a_2.a)
                        }

                        pos = start + lowEnd + 1
                    }
                }
            }

            return null
        }

        /**
         * Writes the string into a fresh okio Buffer as UTF-8 and passes that buffer, with false,
         * to nb.c.d for the returned Path.
         */
        fun toPath(string: String): Path {
            val buffer = Buffer()
            buffer.writeUtf8(string)
            return nb.c.d(
                buffer,
                false
            )
        }

        /**
         * The File overload goes through the file's toString() and then the String overload.
         */
        fun toPath(file: File): Path {
            val path = file.toString()
            return toPath(
                path)
        }
    }
}
