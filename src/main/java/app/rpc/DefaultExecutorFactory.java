/*
 * Builds executors as fixed-size thread pools with an unbounded queue, where idle threads, core
 * threads included, exit after 60 seconds. The single-thread variant is newBoundedExecutor with a
 * count of one.
 */
package app.rpc;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

final class DefaultExecutorFactory implements ExecutorFactory {
    @Override
    public final ExecutorService newBoundedExecutor(int threadCount, ThreadFactory threadFactory, int flags) {
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(threadCount, threadCount, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        // The wrapper hides the ThreadPoolExecutor, so callers cannot resize or reconfigure the
        // pool after it is returned.
        return Executors.unconfigurableExecutorService(threadPoolExecutor);
    }

    @Override
    public final ExecutorService newSingleThreadExecutor(ThreadFactory threadFactory, int flags) {
        return newBoundedExecutor(1, threadFactory, 1);
    }

    DefaultExecutorFactory(ExecutorFactoryHolder holder) {
    }
}
