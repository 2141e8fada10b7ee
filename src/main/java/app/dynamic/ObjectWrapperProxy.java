package app.dynamic;

import android.os.IBinder;

import p3.a_2;

public final class ObjectWrapperProxy extends a_2 implements IObjectWrapper {
  /**
   * Package-private; asInterface creates it when the binder holds no local IObjectWrapper.
   */
  ObjectWrapperProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.dynamic.IObjectWrapper");
  }
}
