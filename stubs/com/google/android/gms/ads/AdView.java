// Stand-in for the ad service's banner view. No ad network exists here, so every request fails
// with no fill; it is reported on the main thread after loadAd returns, as the real view does,
// so a listener set after loadAd hears it. The view itself stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private AdListener adListener = new AdListener() {
    };

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            }
        });
    }

    /**
     * These bodies are empty here; in the library, pause, resume and destroy act on the view's ad
     * loading.
     */
    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
