/*
 * Plays a video in a loop on a GL surface while the user draws over it, then burns the drawing
 * into a new video file with FFmpeg. The player is created only once the surface texture is ready.
 * When it is prepared, the surface is resized to fit the container at the video's aspect ratio,
 * and the ratio from view pixels to video pixels is recorded. Saving snapshots the drawing layer,
 * scales it by those ratios to the video's size and writes it as a PNG. An FFmpeg overlay command
 * then runs on an IO thread and reports progress to a dialog. On success the result is handed to
 * the file utilities and the screen closes.
 */
package com.prilania.base.ui.mime.main.draw;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.frank.ffmpeg.dialog.FFmepgProgressDialog;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.skydoves.colorpickerview.ColorEnvelope;
import com.skydoves.colorpickerview.ColorPickerDialog;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;
import com.brarefen.basecore.CoreManager;
import com.brarefen.common.base.BasePresenter;
import com.brarefen.common.base.WrapperBaseActivity;
import com.brarefen.common.utils.FileUtils;
import com.brarefen.common.utils.ToastUtils;
import com.prilania.base.databinding.ActivityDoodleBinding;
import com.prilania.base.utils.VTBStringUtils;
import com.prilania.base.utils.VTBTimeUtils;
import com.wpfltspbv.qgsp.R;
import com.xw.repo.BubbleSeekBar;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;

import wseemann.media.FFmpegMediaMetadataRetriever;

public class DoodleActivity extends WrapperBaseActivity<ActivityDoodleBinding, BasePresenter> {

    /**
     * Created in initMediaPlayer and released and nulled in onDestroy. The playback helpers check
     * it for null, so taps before the texture is ready do nothing.
     */
    private MediaPlayer mMediaPlayer;

    /**
     * Both ratios are video pixels per displayed pixel, set in onPrepared and used in addTags to
     * scale the drawing snapshot up to the video's resolution.
     */
    private float widthRatio;//宽比例
    private float heightRatio;//长比例

    /**
     * A new handler is made on each save. The dialog is built once from builder, and builder is
     * kept so the FFmpeg callbacks can change the title and progress.
     */
    private FFmpegHandler ffmpegHandler;
    private FFmepgProgressDialog dialog;
    private FFmepgProgressDialog.Builder builder;
    private String mVideoPath;

    public static void startActivity(Context context, String videoPath) {
        Intent intent = new Intent(context, DoodleActivity.class);
        // The extra key must match what initView reads into mVideoPath.
        intent.putExtra("videoPath", videoPath);
        context.startActivity(intent);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);

