/*
 * Stand-in for the ad provider behind AdManager: an ad service is not rebuilt here. It shows no
 * ad and reports each ad as closed, so the export gate lets the export go on.
 */
package com.brarefen.basecore.ad;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.brarefen.basecore.callback.AdCallback;

public class NoAdManager implements AdManager {

    @Override
    public void init(Context context, boolean isOpenEyeAd) {
    }

    @Override
    public void showSplash(Activity context, FrameLayout bannerFl, ShowCallback callback) {
        callback.onDone();
    }

    @Override
    public void destroy(Activity act) {
    }

    @Override
    public void preload(Context context, Boolean packOtherAds, AdCallback adCallback, LoadListener loadListener) {
    }

    @Override
    public boolean isLoaded(Context context) {
        return false;
    }

    @Override
    public void showRewardVideo(Activity mActivity, RewardVideoListener rewardVideoListener) {
        rewardVideoListener.onAdClose();
    }

    @Override
    public void showFullScreenVideo(Activity mActivity, FullScreenVideoListener fullScreenVideoListener) {
        fullScreenVideoListener.onAdClose();
    }

    @Override
    public void showBanner(Activity mActivity, FrameLayout container) {
    }

    @Override
    public void showNative(Activity mActivity, FrameLayout container) {
    }
}
