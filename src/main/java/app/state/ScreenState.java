package app.state;

import android.content.Context;
import android.os.Bundle;

import java.util.List;

import n1.g_2;

import y1.l_2;

/**
 * Immutable holder for what a screen is built from; every field is set once in the constructor.
 */
public class ScreenState {
	
	private final Context context;
	private final List levels;
	private final Bundle bundle;
	private final g_2 settings;
	
	public ScreenState(Context context, List<l_2> levels, Bundle bundle, g_2 settings) {
		this.context = context;
		this.levels = levels;
		this.bundle = bundle;
		this.settings = settings;
	}
}
