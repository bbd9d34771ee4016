package com.torneza.newlink.config;

import android.os.Build;

import java.io.File;
import java.io.FileFilter;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public class ParallelExecutorFactory {

    // Declared before CPU_COUNT so the filter is set when getCountOfCPU() runs
    private static final FileFilter CPU_FILTER = new FileFilter() {
        @Override
        public boolean accept(File pathname) {
            //Check if filename is "cpu", followed only by digits
            String path = pathname.getName();
            if (path.startsWith("cpu")) {
                for (int i = 3; i < path.length(); i++) {
                    if (path.charAt(i) < '0' || path.charAt(i) > '9') {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }
    };

    private static final int DEVICE_INFO_UNKNOWN = 0;
    private static final int KEEP_ALIVE = 1;
    private static final int BLOCKING_QUEUE_MAX_SIZE = 128;
    private static final int CPU_COUNT = getCountOfCPU();
    private static final int CORE_POOL_SIZE = CPU_COUNT + 1;
    private static final int MAXIMUM_POOL_SIZE = CPU_COUNT * 2 + 1;
    private static final BlockingQueue<Runnable> threadPoolWaitQueue = new LinkedBlockingQueue<>(BLOCKING_QUEUE_MAX_SIZE);

    private static final ThreadFactory threadFactory = new ThreadFactoryWrapper();
    private static final RejectedExecutionHandler rejectedHandler = new ThreadPoolExecutor.DiscardOldestPolicy();
    public static ExecutorService parallelExecutor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, KEEP_ALIVE, TimeUnit.SECONDS,
            threadPoolWaitQueue, threadFactory, rejectedHandler);

    private static class ThreadFactoryWrapper extends AtomicLong implements ThreadFactory {

        private static final long serialVersionUID = 7193466399121504013L;
        @Override
        public Thread newThread(Runnable r) {
            final Thread thread = new ThreadWrapper(r, "ParallelThread#" + incrementAndGet());
            thread.setDaemon(false);
            return thread;
        }

    }

    private static class ThreadWrapper extends Thread {

        public ThreadWrapper(Runnable runnable, String threadName) {
            super(runnable, threadName);
        }

        @Override
        public void run() {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
            super.run();
        }
    }

    /**
     * 获取CPU数 Gets the number of cores available in this device, across all processors. Requires:
     * Ability to peruse the filesystem at "/sys/devices/system/cpu" Returns: The number of cores
     * available
     */
    private static int getCountOfCPU() {
        // Up to GINGERBREAD_MR1 a single core is assumed; otherwise the
        // "/sys/devices/system/cpu" directory is counted.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
            return 1;
        } else {
            // Count the entries named "cpu" followed by digits (for example "cpu0", "cpu1").
            try {
                File dir = new File("/sys/devices/system/cpu/");
                File[] files = dir.listFiles(CPU_FILTER);
                return files.length;
            } catch (SecurityException | NullPointerException e) {
                return DEVICE_INFO_UNKNOWN;
            }
        }
    }
}
