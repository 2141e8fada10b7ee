/*
 * Stores an Android context, a list of ad mediation configurations, a bundle and an ad size in
 * final fields that the constructor sets once.
 */
package app.state;

import android.content.Context;
import android.os.Bundle;

import java.util.List;

import com.google.android.gms.ads.AdSize;

import com.google.android.gms.ads.mediation.MediationConfiguration;

public class ScreenState {
	
	private final Context context;
	/**
	 * Raw List; the constructor accepts a List of MediationConfiguration.
	 */
	private final List levels;
	private final Bundle bundle;
	private final AdSize settings;
	
	public ScreenState(Context context, List<MediationConfiguration> levels, Bundle bundle, AdSize settings) {
		this.context = context;
		this.levels = levels;
		this.bundle = bundle;
		this.settings = settings;
	}
}
