/*
 * Declares a single no-argument operation for showing a launcher ad.
 */
package com.belbevik.dutywars_ww2.interfaces;

public interface AdsInterface {

	public void showLauncherAd();

}
