// Stand-in for the AdFit SDK's banner, which no registry serves: an empty view that loads and
// shows no ad.
package com.kakao.adfit.ads.ba;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.kakao.adfit.ads.AdListener;

public class BannerAdView extends View {

	public BannerAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdListener(AdListener listener) {
	}

	public void setClientId(String clientId) {
	}

	public void loadAd() {
	}

	public void pause() {
	}

	public void resume() {
	}

	public void destroy() {
	}
}
