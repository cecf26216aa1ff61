/*
 * Gathers static helpers in the companion of an abstract class whose toString depends on its kind
 * code. One group builds reflected type objects after checking that the argument count matches the
 * declared type parameters. Another stores preference strings as hex-encoded 3DES ciphertext under
 * a key cached in packageKey, which both the read and the write path obtain through getPackageKey.
 * The rest are standalone utilities: recursive directory deletion, charset resolution, click
 * throttling through the shared BaseApp.launchTime, a ripple-free Compose click, purchase UI
 * routed to the activity's load-dialog owner, response buffering and string lookup.
 */
package app.permissions

import android.content.Context
import android.preference.PreferenceManager
import android.text.TextUtils
import androidx.activity.ComponentActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.callback.Callback
import app.codec.HexCodec
import app.dialog.LoadDialogOwners
import app.init.ErrorLogger
import app.init.EventReporter
import app.privacy.AppConfig
import app.purchase.ProductRepository
import app.util2.CommonUtils
import com.ralbenex.accountservices.proxy.req.PurchaseReq
import com.soldadex.chess.BaseApp
import fa.a0_2
import java.io.File
import java.nio.charset.Charset
import kotlin.reflect.jvm.internal.h1
import kotlin.reflect.jvm.internal.impl.descriptors.h
import kotlin.reflect.jvm.internal.impl.load.kotlin.j
import kotlin.reflect.jvm.internal.impl.load.kotlin.k_2
import kotlin.reflect.jvm.internal.impl.types.b1_2
import kotlin.reflect.jvm.internal.impl.types.g0_2
import kotlin.reflect.jvm.internal.impl.types.i0_2
import kotlin.reflect.jvm.internal.q0_2
import kotlin.reflect.jvm.internal.w0_2
import va.d0_2

/**
 * Subclasses pass an integer kind that is exposed as a Java field and decides how instances print.
 */
abstract class AppHelper(@JvmField val kind: Int) {

    /**
     * Called by toString only when kind is 3, so subclasses of other kinds never have their
     * description used for printing.
     */
    abstract fun describe(): String

    override fun toString(): String {
        return when (kind) {
            // Any other kind, for example 0, falls back to the default class-name-and-hash form.
            3 -> describe()

            else -> super.toString()
        }
    }

