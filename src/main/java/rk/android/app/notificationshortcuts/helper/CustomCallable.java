/*
 * Extends Callable with two hooks: one run before loading, one given the loaded result.
 */
package rk.android.app.notificationshortcuts.helper;

import java.util.concurrent.Callable;

public interface CustomCallable<R> extends Callable<R> {

    void setUiForLoading();

    void setDataAfterLoading(R result);

}
