/*
 * Keeps the given result holder through the CallbackAction constructor and, when n runs, passes k0
 * what d0_2.a returns for zero.
 */
package app.callback;

import com.google.android.gms.common.api.internal.BaseImplementation;

import signin.client.d0_2;

final class ResetAction extends CallbackAction {

    ResetAction(BaseImplementation.ResultHolder callback) {
        super(callback);
    }

    @Override
    public final void n() {
        k0(d0_2.a(0));
    }

}
