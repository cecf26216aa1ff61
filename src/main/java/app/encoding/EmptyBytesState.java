/*
 * Encodes to nothing: sets state 2, an empty byte array and length 0.
 */
package app.encoding;

public final class EmptyBytesState extends BytesState {
    @Override
    public final void encode() {
        state = 2;
        bytes = new byte[0];
        length = 0;
    }
}