    companion object {
        // 24-character key derived from the package name
        @JvmField
        var packageKey: String? = null

        /**
         * Fails through require with IllegalArgumentException, for example expected 2 and actual 1
         * gives "Class declares 2 type parameters, but 1 were provided."
         */
        @JvmStatic
        fun checkTypeArgCount(expectedSize: Int, actualSize: Int) {
            require(expectedSize == actualSize) { "Class declares $expectedSize type parameters, but $actualSize were provided." }
        }

        /**
         * Shorthand for createKotlinType with no outer type.
         */
        @JvmStatic
        fun createSimpleKotlinType(constructor: l8.e, arguments: List<l8.t>, nullable: Boolean, annotations: List<Annotation>): kotlin.reflect.jvm.internal.types.a_2 {
            return createKotlinType(constructor, arguments, nullable, annotations, null)
        }

        /**
         * Returns the input unchanged unless preserveId is true. In that case the input must be a
         * k_2, or the cast throws ClassCastException, and only a j with a non-null i is replaced
         * by the result of the f.d chain.
         */
        @JvmStatic
        fun toJvmTypeSignature(possiblyPrimitiveType: Any, preserveId: Boolean): Any {
            if (preserveId) {
                val type = possiblyPrimitiveType as k_2
                if (type is j) {
                    val primitiveType = type.i
                    if (primitiveType != null) {
                        return kotlin.reflect.jvm.internal.impl.load.kotlin.f.d(
                            o9.b.b(primitiveType.d).d()
                        )
                    }
                }
            }
            return possiblyPrimitiveType
        }

        /**
         * Builds the type along one of two paths chosen by h1.a, and both paths check the argument
         * count before building anything.
         */
        @JvmStatic
        fun createKotlinType(
            constructor: l8.e,
            arguments: List<l8.t>,
            nullable: Boolean,
            annotations: List<Annotation>,
            outerType: l8.d?
        ): kotlin.reflect.jvm.internal.types.a_2 {
            if (h1.a) {
                // Only q0_2 and w0_2 constructors are accepted here; a w0_2 without e throws
                // IllegalStateException, and any other classifier throws a0_2 naming its runtime
                // class.
                val descriptor: h = when (constructor) {
                    is q0_2 -> constructor.J()
                    is w0_2 -> constructor.e ?: throw IllegalStateException("Descriptor-less type parameter: $constructor")
                    else -> throw a0_2("Cannot create type for an unsupported classifier: $constructor (${constructor::class.java})")
                }
                checkTypeArgCount(descriptor.e().parameters.size, arguments.size)

                // Indexing parameters[i] below cannot go out of range because the count check
                // above guarantees one parameter per argument.
                val typeConstructor = descriptor.e()
                val parameters = typeConstructor.parameters
                return kotlin.reflect.jvm.internal.types.f(
                    kotlin.reflect.jvm.internal.impl.types.c.u(
                        arguments.mapIndexed { i, projection ->
                            val kotlinType = (projection.b as kotlin.reflect.jvm.internal.types.f?)?.b
                            // A projection with no variance is built from the matching declared
                            // parameter alone; every other case needs a non-null kotlinType, or
                            // the !! throws NullPointerException.
                            when (projection.a) {
                                null -> g0_2(parameters[i])
                                l8.u_2.INVARIANT -> g0_2(kotlinType!!, b1_2.INVARIANT)
                                l8.u_2.IN -> g0_2(kotlinType!!, b1_2.IN_VARIANCE)
                                l8.u_2.OUT -> g0_2(kotlinType!!, b1_2.OUT_VARIANCE)
                            }
                        },
                        i0_2.c,
                        typeConstructor,
                        nullable
                    ),
                    null
                )
            } else {
                // Constructors that are not l8.d count as having zero type parameters, so passing
                // them any argument fails the count check.
                val typeParameters = when (constructor) {
                    is l8.d -> kotlin.reflect.jvm.internal.types.e.c(constructor)
                    else -> null
                }.orEmpty()
                checkTypeArgCount(typeParameters.size, arguments.size)
                return kotlin.reflect.jvm.internal.types.o(
                    constructor,
                    arguments,
                    nullable,
                    annotations,
                    null,
                    false,
                    false,
                    false,
                    outerType,
                    null
                )
            }
        }

        @JvmStatic
        fun getPackageKey(context: Context): String? {
            // The key is computed once and reused until packageKey is empty again; the write path
            // and the read path share it.
            if (TextUtils.isEmpty(packageKey)) {
                var packageName = ""
                try {
                    packageName = context.applicationContext.packageName
                } catch (th: Throwable) {
                    // A failed package-name lookup is only logged, and the key is still built from
                    // whatever name is held.
                    ErrorLogger.log(th)
                }
                // Pads then cuts to exactly 24 characters: an 11-character name gets 13 padding
                // characters, and a 30-character name loses its last 6.
                packageKey = (packageName + "0000000000000000000000000000").substring(0, 24)
            }
            return packageKey
        }

        /**
         * Both preference methods lock the same companion object, so a read and a write never
         * interleave.
         */
        @JvmStatic
        @Synchronized
        fun readEncryptedPref(
            context: Context,
            prefName: String,
            defValue: String?,
            listener: Callback?
        ): String? {
            var decrypted: String? = null
            try {
                val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
                // A missing entry yields defValue, which then goes through decryption too, so a
                // default has to be stored-format hex ciphertext to come back as text.
                val stored = defaultSharedPreferences.getString(prefName, defValue)
                if (!TextUtils.isEmpty(stored)) {
                    val packageKey = getPackageKey(context)
                    // Hex decoding or decryption failures are swallowed here and leave decrypted
                    // null.
                    try {
                        val decrypt3DES =
                            CommonUtils.decrypt3DES(packageKey, HexCodec.decode(stored!!), prefName)
                        decrypted = String(decrypt3DES)
                    } catch (e: Exception) {
                    }
                }
                // Only a non-empty stored value that failed to decrypt is reported, with the name
                // and raw stored text; an absent entry returns null silently.
                if (!TextUtils.isEmpty(stored) && TextUtils.isEmpty(decrypted)) {
                    EventReporter.report(
                        listener,
                        "cp",
                        "TriDesEncryptError",
                        "$prefName,$stored"
                    )
                }
            } catch (e: Exception) {
                ErrorLogger.log(e)
            }
            return decrypted
        }

        @JvmStatic
        fun createNestedClassId(classId: j9.c, name: String): j9.c {
            return classId.a(j9.e.e(name))
        }

        @JvmStatic
        @Synchronized
        fun writeEncryptedPref(
            context: Context,
            prefName: String,
            value: String?,
            listener: Callback?
        ) {
            try {
                // Uses the same cached key and the pref name as the read path, so a value written
                // here can be read back under that name.
                val packageKey = getPackageKey(context)
                var encrypt3DES: String? = null
                try {
                    // A null value makes the !! throw inside this try, leaving the ciphertext null
                    // without a report.
                    encrypt3DES =
                        HexCodec.encode(CommonUtils.encrypt3DES(packageKey, value!!.toByteArray(), prefName))
                } catch (e: Exception) {
                }
                if (!TextUtils.isEmpty(value) && TextUtils.isEmpty(encrypt3DES)) {
                    EventReporter.report(
                        listener,
                        "cp",
                        "TriDesDecryptError",
                        "$prefName,$value"
                    )
                }
                // Writing a null ciphertext removes the entry; apply() saves asynchronously, so a
                // failure to persist is not seen here.
                PreferenceManager.getDefaultSharedPreferences(context)
                    .edit().putString(prefName, encrypt3DES).apply()
            } catch (th: Throwable) {
                ErrorLogger.log(th)
            }
        }

        @JvmStatic
        fun deleteRecursively(path: String) {
            val file = File(path)
            // Paths that do not exist or are plain files are left untouched.
            if (file.exists() && file.isDirectory) {
                val files = file.listFiles()
                if (files != null) {
                    for (child in files) {
                        if (child.isDirectory) {
                            // Children are removed depth first, so each directory is emptied
                            // before its own delete; failed deletes are ignored.
                            deleteRecursively(child.absolutePath)
                        } else {
                            child.delete()
                        }
                    }
                }
                file.delete()
            }
        }

        @JvmStatic
        fun toRequestBody(mediaType: d0_2?): Pair<Charset, d0_2?> {
            var contentType = mediaType
            val charset: Charset = Charsets.UTF_8
            // A null media type yields UTF-8 with a null type.
            if (contentType != null) {
                val resolved = d0_2.a(contentType)
                // When the lookup on the type gives no charset, the type is rebuilt with ";
                // charset=utf-8" appended and paired with UTF-8; otherwise the found charset is
                // returned with the type unchanged.
                if (resolved == null) {
                    contentType = h2.b.o("$mediaType; charset=utf-8")
                } else {
                    return Pair(resolved, contentType)
                }
            }
            return Pair(charset, contentType)
        }

        // Runs the block only if more than 500 ms passed since the last accepted call
        @JvmStatic
        fun throttleInvoke(block: () -> Unit) {
            // The first call is measured against whatever BaseApp.launchTime holds, for example a
            // stamp at 1000 blocks a call at 1400 but allows one at 1600.
            if (System.currentTimeMillis() - BaseApp.launchTime > 500) {
                block()
                // The stamp is set only after the block returns, so a throwing block does not
                // start a new window.
                BaseApp.launchTime = System.currentTimeMillis()
            }
        }

        @JvmStatic
        @Composable
        fun Modifier.noFeedbackClick(onClick: () -> Unit): Modifier {
            // Remembered so the same interaction source survives recomposition; a null indication
            // below removes the visual press feedback.
            val interactionSource = remember { MutableInteractionSource() }
            // The 200L key never changes, so the wrapper is rebuilt only when onClick changes.
            val click = remember(200L, onClick) { { onClick() } }
            return this.clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = click
            )
        }

