/*
 * Previews a video and, on the save action, writes a reversed copy of it with FFmpeg, optionally
 * reversing the audio as well. initView reads the "videoPath" extra, creates the progress dialog
 * once and prepares the preview player. Clicks go through onClickCallback, which flips the two
 * reversal switches or starts upend. upend picks a command from the switches, shows the dialog,
 * and runs FFmpeg synchronously on an RxJava io thread. FFmpeg callbacks post title, progress and
 * the final save back to the UI thread; the player is released in onDestroy.
 */
package com.prilania.base.ui.mime.main.upend;

import android.annotation.SuppressLint;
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
import com.brarefen.common.base.WrapperBaseActivity;
import com.brarefen.common.base.BasePresenter;
import com.brarefen.common.utils.ToastUtils;
import com.brarefen.common.utils.FileUtils;
import com.prilania.base.common.video.player.VideoPlayer;
import com.prilania.base.databinding.ActivityUpendBinding;
import com.prilania.base.utils.VTBStringUtils;
import com.prilania.base.utils.VTBTimeUtils;
import com.wpfltspbv.qgsp.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;

public class UpendActivity extends WrapperBaseActivity<ActivityUpendBinding, BasePresenter> {

    /**
     * Picks the FFmpeg command template and is recomputed by upend from audio_upend before every
     * run: 1 reverses only the video and drops the audio track with -an, 3 reverses both with
     * reverse and areverse.
     */
    private int mode = 1;
    private int video_upend = 1; //1 不倒序 -1 倒序
    private int audio_upend = 1; //1 不倒序 -1 倒序
    private VideoPlayer mVideoPlayer;
    private boolean isVideoPlaying;
    private String input;

