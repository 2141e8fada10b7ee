// Stand-in for the device's GL object (com.google.android.gles_jni.GLImpl in android-all, which is native).
// Handed out by the EGL stand-in's context; it does nothing. Like EGLImpl it has to come before android-all
// on the classpath.
package com.google.android.gles_jni;

import javax.microedition.khronos.opengles.GL;

public class GLImpl implements GL {
}
