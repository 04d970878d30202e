/*
 * Defines the contract an ad provider implements: initialise it once with a context, preload ads,
 * check readiness with isLoaded, then show splash, reward, full-screen, banner or native ads.
 * Results flow back only through the nested listener interfaces, so callers react to events rather
 * than return values.
 */
package com.brarefen.basecore.ad;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;
import com.brarefen.basecore.callback.AdCallback;

public interface AdManager {

    void init(Context context,boolean isOpenEyeAd);

    void showSplash(Activity context, FrameLayout bannerFl, ShowCallback callback);

    void destroy(Activity act);

    /**
     * packOtherAds is a boxed Boolean, so callers may pass null; load results arrive via both an
     * AdCallback and a LoadListener.
     */
    void preload(Context context, Boolean packOtherAds, AdCallback adCallback, LoadListener loadListener);

    boolean isLoaded(Context context);

    void showRewardVideo(Activity mActivity, RewardVideoListener rewardVideoListener);

    void showFullScreenVideo(Activity mActivity, FullScreenVideoListener fullScreenVideoListener);

    void showBanner(Activity mActivity, FrameLayout container);

    void showNative(Activity mActivity, FrameLayout container);

    interface ShowCallback {
        void onDone();
    }

    interface LoadListener {
        void onError(String msg);
        void onSuccess();
    }

    interface RewardVideoListener {
        void onAdVideoBarClick();
        void onAdStart();
        void onAdClose();
        void onAdShow();
        void onVideoComplete();
        void onSkippedVideo();
        /**
         * Reward outcome and any error code and message arrive together in this one call.
         */
        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);
    }

    /**
     * Same events as RewardVideoListener, minus the reward verification callback.
     */
    interface FullScreenVideoListener {
        void onAdVideoBarClick();
        void onAdStart();
        void onAdClose();
        void onAdShow();
        void onVideoComplete();
        void onSkippedVideo();
    }

}