        @JvmStatic
        fun handlePurchaseLoading(productRepository: ProductRepository, activity: ComponentActivity, purchaseReq: PurchaseReq) {
            // When the request asks for the load dialog and the activity has an owner, the dialog
            // is dismissed; every other case is only logged.
            val loadDialogOwner = LoadDialogOwners.find(activity)
            if (purchaseReq.showLoadDialog) {
                if (loadDialogOwner != null) {
                    loadDialogOwner.dismissLoadDialog()
                } else {
                    AppConfig.logger.log()
                }
            } else {
                AppConfig.logger.log()
            }
        }

        @JvmStatic
        fun showPurchaseDialog(productRepository: ProductRepository, activity: ComponentActivity, purchaseReq: PurchaseReq, msg: String? = null) {
            // Same routing as handlePurchaseLoading, but a found owner shows the load dialog with
            // the optional message.
            val loadDialogOwner = LoadDialogOwners.find(activity)
            if (purchaseReq.showLoadDialog) {
                if (loadDialogOwner != null) {
                    loadDialogOwner.showLoadDialog(msg, true, 0L)
                } else {
                    AppConfig.logger.log()
                }
            } else {
                AppConfig.logger.log()
            }
        }

        @JvmStatic
        fun showPurchaseToast(productRepository: ProductRepository, activity: ComponentActivity, purchaseReq: PurchaseReq, msg: String?) {
            val loadDialogOwner = LoadDialogOwners.find(activity)
            // When toasts are enabled but msg is null, nothing happens at all, not even a log
            // call.
            if (!purchaseReq.showToast) {
                AppConfig.logger.log()
            } else if (msg != null) {
                if (loadDialogOwner != null) {
                    loadDialogOwner.showToast(msg)
                } else {
                    val buffer = StringBuilder()
                    buffer.append("toast: onLoadDialogToastOwner is null ,but purchaseReq.getShowToast() is true, msg = ")
                    buffer.append(msg)
                    AppConfig.logger.log()
                }
            }
        }

        @JvmStatic
        suspend fun awaitCall(responseBody: r0.r_2): mb.e {
            val buffer = mb.e()
            // use closes the response body after the transfer, even if the transfer throws.
            responseBody.use {
                it.a.z(buffer)
            }
            // Returns the same buffer instance that was handed to the transfer call.
            return buffer
        }

        @JvmStatic
        fun getStringByResId(id: Int): String {
            // An id with no resource throws Resources.NotFoundException here, before getString
            // runs.
            BaseApp.context.resources.getResourceEntryName(id)
            return BaseApp.context.getString(id)
        }
    }
}
