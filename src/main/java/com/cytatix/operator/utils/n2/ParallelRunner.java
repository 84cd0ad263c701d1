/*
 * Runs a list of tasks in parallel on a temporary thread pool and calls a listener once all of
 * them have finished. Builder collects tasks and start hands them to runAll, which blocks the
 * calling thread until a countdown latch reaches zero. Each task is wrapped so it counts the latch
 * down even if it throws.
 */
package com.cytatix.operator.utils.n2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ParallelRunner {
    public static Builder builder(CompletionListener listener) {
        return new Builder(listener);
    }

    private void runAll(CompletionListener listener, List<Runnable> tasks) {
        // One thread per task, with at least one so an empty list still gets a valid pool; with no
        // tasks the latch starts at zero and complete is called at once.
        ExecutorService executorService = Executors.newFixedThreadPool(Math.max(1, tasks.size()));
        CountDownLatch cdl = new CountDownLatch(tasks.size());
        for (Runnable task : tasks) {
            executorService.execute(LatchRunnable.wrap(cdl, task));
        }
        try {
            cdl.await();
            listener.complete();
        } catch (InterruptedException e) {
            // 被中断时不回调 complete
        } finally {
            // shutdown runs on every path, including interruption, so the pool's threads end once
            // queued tasks finish.
            executorService.shutdown();
        }
    }

    private static class LatchRunnable implements Runnable {
        private CountDownLatch latch;
        private Runnable task;

        private LatchRunnable(CountDownLatch latch, Runnable task) {
            this.latch = latch;
            this.task = task;
        }

        public static Runnable wrap(CountDownLatch latch, Runnable task) {
            return new ParallelRunner.LatchRunnable(latch, task);
        }

        @Override
        public void run() {
            try {
                task.run();
            } finally {
                // Counting down in finally keeps a throwing task from leaving runAll waiting
                // forever.
                latch.countDown();
            }
        }
    }

    public static class Builder {

        private List<Runnable> tasks = new ArrayList<>();
        private CompletionListener listener;

        public Builder(CompletionListener listener) {
            this.listener = listener;
        }

        public Builder addTask(List<Runnable> task) {
            tasks.addAll(task);
            return this;
        }

        /**
         * Runs on the caller's thread and returns only after every task has finished or the wait
         * is interrupted.
         */
        public void start() {
            new ParallelRunner().runAll(listener, tasks);
        }
    }

    public interface CompletionListener {
        void complete();
    }

    private ParallelRunner() {
    }
}
