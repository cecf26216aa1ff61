/*
 * Collects stateless helper functions in one singleton: AES/CBC encryption of strings to and from
 * uppercase hex, gzip and zip helpers, null-tolerant string checks, SHA-1 and SHA-256 digests, and
 * conversions between reflection, annotation, HTTP and layout-size objects. encryptToHex and
 * decryptFromHex take the key from getAesKey and build the IV the same way, so only text produced
 * by one can be read back by the other. readAnnotation and readAnnotationValue call each other
 * recursively and resolve names through getQualifiedClassName. computeConstrainedSize relies on
 * resolveBound's sentinel values.
 */
package app.util

import android.util.Base64
import app.util2.CommonUtils
import e9.c0_2
import e9.i1
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.cert.X509Certificate
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.jvm.internal.g0_2
import kotlin.reflect.jvm.internal.impl.descriptors.n
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.v_2
import kotlin.reflect.jvm.internal.l1_2
import kotlin.reflect.jvm.internal.types.e
import kotlin.reflect.jvm.internal.x_2
import q7.e0_2
import r0.o
import r0.p
import r0.q
import r0.r_2
import va.o0_2

object CryptoUtils {

    /**
     * AES加密为HEX
     */
    fun encryptToHex(clear: String): String? {
        // Any exception, such as a key length AES rejects or a failing cipher, is swallowed and
        // null is returned, so callers must handle null.
        try {
            val raw: ByteArray = getAesKey()
            val skeySpec = SecretKeySpec(raw, "AES")
            val cipher: Cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            // decryptFromHex must derive the IV exactly the same way. If decoding fails, a 16-byte
            // default array is used, which is the block size CBC needs.
            val iv: ByteArray = try {
                e.b(CommonUtils.base64Decode("IUQSvE6r1TfFPdPEjfklLw==".toByteArray(Charsets.UTF_8)))
            } catch (e: Exception) {
                ByteArray(16)
            }
            val ivParameterSpec = IvParameterSpec(iv)
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivParameterSpec)
            //加密
            val encrypted: ByteArray = cipher.doFinal(clear.toByteArray(Charset.defaultCharset()))
            //将加密结果转换为十六进制字符串

            val sb = StringBuffer(2 * encrypted.size)
            // Each byte is split into high and low nibbles. The mask strips sign extension: byte
            // -1 becomes int -1, shr 4 is -1, and 0x0f gives 15 ('F'), so it prints "FF". PKCS5
            // pads to 16-byte blocks, so a 5-byte input gives 32 hex characters and a 16-byte
            // input gives 64.
            for (i in encrypted.indices) {
                sb.append(
                    "0123456789ABCDEF"[encrypted[i].toInt() shr 4 and 0x0f]
                ).append("0123456789ABCDEF"[encrypted[i].toInt() and 0x0f])
            }
            return sb.toString()
        } catch (e: Exception) {
        }
        return null
    }

    /**
     * Returns "" both when the map is null and when the key is absent, so callers cannot tell the
     * two cases apart.
     */
    fun getOrEmpty(key: String, map: Map<String, String>?): String {
        return map?.get(key) ?: ""
    }

    @Throws(IOException::class)
    fun unzipTo(zipFilePath: String, destinationPath: String) {
        // This buffer is reused for every entry's copy loop.
        val buffer = ByteArray(1024)
        val destinationDir = File(destinationPath)

        // Ensure the output directory exists
        if (!destinationDir.exists()) {
            if (!destinationDir.mkdirs()) {
                throw IOException("Failed to create destination directory: $destinationPath")
            }
        }

        FileInputStream(zipFilePath).use { fis ->
            ZipInputStream(fis).use { zis ->
                var zipEntry: ZipEntry?
                while (zis.nextEntry.also { zipEntry = it } != null) {
                    // The entry name is resolved against destinationDir. Its canonical path must
                    // start with the destination's canonical path plus a separator. The separator
                    // also rejects siblings sharing a prefix (out2 against out) and an entry that
                    // resolves to the destination itself.
                    val newFile = File(destinationDir, zipEntry!!.name)

                    // Prevent path traversal attacks
                    if (!newFile.canonicalPath.startsWith(destinationDir.canonicalPath + File.separator)) {
                        throw IOException("Zip entry is trying to escape the target directory: ${zipEntry!!.name}")
                    }

                    if (zipEntry!!.isDirectory) {
                        if (!newFile.isDirectory && !newFile.mkdirs()) {
                            throw IOException("Failed to create directory: ${newFile.absolutePath}")
                        }
                    } else {
                        // Create parent directories if they don't exist
                        val parentDir = newFile.parentFile
                        // parentFile is never null here, because newFile was built with
                        // destinationDir as its parent.
                        if (!parentDir.isDirectory && !parentDir.mkdirs()) {
                            throw IOException("Failed to create parent directory: ${parentDir.absolutePath}")
                        }

                        // zis.read returns only the current entry's bytes until it reaches that
                        // entry's end. An existing file at the same path is overwritten.
                        FileOutputStream(newFile).use { fos ->
                            var len: Int
                            while ((zis.read(buffer).also { len = it }) > 0) {
                                fos.write(buffer, 0, len)
                            }
                        }
                    }
                    // Closes the current entry before nextEntry moves the stream to the next one.
                    zis.closeEntry()
                }
            }
        }
    }

    /**
     * Null, empty and whitespace-only strings count as blank. Character.isWhitespace excludes the
     * no-break space U+00A0, so a string of those is not blank.
     */
    fun isBlank(charSequence: String?): Boolean {
        if (charSequence == null || charSequence.isEmpty()) {
            return true
        }
        for (element in charSequence) {
            if (!Character.isWhitespace(element)) {
                return false
            }
        }
        return true
    }

    fun isNotBlank(lastUri: String?): Boolean = !isBlank(lastUri)

    /**
     * Two nulls are equal. A null and a non-null value are never equal.
     */
    fun equalsNullSafe(s1: String?, s2: String?): Boolean {
        return if (s1 == null) {
            s2 == null
        } else {
            s1 == s2
        }
    }

    /**
     * Both cipher methods call this on every use. Whatever e.b returns must be 16, 24 or 32 bytes
     * long, or cipher.init throws and they return null.
     */
    fun getAesKey(): ByteArray {
        // placeholder key bytes, turned into the AES key by e.b
        val keyString = byteArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)
        return e.b(keyString)
    }

    @Throws(IOException::class)
    fun gzipCompress(data: ByteArray): ByteArray {
        val inputStream = ByteArrayInputStream(data)
        val outputStream = ByteArrayOutputStream()
        // finish() writes the gzip trailer before the stream is read. Closing a
        // ByteArrayOutputStream has no effect, so toByteArray still works after close.
        GZIPOutputStream(outputStream).use { gzipOutputStream ->
            val buffer = ByteArray(4096)
            var len: Int
            while ((inputStream.read(buffer).also { len = it }) != -1) {
                gzipOutputStream.write(buffer, 0, len)
            }
            gzipOutputStream.flush() // Flush to ensure all data is written
            gzipOutputStream.finish()
        }
        inputStream.close()
        outputStream.close()
        return outputStream.toByteArray()
    }

    /**
     * Entries of f are grouped by their lowercased a, each key mapping to its b values in their
     * original order, so names differing only in case merge into one list. The body source is
     * wrapped only when g is non-null.
     */
    fun o0_2.buildHttpResponse(): q {
        val responseBuilder = q(
            this.d,
            this.l,
            this.m,
            o(
                e0_2.C(
                    this.f
                        .groupBy { it.a.lowercase() }
                        .mapValues { (_, headers) ->
                            headers.map { it.b }.toMutableList()
                        }
                )
            ),
            this.g?.source()?.let { source -> r_2(source) },
            this
        )
        return responseBuilder
    }

    suspend fun p.buildRequest(): va.j0_2 {
        val builder = c1.c(5)
        builder.g(this.a)
        builder.f(this.b, null)
        val headers = g0_2().apply {
            // e is called once per value, so a key with several values keeps all of them.
            for ((key, values) in this@buildRequest.c.a) {
                for (value in values) {
                    this.e(key, value)
                }
            }
        }
        builder.d = headers.f().d()
        return va.j0_2(builder)
    }

    @Throws(IOException::class)
    fun gzipDecompress(compressedData: ByteArray): ByteArray {
        val byteArrayInputStream = ByteArrayInputStream(compressedData)
        // The GZIPInputStream constructor reads the header, so non-gzip input throws a
        // ZipException, which is an IOException, before any output exists.
        val gzipInputStream = GZIPInputStream(byteArrayInputStream)
        val outputStream = ByteArrayOutputStream()
        val buffer = ByteArray(1024 * 4)
        var bytesRead: Int

        while (gzipInputStream.read(buffer, 0, buffer.size).also { bytesRead = it } != -1) {
            outputStream.write(buffer, 0, bytesRead)
        }
        outputStream.flush()
        val decompressedData = outputStream.toByteArray()
        outputStream.close()
        gzipInputStream.close()
        byteArrayInputStream.close()
        return decompressedData
    }

    /**
     * 解密Hex
     * @param encText 解密文字
     */
    fun decryptFromHex(encText: String): String? {
        try {
            val raw: ByteArray = getAesKey()
            // Two characters make one byte and an odd trailing character is ignored, so "ABC"
            // gives one byte. toInt(16) yields 0..255 and toByte wraps it, so "AB" = 171 becomes
            // -85. Non-hex input throws and ends in null.
            val encrypted = ByteArray(encText.length / 2)
            for (i in encrypted.indices) {
                encrypted[i] = encText.substring(i * 2, i * 2 + 2).toInt(16).toByte()
            }
            val skeySpec = SecretKeySpec(raw, "AES")
            val cipher: Cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            val iv: ByteArray = try {
                e.b(CommonUtils.base64Decode("IUQSvE6r1TfFPdPEjfklLw==".toByteArray(Charsets.UTF_8)))
            } catch (e: Exception) {
                ByteArray(16)
            }
            val ivParameterSpec = IvParameterSpec(iv)
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivParameterSpec)
            // A wrong key or IV, altered data, or a length that is not a multiple of 16 makes
            // doFinal throw, and the method returns null.
            val decrypted: ByteArray = cipher.doFinal(encrypted)
            // The default charset must match the one encryptToHex used, or the text comes back
            // garbled.
            return String(decrypted, Charset.defaultCharset())
        } catch (e: Exception) {
        }
        return null
    }

    fun computeConstrainedSize(
        srcWidth: Int,
        srcHeight: Int,
        constraints: v0.h,
        parentConstraintMode: v0.g,
        currentConstraintMode: v0.h
    ): Long {
        var childConstraintWidth = srcWidth
        var childConstraintHeight = srcHeight
        // Unless constraints is v0.h.c, both source sizes are replaced by resolveBound results,
        // which may be Int.MIN_VALUE or Int.MAX_VALUE.
        if (constraints != v0.h.c) {
            childConstraintWidth = resolveBound(constraints.a, parentConstraintMode)
            childConstraintHeight = resolveBound(constraints.b_3, parentConstraintMode)
        }

        // Packing example: width 100 and height 50 give 100·2^32+50 = 429496729650. Masking the
        // height keeps a negative height from sign-extending into the width bits.
        val constrainedWidthSpec = currentConstraintMode.a
        val constrainedHeightSpec = currentConstraintMode.b_3

        // The MIN/MAX sentinels mark an unbounded side and are left as they are. Only finite
        // values are capped by a v0.a_2 limit, e.g. 500 with a limit of 300 becomes 300.
        if (constrainedWidthSpec is v0.a_2 &&
            childConstraintWidth != Int.MIN_VALUE &&
            childConstraintWidth != Int.MAX_VALUE
        ) {
            childConstraintWidth = minOf(childConstraintWidth, constrainedWidthSpec.a)
        }

        if (constrainedHeightSpec is v0.a_2 &&
            childConstraintHeight != Int.MIN_VALUE &&
            childConstraintHeight != Int.MAX_VALUE
        ) {
            childConstraintHeight = minOf(childConstraintHeight, constrainedHeightSpec.a)
        }

        // width in the high 32 bits, height in the low 32 bits
        return (childConstraintHeight.toLong() and 0xFFFFFFFFL) or
                (childConstraintWidth.toLong() shl 32)
    }

    fun computeScale(
        srcWidth: Int,
        srcHeight: Int,
        childConstraintWidth: Int,
        childConstraintHeight: Int,
        scaleMode: v0.g,
        currentConstraintMode: v0.h
    ): Double {
        // Integer sizes are divided as doubles, so a zero source size gives Infinity or NaN
        // instead of throwing.
        val scaleX = childConstraintWidth.toDouble() / srcWidth.toDouble()
        val scaleY = childConstraintHeight.toDouble() / srcHeight.toDouble()
        // Example: source 200x100 and child 100x100 give scaleX 0.5 and scaleY 1.0. Ordinal 0
        // picks 1.0 and ordinal 1 picks 0.5. Any other ordinal throws.
        var scaleFactor = when (scaleMode.ordinal) {
            0 -> maxOf(scaleX, scaleY)
            1 -> minOf(scaleX, scaleY)
            else -> throw fa.s_2(0)
        }

        val constrainedWidthSpec = currentConstraintMode.a
        val constrainedHeightSpec = currentConstraintMode.b_3

        // A v0.a_2 limit caps the factor at limit divided by source size: a limit of 150 on width
        // 200 lowers 1.0 to 0.75 but leaves 0.5 unchanged.
        if (constrainedWidthSpec is v0.a_2) {
            val maxScaleXBasedOnWidth = constrainedWidthSpec.a.toDouble() / srcWidth
            if (scaleFactor > maxScaleXBasedOnWidth) {
                scaleFactor = maxScaleXBasedOnWidth
            }
        }
        if (constrainedHeightSpec is v0.a_2) {
            val maxScaleYBasedOnHeight = constrainedHeightSpec.a.toDouble() / srcHeight
            if (scaleFactor > maxScaleYBasedOnHeight) {
                scaleFactor = maxScaleYBasedOnHeight
            }
        }
        return scaleFactor
    }

    fun mapVisibility(visibility: i1?): n {
        // case numbers come from the when-mapping of the visibility enum
        return when (visibility?.let { v_2.`$SwitchMap$e9$i1`[it.ordinal] } ?: -1) {
            1 -> kotlin.reflect.jvm.internal.impl.descriptors.o.d // INTERNAL
            2 -> kotlin.reflect.jvm.internal.impl.descriptors.o.a // PRIVATE
            3 -> kotlin.reflect.jvm.internal.impl.descriptors.o.b // PRIVATE_TO_THIS
            4 -> kotlin.reflect.jvm.internal.impl.descriptors.o.c // PROTECTED
            5 -> kotlin.reflect.jvm.internal.impl.descriptors.o.e_3 // PUBLIC
            6 -> kotlin.reflect.jvm.internal.impl.descriptors.o.f // LOCAL
            else -> kotlin.reflect.jvm.internal.impl.descriptors.o.a // PRIVATE
        }
    }

    fun sha1Hex(data: String?): String? {
        try {
            val digest = MessageDigest.getInstance("SHA-1")
            // Null, empty and whitespace-only input return null before hashing. Kotlin's
            // toByteArray() encodes as UTF-8.
            if (isBlank(data)) return null
            digest.update(data!!.toByteArray())
            val messageDigest: ByteArray = digest.digest()
            val hexString = StringBuilder()
            for (aMessageDigest: Byte in messageDigest) {
                // Formatting a Byte with %02x uses its unsigned value, so -1 prints as "ff". The
                // result is 40 lowercase hex characters.
                val h = String.format("%02x", aMessageDigest)
                hexString.append(h)
            }
            return hexString.toString()
        } catch (e: Exception) {
        }
        return null;
    }

    fun compressWithLengthPrefix(source: String): String {
        try {
            // 4-byte little-endian length of the source, followed by the gzip data
            val intBytes = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(source.length).array()
            val outputStream = ByteArrayOutputStream(source.length)
            val gzipOutputStream = GZIPOutputStream(outputStream)
            gzipOutputStream.write(source.toByteArray())
            gzipOutputStream.close()
            outputStream.close()
            val combinedBytes = ByteArray(4 + outputStream.toByteArray().size)
            System.arraycopy(intBytes, 0, combinedBytes, 0, 4)
            System.arraycopy(outputStream.toByteArray(), 0, combinedBytes, 4, outputStream.toByteArray().size)
            // URL_SAFE changes only the alphabet to '-' and '_'. Without NO_WRAP, Android inserts
            // line breaks and keeps '=' padding. Any failure returns "".
            return Base64.encodeToString(combinedBytes, Base64.URL_SAFE)
        } catch (e: Exception) {
            return ""
        }
    }

    fun g9.g.getQualifiedClassName(index: Int): String {
        val className = this.b(index)
        // When a(index) is true, the result is b(index) with a leading '.', for example "x/Y"
        // becomes ".x/Y". Otherwise b(index) is returned unchanged.
        return when {
            this.a(index) -> ".$className"
            else -> className
        }
    }

    fun getJavaField(property: l8.q<*>): Field? {
        // A property already of type x_2 is used directly, and a kotlin.jvm.internal.x_2 is first
        // resolved through compute(). Any other type, or a compute() result that is not an x_2,
        // yields null.
        val impl: x_2<*>? = when (property) {
            is x_2<*> -> property
            is kotlin.jvm.internal.x_2 -> property.compute() as? x_2<*>
            else -> null
        }
        return impl?.let { (it.l as p7.g<*>).value as Field? }
    }

    /**
     * Returns null if any step of the chain is null or the final object is not a Method.
     */
    fun getJavaMethod2(method: l8.g<*>): Method? =
        l1_2.a(method)?.m()?.b() as? Method

    fun kotlin.reflect.jvm.internal.impl.descriptors.m0_2.hasNoGetter(): Boolean = getter == null

    fun c0_2?.toSpecificityLevel(): Int =
        when (this?.let { v_2.`$SwitchMap$e9$c0_2`[it.ordinal] } ?: -1) {
            1 -> 1
            2 -> 2
            3 -> 3
            4 -> 4
            else -> 1
        }

    /**
     * Computes the SHA-256 pin of the certificate's public key (Base64-encoded digest)
     */
    fun pinSha256Certificate(certificate: X509Certificate): String {
        // The hash covers the DER encoding of the certificate's public key, not the whole
        // certificate, so a reissued certificate with the same key keeps the same pin.
        val publicKeyDer = certificate.publicKey.encoded
        r0.g.g(publicKeyDer.size.toLong(), 0L, publicKeyDer.size.toLong())
        val digest = mb.h(q7.r_2.L(publicKeyDer, 0, publicKeyDer.size)).b("SHA-256").a

        // Base64-encode the digest
        val base64Table = mb.a_2.a
        // Standard padded Base64 length: a 32-byte SHA-256 digest gives (32+2)/3·4 = 44
        // characters. That is ten full 3-byte groups, and then the remainder-2 branch writes three
        // characters plus one '='.
        val encoded = ByteArray((digest.size + 2) / 3 * 4)
        val end = digest.size - digest.size % 3
        var i = 0
        var pos = 0
        while (i < end) {
            val b0 = digest[i].toInt()
            val b1 = digest[i + 1].toInt()
            val b2 = digest[i + 2].toInt()
            i += 3
            // Each 3-byte group becomes four 6-bit indices. The `and 0xff` masks remove sign
            // extension before right shifts, so byte 0xFF shifted right by 2 gives 63, not -1.
            encoded[pos++] = base64Table[(b0 and 0xff) shr 2]
            encoded[pos++] = base64Table[((b0 and 0x03) shl 4) or ((b1 and 0xff) shr 4)]
            encoded[pos++] = base64Table[((b1 and 0x0f) shl 2) or ((b2 and 0xff) shr 6)]
            encoded[pos++] = base64Table[b2 and 0x3f]
        }
        when (digest.size - end) {
            1 -> {
                val b0 = digest[i].toInt()
                encoded[pos++] = base64Table[(b0 and 0xff) shr 2]
                encoded[pos++] = base64Table[(b0 and 0x03) shl 4]
                encoded[pos++] = '='.code.toByte()
                encoded[pos] = '='.code.toByte()
            }
            2 -> {
                val b0 = digest[i].toInt()
                val b1 = digest[i + 1].toInt()
                encoded[pos++] = base64Table[(b0 and 0xff) shr 2]
                encoded[pos++] = base64Table[((b0 and 0x03) shl 4) or ((b1 and 0xff) shr 4)]
                encoded[pos++] = base64Table[(b1 and 0x0f) shl 2]
                encoded[pos] = '='.code.toByte()
            }
        }

        val output = buildString {
            append("sha256/")
            append(String(encoded, ca.a_2.a))
        }
        return output
    }

    fun e9.h.readAnnotation(strings: g9.g): w8.s_2 {
        // The class id comes from getQualifiedClassName of c. Arguments whose value reads as null
        // are dropped from the map and are not stored as nulls.
        val annotationClassId = strings.getQualifiedClassName(this.c)
        val arguments = this.d
            .mapNotNull { argument ->
                val valueData = argument.d
                val value = valueData.readAnnotationValue(strings)
                return@mapNotNull value?.let { p7.j(strings.getString(argument.c), value) }
            }
        return w8.s_2(annotationClassId, e0_2.B(arguments))
    }

    fun e9.e.readAnnotationValue(strings: g9.g): w8.m0_2? {
        // case numbers come from the when-mapping of the value type
        if (g9.e.P.d(this.m)) {
            return when (this.c_3?.let { x8.j.`$SwitchMap$e9$d`[it.ordinal] } ?: -1) {
                // Narrowing keeps only the low bits: d_3 = 300 gives the byte 44.
                1 -> w8.i0_2(this.d_3.toInt().toByte())
                2 -> w8.l0_2(this.d_3.toInt().toShort())
                3 -> w8.j0_2(this.d_3.toInt())
                4 -> w8.k0_2(this.d_3)
                else -> throw IllegalStateException("Cannot read value of unsigned type: ${this.c_3}")
            }
        }
        // In the second branch, a null c_3 yields null, which makes readAnnotation and array
        // reading drop the value. An unmapped ordinal throws.
        return when (this.c_3?.let { x8.j.`$SwitchMap$e9$d`[it.ordinal] } ?: -1) {
            -1 -> null
            /* SIGNED */
            1 -> w8.x_2(this.d_3.toInt().toByte())
            2 -> w8.g0_2(this.d_3.toInt().toShort())
            3 -> w8.c0_2(this.d_3.toInt())
            4 -> w8.f0_2(this.d_3)
            /* OTHER */
            5 -> w8.y_2(this.d_3.toInt().toChar())
            6 -> w8.b0_2(this.e_3)
            7 -> w8.z_2(this.f)
            // Any non-zero d_3 reads as true.
            8 -> w8.w_2(this.d_3 != 0L)
            9 -> w8.h0_2(strings.getString(this.g))
            10 -> {
                val className = strings.getQualifiedClassName(this.h_2)
                val arrayDimension = this.l
                // Dimension 0 builds a plain class value. Any other number builds an array-class
                // value with that many dimensions.
                if (arrayDimension == 0) {
                    w8.d0_2(className)
                } else {
                    w8.u_2(className, arrayDimension)
                }
            }

            11 -> {
                val className = strings.getQualifiedClassName(this.h_2)
                val fieldName = strings.getString(this.i)
                w8.a0_2(className, fieldName)
            }

            12 -> {
                // This recurses into readAnnotation for nested annotations, which in turn calls
                // this method for their arguments.
                w8.t(this.j.readAnnotation(strings))
            }

            13 -> {
                val arrayValues = this.k
                    .mapNotNull { it.readAnnotationValue(strings) }
                w8.v_2(arrayValues)
            }

            else -> throw fa.s_2(0)
        }
    }


    /**
     * A v0.a_2 yields its own bound. Otherwise ordinal 0 yields Int.MIN_VALUE and ordinal 1 yields
     * Int.MAX_VALUE. computeConstrainedSize treats both as sentinels and skips clamping them.
     */
    fun resolveBound(c: v0.c, scale: v0.g): Int =
        when (c) {
            is v0.a_2 -> c.a
            else -> when (scale.ordinal) {
                0 -> Int.MIN_VALUE
                1 -> Int.MAX_VALUE
                else -> throw fa.s_2(0)
            }
        }
}
