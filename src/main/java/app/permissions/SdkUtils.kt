/*
 * Groups static helpers on the companion of an abstract base class. One builds a record from an
 * encoded identifier and a stored sequence, read under a lock. Another throttles calls to one per
 * three seconds using the shared lastCallTime field. A permission router turns a result into a
 * callback, a denial notice or a dialog. Descriptor builders produce JVM-style signature text, and
 * getJvmSignature relies on buildMethodDescriptor with flags 3. A per-view attach listener is
 * created once and cached in a view tag.
 */
package app.permissions

import android.os.Build
import android.os.SystemClock
import android.util.Log
import android.view.View
import androidx.activity.ComponentActivity
import app.account.util.AccountDataMeter
import app.encoding.Utf8Encoder
import app.identifier.IdentifierContext
import app.image.ViewAttachListener
import app.init.InitLock
import app.init.SequenceStore
import app.permission.PermissionUtils
import com.ralbenex.accountservices.logic.AppHelper
import com.ralbenex.permissions.PermissionsDialog
import kotlin.jvm.internal.d0_2
import kotlin.reflect.jvm.internal.b1_2
import kotlin.reflect.jvm.internal.impl.descriptors.impl.j0_2
import kotlin.reflect.jvm.internal.impl.descriptors.impl.l0_2
import kotlin.reflect.jvm.internal.impl.descriptors.impl.m
import kotlin.reflect.jvm.internal.impl.descriptors.impl.s0_2
import kotlin.reflect.jvm.internal.impl.descriptors.impl.v_2
import kotlin.reflect.jvm.internal.impl.descriptors.j
import kotlin.reflect.jvm.internal.impl.descriptors.t
import kotlin.reflect.jvm.internal.impl.km.internal.extensions.c
import kotlin.reflect.jvm.internal.impl.types.y0_2
import l8.b0_2

abstract class SdkUtils {
    @JvmField
    val kind: Int = 8

    /**
     * With kind 8 the hash follows the toString text, so instances with the same text hash alike.
     */
    override fun hashCode(): Int {
        return when (kind) {
            8 -> toString().hashCode()
            else -> super.hashCode()
        }
    }

    override fun toString(): String {
        return when (kind) {
            // The !! throws if the lookup yields null.
            8 -> d0_2.a.b(javaClass).o()!!
            else -> super.toString()
        }
    }

