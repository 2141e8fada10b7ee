package app.callback;

import signin.client.d0_2;

/**
 * n always hands k0 the result of d0_2.a(0).
 */
final class ResetAction extends CallbackAction {

    ResetAction(q2.c_2 callback) {
        super(callback);
    }

    @Override
    public final void n() {
        k0(d0_2.a(0));
    }

}
