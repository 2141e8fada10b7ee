// Stand-in for the missing app.callback.CallbackAction (as the games binder callbacks): n() is the event, k0 hands its result on.
package app.callback;

import com.google.android.gms.common.api.internal.BaseImplementation;

abstract class CallbackAction {
    private final BaseImplementation.ResultHolder callback;

    CallbackAction(BaseImplementation.ResultHolder callback) {
        this.callback = callback;
    }

    public abstract void n();

    final void k0(Object result) {
        callback.setResult(result);
    }
}
