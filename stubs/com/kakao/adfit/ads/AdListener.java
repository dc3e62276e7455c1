// Stand-in for the AdFit SDK, which no registry serves: only the members this app calls.
package com.kakao.adfit.ads;

public interface AdListener {
	void onAdLoaded();

	void onAdFailed(int errorCode);

	void onAdClicked();
}
