/*
 * Compound view that inflates view_crop into itself and forwards every call to one of its two
 * children. The player goes to the PlayerView, and the ratio, the video size and the crop
 * rectangle are passed straight to the CropView. Until setVideoInfo is called, the crop view has
 * no picture to measure against.
 */
package com.prilania.base.widget.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;
import com.prilania.base.databinding.ViewCropBinding;

/**
 * A video with a crop frame over it (view_crop).
 */
public class CropVideoView extends FrameLayout {

    private final ViewCropBinding binding;

    public CropVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this as the parent attaches the inflated layout to this FrameLayout.
        binding = ViewCropBinding.inflate(LayoutInflater.from(context), this);
    }

    public void setPlayer(Player player) {
        binding.playerView.setPlayer(player);
    }

    public void setFixedAspectRatio(boolean fixedAspectRatio) {
        binding.cropView.setFixedAspectRatio(fixedAspectRatio);
    }

    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        binding.cropView.setAspectRatio(aspectRatioX, aspectRatioY);
    }

    /**
     * Takes the size before rotation; CropView swaps width and height for 90 and 270.
     */
    public void setVideoInfo(int width, int height, int rotation) {
        binding.cropView.setVideoInfo(width, height, rotation);
    }

    public Rect getCropRect() {
        return binding.cropView.getCropRect();
    }
}
