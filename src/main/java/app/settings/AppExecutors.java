/*
 * Holds three executors for the rest of the app. A single-threaded one takes disk work. A
 * three-thread pool is returned by networkIO and by every background-style accessor. The third
 * posts to the main looper. The injected no-argument constructor builds these defaults, and the
 * three-argument constructor lets a caller supply its own.
 */
package app.settings;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Global executor pools for the whole application: one thread for disk work, a small pool for
 * network and other blocking background work, and the main thread.
 * Callers use several names for the background pool (background, backgroundThread,
 * backgroundExecutor, computation); they all share it, so blocking waits never stall the disk
 * thread.
 */
@Singleton
public class AppExecutors {

    private final Executor diskIO;

    private final Executor networkIO;

    private final Executor mainThread;

    public AppExecutors(Executor diskIO, Executor networkIO, Executor mainThread) {
        this.diskIO = diskIO;
        this.networkIO = networkIO;
        this.mainThread = mainThread;
    }

    @Inject
    public AppExecutors() {
        // The single disk thread runs tasks in submission order. The pool runs up to three
        // blocking tasks at once; further tasks queue.
        this(Executors.newSingleThreadExecutor(), Executors.newFixedThreadPool(3),
                new MainThreadExecutor());
    }

    public Executor diskIO() {
        return diskIO;
    }

    /**
     * Returns the same executor as diskIO().
     */
    public Executor getDiskIo() {
        return diskIO;
    }

    public Executor networkIO() {
        return networkIO;
    }

    public Executor background() {
        return networkIO;
    }

    public Executor backgroundThread() {
        return networkIO;
    }

    public Executor backgroundExecutor() {
        return networkIO;
    }

    public Executor computation() {
        return networkIO;
    }

    public Executor mainThread() {
        return mainThread;
    }

    private static class MainThreadExecutor implements Executor {
        private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            // Posting means the command always runs later on the main thread, never inline, even
            // when execute is called from that thread.
            mainThreadHandler.post(command);
        }
    }
}
