/*
 * Records a short video with a hold-to-record button and then plays it back on the same
 * TextureView. Holding the progress bar starts recording to the path from the launching intent,
 * and a 100 ms ticker fills the bar. Releasing the bar, reaching the end of the ticker or pausing
 * the activity stops the recording through stopRecorder, which deletes clips under one second and
 * otherwise swaps the camera for playback of the file. mPath is the shared state: when set, the
 * surface shows playback and the choice button, and when null it shows the live camera and the
 * record button. onResume, the surface listener and the close button all branch on it.
 */
package com.shop.mdy.activity;

import android.content.Intent;
import android.graphics.PointF;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.shop.mdy.R;
import com.shop.mdy.jmessage.utils.takevideo.camera.CameraManager;
import com.shop.mdy.jmessage.utils.takevideo.camera.CameraProgressBar;
import com.shop.mdy.jmessage.utils.takevideo.camera.CameraView;
import com.shop.mdy.jmessage.utils.takevideo.camera.MediaPlayerManager;
import com.shop.mdy.jmessage.utils.takevideo.utils.FileUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class VideoActivity extends BaseActionBarActivity {
    @InjectView(R.id.iv_close)
    ImageView mIvClose;
    @InjectView(R.id.mProgressbar)
    CameraProgressBar mProgressbar;
    @InjectView(R.id.take_photo)
    RelativeLayout mTakePhoto;
    @InjectView(R.id.iv_choice)
    ImageView mIvChoice;
    @InjectView(R.id.tv_tack)
    TextView mTv_tack;
    @InjectView(R.id.mTextureView)
    TextureView mTextureView;
    @InjectView(R.id.mCameraView)
    CameraView mCameraView;
    private boolean isSupportRecord;
    /**
     * True between startMediaRecord and stopRecorder, so a ticker completion followed later by the
     * finger lifting stops the recording only once.
     */
    private boolean isRecording;

    //录制时长（毫秒）
    private int recordSecond;
    // 单次拍摄的视频文件地址
    private String mPath;
    /**
     * Ticker driving the progress bar during one recording; it is unsubscribed on release and in
     * onPause.
     */
    private Subscription progressSubscription;

    private CameraManager cameraManager;

    private MediaPlayerManager playerManager;

    /**
     * Serves both as the bar's maximum and as milliseconds per progress step, because the ticker
     * fires every 100 ms; 100 steps therefore equal 10 s.
     */
    private static final int PLUSH_PROGRESS = 100;
    /**
     * 最大录制时间
     */
    private static final int MAX_RECORD_TIME = 10 * 1000;

    /**
     * Clips shorter than this, meaning fewer than 10 progress steps, are deleted by stopRecorder.
     */
    private static final int MIN_RECORD_TIME = 1 * 1000;

    /**
     * Registered by onResume only while the TextureView has no surface yet; when the surface
     * arrives, it applies the same mPath branching as onResume.
     */
    private TextureView.SurfaceTextureListener listener = new TextureView.SurfaceTextureListener() {

        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            if (mPath != null) {
                mIvChoice.setVisibility(View.VISIBLE);
                setTakeButtonShow(false);
                playerManager.playMedia(new Surface(surface), mPath);
            } else {
                setTakeButtonShow(true);
                mIvChoice.setVisibility(View.GONE);
                cameraManager.openCamera(VideoActivity.this, surface, width, height, true);
            }
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {

        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_activity);
        // Must follow setContentView so the views exist; every view field used below is filled
        // here.
        ButterKnife.inject(this);
        cameraManager = CameraManager.getInstance(getApplication());
        playerManager=MediaPlayerManager.getInstance(getApplication());
        cameraManager.setCameraType(1);
        mProgressbar.setMaxProgress(PLUSH_PROGRESS);
        mProgressbar.setOnProgressTouchListener(new CameraProgressBar.OnProgressTouchListener() {

            @Override
            public void onClick(CameraProgressBar button) {

            }

            @Override
            public void onLongClick(CameraProgressBar button) {
                // mPath becomes non-null here, which later switches the surface from the camera to
                // playback.
                mPath = getIntent().getExtras().getString("path",null);
                mTv_tack.setVisibility(View.GONE);
                isSupportRecord = true;
                cameraManager.setCameraType(1);
                cameraManager.startMediaRecord(mPath);
                isRecording = true;
                // Emits every 100 ms on the main thread and stops after 100 items, so a full hold
                // fills the bar from 0 to 100 in 10 s, and onCompleted then stops the recording.
                // Because ticks arrive on the main thread, onNext can update the view directly.
                progressSubscription = Observable.interval(100L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).take(100).subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {
                        // 录制到最大时间后进行重置
                        stopRecorder(true);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        mProgressbar.setProgress(mProgressbar.getProgress() + 1);
                    }
                });
            }
            @Override
            public void onLongClickUp(CameraProgressBar button) {
                isSupportRecord = false;
                cameraManager.setCameraType(0);
                // 停止录制
                if (isRecording) {
                    stopRecorder(true);
                }
                if (progressSubscription != null) {
                    progressSubscription.unsubscribe();
                }
            }

            @Override
            public void onPointerDown(float x, float y) {
                if (mTextureView != null) {
                    mCameraView.setFoucsPoint(new PointF(x, y));
                }
            }

            @Override
            public void onZoom(boolean zoomIn) {
                cameraManager.handleZoom(zoomIn);
            }
        });
        mIvChoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a recorded path, the activity finishes with no result set.
                if(null!=mPath){
                    Intent intent=new Intent();
                    intent.putExtra("video",mPath);
                    setResult(RESULT_OK,intent);
                }
               finish();
            }
        });
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a recorded clip, close discards it and returns to the live camera; with
                // none, it leaves the activity.
                if (mPath != null) {
                    FileUtils.delteFiles(new File(mPath));
                    mPath = null;
                    recordSecond = 0;
                    // Playback is stopped before the camera is reopened on the same
                    // SurfaceTexture.
                    playerManager.stopMedia();
                    setTakeButtonShow(true);
                    mIvChoice.setVisibility(View.GONE);
                    cameraManager.openCamera(VideoActivity.this, mTextureView.getSurfaceTexture(),
                            mTextureView.getWidth(), mTextureView.getHeight(), true);
                } else {
                    finish();
                }
            }
        });
        mCameraView.setOnViewTouchListener(new CameraView.OnViewTouchListener() {

            @Override
            public void handleFocus(float x, float y) {
                cameraManager.handleFocusMetering(x, y);
            }

            @Override
            public void handleZoom(boolean zoomIn) {
                cameraManager.handleZoom(zoomIn);
            }

        });
    }

    @Override
    public void onDestroy() {
        mCameraView.removeOnZoomListener();
        super.onDestroy();
    }

    // 根据是否录制，设置拍照按钮的显示
    private void setTakeButtonShow(boolean bol){
        if(bol){
            mProgressbar.setVisibility(View.VISIBLE);
        }else{
            mProgressbar.setVisibility(View.GONE);
        }
    }

    /**
     * 停止录制
     */
    private void stopRecorder(boolean playPreview) {
        // Cleared first, so a later trigger finds no active recording.
        isRecording = false;
        cameraManager.stopMediaRecord();
        // 根据进度计算录制时长
        recordSecond = mProgressbar.getProgress() * PLUSH_PROGRESS;
        // Reset before the branch, so the bar starts at 0 for the next recording either way.
        mProgressbar.reset();

        if (recordSecond < MIN_RECORD_TIME) {
            // 对于时间太短的视频要删除，并重置录制时间
            if (mPath != null) {
                FileUtils.delteFiles(new File(mPath));
                mPath = null;
                recordSecond = 0;
            }
            setTakeButtonShow(true);
            return;
        }
        // 这里需要处理的几个点
        // 1.录制完成的时候如果surface还存在，就开始播放视频
        // 2.activity退出的时候停止录制，但是要触发停止播放视频的方法
        if (playPreview) {
            // Playback starts only if the surface still exists; otherwise mPath stays set, and
            // onResume or the surface listener starts playback later.
            if (mTextureView != null && mTextureView.isAvailable()) {
                setTakeButtonShow(false);
                mProgressbar.setVisibility(View.GONE);
                mIvChoice.setVisibility(View.VISIBLE);
                // The camera is closed before the player takes over the surface.
                cameraManager.closeCamera();
                playerManager.playMedia(new Surface(mTextureView.getSurfaceTexture()), mPath);
            }
        }
    }

    @Override
    protected void onPause() {
        // The ticker is cancelled before stopping, so it cannot complete and call stopRecorder
        // again while paused.
        if (progressSubscription != null) {
            progressSubscription.unsubscribe();
        }
        // 如果正在录制要停止录制
        if (isRecording) {
            // Passing false skips the preview because the surface is being left; a kept clip is
            // played on resume because mPath stays set.
            stopRecorder(false);
        }
        // The camera is closed on every pause and reopened by onResume or the surface listener.
        cameraManager.closeCamera();
        // 停止预览视频
        playerManager.stopMedia();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 判断录制状态
        if (mTextureView.isAvailable()) {
            if (mPath != null) {
                mIvChoice.setVisibility(View.VISIBLE);
                setTakeButtonShow(false);
                playerManager.playMedia(new Surface(mTextureView.getSurfaceTexture()), mPath);
            } else {
                mIvChoice.setVisibility(View.GONE);
                setTakeButtonShow(true);
                cameraManager.openCamera(VideoActivity.this, mTextureView.getSurfaceTexture(),
                        mTextureView.getWidth(), mTextureView.getHeight(), true);
            }

        } else {
            mTextureView.setSurfaceTextureListener(listener);
        }
    }
}
