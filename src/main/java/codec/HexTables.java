/*
 * Builds hexadecimal lookup tables once, in the static initializer. hexEncodeTable turns a byte
 * value into two packed lowercase hex characters. hexDecodeLongs turns a character code into its
 * digit value, or -1 if it is not a hex digit. Both tables are indexed directly by an unsigned
 * value from 0 to 255.
 */
package codec;

public abstract class HexTables {
    public static final int[] hexEncodeTable;
    public static final long[] hexDecodeLongs;

    static {

        // hexEncodeTable
        int[] bytesToTwoChars = new int[256];
        for(int i = 0; i < 256; ++i) {


            int hi = "0123456789abcdef".charAt(i >> 4);
            char c = "0123456789abcdef".charAt(i & 15);
            hi = hi << 8;
            // The high nibble's character sits in bits 8-15 and the low nibble's in bits 0-7; for
            // 0xAF (175) that gives 'a' << 8 | 'f', which is 0x6166.
            bytesToTwoChars[i] = c | hi;
        }
        hexEncodeTable = bytesToTwoChars;

        int[] uppercaseBytesToTwoUppercaseChars = new int[256];
        for(int i = 0; i < 256; ++i) {
            int hi = "0123456789ABCDEF".charAt(i >> 4);
            char c = "0123456789ABCDEF".charAt(i & 15);
            hi = hi << 8;
            uppercaseBytesToTwoUppercaseChars[i] = c | hi;
        }

        int[] hexDecodeTable = new int[256];

        for(int i0 = 0; i0 < 256; ++i0) {
            hexDecodeTable[i0] = -1;
        }

        int index = 0;

        for(int length = "0123456789abcdef".length(); index < length; ++index) {
            hexDecodeTable["0123456789abcdef".charAt(index)] = index;
        }

        int index0 = 0;

        for(int length = "0123456789ABCDEF".length(); index0 < length; ++index0) {
            hexDecodeTable["0123456789ABCDEF".charAt(index0)] = index0;
        }


        long[] hexDecodeTable0 = new long[256];

        for(int index00 = 0; index00 < 256; ++index00) {
            // Every slot starts at -1, so any character outside 0-9, a-f and A-F decodes as
            // invalid.
            hexDecodeTable0[index00] = -1L;
        }

        int index000 = 0;

        for(int length = "0123456789abcdef".length(); index000 < length; ++index000) {
            hexDecodeTable0["0123456789abcdef".charAt(index000)] = index000;
        }

        int index0000 = 0;

        for(int length = "0123456789ABCDEF".length(); index0000 < length; ++index0000) {
            // Both cases map to the same value, so 'B' (code 66) and 'b' (code 98) both give 11.
            hexDecodeTable0["0123456789ABCDEF".charAt(index0000)] = index0000;
        }
        hexDecodeLongs = hexDecodeTable0;
    }

}
