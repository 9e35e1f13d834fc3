/*
 * Extends Callable with two hooks: one takes no argument, the other takes a value of call()'s
 * result type R.
 */
package rk.android.app.notificationshortcuts.sync;

import java.util.concurrent.Callable;

public interface CustomCallable<R> extends Callable<R> {
    void setUiForLoading();
    void setDataAfterLoading(R result);
}
