/*
 * Supplies do-nothing defaults for both hooks, and call() returns null unless a subclass overrides
 * it.
 */
package rk.android.app.notificationshortcuts.sync;

public abstract class BaseTask<R> implements CustomCallable<R> {
    @Override
    public void setUiForLoading() {

    }

    @Override
    public R call() {
        return null;
    }

    @Override
    public void setDataAfterLoading(R result) {

    }
}
