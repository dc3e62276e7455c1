// Stand-in for the Cauly SDK's close ad, which no registry serves: it never loads an ad, so
// isModuleLoaded() is false and the app falls back to its own confirm dialog.
package com.fsn.cauly;

import android.app.Activity;

public class CaulyCloseAd {

	public void setAdInfo(CaulyAdInfo adInfo) {
	}

	public void setCloseAdListener(CaulyCloseAdListener listener) {
	}

	public void resume(Activity activity) {
	}

	public boolean isModuleLoaded() {
		return false;
	}

	public void show(Activity activity) {
	}
}
