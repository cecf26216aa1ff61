/*
 * Encodes its text as UTF-8 into the inherited bytes and length fields, marking state 1.
 */
package app.encoding;

import java.io.UnsupportedEncodingException;

public final class Utf8Encoder extends BytesState {
    public final String text;

    public Utf8Encoder(String text) {
        this.text = text;
    }

    @Override
    public final void encode() throws UnsupportedEncodingException {
        state = 1;
        // Throws NullPointerException if text is null.
        byte[] array = text.getBytes("UTF-8");
        bytes = array;
        length = (byte)array.length;
    }
}
