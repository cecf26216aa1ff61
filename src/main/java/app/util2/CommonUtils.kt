/*
 * Collects stateless helpers shared across the app: DESede (3DES) encryption and decryption, a
 * table-driven Base64 codec, ASCII-only case changes, saturating rounding, TLS session inspection
 * and a coroutine wrapper that turns request failures into error results. getPackageKey yields a
 * string cut to exactly 24 characters, the key length DESede expects, so it can feed the key
 * parameter of the 3DES methods. sendRequest calls getCallerName to tag its remote error log with
 * a frame from the call stack. The only state held is sConfig, which must be assigned before it is
 * first read.
 */
package app.util2

import app.ads.controller.TaskHolder
import app.collection.CollectionUtils
import app.common.AppUtils
import app.config.AppEnvironment
import app.error.ApiError
import app.holder.AppHolder
import app.init.ErrorLogger
import app.memory.MemUtils
import app.network.ApiException
import app.privacy.AppConfig
import app.purchase.PurchaseFlags
import app.purchase.UpdateController
import app.request.RequestOptions
import app.strings.Base64Tables
import com.ralbenex.accountservices.moudle.BaseModel
import com.google.gson.JsonParseException
import fa.u
import io.reactivex.rxjava3.core.Observable
import kotlin.coroutines.coroutineContext
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.a0_2
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.a_2
import kotlin.reflect.jvm.internal.impl.types.w0_2
import kotlin.reflect.jvm.internal.types.j
import kotlin.reflect.jvm.internal.types.k_2
import l8.g
import org.json.JSONException
import q7.f0
import wa.k
import java.io.IOException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.UnknownHostException
import java.text.ParseException
import java.util.concurrent.CancellationException
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession

object CommonUtils {

    /**
     * Builds a MemUtils from the four arguments unchanged; socketClient and body default to null.
     */
    fun newRequest(
        route: UpdateController, scheme: PurchaseFlags, socketClient: String? = null, body: RequestOptions? = null
    ): MemUtils {
        return MemUtils(route, scheme, socketClient, body)
    }

    /**
     * The key is built from the app package name, right-padded with '0' characters and cut to 24
     * characters. For the package "a.b.c" (5 characters), 28 zeros are appended and the first 24
     * characters are kept: "a.b.c" plus 19 zeros.
     */
    fun getPackageKey(): String {
        var packageName: String
        try {
            packageName = AppHolder.application.applicationContext.packageName
        } catch (e: Throwable) {
            ErrorLogger.log(e)
            packageName = ""
        }
        // The 28 appended characters always make the string at least 24 long, so the substring
        // below cannot throw. Package names longer than 24 characters are truncated.
        packageName += "0000000000000000000000000000"
        return packageName.substring(0, 24)
    }

