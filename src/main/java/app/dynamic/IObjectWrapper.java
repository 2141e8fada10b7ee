package app.dynamic;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.common.zzb;

public interface IObjectWrapper extends IInterface {
  abstract class Stub extends zzb implements IObjectWrapper {

    public Stub() {
      // ObjectWrapperProxy passes the same descriptor, and asInterface looks up local objects by
      // it, so all three strings must stay identical.
      super("com.google.android.gms.dynamic.IObjectWrapper");
    }

    /** Returns the local implementation behind the binder if there is one, else a proxy for it. */
    public static IObjectWrapper asInterface(IBinder binder) {
      // A null binder yields null, not a proxy.
      if (binder == null) {
        return null;
      }
      IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
      if (iInterface instanceof IObjectWrapper) {
        return (IObjectWrapper)iInterface;
      } else {
        return new ObjectWrapperProxy(binder);
      }
    }
  }
}
