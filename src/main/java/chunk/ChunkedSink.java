/*
 * Writes a body to the connection's buffered sink using HTTP chunked transfer encoding. Each write
 * emits one size-prefixed chunk. Close emits the terminating zero-length chunk, detaches the
 * timeout and sets the connection state to 3.
 */
package chunk;

import mb.Buffer;
import mb.ForwardingTimeout;
import mb.RealBufferedSink;
import mb.Sink;
import mb.Timeout;

public final class ChunkedSink implements Sink {
    public final HttpConnection connection;

    public final ForwardingTimeout timeoutSink;
    public boolean closed;

    // chunked编码写入器
    public ChunkedSink(HttpConnection connection) {
        this.connection = connection;
        // Wraps the underlying sink's timeout so close can swap the wrapper's delegate for
        // Timeout.d.
        timeoutSink = new ForwardingTimeout(((RealBufferedSink) connection.streams.sink).a.timeout());
    }

    @Override
    public final synchronized void close() {
        // The closed flag lets close run only once, so a second call writes no second terminator.
        if (closed) return;
        closed = true;

        // 写入 `chunked` 终止码 `0`
        ((RealBufferedSink) connection.streams.sink).p("0\r\n\r\n");

        // 清除超时等待
        ForwardingTimeout timeoutSink = this.timeoutSink;
        Timeout delegate = timeoutSink.e;
        timeoutSink.e = Timeout.d;
        delegate.a();
        delegate.b();

        // 状态机
        connection.state = 3;
    }

    @Override
    public final synchronized void flush() {
        if (closed) return;

        ((RealBufferedSink) connection.streams.sink).flush();
    }

    @Override
    public final Timeout timeout() {
        return timeoutSink;
    }

    @Override
    public final void write(Buffer source, long byteCount) {
        if (closed) throw new IllegalStateException("closed");

        // An empty write is skipped because under chunked encoding a size-0 chunk marks the end of
        // the body.
        if (byteCount == 0L) return;

        // 写入 `chunked` 起始码, 包括大小和`CRLF`
        RealBufferedSink sink = (RealBufferedSink) connection.streams.sink;
        if (sink.c) throw new IllegalStateException("closed");
        sink.b.U(byteCount);
        sink.g();
        sink.p("\r\n");

        // 写入待发送数据
        sink.write(source, byteCount);

        // 写入`CRLF`
        sink.p("\r\n");
    }


}
