/*
 * Abstraction for creating executor services, either from a thread count or as a single thread,
 * each with a ThreadFactory and an int flags value.
 */
package app.rpc;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

public interface ExecutorFactory {
    ExecutorService newBoundedExecutor(int threadCount, ThreadFactory threadFactory, int flags);

    ExecutorService newSingleThreadExecutor(ThreadFactory threadFactory, int flags);
}
