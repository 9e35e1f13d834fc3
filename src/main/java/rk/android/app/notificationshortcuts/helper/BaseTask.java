/*
 * Supplies no-op loading hooks and a call() that returns null, so subclasses override only what
 * they need.
 */
package rk.android.app.notificationshortcuts.helper;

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
