/*
 * Runs submitted tasks strictly one after another on a shared static thread pool. execute wraps
 * each task so that, when it ends normally or by throwing, the next waiting task is handed to the
 * pool. activeTask shows whether a chain is running, so only a submission to an idle executor
 * starts one. Each instance has its own queue, but every instance shares THREAD_POOL.
 */
package app.printer;

import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class SerialExecutor {

        private static final int CORE_POOL_SIZE = 5;
        private static final int MAXIMUM_POOL_SIZE = 128;
        private static final int KEEP_ALIVE = 1;

        /**
         * Up to 10 tasks wait here once the 5 core threads are busy. Beyond that the pool grows
         * toward 128 threads. When both are full, the oldest waiting task is discarded.
         */
        private static final BlockingQueue<Runnable> WORK_QUEUE =
                new LinkedBlockingQueue<Runnable>(10);

        private static final ThreadFactory THREAD_FACTORY =
                new ThreadNamer();

        /**
         * An {@link ExecutorService} that can be used to execute tasks in parallel.
         */
        public static final ExecutorService THREAD_POOL
                = new ThreadPoolExecutor(
                CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, KEEP_ALIVE,
                TimeUnit.SECONDS, WORK_QUEUE, THREAD_FACTORY,
                new ThreadPoolExecutor.DiscardOldestPolicy());

        private final ArrayDeque<Runnable> pending = new ArrayDeque<Runnable>();
        private Runnable activeTask;

        public void cancelAll() {
            // Removes only tasks that have not started. The running one finishes, and scheduleNext
            // then finds the queue empty.
            pending.clear();
        }

        public synchronized void execute(final Runnable task) {
            pending.offer(new Runnable() {
                public void run() {
                    try {
                        task.run();
                    } finally {
                        // The finally block keeps the chain going even when a task throws.
                        scheduleNext();
                    }
                }
            });

            if (activeTask == null) {
                scheduleNext();
            }
        }

        protected synchronized void scheduleNext() {

            // When the queue is empty, activeTask becomes null, so the next execute call starts
            // the chain again.
            if ((activeTask = pending.poll()) != null) {
                THREAD_POOL.execute(activeTask);
            }
        }

        private static class ThreadNamer implements ThreadFactory {

            private final AtomicInteger threadCounter = new AtomicInteger(1);

            @Override
            public Thread newThread(Runnable runnable) {

                // Names threads "AsyncTask #1", "AsyncTask #2" and so on, counting from 1 across
                // the shared pool.
                return new Thread(runnable, "AsyncTask #" + threadCounter.getAndIncrement());
            }
        }

}
