package data.uuid

import app.init.ErrorLogger
import codec.CharsetHolder
import java.io.Serializable

class Uuid(
    /**
     * Returns the most significant 64 bits of this UUID's 128 bit value.
     *
     * @return The most significant 64 bits of this UUID's 128 bit value
     */
    val mostSignificantBits: Long,
    /**
     * Returns the least significant 64 bits of this UUID's 128 bit value.
     *
     * @return The least significant 64 bits of this UUID's 128 bit value
     */
    val leastSignificantBits: Long
) :
    Comparable<Uuid>,
    Serializable {

    /**
     * UUID toString that conforms to RFC #4122.
     */
    override fun toString(): String {
        // 36 bytes: 32 hex digits plus 4 dashes, in the 8-4-4-4-12 grouping of RFC 4122.
        val buf = ByteArray(36)
        val lsb = leastSignificantBits
        val msb = mostSignificantBits
        ErrorLogger.writeHex(buf, 0, 0, 4, msb)
        // Dashes sit at 8, 13, 18 and 23. Each hex run must end just before its dash, so the
        // offsets and ranges have to change together.
        buf[8] = '-'.code.toByte()
        ErrorLogger.writeHex(buf, 9, 4, 6, msb)
        buf[13] = '-'.code.toByte()
        ErrorLogger.writeHex(buf, 14, 6, 8, msb)
        buf[18] = '-'.code.toByte()
        ErrorLogger.writeHex(buf, 19, 0, 2, lsb)
        buf[23] = '-'.code.toByte()
        ErrorLogger.writeHex(buf, 24, 2, 8, lsb)
        return String(buf, CharsetHolder.charset)
    }

    /**
     * Compares this object to the specified object. The result is `true` if and only if
     * the argument is not `null`, is a UUID object, has the same variant, and contains the
     * same value, bit for bit, as this UUID.
     *
     * @param  obj The object to be compared.
     *
     * @return `true` if the objects are the same; `false` otherwise.
     */
    override fun equals(obj: Any?): Boolean {
        if (this === obj) return true
        if (obj !is Uuid) return false
        return mostSignificantBits == obj.mostSignificantBits && leastSignificantBits == obj.leastSignificantBits
    }

    /**
     * Returns a hash code for this UUID.
     *
     * @return A hash code value for this UUID
     */
    override fun hashCode(): Int {
        // Folds all 128 bits into 32 by xoring halves. Equal UUIDs always hash alike, and a UUID
        // whose two halves are equal hashes to 0.
        val hilo = mostSignificantBits xor leastSignificantBits
        return (hilo ushr 32).toInt() xor hilo.toInt()
    }

    /**
     * Compares this UUID with the specified UUID.
     * The first of two UUIDs is greater than the second if the most significant field in which the UUIDs
     * differ is greater for the first UUID.
     * @return An integer
     */
    override fun compareTo(other: Uuid): Int {
        val uuid = mostSignificantBits
        val msb2: Long = (
            other.mostSignificantBits)
        // Halves compare unsigned, so 0x8000000000000000 sorts after 0x7FFFFFFFFFFFFFFF even
        // though it is negative as a Long.
        if (uuid != msb2)
            return java.lang.Long.compareUnsigned(uuid, msb2)
        return java.lang.Long.compareUnsigned(leastSignificantBits, other.leastSignificantBits)
    }

    companion object {
        /**
         * The nil UUID, with all bits set to zero.
         */
        val NIL: Uuid = Uuid(0, 0)

    }
}
