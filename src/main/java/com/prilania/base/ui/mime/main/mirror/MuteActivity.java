/*
 * Previews a video from the launching intent and exports a copy with its audio stream dropped,
 * using FFmpeg. The toggle button only sets a flag, and the preview keeps playing unchanged.
 * Saving goes through CoreManager's check; mute() then pauses playback and runs the command on an
 * io thread while callbacks update a progress dialog on the main thread. The output is saved and
 * the screen closed from FFmpeg's end callback.
 */
package com.prilania.base.ui.mime.main.mirror;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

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
import com.prilania.base.databinding.ActivityMuteBinding;
import com.prilania.base.utils.VTBStringUtils;
import com.prilania.base.utils.VTBTimeUtils;
import com.wpfltspbv.qgsp.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;

/**
 * <p>视频静音</p>
 */
public class MuteActivity extends WrapperBaseActivity<ActivityMuteBinding, BasePresenter> {

    private VideoPlayer mVideoPlayer;
    /**
     * The mute flag: 1 means off and -1 means on. Unlike the mirror screen, it never changes the
     * preview, which keeps playing with sound.
     */
    private int audio_mute = 1;
    private String input;
    private FFmepgProgressDialog dialog;
    private FFmepgProgressDialog.Builder builder;

    @Override
    public void initView() {
        initToolBar("视频静音");
        setToolBarBg(null);
        getTopicTitle().setTextColor(Color.BLACK);
        getImageViewLeft().setImageResource(R.mipmap.ic_back);
        getRightImageRight().setImageResource(R.mipmap.ic_save);
        showRightImage();
        setRightImageOnClickListener();

        // Read with the same videoPath key that startActivity writes.
        input = getIntent().getStringExtra("videoPath");
        // One dialog serves every save on this screen; the builder is kept because the export
        // callbacks set the title and progress through it.
        builder = new FFmepgProgressDialog.Builder(mContext);
        dialog = builder.create();
        initVideo();
    }

    private void initVideo() {
        mVideoPlayer = new VideoPlayer(this);
        // The PlayerView renders and scales the video itself, so this screen needs no layout
        // listener or transform matrix; setUseController(false) hides its playback controls.
        binding.playerView.setPlayer(mVideoPlayer.getPlayer());
        mVideoPlayer.prepare(this, input);
        binding.playerView.setUseController(false);
        mVideoPlayer.setPlayWhenReady(true);
    }

    private void mute() {
        // With the flag off the export would only copy the video unchanged, so saving is refused
        // until mute is switched on.
        if (audio_mute == 1) {
            ToastUtils.show("请打开视频静音");
            return;
        }
        // The preview is paused before the export starts.
        mVideoPlayer.setPlayWhenReady(false);
        FFmpegHandler ffmpegHandler = new FFmpegHandler(new Handler());
        // doOnNext runs on an io thread through subscribeOn; anything it throws is delivered to
        // onError on the main thread through observeOn.
        Observable.just(1)
                .doOnNext(integer -> {
                    // Shares the videoEd/upend output folder with the mirror screen; files differ
                    // by their fixed prefix and the current date from VTBTimeUtils.
                    String dir = FileUtils.getFilePath(mContext, "videoEd" + File.separator + "upend");
                    if (!new File(dir).exists()) {
                        new File(dir).mkdirs();
                    }
                    final String output = dir
                            + File.separator
                            + "视频静音"
                            + VTBTimeUtils.getNowDate()
                            + ".mp4";
                    // -c copy copies the remaining streams without re-encoding and -an drops the
                    // audio, so picture quality is kept and no frames are re-encoded.
                    String cmd = "ffmpeg -i %s -c copy -an %s";
                    String[] cmds = VTBStringUtils.getFFmpegCmd(cmd, input, output);
                    if (ffmpegHandler != null && cmds != null) {
                        // Each callback posts its work with runOnUiThread so the dialog and
                        // builder are touched on the main thread.
                        ffmpegHandler.executeSync(cmds, new OnHandleListener() {
                            @Override
                            public void onBegin() {
                                ThreadUtils.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        builder.setTitle("正在视频静音");
                                    }
                                });
                            }

                            @Override
                            public void onEnd(int result, @NonNull String msg) {
                                ThreadUtils.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        dialog.dismiss();
                                        // The screen finishes only when save reports true;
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
                        // The progress dialog opens on subscribe and closes in onEnd, or in onError.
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
        // The button reuses the iv_hflip id; each tap swaps the flag between 1 and -1 and shows a
        // toast, without touching the player.
        if (id == R.id.iv_hflip) {
            if (audio_mute != -1) {
                audio_mute = -1;
                ToastUtils.show("开启静音");
            } else {
                audio_mute = 1;
                ToastUtils.show("关闭静音");
            }

        } else if (id == R.id.iv_title_right) {
            // The export starts only from CoreManager's onPass callback.
            CoreManager.getInstance().check(this, new CoreManager.Callback() {
                @Override
                public void onPass() {
                    mute();
                }
            });
        }
    }

    /**
     * The path travels in the videoPath extra that initView reads.
     */
    public static void startActivity(Context context, String path) {
        Intent intent = new Intent(context, MuteActivity.class);
        intent.putExtra("videoPath", path);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_mute);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is null if initView never ran, hence the guard before release.
        if (mVideoPlayer != null) {
            mVideoPlayer.release();
        }
    }
}
