/*
 * Thread pool for CPU-bound work whose workers wait before each task while the paused flag is set.
 * The default size comes from counting cpuN entries under sysfs, with the runtime processor count
 * as a fallback. Both factories build pools with equal core and maximum sizes.
 */
package app.executor;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.File;
import java.io.FileFilter;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Pattern;

public class CpuThreadPool extends ThreadPoolExecutor {
    public static final int defaultPoolSize = getDefaultPoolSize();
    public boolean paused;
    public ReentrantLock pauseLock = new ReentrantLock();
    public Condition resumeCondition = pauseLock.newCondition();

    public CpuThreadPool(int corePoolSize, int maximumPoolSize) {
        // Once the 100-slot queue is full and no thread can be added, new submissions go to the
        // default handler, which throws RejectedExecutionException.
        super(corePoolSize, maximumPoolSize, 0, TimeUnit.MILLISECONDS, new ArrayBlockingQueue(100));
    }

    @SuppressFBWarnings("DMI_HARDCODED_ABSOLUTE_FILENAME")
    public static int getDefaultPoolSize() {
        final String cpuPath = "/sys/devices/system/cpu/";
        int cores = countMatchingEntries(cpuPath, "cpu[0-9]+");
        if (cores <= 0) {
            // fallback API
            cores = Runtime.getRuntime().availableProcessors();
        }
        // default formula for cores number is core*2 + 1
        return cores > 0 ? 1 + cores * 2 : 1;
    }

    public static int countMatchingEntries(String path, String regex) {
        final Pattern pattern = Pattern.compile(regex);

        try {
            File[] list = new File(path).listFiles(new FileFilter() {

                @Override
                public boolean accept(File pathname) {
                    // matches() requires the whole name to match, so cpu0 counts while cpufreq or
                    // cpuidle do not.
                    return pattern.matcher(pathname.getName()).matches();
                }
            });

            // listFiles returns null when the path is not a readable directory, and that counts as
            // zero.
            return list != null ? list.length : 0;
        } catch (SecurityException e) {
            return 0;
        }
    }

    @Override
    public void beforeExecute(Thread thread, Runnable runnable) {
        super.beforeExecute(thread, runnable);
        pauseLock.lock();
        try {
            // block the worker while the pool is paused
            while (this.paused) {
                this.resumeCondition.await();
            }
        } catch (InterruptedException e) {
            // Re-asserts the interrupt on the worker and abandons the wait; beforeExecute then
            // returns and the task still runs.
            thread.interrupt();
        } finally {
            pauseLock.unlock();
        }
    }

    public static CpuThreadPool createDefault() {
        return new CpuThreadPool(defaultPoolSize, defaultPoolSize);
    }

    public static CpuThreadPool createSingle() {
        return new CpuThreadPool(1, 1);
    }
}
