/*
 * Grows byte storage as a table of separately allocated chunks instead of copying one array.
 * allocateChunk makes a new current chunk, resets position to zero and stores the chunk in the
 * table, doubling the table when it is full. The next chunk's size is based on the requested size
 * minus consumed.
 */
package app.buffer;

public final class ChunkedBuffer {

    public final int minChunkSize;
    public byte[][] chunks;
    public int chunkIndex;
    public int position;
    public int consumed;
    public byte[] current;

    public ChunkedBuffer(int initialSize) {
        this.chunks = new byte[16][];
        this.chunkIndex = -1;
        // Zero or negative sizes fall back to 1024, so minChunkSize is always positive.
        if (initialSize <= 0) {
            initialSize = 1024;
        }

        this.minChunkSize = Math.abs(initialSize);
    }

    public final void allocateChunk(int requestedSize) {
        // Example: with minChunkSize 1024 and consumed 3000, a request of 5000 gives max(1024,
        // 2000) = 2000 bytes, while a request of 3500 gives 1024.
        int chunkSize = Math.max(this.minChunkSize, requestedSize - this.consumed);

        ++this.chunkIndex;
        this.current = new byte[chunkSize];
        this.position = 0;

        // The table starts with 16 slots; the chunk at index 16 doubles it to 32, copying the
        // existing references.
        if (this.chunkIndex >= this.chunks.length) {
            byte[][] newChunks = new byte[this.chunks.length << 1][];
            System.arraycopy(this.chunks, 0, newChunks, 0, this.chunks.length);
            this.chunks = newChunks;
        }

        this.chunks[this.chunkIndex] = this.current;
    }

}
