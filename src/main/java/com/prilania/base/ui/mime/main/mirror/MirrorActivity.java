/*
 * Previews a video whose path arrives in the launching intent and exports a horizontally flipped
 * copy with FFmpeg. initView reads the video's pixel size, starts playback onto a TextureView and,
 * after the first layout, fits the picture to the view with its aspect ratio kept. A tap on the
 * flip button only toggles the view's horizontal scale as a preview. The save button goes through
 * CoreManager before mirror() runs the hflip command on an io thread, with progress shown in a
 * dialog on the main thread. The output is saved and the screen closed only from FFmpeg's end
 * callback.
 */
package com.prilania.base.ui.mime.main.mirror;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ThreadUtils;
import com.frank.ffmpeg.dialog.FFmepgProgressDialog;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.brarefen.basecore.CoreManager;
import com.brarefen.common.base.WrapperBaseActivity;
import com.brarefen.common.base.BasePresenter;
import com.brarefen.common.utils.ToastUtils;
import com.brarefen.common.utils.FileUtils;
import com.prilania.base.common.video.player.VideoPlayer;
import com.prilania.base.databinding.ActivityMirrorBinding;
import com.prilania.base.utils.VTBStringUtils;
import com.prilania.base.utils.VTBTimeUtils;
import com.wpfltspbv.qgsp.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;

import wseemann.media.FFmpegMediaMetadataRetriever;

/**
 * <p>视频镜像</p>
 */
public class MirrorActivity extends WrapperBaseActivity<ActivityMirrorBinding, BasePresenter> implements VideoPlayer.PlayerListener {
    private VideoPlayer mVideoPlayer;
    /**
     * Mirror state shared by the preview and the export: 1 means normal and -1 means flipped, so
     * the value is passed straight to setScaleX on the TextureView.
     */
    private int scaleX = 1;
    private String input;
    private FFmepgProgressDialog dialog;
    private FFmepgProgressDialog.Builder builder;
    /**
     * Native frame size read once in initData; stretching divides by both values to undo the
     * TextureView's default stretch.
     */
    private int mVideoWidth;
    private int mVideoHeight;

    @Override
    public void initView() {
        initToolBar("视频镜像");
        setToolBarBg(null);
        getTopicTitle().setTextColor(Color.BLACK);
        getImageViewLeft().setImageResource(R.mipmap.ic_back);
        getRightImageRight().setImageResource(R.mipmap.ic_save);
        showRightImage();
        setRightImageOnClickListener();

        // The key must match the extra written by startActivity.
        input = getIntent().getStringExtra("videoPath");
        // One dialog is built here and reused by every export; the builder is kept because the
        // export callbacks set the title and progress through it.
        builder = new FFmepgProgressDialog.Builder(mContext);
        dialog = builder.create();
        // initData runs first because the layout listener added in initVideo calls stretching,
        // which reads the dimensions it stores.
        initData();
        initVideo();

        CoreManager.getInstance().attach(this);
    }

    private void initData() {
        // Metadata values come back as strings; a missing or non-numeric width or height makes
        // Integer.valueOf throw NumberFormatException here, before the player is created.
        FFmpegMediaMetadataRetriever retriever = new FFmpegMediaMetadataRetriever();
        retriever.setDataSource(new File(input).getAbsolutePath());
        mVideoWidth = Integer.valueOf(retriever.extractMetadata("video_width"));
        mVideoHeight = Integer.valueOf(retriever.extractMetadata("video_height"));
        retriever.release();
    }

