/*
 * Declares four actions, facebook, googlePlay, help and web, each taking and returning nothing.
 */
package com.belbevik.dutywars_ww2.interfaces;

public interface WebInterface {

	void facebook();

	void googlePlay();

	void help();

	void web();

}
