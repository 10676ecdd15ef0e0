/*
 * Network tasks run on a cached pool that grows as needed, so many can run at once. Other tasks
 * queue on one thread and run one after another in submission order. runTaskOnUiThread posts work
 * to the main looper.
 */
package utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Background threads for network and other work, and a way back to the UI thread.
 */
public class TaskExecutor {
    private static final ExecutorService NET = Executors.newCachedThreadPool();
    private static final ExecutorService TASK = Executors.newSingleThreadExecutor();
    private static Handler uiHandler;

    public static void executeNetTask(Runnable task) {
        NET.execute(task);
    }

    public static void executeTask(Runnable task) {
        TASK.execute(task);
    }

    public static synchronized void runTaskOnUiThread(Runnable task) {
        // The handler is created on first use; synchronized keeps two threads from each creating
        // one.
        if (uiHandler == null) uiHandler = new Handler(Looper.getMainLooper());
        uiHandler.post(task);
    }
}
