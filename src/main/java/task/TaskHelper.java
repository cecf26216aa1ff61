/*
 * Runs tasks on one shared thread pool, created lazily on the first execute call with
 * double-checked locking. volatile on executor makes the fully built pool visible to threads that
 * skip the lock.
 */
package task;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.init.ErrorLogger;

public abstract class TaskHelper {

    static public volatile ThreadPoolExecutor executor;

    static public void execute(final Runnable block) {
        if (executor == null) {
            synchronized (TaskHelper.class) {
                if (executor == null) {
                    final int CORE_POOL_SIZE = 4;

                    final int MAXIMUM_POOL_SIZE = 32;
                    final long KEEP_ALIVE = 2;

                    executor = new ThreadPoolExecutor(
                            CORE_POOL_SIZE,
                            MAXIMUM_POOL_SIZE,
                            KEEP_ALIVE,
                            TimeUnit.SECONDS,
                            new LinkedBlockingDeque<>(),
                            new TaskThreadFactory()
                    );
                    // Core threads also exit after 2 idle seconds, so an idle pool drops to zero
                    // threads.
                    executor.allowCoreThreadTimeOut(true);
                }
            }
        }
        executor.execute(block);
    }


    static {
        try {
            if (executor != null) {
                executor.allowCoreThreadTimeOut(true);
            }
        } catch (Throwable t) {
            ErrorLogger.logThrowable(t);
        }
    }
}
