/*
 * Checks whether a string follows the syntax that Float.parseFloat accepts, and parses it only
 * when it does. The checker moves one index through the trimmed text. It allows an optional sign,
 * then either a hex form or a decimal form. The hex form is 0x with digits, an optional fraction
 * and a required p exponent. The decimal form has digits or a fraction, or else NaN or Infinity,
 * with an optional e exponent. Either form may end in an f or d suffix. parseFloatOrNull returns
 * null for anything the checker rejects.
 */
package codec;

public abstract class NumberFormats extends CodecAdapter {

    /**
     * 是否合法的浮点数字串
     *
     * @param defaultValue 字串
     */
    public static final boolean isValidFloatString(String defaultValue){

        // Empty input gives endIndex -1, so the index <= endIndex test fails and false is
        // returned; a null argument throws NullPointerException here.
        int endIndex = defaultValue.length() - 1;
        int index;

        // 跳过开头空格
        for (index = 0; index <= endIndex && defaultValue.charAt(index) <= ' '; index++) {}

        if (index <= endIndex) {

            // 跳过末尾空格
            for (; endIndex > index && defaultValue.charAt(endIndex) <= ' '; endIndex--) {}

            // +-号
            if (defaultValue.charAt(index) == '+' || defaultValue.charAt(index) == '-') ++index;

            if (index <= endIndex) {

                // 0x/0X 开头的十六进制
                boolean hexNotation;
                if (defaultValue.charAt(index) == '0') {
                    int next = index + 1;
                    if (next > endIndex) return true;

                    if ((defaultValue.charAt(next) | 0x20) == 'x') { // x/X
                        index += 2;
                        int digitEnd;
                        for (digitEnd = index; digitEnd <= endIndex; digitEnd++) {
                            char c = defaultValue.charAt(digitEnd);
                            // Subtracting '0' and masking to 16 bits makes chars below '0' wrap to
                            // large values, so one unsigned compare tests 0-9; a space gives (32 -
                            // 48) & 0xffff = 65520. OR with 0x20 folds A-F to a-f for the second
                            // test.
                            if ((c - '0' & 0xffff) >= 10 && ((c | 0x20) - 'a' & 0xffff) >= 6) {
                                break;
                            }
                        }
                        // At least one hex digit must appear before or after the point: "0x.8p1"
                        // passes and "0x.p1" fails.
                        boolean isFullDigit = (index != digitEnd);
                        if (digitEnd <= endIndex) {
                            boolean isFullFrac;
                            if (defaultValue.charAt(digitEnd) == '.') {
                                digitEnd++;
                                int fracEnd;
                                for (fracEnd = digitEnd; fracEnd <= endIndex; fracEnd++) {
                                    char c = defaultValue.charAt(fracEnd);
                                    if ((c - '0' & 0xffff) >= 10 && ((c | 0x20) - 'a' & 0xffff) >= 6) {
                                        break;
                                    }
                                }
                                isFullFrac = (digitEnd != fracEnd);
                                digitEnd = fracEnd;
                            } else {
                                isFullFrac = false;
                            }
                            if (isFullDigit || isFullFrac) {
                                index = digitEnd;
                            } else {
                                index = -1;
                            }
                        } else {
                            // Hex digits running to the end leave no room for the required p
                            // exponent, so "0x1F" is rejected.
                            index = -1;
                        }
                        if (index == -1 || index > endIndex) return false;
                        hexNotation = true;
                    } else {
                        hexNotation = false;
                    }
                } else {
                    hexNotation = false;
                }

                // 十进制
                if (!hexNotation) {

                    int charAt;
                    for (charAt = index; charAt <= endIndex && (defaultValue.charAt(charAt) - '0' & 0xffff) < 10; charAt++) {}
                    boolean isFullDigit = (index != charAt);

                    if (charAt > endIndex) {
                        index = charAt;
                    } else {
                        boolean isFullFrac;
                        if (defaultValue.charAt(charAt) == '.') {
                            charAt++;
                            for (index = charAt; index <= endIndex && (defaultValue.charAt(index) - '0' & 0xffff) < 10; index++) {}
                            isFullFrac = (charAt != index);
                        } else {
                            index = charAt;
                            isFullFrac = false;
                        }

                        // 没有数字时只允许 NaN 或 Infinity
                        if (!isFullDigit && !isFullFrac) {
                            String cnt;
                            // NaN has 3 chars and Infinity 8, so the remaining length picks the
                            // only word that could fit; for "-Infinity", index is 1 and endIndex
                            // is 8.
                            if (endIndex == index + 2) {
                                cnt = "NaN";
                            } else if (endIndex == index + 7) {
                                cnt = "Infinity";
                            } else {
                                cnt = null;
                            }
                            if (cnt == null || TextSearch.indexOf(defaultValue, cnt, index, false) != index) {
                                index = -1;
                            } else {
                                index = endIndex + 1;
                            }
                        }
                    }

                    if (index == -1) return false;
                    // Plain digits reaching the end, such as "12" or "3.", are accepted here;
                    // otherwise index stops at the first char after the number.
                    if (index > endIndex) return true;
                }

                // 解析指数
                int exponentIndex = index + 1;
                int t = defaultValue.charAt(index) | 0x20;
                if (t != (hexNotation ? 'p' : 'e')) {
                    // 末尾只允许 f/d 后缀
                    if (hexNotation || t != 'f' && t != 'd' || exponentIndex <= endIndex) {
                        return false;
                    }
                } else {
                    if (exponentIndex > endIndex) { // 越界
                        return false;
                    }
                    if ((defaultValue.charAt(exponentIndex) == '+') || (defaultValue.charAt(exponentIndex) == '-')) {
                        exponentIndex = index + 2;
                        if (exponentIndex > endIndex) { // 越界
                            return false;
                        }
                    }
                    // The exponent needs at least one digit after any sign: "1e+" and "1e+x" are
                    // rejected, and "1e+7" is accepted.
                    if ((defaultValue.charAt(exponentIndex) - '0' & 0xffff) >= 10) return false;
                    for (; exponentIndex <= endIndex && (defaultValue.charAt(exponentIndex) - '0' & 0xffff) < 10; exponentIndex++) {}
                    if (exponentIndex <= endIndex) {
                        // Only one char may follow the exponent digits, and it must be f or d:
                        // "1e5d" passes and "1e5dd" fails.
                        if (exponentIndex != endIndex) {
                            return false;
                        }
                        int suffix = defaultValue.charAt(exponentIndex) | 0x20;
                        if (suffix != 'f' && suffix != 'd') {
                            return false;
                        }
                    }
                }
                return true;
            }
        }
        return false;
    }




    /**
     * Returns the parsed Float when the checker accepts the string and null otherwise, so "1.5f"
     * gives 1.5 and "abc" gives null; a NumberFormatException from parseFloat also becomes null.
     */
    public static Float parseFloatOrNull(String i) {

        Float instance = null;
        try {
            boolean isValidFloatString = isValidFloatString(i);
            if (isValidFloatString) {
                Float instance2 = Float.parseFloat(i);
                instance = instance2;
            }
            return instance;
        } catch (NumberFormatException ignored) {

            return instance;
        }
    }


}
