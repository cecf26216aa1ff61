/*
 * A Sink with two modes, fixed by which constructor is used. Mode 0 writes body bytes straight to
 * an HttpConnection's buffered sink with no framing. On close it detaches its forwarding timeout
 * and sets the connection state to 3 without writing anything. Mode 1 forwards each call to a
 * delegate Sink. When a call throws IOException it marks itself closed and passes the exception to
 * owner's invoke instead of rethrowing it. The fields delegate and owner hold different types in
 * each mode and are cast inside every method.
 */
package chunk;

import java.io.IOException;

import mb.Buffer;
import mb.ForwardingTimeout;
import mb.RealBufferedSink;
import mb.Sink;
import mb.Timeout;

public final class SwitchingSink implements Sink {
    public final Object delegate;
    public final Object owner;
    /**
     * 0 for the HttpConnection constructor and 1 for the delegating one; every switch sends any
     * value other than 0 to the delegating branch.
     */
    public final int mode;
    public boolean closed;

    // 代理Sink
    public SwitchingSink(HttpConnection connection) {
        mode = 0;
        owner = connection;
        delegate = new ForwardingTimeout(((RealBufferedSink) connection.streams.sink).a.timeout());
    }

    // 写入并报告异常
    public SwitchingSink(Sink delegate, androidx.compose.foundation.contextmenu.e onError) {
        mode = 1;
        this.delegate = delegate;
        owner = onError;
    }

    @Override
    public final void close() {
        switch (mode) {
            case 0:
                HttpConnection connection = (HttpConnection) owner;
                if (closed) return;
                closed = true;

                ForwardingTimeout timeoutSink = (ForwardingTimeout) delegate;
                Timeout timeout = timeoutSink.e;
                timeoutSink.e = Timeout.d;
                timeout.a();
                timeout.b();

                // 状态机, 已完成所有工作
                connection.state = 3;
                return;
            default:
                // In mode 1, closed is set only when a delegate call fails, so after a successful
                // close later calls still reach the delegate.
                if (closed) return;
                try {
                    ((Sink) delegate).close();
                    return;
                } catch (IOException e) {
                    closed = true;
                    ((androidx.compose.foundation.contextmenu.e) owner).invoke(e);
                    return;
                }
        }
    }

    @Override
    public final void flush() {
        switch (mode) {
            case 0:
                if (closed) return;
                ((RealBufferedSink) ((HttpConnection) owner).streams.sink).flush();
                return;
            default:
                if (closed) return;
                try {
                    ((Sink) delegate).flush();
                    return;
                } catch (IOException e2) {
                    closed = true;
                    ((androidx.compose.foundation.contextmenu.e) owner).invoke(e2);
                    return;
                }
        }
    }

    @Override
    public final Timeout timeout() {
        switch (mode) {
            case 0:
                return (ForwardingTimeout) delegate;
            default:
                return ((Sink) delegate).timeout();
        }
    }

    @Override
    public final void write(Buffer source, long byteCount) {
        switch (mode) {
            case 0:
                if (closed) throw new IllegalStateException("closed");

                // 写入数据
                wa.e.a(source.b_3, 0L, byteCount);
                ((RealBufferedSink) ((HttpConnection) owner).streams.sink).write(source, byteCount);
                return;
            default:
                // After a failure the bytes are skipped rather than written, so the caller's
                // buffer still drains by byteCount and no exception reaches the caller.
                if (closed) {
                    source.skip(byteCount);
                    return;
                }

                try {
                    ((Sink) delegate).write(source, byteCount);
                    return;
                } catch (IOException e2) {
                    closed = true;
                    ((androidx.compose.foundation.contextmenu.e) owner).invoke(e2);
                    return;
                }
        }
    }
}
