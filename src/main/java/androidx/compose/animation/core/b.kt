/*
 * Runs one of many no-argument actions chosen by type, using two captured arguments that the cases
 * cast to the types they need, so a value of the wrong type throws ClassCastException. Cases 11 to
 * 13 serve an HTTP/2 connection: case 11 hands a new stream to the listener, and case 12 applies a
 * peer settings frame and then queues case 13 on the connection's settings queue. Case 13 passes
 * the merged settings to the listener through a shared holder. Later cases close dialogs, set up
 * grading, show an ad's dislike dialog or build a permission request.
 */
package androidx.compose.animation.core

import android.app.Activity
import android.app.Application
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatDialog
import androidx.collection.MutableScatterSet
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemProviderKt
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.SelectionManager_androidKt
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.NextFrameEndCallbackQueue
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.State
import androidx.compose.runtime.retain.RetainKt
import androidx.compose.runtime.retain.RetainedValueHolder
import androidx.compose.runtime.retain.RetainedValuesStore
import androidx.compose.runtime.tooling.CompositionErrorContextImpl
import androidx.compose.ui.tooling.PreviewActivity
import androidx.window.reflection.ReflectionUtils
import app.subscription.GradeManager
import cb.ErrorCode
import cb.Http2Connection
import cb.Http2Settings
import cb.Http2Stream
import com.ralbenex.accountservices.grade.GoodReputationBean
import com.ralbenex.accountservices.logic.quick.LoginPrivacyDialog
import com.ralbenex.accountservices.logic.quick.QuickLoginAct
import com.ralbenex.permissions.PermissionsDialog
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import fb.Platform
import gb.PairConverter
import ha.TargetChannel
import java.io.IOException
import java.lang.reflect.Method
import kotlin.jvm.internal.c0_2
import l8.RightValue
import m0.LeftValue
import okhttp3.internal.http2.`Http2Connection$ReaderRunnable`
import p7.Unit as UnitValue
import p7.ValuePair
import app.privacy.AccountContext
import app.permission.PermissionRequester
import ya.TaskQueues

/**
 * type picks the branch of invoke, and any value outside 0 to 18 runs the last branch, which
 * builds a PermissionRequester.
 */
