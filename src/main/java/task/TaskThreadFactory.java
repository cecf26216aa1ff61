/*
 * Thread factory for TaskHelper's pool that logs each thread it creates under the tag TaskHelper.
 * It names threads with a counter starting at 1: MspTaskHelper NEW #1, #2 and so on.
 */
package task;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import app.init.ErrorLogger;

public final class TaskThreadFactory implements ThreadFactory {
    public final AtomicInteger counter = new AtomicInteger(1);

    @Override
    public final Thread newThread(Runnable r) {
        ErrorLogger.e("TaskHelper", "newThread create coreSize=4 kat=2");
        return new Thread(r, "MspTaskHelper NEW #" + counter.getAndIncrement());
    }
}
