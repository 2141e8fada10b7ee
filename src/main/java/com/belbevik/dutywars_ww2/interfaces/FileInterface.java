/*
 * Declares file hooks: export folder, permission check and request, import, and message display.
 */
package com.belbevik.dutywars_ww2.interfaces;

public interface FileInterface {

	String getExportFolder();

	boolean checkPermission();

	void getPermission();

	void importFile();

	void showMessage(String message);

}
