/*
 * Lets the user mark a rectangle over a playing video and writes that region to a new MP4 with
 * ffmpeg. startActivity passes the source path as the "path" extra; initView reads it, and
 * initPlayer then prepares playback and gives the crop view the video's size and rotation. The
 * radio group sets the crop view's aspect ratio. Once CoreManager's check passes, the save image
 * runs cutVideo, which builds the crop command from the view's rect and runs it on an io thread
 * while a progress dialog tracks it. The player is released in onDestroy.
 */
package com.prilania.base.ui.mime.main.crop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ThreadUtils;
import com.frank.ffmpeg.dialog.FFmepgProgressDialog;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.brarefen.basecore.CoreManager;
import com.brarefen.common.base.WrapperBaseActivity;
import com.brarefen.common.base.BasePresenter;
import com.brarefen.common.utils.FileUtils;
import com.brarefen.common.utils.ToastUtils;
import com.prilania.base.common.video.player.VideoPlayer;
import com.prilania.base.databinding.ActivityCropSizeBinding;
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

import wseemann.media.FFmpegMediaMetadataRetriever;

public class CropSizeActivity extends WrapperBaseActivity<ActivityCropSizeBinding, BasePresenter> {
    /**
     * Shared by the crop view and the play button.
     */
    private VideoPlayer mVideoPlayer;
    private boolean isVideoPlaying;
    /**
     * inputPath holds the "path" extra; outPath is assigned on the io thread for each crop and
     * read back on the main thread when ffmpeg ends.
     */
    private String inputPath, outPath;