    companion object {
        @JvmField
        var lastCallTime = -1L

        @JvmField
        var cached = false

        @JvmField
        var pending = false

        @JvmField
        var lastSeq = 0L

        @JvmStatic
        fun buildRecord(): AccountDataMeter? {
            // Builds an "NP" packet from wall-clock time, the encoded identifier and the stored
            // sequence. On any Exception it falls back to an "EX" packet with zero time, empty
            // text and sequence 0. It returns null only when that also fails.
            return try {
                val updated = System.currentTimeMillis()
                val buildMeter = Utf8Encoder(IdentifierContext.getInstance().getIdentifier())
                val context = IdentifierContext.getInstance().context
                // The read is synchronized on the InitLock class object, so it cannot interleave
                // with other code that locks the same object.
                val grabSeq = synchronized(InitLock::class.java) {
                    SequenceStore.readSequence(context, "alipay_cashier_ap_seq_v")
                }
                // Narrowing through Int keeps only the low 16 bits, so a sequence of 65537 becomes
                // 1 and 40000 becomes -25536.
                val seqShort = grabSeq.toInt().toShort()
                AccountDataMeter.buildPacket("NP", updated, buildMeter, seqShort, AppHelper())
            } catch (_: Exception) {
                try {
                    AccountDataMeter.buildPacket("EX", 0L, Utf8Encoder(""), 0, AppHelper())
                } catch (_: Exception) {
                    null
                }
            }
        }

        // Returns true when called again within 3 seconds of the last accepted call.
        @JvmStatic
        fun isThrottled(): Boolean {
            // Locking on the SdkUtils class makes the read, compare and write of lastCallTime
            // atomic across threads.
            synchronized(SdkUtils::class.java) {
                val now = SystemClock.elapsedRealtime()
                val elapsed = now - lastCallTime
                if (elapsed < 3000) return true
                // Only accepted calls move the time forward, so throttled calls do not extend the
                // window. After an accepted call at t, a call at t+2000 returns true and one at
                // t+3000 returns false.
                lastCallTime = now
                return false
            }
        }

        @JvmStatic
        fun onPermissionResult(
            allGranted: Boolean, skipRationale: Boolean, activity: ComponentActivity,
            dispatcher: PermissionsDialog, vararg permissions: String
        ) {
            // The callback is force-unwrapped only on the branches that invoke it, so a null
            // callback throws only there.
            val builder = dispatcher.callback
            if (allGranted) {
                builder!!.invoke(true)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
                "android.permission.READ_MEDIA_VISUAL_USER_SELECTED" in permissions
                && PermissionUtils.hasPermissions(
                    activity,
                    "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"
                )
            ) {
                // On Android 14 and later, when partial media access is already held, the denial
                // is reported at once and the never-ask-again path below is never reached.
                Log.e(
                    "PermissionsDispatcher",
                    "requestPermissionsResult: READ_MEDIA_VISUAL_USER_SELECTED granted, skip neverAskAgain check"
                )
                dispatcher.notifyDenied()
            } else {
                // A denial with no rationale to show is treated as never-ask-again.
                val neverAskAgain = ! PermissionUtils.shouldShowRationale(
                    activity,
                    *(permissions.copyOf()))
                Log.e(
                    "PermissionsDispatcher",
                    "requestPermissionsResult: " +
                            "$neverAskAgain $skipRationale  false"
                )
                // A permanent denial marks permanentlyDenied and shows the dialog when allowCancel
                // is set, otherwise the callback receives false. When skipRationale is set or a
                // rationale is still available, notifyDenied is called instead.
                if (!skipRationale && neverAskAgain) {
                    if (dispatcher.allowCancel) {
                        dispatcher.permanentlyDenied = true
                        dispatcher.show()
                    } else {
                        builder!!.invoke(false)
                    }
                } else {
                    dispatcher.notifyDenied()
                }
            }
        }

        // Bit 1 of [i] appends the return type, bit 2 prepends the name.
        @JvmStatic
        fun buildMethodDescriptor(descriptor: t, i: Int): String {
            // For example, i = 3 gives name and return type, i = 1 only the return type, and i = 0
            // just the parenthesized parameter text.
            val includeReturnType = 0 != i and 1
            val includeName = 0 != i and 2
            val sb = StringBuilder()
            if (includeName) {
                // A j descriptor is written as <init>. Anything else must cast to m, or the call
                // throws ClassCastException.
                sb.append(if (descriptor is j) "<init>" else (descriptor as m).name.b())
            }
            sb.append("(")

            // A non-null G() result is written before the y() parameters, while null adds nothing.
            for (valueParameterDescriptor in descriptor.G()?.let { listOf(it) }
                ?: listOf()) {
                sb.append(
                    b0_2.z(
                        (valueParameterDescriptor as v_2).type,
                        kotlin.reflect.jvm.internal.impl.load.kotlin.r_2.i,
                        z9.c.a
                    )
                )
            }
            for (valueParameterDescriptor in descriptor.y()) {
                sb.append(
                    b0_2.z(
                        (valueParameterDescriptor as s0_2).type,
                        kotlin.reflect.jvm.internal.impl.load.kotlin.r_2.i,
                        z9.c.a
                    )
                )
            }

            sb.append(")")
            // Every path other than j force-unwraps returnType, so a descriptor without one throws
            // here when bit 1 is set.
            if (includeReturnType) {
                // Constructors and non-nullable Unit returns (other than j0_2) are written as "V".
                sb.append(
                    if (descriptor is j) "V"
                    else if (kotlin.reflect.jvm.internal.impl.builtins.g.E(
                            descriptor.returnType!!,
                            kotlin.reflect.jvm.internal.impl.builtins.j.d
                        )
                        && !y0_2.e(descriptor.returnType!!) && descriptor !is j0_2
                    ) "V"
                    else b0_2.z(
                        descriptor.returnType!!,
                        kotlin.reflect.jvm.internal.impl.load.kotlin.r_2.i,
                        z9.c.a
                    )
                )
            }

            return sb.toString()
        }

        @JvmStatic
        fun getJvmSignature(descriptor: kotlin.reflect.jvm.internal.impl.descriptors.b): String? {
            // Returns null early when l9.e.m accepts the descriptor. It also returns null when the
            // container is not an e whose name.b is false, or when a() is not an l0_2.
            if (l9.e.m(descriptor)) return null

            val declaration = descriptor.h_3()
            if (declaration is kotlin.reflect.jvm.internal.impl.descriptors.e && !declaration.name.b) {
                (descriptor.a() as? l0_2)?.let {
                    // Flag 3 requests both name and return type, and o1.b.A combines that text
                    // with the declaration.
                    return o1.b.A(declaration, buildMethodDescriptor(it, 3))
                }
            }

            return null
        }

        @JvmStatic
        fun getOrCreateAttachListener(view: View): ViewAttachListener {
            // An unlocked tag read returns an existing listener quickly. The second read inside
            // synchronized(view) stops two threads from both registering a listener on the same
            // view.
            val existing = view.getTag(2131231017) as? ViewAttachListener
            if (existing != null) {
                return existing
            }
            synchronized(view) {
                var tagListener = view.getTag(2131231017) as? ViewAttachListener
                if (tagListener == null) {
                    tagListener = ViewAttachListener(view)
                    // Registration and tagging happen under the same lock, so this method adds at
                    // most one listener per view.
                    view.addOnAttachStateChangeListener(tagListener)
                    view.setTag(2131231017, tagListener)
                }
                return tagListener
            }
        }

        @JvmStatic
        fun getValueParameters(function: l8.g): ArrayList<b1_2> {
            val parameters = function.parameters
            val valueParameters = ArrayList<b1_2>()
            for (it in parameters)
                // The identity comparison with l8.m.VALUE keeps only parameters of that kind, in
                // their original order. Any element that is not a b1_2 makes the cast throw.
                if ((it as b1_2).c === l8.m.VALUE)
                    valueParameters.add(it)
            return valueParameters
        }

        @JvmStatic
        fun selectValue(muteUntil: Long): Long {
            // Any negative muteUntil selects da.a_2.d, while zero and positive values select
            // da.a_2.c_3.
            return if (muteUntil < 0) da.a_2.d else da.a_2.c_3
        }

        @JvmStatic
        fun getDescriptionIfNotSkipped(item: w9.e, target: a9.g?): String? {
            // The description is returned only when item.a(target) is false, and target may be
            // null.
            return if (!item.a(target)) item.description else null
        }

        @JvmStatic
        fun findSingleExtension(
            map: Collection<c>,
            extensionType: kotlin.reflect.jvm.internal.impl.km.internal.extensions.d
        ): c {
            var result1: c? = null
            // The whole collection is scanned, so a second match fails the first check with
            // IllegalStateException. No match fails the second check, so exactly one match is ever
            // returned.
            for (e in map) if (e.type == extensionType) {
                check(result1 == null) { "Multiple extensions handle the same extension type: $extensionType" }
                result1 = e
            }
            check(result1 != null) { "No extensions handle the extension type: $extensionType" }
            return result1
        }
    }
}
