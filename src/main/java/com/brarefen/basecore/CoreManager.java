/*
 * Holds one ad manager for the whole app and uses it to gate an action behind a full-screen video.
 * attach asks it to preload for a screen; check shows the video and calls the caller's Callback
 * only from the ad's close event. The other ad events are ignored, so the caller's work goes on
 * only if the ad manager reports a close.
 */
package com.brarefen.basecore;

import android.app.Activity;

import com.brarefen.basecore.ad.AdManager;
import com.brarefen.basecore.ad.NoAdManager;

/**
 * The export gate: a full-screen video ad is shown, and the export goes on once it closes.
 */
public class CoreManager {

    /**
     * Created lazily in getInstance, under the class lock so two threads cannot make two.
     */
    private static CoreManager instance;
    private final AdManager adManager = new NoAdManager();

    public static synchronized CoreManager getInstance() {
        if (instance == null) {
            instance = new CoreManager();
        }
        return instance;
    }

    /**
     * Gets the ad ready for this screen.
     */
    public void attach(Activity activity) {
        adManager.preload(activity, false, null, null);
    }

    public void check(Activity activity, Callback callback) {
        adManager.showFullScreenVideo(activity, new AdManager.FullScreenVideoListener() {
            @Override
            public void onAdVideoBarClick() {
            }

            @Override
            public void onAdStart() {
            }

            @Override
            public void onAdClose() {
                // The only place onPass is called; nothing else in the listener moves the caller
                // forward.
                callback.onPass();
            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onSkippedVideo() {
            }
        });
    }

    public interface Callback {
        void onPass();
    }
}
