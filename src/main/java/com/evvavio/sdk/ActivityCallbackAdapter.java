/*
 * No-op lifecycle hooks that YHSDK forwards its onResume, onPause, onStop and onDestroy calls to;
 * subclasses override only what they need.
 */
package com.evvavio.sdk;

public class ActivityCallbackAdapter {

	public void onResume() {
	}

	public void onPause() {
	}

	public void onStop() {
	}

	public void onDestroy() {
	}
}