class b(
    @JvmField val type: Int,
    @JvmField val arg0: Any?,
    @JvmField val arg1: Any?
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (type) {
            // Cases 0 to 10 and 16 forward the two arguments unchanged and return the callee's
            // result.
            0 -> AnimateAsStateKt.a(arg0 as TargetChannel?, arg1)
            1 -> LazyStaggeredGridItemProviderKt.a(arg0 as State<*>?, arg1 as LazyStaggeredGridState?)
            2 -> TextFieldSelectionState.f(arg0 as TextFieldSelectionState?, arg1 as Handle?)
            3 -> SelectionManager_androidKt.f(arg0 as SelectionManager?, arg1 as MutableState<*>?)
            4 -> TextFieldSelectionManager_androidKt.k(arg0 as TextFieldSelectionManager?, arg1 as MutableState<*>?)
            5 -> ComposerImpl.f(arg0 as ComposerImpl?, arg1 as MovableContentStateReference?)
            6 -> NextFrameEndCallbackQueue.a(arg0 as NextFrameEndCallbackQueue?, arg1 as Function0<*>?)
            7 -> Recomposer.e(arg0 as MutableScatterSet<*>?, arg1 as ControlledComposition?)
            8 -> RetainKt.a(arg0 as RetainedValueHolder<*>?, arg1 as RetainedValuesStore?)
            9 -> CompositionErrorContextImpl.c(arg0 as CompositionErrorContextImpl?, arg1)
            10 -> PreviewActivity.X(arg0 as MutableIntState?, arg1 as Array<Any?>?)
            11 -> {
                val connection = arg0 as Http2Connection
                val stream = arg1 as Http2Stream?
                try {
                    // If the listener throws IOException, the failure is logged with the
                    // connection name and that stream is closed with PROTOCOL_ERROR. An
                    // IOException from the close itself is ignored.
                    connection.listener.onStream(stream)
                } catch (e: IOException) {
                    Platform.current.log(4, "Http2Connection.Listener failure for " + connection.connectionName, e)
                    try {
                        stream!!.close(ErrorCode.PROTOCOL_ERROR, e)
                    } catch (e2: IOException) {
                    }
                }
                UnitValue.INSTANCE
            }
            12 -> {
                val readerRunnable = arg0 as `Http2Connection$ReaderRunnable`
                val settings = arg1 as Http2Settings?
                val mergedRef = c0_2()
                val connection = readerRunnable.b_3
                var delta = 0L
                var streamsToNotify: Array<Http2Stream>? = null
                // The writer lock is taken first, then the connection lock. peerSettings is
                // replaced and the ack is written while the writer lock is still held.
                synchronized(connection.writer) {
                    synchronized(connection) {
                        val previous = connection.peerSettings
                        val merged = Http2Settings()
                        // Merging into a fresh object leaves previous unchanged, so its initial
                        // window size can still be read for the delta.
                        merged.merge(previous)
                        merged.merge(settings)
                        mergedRef.a = merged
                        // Example: a previous initial window of 65535 and a new one of 131070 give
                        // a delta of 65535, which is added to every stream's write limit below. A
                        // smaller new window gives a negative delta that lowers the limits.
                        delta = merged.initialWindowSize().toLong() - previous.initialWindowSize()
                        if (delta != 0L && !connection.streams.isEmpty()) {
                            // The streams are copied while the connection lock is held, so the
                            // loop below works on a fixed array after the locks are released. With
                            // a zero delta or no streams, nothing is copied and the loop is
                            // skipped.
                            streamsToNotify = connection.streams.values.toTypedArray()
                        }
                        connection.peerSettings = mergedRef.a as Http2Settings
                        // The listener's onSettings is not called inline; it is queued as case 13
                        // on settingsQueue.
                        TaskQueues.execute(
                            connection.settingsQueue,
                            connection.connectionName + " onSettings",
                            b(13, connection, mergedRef)
                        )
                    }
                    try {
                        connection.writer.applyAndAckSettings(mergedRef.a as Http2Settings?)
                    } catch (e: IOException) {
                        val errorCode = ErrorCode.PROTOCOL_ERROR
                        // If the ack cannot be written, the whole connection is closed with
                        // PROTOCOL_ERROR for both codes.
                        connection.close(errorCode, errorCode, e)
                    }
                }
                val streams = streamsToNotify
                if (streams != null) {
                    for (stream in streams) {
                        // Each stream is updated under its own monitor, and waiters are woken only
                        // when the delta is positive.
                        synchronized(stream) {
                            stream.writeBytesMaximum += delta
                            if (delta > 0L) {
                                (stream as java.lang.Object).notifyAll()
                            }
                        }
                    }
                }
                UnitValue.INSTANCE
            }
            13 -> {
                val connection = arg0 as Http2Connection
                val mergedRef = arg1 as c0_2
                connection.listener.onSettings(connection, mergedRef.a as Http2Settings?)
                UnitValue.INSTANCE
            }
            14 -> {
                // The two values are paired, and the converter's result is returned.
                val left = arg0 as LeftValue?
                val right = arg1 as RightValue?
                PairConverter.convert(ValuePair(left, right))
            }
            15 -> {
                val dialog: AppCompatDialog = arg0 as LoginPrivacyDialog
                val activity: Activity = arg1 as QuickLoginAct
                // The dialog is dismissed before its activity finishes.
                dialog.dismiss()
                activity.finish()
                UnitValue.INSTANCE
            }
            16 -> ReflectionUtils.a(arg0 as Class<*>?, arg1 as Method?)
            17 -> {
                (arg0 as TTNativeExpressAd).getDislikeDialog(arg1 as ComponentActivity?).showDislikeDialog()
                UnitValue.INSTANCE
            }
            18 -> {
                val accountContext = arg0 as AccountContext
                val bean = arg1 as GoodReputationBean?
                val application: Application? = accountContext.config.application
                // Grading needs the Application from the account config. When it is null, this
                // case throws instead of calling setup.
                if (application == null) {
                    throw RuntimeException("AccountConfig not init, please call init() in your Application Context")
                }
                GradeManager.setup(application, bean)
                UnitValue.INSTANCE
            }
            else -> {
                val activity = arg0 as ComponentActivity?
                val dialog = arg1 as PermissionsDialog
                // The dialog's permissions are spread as varargs into the new PermissionRequester,
                // which is the returned value.
                PermissionRequester(activity, *dialog.permissions)
            }
        }
    }
}