    private void initVideo() {
        mVideoPlayer = new VideoPlayer(this);
        // Frames render into the TextureView so that stretching can later apply a transform matrix
        // to it.
        mVideoPlayer.getPlayer().setVideoTextureView(binding.textureView);
        mVideoPlayer.prepare(this, input);
        mVideoPlayer.setPlayerListener(this);
        mVideoPlayer.setPlayWhenReady(true);
        // Measured sizes are zero until layout, so fitting waits for the first global layout and
        // then removes the listener so it runs once.
        binding.textureView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                stretching(binding.textureView.getMeasuredWidth(), binding.textureView.getMeasuredHeight());
                binding.textureView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Saves the mirrored video. It refuses to run unless the preview flip is on, since otherwise
     * the output would be identical to the input.
     */
    private void mirror() {
        if (scaleX == 1) {
            ToastUtils.show("请打开视频镜像");
            return;
        }
        // Playback is paused so the preview stops while FFmpeg works.
        mVideoPlayer.setPlayWhenReady(false);
        FFmpegHandler ffmpegHandler = new FFmpegHandler(new Handler());
        // Observable.just(1) only carries the work: doOnNext runs on an io thread through
        // subscribeOn, and anything it throws reaches onError on the main thread through
        // observeOn.
        Observable.just(1)
                .doOnNext(integer -> {
                    // Output goes under the app's videoEd/upend folder, created with its parents
                    // if absent; the file name is a fixed prefix plus the current date from
                    // VTBTimeUtils.
                    String dir = FileUtils.getFilePath(mContext, "videoEd" + File.separator + "upend");
                    if (!new File(dir).exists()) {
                        new File(dir).mkdirs();
                    }
                    final String output = dir
                            + File.separator
                            + "视频镜像"
                            + VTBTimeUtils.getNowDate()
                            + ".mp4";
                    // hflip mirrors every frame left to right, which forces a re-encode; the
                    // ultrafast preset favours speed over file size. getFFmpegCmd turns this
                    // template with the input and output paths into the argument array, and a null
                    // array skips the run.
                    String cmd = "ffmpeg -i %s -vf hflip -preset ultrafast %s";
                    String[] cmds = VTBStringUtils.getFFmpegCmd(cmd, input, output);
                    if (ffmpegHandler != null && cmds != null) {
                        // Each listener callback is wrapped in runOnUiThread so the dialog and
                        // builder are touched on the main thread.
                        ffmpegHandler.executeSync(cmds, new OnHandleListener() {
                            @Override
                            public void onBegin() {
                                ThreadUtils.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        builder.setTitle("正在视频镜像");
                                    }
                                });
                            }

                            @Override
                            public void onEnd(int result, @NonNull String msg) {
                                ThreadUtils.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        dialog.dismiss();
                                        // The activity finishes only when save reports true;
                                        // otherwise it stays open with playback paused.
                                        if (VTBStringUtils.save(mContext, output)) {
                                            FileUtils.handleSavedFile(mContext, output);
                                            finish();
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onProgress(int progress, int maxProgress) {
                                ThreadUtils.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        builder.setProgress(progress);
                                    }
                                });
                            }

                            @Override
                            public void onMsg(@NonNull String msg) {

                            }
                        });
                    }

                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // The dialog is shown on subscribe, before the io work starts. It is
                        // dismissed from onEnd, or from onError if the export step throws.
                        dialog.show();
                    }

                    @Override
                    public void onNext(@NonNull Integer integer) {

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        dialog.dismiss();
                        ToastUtils.show("保存失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        // Each tap swaps 1 and -1: from 1 the preview flips to -1, and a second tap restores 1.
        // setScaleX mirrors the view about its centre, separately from the fitting matrix set
        // through setTransform.
        if (id == R.id.iv_hflip) {
            if (scaleX != -1) {
                scaleX = -1;
                ToastUtils.show("开启镜像");
            } else {
                scaleX = 1;
                ToastUtils.show("关闭镜像");
            }
            binding.textureView.setScaleX(scaleX);

        } else if (id == R.id.iv_title_right) {
            // Saving goes through the CoreManager check, so the export only runs when its callback
            // fires.
            CoreManager.getInstance().check(this, new CoreManager.Callback() {
                @Override
                public void onPass() {
                    mirror();
                }
            });
        }
    }

    /**
     * Both PlayerListener callbacks are empty, so position and buffer updates are ignored on this
     * screen.
     */
    @Override
    public void onFirstTimeUpdate(long position, long duration) {

    }

    @Override
    public void onProgressUpdate(long position, long duration, long totalBufferSize) {

    }

    /**
     * Launch entry point; the path is stored under the videoPath extra that initView reads back.
     */
    public static void startActivity(Context context, String path) {
        Intent intent = new Intent(context, MirrorActivity.class);
        intent.putExtra("videoPath", path);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_mirror);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is null if initView never ran, so release is guarded.
        if (mVideoPlayer != null) {
            mVideoPlayer.release();
        }
    }

    /**
     * Fits the video inside the view without distortion. The first preScale undoes the
     * TextureView's stretch to the view size, one uniform scale from the smaller ratio then fits
     * the frame, and a translation centres it. Example: view 1080x1920 and video 1920x1080 give
     * scaleX 0.5625 below scaleY 1.778, so the frame becomes 1080x607.5 and moves down by
     * (1920-607.5)/2 = 656.25.
     */
    private void stretching(float screenWidth, float screenHeight) {
        Matrix matrix = new Matrix();
        float videoWidth = mVideoWidth;
        float videoHeight = mVideoHeight;
        // These local scaleX and scaleY are fit ratios and shadow the mirror field of the same
        // name.
        float scaleX = screenWidth / videoWidth;
        float scaleY = screenHeight / videoHeight;
        matrix.preScale(videoWidth / screenWidth, videoHeight / screenHeight);
        Log.d("mat", matrix.toString());
        if (scaleX >= scaleY) {
            matrix.preScale(scaleY, scaleY);
            float deltaX = (screenWidth - videoWidth * scaleY) / 2;
            matrix.postTranslate(deltaX, 0);
        } else {
            matrix.preScale(scaleX, scaleX);
            float deltaY = (screenHeight - videoHeight * scaleX) / 2;
            matrix.postTranslate(0, deltaY);
        }
        binding.textureView.setTransform(matrix);
        binding.textureView.postInvalidate();
    }
}
