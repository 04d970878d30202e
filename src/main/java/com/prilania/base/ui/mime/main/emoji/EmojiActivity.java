/*
 * Plays a chosen video in a loop on a texture view and lets the user place draggable sticker
 * images on an overlay layer, then burns that layer into the video with FFmpeg. initView reads the
 * video path from the intent, builds the sticker grid and the progress dialog, and waits for the
 * texture to be ready before creating the MediaPlayer. When the player is prepared, the preview is
 * fitted into its container and the ratio between the real video size and the preview size is
 * recorded. On save, addTags captures the overlay, scales it by those ratios into a PNG, runs an
 * overlay command off the main thread and saves the result.
 */
package com.prilania.base.ui.mime.main.emoji;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.example.videoedit.view.TouchView;
import com.frank.ffmpeg.dialog.FFmepgProgressDialog;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.brarefen.common.base.WrapperBaseActivity;
import com.brarefen.common.base.BasePresenter;
import com.brarefen.common.utils.FileUtils;
import com.brarefen.common.utils.ToastUtils;
import com.prilania.base.databinding.ActivityEmojiBinding;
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

public class EmojiActivity extends WrapperBaseActivity<ActivityEmojiBinding, BasePresenter> {


    /**
     * Comes from the "videoPath" intent extra and serves as both the player's data source and the
     * first FFmpeg input.
     */
    private String mVideoPath;
    private MediaPlayer mMediaPlayer;
    private FFmpegHandler ffmpegHandler;

    /**
     * The builder is kept as well as the dialog because FFmpeg callbacks update the title and
     * progress through the builder while the dialog is shown.
     */
    private FFmepgProgressDialog.Builder builder;
    private FFmepgProgressDialog dialog;

    /**
     * Video pixel size divided by preview size, set in onPrepared; both stay 0 until the player
     * has been prepared.
     */
    private float heightRatio;
    private float widthRatio;

    /**
     * Twenty-four stickers, laid out by initExpression five per row, so the last of five rows
     * holds four.
     */
    private int[] expressions = {
            R.mipmap.ic_sy1, R.mipmap.ic_sy2, R.mipmap.ic_sy3, R.mipmap.ic_sy4,
            R.mipmap.ic_sy5, R.mipmap.ic_sy6, R.mipmap.ic_sy7, R.mipmap.ic_sy8,
            R.mipmap.sticker, R.mipmap.sticker1, R.mipmap.sticker2, R.mipmap.sticker3,
            R.mipmap.sticker4, R.mipmap.sticker5, R.mipmap.sticker6, R.mipmap.sticker7,
            R.mipmap.sticker8, R.mipmap.sticker9, R.mipmap.sticker10, R.mipmap.sticker11,
            R.mipmap.sticker12, R.mipmap.sticker13, R.mipmap.sticker14, R.mipmap.sticker15
    };

    /**
     * Each tap adds a new 100dp TouchView centred in rlTuya; the same resource can be added any
     * number of times.
     */
    private void addExpressionToWindow(final int resId) {
        final TouchView expression = new TouchView(this);
        expression.setBackgroundResource(resId);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(SizeUtils.dp2px(100), SizeUtils.dp2px(100));
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        expression.setLayoutParams(layoutParams);
        expression.setLimitsX(0, mContext.getWindowManager().getDefaultDisplay().getWidth());
        // The vertical limit ends at the top of the delete hint, so dragging a sticker down onto
        // the hint counts as leaving the limits.
        expression.setLimitsY(0, binding.tvHintDelete.getTop());
        expression.setOnLimitsListener(new TouchView.OnLimitsListener() {
            @Override
            public void onInnerLimits(float x, float y) {
                // White while the sticker is inside the limits, red while it sits over the delete
                // area, showing that releasing it there will remove it.
                binding.tvHintDelete.setTextColor(Color.WHITE);
            }

            @Override
            public void onOutLimits(float x, float y) {
                binding.tvHintDelete.setTextColor(Color.RED);
            }
        });
        expression.setOnTouchListener(new TouchView.OnTouchViewListener() {
            @Override
            public void onDown(TouchView view, MotionEvent event) {
                // The delete hint is visible only while a sticker is being held.
                binding.tvHintDelete.setVisibility(View.VISIBLE);
            }

            @Override
            public void onMove(TouchView view, MotionEvent event) {
            }

            @Override
            public void onUp(TouchView view, MotionEvent event) {
                binding.tvHintDelete.setVisibility(View.INVISIBLE);
                // dropped onto the delete area
                if (view.isOutLimits()) {
                    // Removing the view from rlTuya also keeps it out of the bitmap captured by
                    // addTags.
                    binding.rlTuya.removeView(view);
                }
            }
        });
        binding.rlTuya.addView(expression);
    }

