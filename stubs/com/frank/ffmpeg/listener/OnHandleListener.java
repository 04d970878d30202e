/*
 * Stand-in for the FFmpeg library's listener (the library is not served): what FFmpegHandler
 * reports while a command runs.
 */
package com.frank.ffmpeg.listener;

import androidx.annotation.NonNull;

public interface OnHandleListener {
    void onBegin();

    void onMsg(@NonNull String msg);

    void onProgress(int progress, int maxProgress);

    void onEnd(int result, @NonNull String msg);
}
