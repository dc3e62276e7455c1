// Stand-in for the Cauly SDK, which no registry serves: the close ad's callbacks.
package com.fsn.cauly;

public interface CaulyCloseAdListener {
	void onReceiveCloseAd(CaulyCloseAd ad, boolean isChargable);

	void onFailedToReceiveCloseAd(CaulyCloseAd ad, int errorCode, String errorMsg);

	void onShowedCloseAd(CaulyCloseAd ad, boolean isShow);

	void onClickCloseAd(CaulyCloseAd ad);

	void onLeaveCloseAd(CaulyCloseAd ad);

	void onLeftClicked(CaulyCloseAd ad);

	void onRightClicked(CaulyCloseAd ad);
}
