/*
 * A ResponseBody built from a content-type string, a byte length and a ready source. Its three
 * accessors return these stored values, and the type string is parsed only when contentType is
 * called.
 */
package net.jalvovia;

import mb.y_2;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;

public final class RealResponseBody extends ResponseBody {
    /**
     * Holds the raw content-type string from the constructor's first argument; it may be null.
     */
    public final String contentLengthValue;
    /**
     * Holds the length passed to the constructor, which contentLength returns unchanged.
     */
    public final long contentTypeValue;
    public final y_2 contentLengthString;

    public RealResponseBody(String contentType, long contentLength, y_2 source) {
        this.contentLengthValue = contentType;
        this.contentTypeValue = contentLength;
        this.contentLengthString = source;
    }

    @Override
    public final long contentLength() {
        return this.contentTypeValue;
    }

    @Override
    public final MediaType contentType() {
        String contentTypeString = this.contentLengthValue;
        // A missing type string yields null; a non-null string is handed to h2.b.o on every call,
        // not cached.
        if (contentTypeString == null) {
            return null;
        }
        return h2.b.o(contentTypeString);
    }

    @Override
    public final BufferedSource source() {
        return this.contentLengthString;
    }
}
