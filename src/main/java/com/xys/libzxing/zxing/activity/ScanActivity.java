/*
 * Base activity for the scan screens. It keeps the camera, the decode handler, the beep and the
 * inactivity timer in step with the activity lifecycle and hands each decoded text to the
 * subclass. The camera opens in onResume when the preview surface already exists, and otherwise in
 * surfaceCreated. onPause stops the handler before closing the camera. Results arrive in
 * handleDecode, and continuePreview restarts decoding for screens that stay open after a result.
 */
package com.xys.libzxing.zxing.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.Result;
import com.xys.libzxing.R;
import com.xys.libzxing.zxing.camera.CameraManager;
import com.xys.libzxing.zxing.decode.DecodeHandler;
import com.xys.libzxing.zxing.utils.BeepManager;
import com.xys.libzxing.zxing.utils.CaptureActivityHandler;
import com.xys.libzxing.zxing.utils.CustomAlertDialogV3;
import com.xys.libzxing.zxing.utils.InactivityTimer;

import java.io.IOException;

/**
 * Camera part shared by the single-code scan screens (PayCaptureActivity, UseCouponActivity):
 * preview, decode thread, beep and the scan frame. Subclasses start their own decode thread and
 * take the decoded text in onCodeScanned.
 */
public abstract class ScanActivity extends Activity implements SurfaceHolder.Callback, DecodeHandler.Host,
        CaptureActivityHandler.OnDecodeListener {
    private static final String TAG = ScanActivity.class.getSimpleName();

    private CameraManager cameraManager;
    private CaptureActivityHandler handler;
    private InactivityTimer inactivityTimer;
    private BeepManager beepManager;
    private SurfaceView scanPreview;
    private View scanCropView;
    private Rect mCropRect;
    /**
     * True while the preview surface exists; set in surfaceCreated and cleared in
     * surfaceDestroyed.
     */
    private boolean isHasSurface;
    /**
     * Waiting dialog that subclasses show during server checks; onPause dismisses it if it is
     * showing.
     */
    protected LoderDialog dialog;

    /** Starts the decode thread and returns its handler. */
    protected abstract Handler startDecodeThread();

    /** Called on the main thread with each decoded text. */
    protected abstract void onCodeScanned(String code);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen awake while the camera is scanning.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_scan_capture);
        scanPreview = (SurfaceView) findViewById(R.id.capture_preview);
        scanCropView = findViewById(R.id.capture_crop_view);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Moves the scan line from the top down to 90% of its parent's height over 3.5 s,
        // restarting from the top each time.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0.9f);
        animation.setDuration(3500);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.RESTART);
        findViewById(R.id.capture_scan_line).startAnimation(animation);
        inactivityTimer = new InactivityTimer(this);
        beepManager = new BeepManager(this);
        dialog = new LoderDialog(this);
    }

    protected void setTitleAndHint(String title, String hint) {
        ((TextView) findViewById(R.id.tv_scan_title)).setText(title);
        ((TextView) findViewById(R.id.tv_scan_hint)).setText(hint);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume gets a fresh CameraManager and clears the handler, so initCamera builds a
        // new decode pipeline.
        cameraManager = new CameraManager(getApplication());
        handler = null;
        // If the surface survived the pause, the camera opens now; otherwise surfaceCreated opens
        // it once the callback fires.
        if (isHasSurface) {
            initCamera(scanPreview.getHolder());
        } else {
            scanPreview.getHolder().addCallback(this);
        }
        inactivityTimer.onResume();
    }

    @Override
    protected void onPause() {
        // The decode handler is stopped before the camera driver closes below.
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        inactivityTimer.onPause();
        beepManager.close();
        cameraManager.closeDriver();
        // With no surface yet, the callback added in onResume is removed, so a later
        // surfaceCreated cannot open the camera while paused.
        if (!isHasSurface) {
            scanPreview.getHolder().removeCallback(this);
        }
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        inactivityTimer.shutdown();
        super.onDestroy();
    }

    private void initCamera(SurfaceHolder surfaceHolder) {
        // Guards against opening twice, since both onResume and surfaceCreated can reach this.
        if (cameraManager.isOpen()) {
            return;
        }
        try {
            cameraManager.openDriver(surfaceHolder);
        } catch (IOException e) {
            Log.w(TAG, e);
        }
        // openDriver can throw or leave the camera closed. In either case the user is told and no
        // handler or decode thread is created.
        if (!cameraManager.isOpen()) {
            Toast.makeText(this, "未检测到可用的摄像头", Toast.LENGTH_SHORT).show();
            return;
        }
        // handler was reset in onResume, so the subclass starts one decode thread per successful
        // open.
        if (handler == null) {
            handler = new CaptureActivityHandler(this, cameraManager, startDecodeThread());
        }
        initCrop();
    }

    /**
     * Maps the scan frame into portrait preview coordinates, as CaptureActivity does.
     */
    private void initCrop() {
        // The camera resolution is landscape while the preview is portrait, so width and height
        // are swapped.
        int cameraWidth = cameraManager.getCameraResolution().y;
        int cameraHeight = cameraManager.getCameraResolution().x;
        int containerWidth = scanPreview.getWidth();
        int containerHeight = scanPreview.getHeight();
        // Before layout the preview has zero size; the crop is left null then rather than dividing
        // by zero.
        if (containerWidth == 0 || containerHeight == 0) {
            mCropRect = null;
            return;
        }
        int[] location = new int[2];
        scanCropView.getLocationInWindow(location);
        int[] previewLocation = new int[2];
        scanPreview.getLocationInWindow(previewLocation);
        // Offsets and sizes are scaled by the camera-to-view ratio. For example, with the preview
        // 1080 px wide and the camera 720 wide, a frame 180 px from the preview's left edge maps
        // to x = 180*720/1080 = 120.
        int x = (location[0] - previewLocation[0]) * cameraWidth / containerWidth;
        int y = (location[1] - previewLocation[1]) * cameraHeight / containerHeight;
        int width = scanCropView.getWidth() * cameraWidth / containerWidth;
        int height = scanCropView.getHeight() * cameraHeight / containerHeight;
        mCropRect = new Rect(x, y, x + width, y + height);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Only the first creation opens the camera; further calls while a surface exists are
        // ignored.
        if (!isHasSurface) {
            isHasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared so that the next onResume waits for a new surface before opening the camera.
        isHasSurface = false;
    }

    @Override
    public CameraManager getCameraManager() {
        return cameraManager;
    }

    @Override
    public Rect getCropRect() {
        return mCropRect;
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    @Override
    public void handleDecode(Result rawResult, Bundle bundle) {
        // Each result resets the inactivity timer and beeps before the subclass sees the text.
        inactivityTimer.onActivity();
        beepManager.playBeepSoundAndVibrate();
        onCodeScanned(rawResult.getText());
    }

    /** Scans again after a result was shown. */
    public void continuePreview() {
        // Does nothing while no handler exists, which is before the camera opens or after a pause.
        if (handler != null) {
            handler.restartPreviewAndDecode();
        }
    }

    /** Shows a message; confirming it resumes scanning. */
    public void ShowMsg(String msg) {
        // Both buttons dismiss the message and resume decoding, so scanning continues whichever
        // way it is closed.
        new CustomAlertDialogV3(this, true, msg) {
            @Override
            protected void btnComfirmEvent(AlertDialog dialog) {
                dialog.dismiss();
                continuePreview();
            }

            @Override
            protected void btnCancelEvent(AlertDialog dialog) {
                dialog.dismiss();
                continuePreview();
            }
        };
    }
}