    /**
     * Runs the whole save as one Observable item: the doOnNext work runs on an io thread, while
     * the dialog is shown in onSubscribe on the calling thread.
     */
    private void addTags() {
        ffmpegHandler = new FFmpegHandler(new Handler());
        Observable.just(1).doOnNext(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                String path = FileUtils.getFilePath(mContext, "videoEd"+ File.separator+"tagVideo");
                if (!new File(path).exists()){
                    new File(path).mkdirs();
                }
                // A millisecond timestamp in the name keeps repeated saves from overwriting an
                // earlier PNG.
                String pngPath = path+File.separator+System.currentTimeMillis()+".png";
                // The sticker layer is captured as a bitmap at preview size and resized by
                // heightRatio and widthRatio. Those factors are only set once onPrepared has run, so
                // saving before then uses zero values.
                ImageUtils.save(VTBStringUtils.small(ConvertUtils.view2Bitmap(binding.rlTuya), heightRatio, widthRatio), pngPath, Bitmap.CompressFormat.PNG);
                String outputPath= path+ File.separator+"视频贴纸"+ VTBTimeUtils.getNowDate()+".mp4";

                // The %s slots are filled in order with video, PNG and output; overlay=0:0 pins
                // the PNG to the top-left of each frame, which is why the PNG is scaled to the
                // video's own size, and -y overwrites an existing output.
                final String[] fFmpegCmd =
                        VTBStringUtils.getFFmpegCmd("ffmpeg -y -threads 5 -i %s -i %s -filter_complex overlay=0:0 -preset superfast %s",mVideoPath,
                                pngPath,
                                outputPath);

                // Logs only the template, not the filled-in command.
                Log.e("-------", "ffmpeg -y -threads 5 -i %s -i %s -filter_complex overlay=0:0 -preset superfast %s");
                if (null != ffmpegHandler && fFmpegCmd!=null){
                    // Callbacks hand their UI work to ThreadUtils.runOnUiThread so the dialog is
                    // touched only on the main thread.
                    ffmpegHandler.executeSync(fFmpegCmd, new OnHandleListener() {
                        @Override
                        public void onBegin() {
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    builder.setTitle("正在添加贴纸");
                                }
                            });
                        }

                        @Override
                        public void onProgress(final int progress, int max) {
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Only the progress value is passed on; max is not used.
                                    builder.setProgress(progress);
                                }
                            });
                        }

                        @Override
                        public void onMsg(@NonNull String message) {


                        }


                        @Override
                        public void onEnd(int result, @NonNull String message) {
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dialog.dismiss();
                                    if(VTBStringUtils.save(mContext,outputPath)){
                                        FileUtils.handleSavedFile(mContext, outputPath);
                                        finish();
                                    }
                                }
                            });
                        }
                    });
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        dialog.show();
                    }

                    @Override
                    public void onNext(@NonNull Integer data) {

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Any exception thrown in doOnNext, such as a failed bitmap save, ends
                        // here and shows a save-failed toast.
                        dialog.dismiss();
                        ToastUtils.show("保存失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Places each sticker by hand in a five-column grid: cell width is display width / 5 and
     * height is dp50, e.g. on a 1080px display sticker 7 goes to column 2, row 1, so x = 2 * 1080
     * / 5 = 432 and y = one item height.
     */
    private void initExpression() {
        int itemHeight = (int) getResources().getDimension(R.dimen.dp50);
        int padding = (int) getResources().getDimension(R.dimen.dp5);
        for (int i = 0; i < expressions.length; i++) {
            // Copied to a final local so each click listener adds its own sticker.
            final int resId = expressions[i];
            ImageView imageView = new ImageView(this);

            imageView.setPadding(padding, padding, padding, padding);
            imageView.setImageResource(resId);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(
                    mContext.getWindowManager().getDefaultDisplay().getWidth() / 5, itemHeight));
            imageView.setX((i % 5) * mContext.getWindowManager().getDefaultDisplay().getWidth() / 5);
            imageView.setY((i / 5) * itemHeight);

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addExpressionToWindow(resId);
                }
            });
            binding.llSt.addView(imageView);
        }
    }

    private void initMediaPlayer(SurfaceTexture surface) {

        mMediaPlayer = new MediaPlayer();
        try {
            // 设置播放的视频文件
            mMediaPlayer.setDataSource(mVideoPath);
            // 设置Surface对象
            Surface mSurface = new Surface(surface);
            mMediaPlayer.setSurface(mSurface);
            // 释放Surface
            mSurface.release();

            // The encoded width and height are read separately; if either is missing
            // Integer.valueOf throws and the catch below skips playback.
            FFmpegMediaMetadataRetriever mmr = new FFmpegMediaMetadataRetriever();
            mmr.setDataSource(new File(mVideoPath).getAbsolutePath());
            final int metaWidth = Integer.valueOf(mmr.extractMetadata("video_width"));
            final int metaHeight = Integer.valueOf(mmr.extractMetadata("video_height"));
            mmr.release();
            //  设置媒体准备监听
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {

                    // Fits the video inside the container while keeping its aspect: a 1920x1080
                    // video (1.78) in a 1080x1500 container (0.72) takes the first branch, giving
                    // 1080x607, so widthRatio = 1920/1080 ≈ 1.78 and heightRatio = 1080/607 ≈
                    // 1.78.
                    ViewGroup.LayoutParams params = binding.glsurfaceview.getLayoutParams();
                    // 设置循环播放
                    mp.setLooping(true);
                    int videoWidth = mp.getVideoWidth();
                    int videoHeight = mp.getVideoHeight();
                    float videoProportion = (float) videoWidth / videoHeight;

                    int parentWidth = binding.layoutSurfaceView.getWidth();
                    int parentHeight = binding.layoutSurfaceView.getHeight();
                    float screenProportion = (float) parentWidth / parentHeight;

                    if (videoProportion > screenProportion) {
                        params.width = parentWidth;
                        params.height = (int) (parentWidth / videoProportion);
                    } else {
                        params.width = (int) (videoProportion * parentHeight);
                        params.height = parentHeight;
                    }
                    widthRatio = metaWidth/ (params.width *1.0f);
                    heightRatio = metaHeight/ (params.height *1.0f);
                    binding.glsurfaceview.setLayoutParams(params);
                    Log.e("videoView", "videoWidth:" + videoWidth + ", videoHeight:" + videoHeight);

                    // 设置媒体定位监听
                    mp.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {

                        @Override
                        public void onSeekComplete(MediaPlayer mediaPlayer) {
                            videoStart();

                        }
                    });
                }
            });
            // prepare blocks until the source is ready, then playback starts at once.
            mMediaPlayer.prepare();
            videoStart();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Toggles playback; does nothing before the player exists.
     */
    private void playPause() {
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                videoPause();
            } else {
                videoStart();
            }
        }
    }

    /**
     * Opens this screen for the given video.
     *
     * @param videoPath Path of the video file to play
     */
    public static void startActivity(Context context, String videoPath) {
        context.startActivity(
                new Intent(context, EmojiActivity.class)
                        .putExtra("videoPath", videoPath));
    }


    /**
     * Switches the button to the play icon only when actually pausing.
     */
    private void videoPause() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            binding.ivPlay.setImageResource(R.mipmap.icon_play_play);
            mMediaPlayer.pause();
        }
    }

    /**
     * Shows the pause icon while playing.
     */
    private void videoStart() {
        if (mMediaPlayer != null) {
            mMediaPlayer.start();
            binding.ivPlay.setImageResource(R.mipmap.icon_play_pause);
        }

    }







    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_emoji);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player so it holds no decoder or surface after the screen is gone.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
    }


    @Override
    public void bindEvent() {
        // All bound click events go through onClickCallback.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        initToolBar("水印");
        setToolBarBg(null);
        getTopicTitle().setTextColor(Color.BLACK);
        getImageViewLeft().setImageResource(R.mipmap.ic_back);
        getRightImageRight().setImageResource(R.mipmap.ic_save);
        showRightImage();
        setRightImageOnClickListener();
        // The path is read before the texture listener is set, so initMediaPlayer always sees it.
        mVideoPath = getIntent().getStringExtra("videoPath");
        binding.glsurfaceview.setOnTextureReadyListener(surface -> initMediaPlayer(surface));

        // The dialog exists before any save can be tapped, since addTags and its callbacks use it
        // directly.
        builder = new FFmepgProgressDialog.Builder(mContext);
        dialog = builder.create();
        initExpression();

    }


    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.iv_play:
                playPause();
                break;
            // The right toolbar image is the save icon, which starts the sticker burn-in.
            case R.id.iv_title_right:
                addTags();
                break;
        }
    }
}
