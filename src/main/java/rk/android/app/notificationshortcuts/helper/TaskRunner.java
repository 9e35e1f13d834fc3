package rk.android.app.notificationshortcuts.helper;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Runs a CustomCallable: setUiForLoading on the calling thread, call on a background thread, and
 * setDataAfterLoading with the result on the main thread.
 */
public class TaskRunner {

    /**
     * Shared by every runner. Daemon threads, so a pending task never keeps the process alive.
     */
    private static final Executor executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "TaskRunner");
        thread.setDaemon(true);
        return thread;
    });

    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * A call that throws is logged and delivers nothing.
     */
    public <R> void executeAsync(CustomCallable<R> callable) {
        callable.setUiForLoading();
        executor.execute(() -> {
            try {
                final R result = callable.call();
                handler.post(() -> callable.setDataAfterLoading(result));
            } catch (Exception e) {
                Log.e("TaskRunner", "Task failed", e);
            }
        });
    }
}
