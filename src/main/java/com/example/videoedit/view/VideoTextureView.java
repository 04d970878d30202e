/*
 * A TextureView that listens to its own surface events and passes the SurfaceTexture to an
 * OnTextureReadyListener when it first becomes available. Size changes and frame updates are
 * ignored, and on destruction the view is told it may release the texture itself.
 */
package com.example.videoedit.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.TextureView;

import androidx.annotation.NonNull;

/**
 * The video surface of the doodle and sticker screens; hands its SurfaceTexture on once it is
 * available.
 */
public class VideoTextureView extends TextureView implements TextureView.SurfaceTextureListener {

    private OnTextureReadyListener onTextureReadyListener;

    public VideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registered in the constructor, so no surface event can come before the view is
        // listening.
        setSurfaceTextureListener(this);
    }

    public void setOnTextureReadyListener(OnTextureReadyListener onTextureReadyListener) {
        this.onTextureReadyListener = onTextureReadyListener;
    }

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
        if (onTextureReadyListener != null) {
            // Called only from this event, so a listener set after the surface is available is not
            // called for that surface.
            onTextureReadyListener.onTextureReady(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
        // Returning true lets TextureView release the SurfaceTexture itself; nothing should draw
        // into it after this.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
    }

    public interface OnTextureReadyListener {
        void onTextureReady(SurfaceTexture surface);
    }
}