    /**
     * Returns null on any exception, such as a key of the wrong length, a bad IV or bad padding.
     * Callers therefore cannot tell a wrong key from corrupt input.
     */
    fun decrypt3DES(key: String, sr: ByteArray, iv: String): ByteArray? {
        try {
            // The key string is encoded as UTF-8, so multi-byte characters change the key length
            // from the character count.
            val key = SecretKeySpec(key.toByteArray(), "DESede")
            val cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(AppUtils.getIv(cipher,iv)))
            return cipher.doFinal(sr)
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Decoding is a state machine. nCodes counts the 6-bit values gathered in the current group.
     * Values 0 to 3 mean data is still arriving, 4 means one '=' was seen after two values, and 5
     * means padding is finished. Decode-table entries of -1 are skipped, -2 marks padding, and any
     * other negative value is invalid. Any `break` leaves the outer loop and reaches the final
     * throw.
     */
    fun base64Decode(input: ByteArray): ByteArray {
        val len = input.size
        // This is an upper bound for padded input: 8 input bytes give 6. The result is trimmed at
        // the end when fewer bytes are written.
        val dstLen = len * 3 / 4
        var bits = 0
        var nCodes = 0
        var i = 0
        var j = 0

        val dst = ByteArray(dstLen)
        val decode = Base64Tables.decodeTable
        while (true) {
            if (i < len) {
                if (nCodes == 0) {
                    // fast path: eat 4-byte groups of valid chars.
                    while (i + 4 <= len) {
                        // Combine four 6-bit values into a 24-bit group.
                        val b0: Int = decode[input[i].toInt() and 255]
                        val b1: Int = decode[input[i + 1].toInt() and 255]
                        val b2: Int = decode[input[i + 2].toInt() and 255]
                        val b3: Int = decode[input[i + 3].toInt() and 255]
                        // If any of the four values is negative, its sign bits fill the combined
                        // int, so bits < 0 sends the group to the slow path one character at a
                        // time.
                        bits = b0 shl 18 or (b1 shl 12) or (b2 shl 6) or b3
                        if (bits >= 0) {
                            dst[j + 2] = bits.toByte()
                            dst[j + 1] = (bits shr 8).toByte()
                            dst[j] = (bits shr 16).toByte()
                            j += 3
                            i += 4
                            continue
                        }
                        break
                    }
                    // The fast path consumed every byte, so the next loop pass goes straight to
                    // the end-of-input handling.
                    if (i >= len) continue // input consumed, finish the final group below
                }
                val decodeVal: Int = decode[input[i++].toInt() and 255]
                when (nCodes) {
                    0 -> {
                        if (decodeVal >= 0) {
                            bits = decodeVal // 6 bits.
                            nCodes = 1
                        } else {
                            if (decodeVal != -1) break // invalid atom.
                            // Entries of -1 are skipped.
                        }
                    }

                    1 -> {
                        if (decodeVal < 0) {
                            if (decodeVal != -1) break // invalid atom.
                            // Entries of -1 are skipped.
                            continue
                        }
                        bits = bits shl 6 or decodeVal
                        nCodes = 2
                    }

                    2 -> {
                        if (decodeVal < 0) {
                            if (decodeVal == -2) { // Padding character.
                                // Two values hold 12 bits, so "bits shr 4" keeps the top 8 as the
                                // single output byte. State 4 then requires a second '='.
                                dst[j++] = (bits shr 4).toByte()
                                nCodes = 4
                            } else {
                                if (decodeVal != -1) break // invalid atom.
                                // Entries of -1 are skipped.
                            }
                        } else {
                            bits = bits shl 6 or decodeVal
                            nCodes = 3
                        }
                    }

                    3 -> {
                        if (decodeVal >= 0) {
                            // Emit the output triple and return to eating 4-byte chars.
                            bits = bits shl 6 or decodeVal
                            dst[j + 2] = bits.toByte()
                            dst[j + 1] = (bits shr 8).toByte()
                            dst[j] = (bits shr 16).toByte()
                            j += 3
                            nCodes = 0
                        } else if (decodeVal == -2) {
                            // Emit the output double; only skipped characters may follow.
                            dst[j + 1] = (bits shr 2).toByte()
                            // Three values hold 18 bits; the low 2 are padding remainder, so the
                            // bytes come from shifts of 10 and 2.
                            dst[j] = (bits shr 10).toByte()
                            j += 2
                            nCodes = 5
                        } else if (decodeVal != -1) {
                            break; // invalid atom.
                        }
                    }

                    4 -> {
                        if (decodeVal == -2) { // Padding character.
                            ++nCodes
                            continue
                        } else if (decodeVal != -1) {
                            break; // invalid atom.
                        }
                    }

                    5 -> {
                        if (decodeVal != -1) { // invalid atom.
                            break
                        }
                    }
                }
                continue
            }
            when (nCodes) {
                0 -> {}
                // Input ending after one value carries only 6 bits, too few for a byte, so it is
                // rejected.
                1 -> break
                // Unpadded input ending with two or three values is accepted and emits 1 or 2
                // bytes, the same as the padded cases.
                2 -> {
                    dst[j++] = (bits shr 4).toByte()
                }

                3 -> {
                    dst[j++] = (bits shr 10).toByte()
                    dst[j++] = (bits shr 2).toByte()
                }

                // A single '=' with no second one before the end is rejected.
                4 -> throw IllegalArgumentException("bad base-64")
            }
            // Success! Truncate any unused bytes before returning.
            if (j == dstLen) return dst
            val lastBuf = ByteArray(j)
            System.arraycopy(dst, 0, lastBuf, 0, j)
            return lastBuf
        }
        throw IllegalArgumentException("bad base-64")
    }

    fun encrypt3DES(key: String, sr: ByteArray, iv: String): ByteArray? {
        try {
            val key = SecretKeySpec(key.toByteArray(), "DESede")
            val cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding")
            cipher.init(Cipher.ENCRYPT_MODE, key, IvParameterSpec(AppUtils.getIv(cipher,iv)))
            return cipher.doFinal(sr)
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * The output length is 4 characters per full 3-byte group, plus 4 for a partial tail. For 5
     * input bytes this is 5/3*4 = 4, plus 4, giving 8 bytes.
     */
    fun base64Encode(input: ByteArray): ByteArray {
        val size = input.size
        val dst = Base64Tables.encodeTable

        val len43 = size / 3 * 4
        val res = ByteArray(len43 + if (size % 3 > 0) 4 else 0)
        var opIndex = 0
        var index = 0
        var lineCount = -1
        while (index + 3 <= size) {
            val bit24 =
                input[index++].toInt() and 255 shl 16 or (input[index++].toInt() and 255 shl 8) or (input[index++].toInt() and 255)
            res[opIndex++] = dst[bit24 shr 18 and 0x3f]
            res[opIndex++] = dst[bit24 shr 12 and 0x3f]
            res[opIndex++] = dst[bit24 shr 6 and 0x3f]
            res[opIndex++] = dst[bit24 and 0x3f]
            if (--lineCount == 0) {
                res[opIndex++] = '\n'.code.toByte()
                lineCount = 19
            }
        }
        if (index == size - 1) {
            // A single trailing byte is shifted left by 4 to fill 12 bits, giving two characters
            // followed by "==".
            val bit24 = (input[index++].toInt() and 255) shl 4
            res[opIndex++] = dst[bit24 shr 6 and 0x3f]
            res[opIndex++] = dst[bit24 and 0x3f]
            res[opIndex++] = '='.code.toByte()
            res[opIndex++] = '='.code.toByte()
        } else if (index == size - 2) {
            // Two trailing bytes fill 18 bits after shifting left by 2, giving three characters
            // followed by one '='.
            val bit24 = (input[index++].toInt() and 255) shl 10 or ((input[index++].toInt() and 255) shl 2)
            res[opIndex++] = dst[bit24 shr 12 and 0x3f]
            res[opIndex++] = dst[bit24 shr 6 and 0x3f]
            res[opIndex++] = dst[bit24 and 0x3f]
            res[opIndex++] = '='.code.toByte()
        }
        return res
    }

    fun base64EncodeToString(input: ByteArray): String {
        val res = base64Encode(input)
        // Base64 output is pure ASCII, so decoding it as US-ASCII maps each byte to one character.
        return String(res, Charsets.US_ASCII)
    }

    // Upper-cases the first character when it is an ASCII lower-case letter.
    fun capitalizeFirstAscii(s: String): String {
        if (s.isEmpty()) {
            return s
        }
        val first = s[0]
        // Only 'a'..'z' is changed; a non-ASCII first letter such as 'é' is returned as is.
        if (first in 'a'..'z') {
            return StringBuilder(s.length).append(Character.toUpperCase(first)).append(s, 1, s.length).toString()
        }
        return s
    }

    /**
     * toIndex is treated as an exclusive end, so toIndex == size passes and only larger values
     * throw.
     */
    fun checkToIndex(toIndex: Int, size: Int) {
        if (toIndex > size) {
            throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
        }
    }

    /**
     * Rejects sessions that report no cipher suite, a NULL_WITH_NULL_NULL suite or the protocol
     * "NONE" before converting the strings. Unverified peers yield an empty peer list instead of
     * failing.
     */
    fun get(session: SSLSession): va.x_2 {
        val cipherSuiteString = session.cipherSuite
            ?: throw IllegalStateException("cipherSuite == null")

        if (cipherSuiteString == "TLS_NULL_WITH_NULL_NULL" || cipherSuiteString == "SSL_NULL_WITH_NULL_NULL") {
            throw IOException("cipherSuite == $cipherSuiteString")
        }

        val cipherSuite = va.i.f(cipherSuiteString)
        val tlsVersionString = session.protocol ?: throw IllegalStateException("tlsVersion == null")

        // 检查协议字符串是否为 "NONE"
        if ("NONE" == tlsVersionString) {
            throw IOException("tlsVersion == NONE")
        }

        // 使用 companion object 中的方法来获取 TLS 版本
        val tlsVersion = va.u0_2.g(tlsVersionString)

        val peerCertificates = try {
            session.peerCertificates.k()
        } catch (e: SSLPeerUnverifiedException) {
            emptyList()
        }
        // Unlike the peer certificates, the local certificates are read without a fallback.
        val localCertificates = session.localCertificates.k()

        // The peer list is captured eagerly above, so the lambda returns the already-resolved
        // value.
        return va.x_2(tlsVersion, cipherSuite, localCertificates) { peerCertificates }
    }

    /**
     * The caller is read from a fixed depth in the current thread's stack trace; shallower stacks
     * use another element. Any exception is printed and yields "Unknown".
     */
    fun getCallerName(): String {
        try {
            val stackTraceElements = Thread.currentThread().stackTrace

            return if (stackTraceElements.size < 5) { // 检查栈深度是否足够
                "${stackTraceElements.f0().className}.${stackTraceElements.f0().methodName}"
            } else {
                "${stackTraceElements[5].className}.${stackTraceElements[5].methodName}"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return "Unknown"
    }

    fun mutableKClassOf(mutableFqName: j9.c, readonlyKClass: l8.d): j {
        return j(
            readonlyKClass,
            mutableFqName.a.a,
            k_2(readonlyKClass, mutableFqName),
            k_2(mutableFqName, readonlyKClass)
        )
    }

    /**
     * Throws StringIndexOutOfBoundsException when index is outside s; only 'A'..'Z' counts as
     * upper case.
     */
    fun isAsciiUpperCaseAt(index: Int, s: String): Boolean {
        val c = s[index]
        return c in 'A'..'Z'
    }

    // Clamps to the Int range instead of overflowing.
    fun roundDoubleToInt(value: Double): Int {
        if (value.isNaN()) {
            throw IllegalArgumentException("Cannot round NaN value.")
        }
        // Values beyond the Int range saturate: 3.0E9 returns Int.MAX_VALUE instead of the wrapped
        // result of Math.round(value).toInt().
        if (value > 2.147483647E09) {
            return Int.MAX_VALUE
        }
        if (value < -2.147483648E09) {
            return Int.MIN_VALUE
        }
        return Math.round(value).toInt()
    }

    fun roundFloatToInt(value: Float): Int {
        if (value.isNaN()) {
            throw IllegalArgumentException("Cannot round NaN value.")
        }
        // Math.round(Float) already returns an Int saturated to the Int range, so only NaN needs
        // checking.
        return Math.round(value)
    }

    fun roundDoubleToLong(value: Double): Long {
        if (value.isNaN()) {
            throw IllegalArgumentException("Cannot round NaN value.")
        }
        // Math.round(Double) returns a Long saturated to the Long range.
        return Math.round(value)
    }

    fun toLazyAttributes(
        usage: w0_2,
        firstOption: Boolean = false,
        secondOption: Boolean = false,
        bound: a0_2? = null
    ): a_2 {
        val visited = if (bound != null) kotlin.reflect.jvm.internal.types.e.o(bound) else null
        // The arguments go in positionally, with secondOption placed before firstOption.
        return a_2(usage, secondOption, firstOption, visited, 34)
    }

    // Lower-cases ASCII upper-case letters only.
    fun lowercaseAscii(s: String): String {
        val builder = StringBuilder(s.length)
        for (index in 0 until s.length) {
            var c = s[index]
            if (c in 'A'..'Z') {
                // Only 'A'..'Z' is lowered; other letters such as 'Ä' pass through unchanged.
                c = Character.toLowerCase(c)
            }
            builder.append(c)
        }
        return builder.toString()
    }

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var sConfig : TaskHolder


    /**
     * Returns either the observable's result or an ApiError-based failure value, so callers check
     * the result instead of catching. When onSuccess is true, the user may also see a toast.
     */
    suspend fun Observable<*>.sendRequest(
        onSuccess: Boolean
    ): Any {
        var mTag = "Unknown"
        try {
            mTag=getCallerName()
        } catch (e: Exception) {
        }
        try {
            // A null result is turned into an ApiError with code -1 and an NPE as cause instead of
            // being returned.
            return g() ?: kotlin.reflect.jvm.internal.types.e.f(ApiError(
                code = -1,
                msg = "data is null",
                t = NullPointerException()))
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that coroutine cancellation propagates; catching it here
            // would turn a cancelled request into an error result.
            throw e
        } catch (e: Exception) {
            val context = AppEnvironment.get().context!!
            // Stays -1 for every exception except ApiError, which carries its own code.
            var rCode = -1
            // ApiError keeps its own message. Network, timeout, parse and ApiException failures
            // map to localized string resources, and anything else maps to a generic resource.
            val rErr = when (e) {
                is ApiError -> {
                    rCode = e.code
                    e.msg.toString()
                }
                is ConnectException,is UnknownHostException -> context.resources.getString(2131755036)
                is InterruptedIOException -> context.resources.getString(2131755037)
                is JsonParseException,is JSONException,is ParseException -> context.resources.getString(2131755044)
                is ApiException -> context.resources.getString(2131755035)
                is CancellationException ->throw e
                else ->context.resources.getString(2131755046)
            }
            val detail=" $e=>$mTag"
            AppConfig.mRemoteLogger.value.log("resulterr",detail)
            // The toast is shown only when both the coroutine-context check and onSuccess allow
            // it; the failure is logged remotely either way.
            if (coroutineContext.u() && onSuccess) {
                AppUtils.showToast(context,rErr )
            }
            // An ApiError with code 3 also triggers CollectionUtils.onErrorCodeThree before the
            // error result is returned.
            if (3==rCode) CollectionUtils.onErrorCodeThree()
            val err = BaseModel<Any>(rCode,rErr)
            e.printStackTrace()
            // The original exception becomes the cause, so the stack trace survives in the
            // returned error.
            return kotlin.reflect.jvm.internal.types.e.f(ApiError(
                code = err.code,
                msg = err.msg,
                t = e))
        }
    }


}
