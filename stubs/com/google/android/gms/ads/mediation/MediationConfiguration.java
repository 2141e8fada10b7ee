// Stand-in for GMS's com.google.android.gms.ads.mediation.MediationConfiguration (type only).
package com.google.android.gms.ads.mediation;

public class MediationConfiguration {
}