        binding.seekbar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress,
                                          float progressFloat, boolean fromUser) {
                // The seek bar's integer progress is used directly as the pen stroke width.
                binding.tvVideo.setStrokeWidth(progress);
            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {

            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }
        });
    }

    @Override
    public void initView() {
        initToolBar("视频涂鸦");
        setToolBarBg(null);
        getTopicTitle().setTextColor(Color.BLACK);
        getImageViewLeft().setImageResource(R.mipmap.ic_back);
        getRightImageRight().setImageResource(R.mipmap.ic_save);
        showRightImage();
        setRightImageOnClickListener();

        // This must be read before the texture listener below fires, because initMediaPlayer opens
        // this path.
        mVideoPath = getIntent().getStringExtra("videoPath");

        binding.tvVideo.setNewPaintColor(Color.WHITE);
        binding.tvVideo.setDrawMode(true);

        builder = new FFmepgProgressDialog.Builder(mContext);
        dialog = builder.create();

        // A MediaPlayer needs a Surface to render into, so it is created only after the GL view
        // reports its SurfaceTexture.
        binding.glsurfaceview.setOnTextureReadyListener((SurfaceTexture surface) -> initMediaPlayer(surface));

        CoreManager.getInstance().attach(this);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // In this layout iv_back undoes the last stroke on the drawing view; the toolbar's
                // own back icon is separate.
                binding.tvVideo.undo();
                break;
            case R.id.iv_play:
                playPause();
                break;
            case R.id.cl_color:
                new ColorPickerDialog.Builder(mContext, R.style.MyDialog)
                        .setTitle("画笔颜色")
                        .setPreferenceName("")
                        .setPositiveButton(getString(R.string.ido), new ColorEnvelopeListener() {
                            @Override
                            public void onColorSelected(ColorEnvelope envelope, boolean fromUser) {
                                // The chosen colour goes both to the pen and to the swatch view,
                                // so the swatch always shows the current pen colour.
                                binding.tvVideo.setNewPaintColor(envelope.getColor());
                                binding.view.setBackgroundColor(envelope.getColor());
                            }
                        })
                        .setNegativeButton(getString(R.string.inotdo),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                })
                        .attachAlphaSlideBar(true)
                        .attachBrightnessSlideBar(true)
                        .setBottomSpace(12)
                        .show();
                break;
            case R.id.iv_title_right:
                CoreManager.getInstance().check(this, new CoreManager.Callback() {
                    @Override
                    public void onPass() {
                        // addTags runs only from onPass of CoreManager.check.
                        addTags();
                    }
                });
                break;
        }
    }


    private void addTags() {
        ffmpegHandler = new FFmpegHandler(new Handler());
        // Observable.just(1) only carries the work. doOnNext runs on the IO scheduler, while
        // onSubscribe runs on the subscribing thread and shows the dialog first. Any exception
        // thrown inside doOnNext ends up in onError on the main thread, which closes the dialog
        // and shows a toast.
        Observable.just(1).doOnNext(new Consumer<Integer>() {
            @Override
            public void accept(final Integer integer) throws Exception {

                String saveDit = FileUtils.getFilePath(DoodleActivity.this.mContext, "videoEd" + File.separator + "tagVideo");
                if (!new File(saveDit).exists()) {
                    new File(saveDit).mkdirs();
                }
                // A timestamp name keeps each save's overlay PNG separate.
                String picPath = saveDit + File.separator + System.currentTimeMillis() + ".png";//贴图

                //涂鸦图片和视频画面大小保持一致
                Bitmap bitmap = VTBStringUtils.small(ConvertUtils.view2Bitmap(binding.rlTuya),heightRatio,widthRatio);
                ImageUtils.save(bitmap, picPath, Bitmap.CompressFormat.PNG);


                String tagVideoPath = saveDit + File.separator + "视频涂鸦" + VTBTimeUtils.getNowDate() + ".mp4";//贴图视频
                // The %s slots are filled in order with the source video, the PNG and the output
                // path. -y overwrites an existing output file.
                final String[] cmd = VTBStringUtils.getFFmpegCmd(
                        "ffmpeg -y -threads 5 -i %s -i %s -filter_complex overlay=0:0 -preset superfast %s",
                        mVideoPath, picPath, tagVideoPath);

                Log.e("-------", "ffmpeg -y -threads 5 -i %s -i %s -filter_complex overlay=0:0 -preset superfast %s");

                if (ffmpegHandler != null && cmd != null) {
                    // executeSync blocks this IO thread until FFmpeg finishes. Every callback hops
                    // to the UI thread because it touches the dialog or its builder.
                    ffmpegHandler.executeSync(cmd, new OnHandleListener() {
                        @Override
                        public void onBegin() {
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    builder.setTitle("正在添加涂鸦");
                                }
                            });

                        }

                        @Override
                        public void onEnd(int resultCode, @NonNull String resultMsg) {
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dialog.dismiss();
                                    // The screen closes only when VTBStringUtils.save returns
                                    // true; otherwise it stays open with the drawing intact.
                                    if (VTBStringUtils.save(mContext, tagVideoPath)) {
                                        FileUtils.handleSavedFile(DoodleActivity.this.mContext, tagVideoPath);
                                        finish();
                                    }
                                }
                            });
                        }

                        @Override
                        public void onProgress(final int progress, final int duration) {
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    builder.setProgress(progress);
                                }
                            });
                        }

                        @Override
                        public void onMsg(@NonNull String message) {
                        }
                    });
                }
            }
        }).subscribeOn(Schedulers.io())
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


    /**
     * The playback surface is built from the SurfaceTexture, and the video's size is read from its
     * metadata. The player is then prepared synchronously and started. If anything in this block
     * throws, including Integer.valueOf on a missing width or height, the catch only prints the
     * trace, and the ratios keep their old values.
     */
    private void initMediaPlayer(SurfaceTexture surface) {
        mMediaPlayer = new MediaPlayer();
        try {
            mMediaPlayer.setDataSource(mVideoPath);
            Surface surface1 = new Surface(surface);
            mMediaPlayer.setSurface(surface1);
            surface1.release();
            //获取视频信息
            FFmpegMediaMetadataRetriever retriever = new FFmpegMediaMetadataRetriever();
            retriever.setDataSource(new File(mVideoPath).getAbsolutePath());
            // The metadata dimensions, not getVideoWidth, are the ones the ratios are based on.
            int videoWidthMeta = Integer.valueOf(retriever.extractMetadata("video_width"));
            int videoHeightMeta = Integer.valueOf(retriever.extractMetadata("video_height"));
            retriever.release();

            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    ViewGroup.LayoutParams lp = binding.glsurfaceview.getLayoutParams();
                    // Looping lets the user keep drawing over a short clip.
                    mp.setLooping(true);
                    int videoWidth = mp.getVideoWidth();
                    int videoHeight = mp.getVideoHeight();
                    float videoProportion = (float) videoWidth / videoHeight;
                    int screenWidth = binding.layoutSurfaceView.getWidth();
                    int screenHeight = binding.layoutSurfaceView.getHeight();
                    float screenProportion = (float) screenWidth / screenHeight;
                    // This fits the video inside layoutSurfaceView without distortion. Example: a
                    // 1080x1500 container and a 1920x1080 video give 1.78 against 0.72, so the
                    // width is pinned to 1080 and the height becomes (int)(1080 / 1.78) = 607. A
                    // taller video pins the height instead.
                    if (videoProportion > screenProportion) {
                        lp.width = screenWidth;
                        lp.height = (int) (screenWidth / videoProportion);
                    } else {
                        lp.width = (int) (videoProportion * screenHeight);
                        lp.height = screenHeight;
                    }

                    widthRatio = videoWidthMeta / (lp.width * 1.0f);
                    heightRatio = videoHeightMeta / (lp.height * 1.0f);

                    binding.glsurfaceview.setLayoutParams(lp);
                    Log.e("videoView", "videoWidth:" + videoWidth + ", videoHeight:" + videoHeight);

                    mp.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                        @Override
                        public void onSeekComplete(MediaPlayer mp) {
                            // Playback resumes after any seek completes.
                            videoStart();
                        }
                    });
                }
            });
            // prepare() blocks until the source is ready, so start can follow straight away.
            mMediaPlayer.prepare();
            videoStart();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void playPause() {
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                videoPause();
            } else {
                videoStart();
            }
        }
    }

    private void videoStart() {
        if (mMediaPlayer != null) {
            mMediaPlayer.start();
            // The button icon is set only after start or pause has been applied, so it tracks the
            // player's real state.
            binding.ivPlay.setImageResource(R.mipmap.icon_play_pause);
        }
    }

    private void videoPause() {
        // The isPlaying check keeps a second pause from reaching the player and swapping the icon.
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            binding.ivPlay.setImageResource(R.mipmap.icon_play_play);
            mMediaPlayer.pause();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_doodle);
    }

    @Override
    protected void onDestroy() {
        // Releasing and nulling the player here makes any later play or pause call a no-op.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        super.onDestroy();
    }
}
