/*
 * Fixed set of seven HTTP status codes: 300, 301, 404, 405, 410, 414 and 501.
 */
package net.lorralin;

import java.util.Set;

import app.collections.ByteArrayUtils;

import net.jalvovia.ResponseCodes;

public final class HttpErrorCodes implements ResponseCodes {
    /**
     * Built from boxed Integer values, so lookups use Integer equality.
     */
    public static final Set<Integer> HTTP_ERROR_CODES = ByteArrayUtils.setOf(new Integer[]{300, 301, 404, 405, 410, 414, 501});
}