    /**
     * Title and progress updates go through the builder, while show and dismiss go through the
     * dialog it created in initView; both are reused for every save.
     */
    private FFmepgProgressDialog.Builder builder;
    private FFmepgProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_upend);
    }

    /**
     * initView must have set input before this runs; the built-in controller is hidden, so
     * playback is driven only by the iv_play button through playPause.
     */
    private void initVideo() {
        mVideoPlayer = new VideoPlayer(this);
        binding.playerView.setPlayer(mVideoPlayer.getPlayer());
        mVideoPlayer.prepare(this, input);
        binding.playerView.setUseController(false);
    }

    /**
     * The player state is read before toggling: if it is playing, setPlayWhenReady receives false
     * and the play icon is shown; otherwise it seeks to the current position, receives true and
     * the pause icon is shown.
     */
    private void playPause() {
        isVideoPlaying = !mVideoPlayer.isPlaying();
        if (mVideoPlayer.isPlaying()) {
            mVideoPlayer.setPlayWhenReady(!mVideoPlayer.isPlaying());
            binding.ivPlay.setImageResource(R.mipmap.icon_play_play);
        } else {
            mVideoPlayer.seekTo(mVideoPlayer.getPlayer().getCurrentPosition());
            mVideoPlayer.setPlayWhenReady(!mVideoPlayer.isPlaying());
            binding.ivPlay.setImageResource(R.mipmap.icon_play_pause);
        }
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        initToolBar("视频倒放");
        setToolBarBg(null);
        getTopicTitle().setTextColor(Color.BLACK);
        getImageViewLeft().setImageResource(R.mipmap.ic_back);
        getRightImageRight().setImageResource(R.mipmap.ic_save);
        showRightImage();
        setRightImageOnClickListener();

        // startActivity always supplies this extra; the value is both the preview source and the
        // FFmpeg input.
        input = getIntent().getStringExtra("videoPath");

        // Created once here rather than per save, so repeated saves show and dismiss the same
        // dialog.
        builder = new FFmepgProgressDialog.Builder(mContext);
        dialog = builder.create();

        initVideo();
    }

    @SuppressLint("CheckResult")
    private void upend() {
        // Video reversal is required: with only the audio switch on, the save is refused with a
        // toast and nothing runs.
        if (video_upend == 1) {
            ToastUtils.show("请打开视频倒放");
            return;
        }

        // Example: both switches on gives audio_upend -1, so mode becomes 3 and audio is reversed
        // too; video switch only gives mode 1, whose command drops the audio.
        if (audio_upend == 1) {
            mode = 1;
        } else {
            mode = 3;
        }

        // The preview is paused so it does not keep playing while the file is encoded.
        mVideoPlayer.setPlayWhenReady(false);
        // upend is reached from a click, so this Handler is constructed on the main thread.
        FFmpegHandler ffmpegHandler = new FFmpegHandler(new Handler());
        // just(1) only carries one item, so the doOnNext body runs on the io thread chosen by
        // subscribeOn while the observer methods run on the main thread.
        Observable.just(1)
                .doOnNext(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        // Output folder videoEd/upend under the app file path; mkdirs also creates
                        // any missing parent folders.
                        String dir = FileUtils.getFilePath(mContext,"videoEd" + File.separator + "upend");
                        //创建文件夹
                        if (!new File(dir).exists()) {
                            new File(dir).mkdirs();
                        }

                        // The current date string from VTBTimeUtils.getNowDate is appended so
                        // successive saves get different file names.
                        String output = dir + File.separator + "视频倒放" + VTBTimeUtils.getNowDate() + ".mp4";

                        // getFFmpegCmd fills the two %s placeholders with input and output in that
                        // order; a null result means FFmpeg is not started.
                        String[] cmd = VTBStringUtils.getFFmpegCmd(mode == 1 ? "ffmpeg -i %s -vf reverse -an -preset superfast %s" :
                                mode == 2 ? "ffmpeg -y -threads 5 -i %s -filter_complex [0:v]reverse[v] -map [v] -preset superfast %s" :
                                        "ffmpeg -y -threads 5 -i %s -vf reverse -af areverse -preset superfast %s", input, output);
                        if (ffmpegHandler != null && cmd != null) {
                            // executeSync blocks this io thread until FFmpeg ends, and its
                            // callbacks are not on the UI thread, so every view or dialog change
                            // below is posted through ThreadUtils.runOnUiThread.
                            ffmpegHandler.executeSync(cmd, new OnHandleListener() {
                                @Override
                                public void onBegin() {
                                    ThreadUtils.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            builder.setTitle("正在视频倒放");
                                        }
                                    });
                                }

                                @Override
                                public void onMsg(@NonNull String msg) {

                                }

                                @Override
                                public void onProgress(int progress, int max) {
                                    ThreadUtils.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            builder.setProgress(progress);
                                        }
                                    });
                                }

                                @Override
                                public void onEnd(int result, @NonNull String msg) {
                                    ThreadUtils.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The dialog is closed whatever the result; the screen
                                            // finishes only when VTBStringUtils.save succeeds,
                                            // otherwise it stays open for another try.
                                            dialog.dismiss();
                                            if (VTBStringUtils.save(mContext,output)) {
                                                FileUtils.handleSavedFile(mContext, output);
                                                finish();
                                            }
                                        }
                                    });
                                }
                            });
                        }

                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Runs on the subscribing (main) thread before the io work starts, so the
                        // dialog is visible for the whole encode.
                        dialog.show();
                    }

                    @Override
                    public void onNext(@NonNull Integer integer) {

                    }

                    // Errors thrown by the command step end up here and close the dialog, so it
                    // does not stay open if the work fails before onEnd.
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
    public void onClickCallback(View view) {
        // Each switch toggles its flag between 1 and -1 and toasts the new state; nothing is
        // encoded until the save id arrives.
        switch (view.getId()) {
            case R.id.iv_play:
                playPause();
                break;
            case R.id.st_video_upend:
                if (video_upend == -1) {
                    video_upend = 1;
                    ToastUtils.show("关闭视频倒放");
                } else {
                    video_upend = -1;
                    ToastUtils.show("开启视频倒放");
                }
                break;
            case R.id.st_audio_upend:
                if (audio_upend == -1) {
                    audio_upend = 1;
                    ToastUtils.show("关闭音频倒放");
                } else {
                    audio_upend = -1;
                    ToastUtils.show("开启音频倒放");
                }
                break;
            // The toolbar's right image set up in initView carries this id and starts the save.
            case R.id.iv_title_right:
                upend();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when the screen is destroyed before initView created the player.
        if(mVideoPlayer!=null){
            mVideoPlayer.release();
        }
    }

    /**
     * Puts the path under "videoPath", the key initView reads.
     */
    public static void startActivity(Context mContext, String videoPath) {
        Intent intent = new Intent(mContext, UpendActivity.class);
        intent.putExtra("videoPath", videoPath);
        mContext.startActivity(intent);
    }

}
