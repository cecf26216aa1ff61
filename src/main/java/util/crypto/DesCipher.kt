/*
 * Encrypts strings to uppercase hex and back using DES in CBC mode with PKCS5 padding, with desKey
 * and desIv for both directions. encrypt runs the UTF-8 bytes through the cipher and hex-encodes
 * the result, and decrypt parses the hex and reverses the cipher. Both return null for null or
 * empty input, and each call builds its own Cipher and key.
 */
package util.crypto

import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESKeySpec
import javax.crypto.spec.IvParameterSpec

object DesCipher {

    @JvmField
    val desKey = byteArrayOf(
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0
    )
    @JvmField
    val desIv = byteArrayOf(
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0
    )

    fun encrypt(str: String?): String? {
        if (str == null || str.isEmpty()) return null
        val cipher: Cipher = Cipher.getInstance("DES/CBC/PKCS5Padding")
        val desKeySpec = DESKeySpec(desKey)
        val keyFactory: SecretKeyFactory = SecretKeyFactory.getInstance("DES")
        val secretKey: SecretKey = keyFactory.generateSecret(desKeySpec)
        cipher.init(
            Cipher.ENCRYPT_MODE,
            secretKey,
            IvParameterSpec(desIv)
        )
        // PKCS5 padding rounds up to the next multiple of eight bytes and always adds at least one
        // byte. A 5-byte input gives 8 bytes (16 hex characters), and an 8-byte input gives 16
        // bytes (32 characters).
        val encryptedByte: ByteArray = cipher.doFinal(
            str.toByteArray(charset("UTF-8"))
        )
        val buffer = StringBuffer(encryptedByte.size)
        for (b in encryptedByte) {
            // Masking with 0xFF maps a negative byte into 0..255: byte -1 gives "ff" and byte 10
            // gives "a", which the next line pads to "0A".
            val hex = Integer.toHexString(b.toInt() and 0xFF)
            if (hex.length < 2) buffer.append(0)
            buffer.append(hex.uppercase(Locale.getDefault()))
        }
        return buffer.toString().uppercase(Locale.getDefault())
    }

    fun decrypt(str: String?): String? {
        if (str == null || str.isEmpty()) {
            return null
        }
        val length = str.length
        val bArr = ByteArray(length / 2)
        var i = 0
        // Hex pairs with a non-hex digit leave their byte at 0
        while (i < length) {
            val firstDigit = str[i].digitToIntOrNull(16)
            firstDigit?.let {
                // The first digit is the high nibble: "FF" gives 15 shl 4 = 240, plus 15 = 255,
                // which toByte stores as -1, reversing the mask in encrypt.
                val first = it.toInt() shl 4
                str[i + 1].digitToIntOrNull(16)?.let { second ->
                    bArr[i / 2] = (first + second).toByte()
                }
            }
            i += 2
        }
        // Decryption needs the same transformation, key and IV as encrypt. A byte count that is
        // not a multiple of eight, or bad padding, makes doFinal throw instead of returning.
        val cipher: Cipher = Cipher.getInstance("DES/CBC/PKCS5Padding")
        val generateSecret = SecretKeyFactory.getInstance("DES")
            .generateSecret(DESKeySpec(desKey))
        cipher.init(
            Cipher.DECRYPT_MODE,
            generateSecret,
            IvParameterSpec(desIv)
        )
        return String(
            cipher.doFinal(bArr),
            Charsets.UTF_8
        )
    }

}
