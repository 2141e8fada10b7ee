// Stand-in for GMS's com.google.android.gms.ads.AdSize (type only).
package com.google.android.gms.ads;

public final class AdSize {
}