    public static void startActivity(Context context, String path) {
        Intent intent = new Intent(context, CropSizeActivity.class);
        intent.putExtra("path", path);
        context.startActivity(intent);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        // r1 frees the crop rect to any shape; every other button fixes its ratio to the two
        // numbers given, so r3 and r4 use the same pair in opposite order, as do r5 and r6.
        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.r1:
                        binding.mCropVideoView.setFixedAspectRatio(false);
                        break;
                    case R.id.r2:
                        binding.mCropVideoView.setFixedAspectRatio(true);
                        binding.mCropVideoView.setAspectRatio(1, 1);
                        break;
                    case R.id.r3:
                        binding.mCropVideoView.setFixedAspectRatio(true);
                        binding.mCropVideoView.setAspectRatio(3, 4);
                        break;
                    case R.id.r4:
                        binding.mCropVideoView.setFixedAspectRatio(true);
                        binding.mCropVideoView.setAspectRatio(4, 3);
                        break;
                    case R.id.r5:
                        binding.mCropVideoView.setFixedAspectRatio(true);
                        binding.mCropVideoView.setAspectRatio(9, 16);
                        break;
                    case R.id.r6:
                        binding.mCropVideoView.setFixedAspectRatio(true);
                        binding.mCropVideoView.setAspectRatio(16, 9);
                        break;

                }
            }
        });

    }

    @Override
    public void initView() {
        initToolBar("视频裁剪");
        setToolBarBg(null);
        getTopicTitle().setTextColor(Color.BLACK);
        getImageViewLeft().setImageResource(R.mipmap.ic_back);
        getRightImageRight().setImageResource(R.mipmap.ic_save);
        showRightImage();
        setRightImageOnClickListener();
        // Built once and reused by every cutVideo call; the title and progress updates go through
        // this same builder.
        builder = new FFmepgProgressDialog.Builder(mContext);
        dialog = builder.create();
        // Must be read before initPlayer, which needs it; a missing extra reaches new File(null),
        // which throws a NullPointerException.
        inputPath = getIntent().getStringExtra("path");
        initPlayer(inputPath);
    }

    private FFmepgProgressDialog.Builder builder;
    private FFmepgProgressDialog dialog;

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.mIvPlay:
                playPause();
                break;
            case R.id.iv_title_right:
                // cutVideo runs only from CoreManager's onPass callback.
                CoreManager.getInstance().check(this, new CoreManager.Callback() {
                    @Override
                    public void onPass() {
                        cutVideo();

                    }
                });
                break;
        }
    }

    private void cutVideo() {
        // Pauses the preview before the crop starts; nothing in cutVideo resumes it.
        mVideoPlayer.setPlayWhenReady(false);
        // Output goes in a cropVideo folder under videoEd in the path FileUtils returns; mkdirs
        // also creates any missing parent folders.
        String cropDir = FileUtils.getFilePath(mContext, "videoEd" + File.separator + "cropVideo");
        if (!new File(cropDir).exists()) {
            new File(cropDir).mkdirs();
        }
        // new Handler() binds to the looper of whichever thread calls cutVideo, because it is
        // created here and not inside the io work below.
        ffmpegHandler = new FFmpegHandler(new Handler());
        // The emitted 1 only carries the work: doOnNext runs the whole ffmpeg job on an io thread,
        // and onNext ignores the value.
        Observable.just(1)
                .doOnNext(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        outPath = cropDir + File.separator + "区域裁剪" + VTBTimeUtils.getNowDate() + ".mp4";
                        Rect rect = binding.mCropVideoView.getCropRect();
                        // The crop filter takes width:height:x:y, so the rect's width and height
                        // are passed first and left and top as the origin; e.g. a rect
                        // (10, 20, 300, 400) yields crop=290:380:10:20. exact=0 lets ffmpeg
                        // round the values.
                        String[] ffmpegCmd = VTBStringUtils.getFFmpegCmd("ffmpeg -i %s -strict -2 -vf crop=%d:%d:%d:%d:exact=0 %s", inputPath, rect.width(), rect.height(), rect.left, rect.top, outPath);
                        Log.e("-------", "ffmpeg -i %s -strict -2 -vf crop=%d:%d:%d:%d:exact=0 %s");
                        if (ffmpegHandler != null && ffmpegCmd != null) {
                            // Each listener callback posts its view changes through
                            // ThreadUtils.runOnUiThread, so they touch views on the main thread
                            // whatever thread invokes them.
                            ffmpegHandler.executeSync(ffmpegCmd, new OnHandleListener() {
                                @Override
                                public void onBegin() {
                                    ThreadUtils.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            builder.setTitle("正在裁剪");
                                        }
                                    });
                                }

                                @Override
                                public void onMsg(@NonNull String msg) {

                                }

                                @Override
                                public void onEnd(int resultCode, @NonNull String resultMsg) {
                                    ThreadUtils.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            dialog.dismiss();
                                            if (VTBStringUtils.save(mContext, outPath)) {
                                                FileUtils.handleSavedFile(mContext, outPath);
                                                finish();
                                            }
                                        }
                                    });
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
                            });
                        }
                    }
                })
                .subscribeOn(Schedulers.io()) // 启动切换到子线程
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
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

    private FFmpegHandler ffmpegHandler;

    /**
     * For a 1920x1080 file tagged with rotate 90, the crop view receives 1920, 1080 and 90 as
     * read; width and height are not swapped here.
     */
    private void fetchVideoInfo(String path) {
        FFmpegMediaMetadataRetriever retriever = new FFmpegMediaMetadataRetriever();
        retriever.setDataSource(new File(path).getAbsolutePath());
        // Integer.valueOf throws if a size is absent and null is returned; a file with no
        // "rotate" tag is not rotated.
        int videoWidth = Integer.valueOf(retriever.extractMetadata("video_width"));
        int videoHeight = Integer.valueOf(retriever.extractMetadata("video_height"));
        String rotationValue = retriever.extractMetadata("rotate");
        retriever.release();
        int rotation = rotationValue == null ? 0 : Integer.valueOf(rotationValue);
        binding.mCropVideoView.setVideoInfo(videoWidth, videoHeight, rotation);
    }

    private void initPlayer(String path) {
        // A missing file reports RESULT_CANCELED and finishes before any player is created.
        if (!new File(path).exists()) {
            Toast.makeText(this, "File doesn't exists", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        mVideoPlayer = new VideoPlayer(this);
        // The crop view gets the same underlying player that the play button controls, so both act
        // on one playback.
        binding.mCropVideoView.setPlayer(mVideoPlayer.getPlayer());
        mVideoPlayer.prepare(this, path);
        //set crop video info
        fetchVideoInfo(path);
    }

    private void playPause() {
        isVideoPlaying = !mVideoPlayer.isPlaying();
        // In the playing branch !isPlaying() is false, so playback pauses and the play icon is
        // shown. In the other branch it is true, so the player seeks to its current position,
        // resumes and shows the pause icon.
        if (mVideoPlayer.isPlaying()) {
            mVideoPlayer.setPlayWhenReady(!mVideoPlayer.isPlaying());
            binding.mIvPlay.setImageResource(R.mipmap.icon_play_play);
        } else {
            mVideoPlayer.seekTo(mVideoPlayer.getPlayer().getCurrentPosition());
            mVideoPlayer.setPlayWhenReady(!mVideoPlayer.isPlaying());
            binding.mIvPlay.setImageResource(R.mipmap.icon_play_pause);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the layout whose views binding exposes, such as mCropVideoView, radioGroup and
        // mIvPlay.
        setDataBindingLayout(R.layout.activity_crop_size);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mVideoPlayer is still null when initPlayer finished early for a missing file.
        if (mVideoPlayer != null) {
            mVideoPlayer.release();
        }
    }
}
