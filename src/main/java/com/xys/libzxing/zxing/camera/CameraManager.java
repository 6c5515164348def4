package com.xys.libzxing.zxing.camera;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

/**
 * Device stand-in for the scanner camera: opens the back android.hardware.Camera when the device
 * has one and hands preview frames to the decode thread. Without a camera it stays closed, logs
 * that, and the scan screens keep working through typed codes.
 */
public class CameraManager {
    private static final String TAG = CameraManager.class.getSimpleName();

    private final Context context;
    private Camera camera;
    private Point cameraResolution;
    private boolean previewing;

    public CameraManager(Context context) {
        this.context = context;
    }

    public synchronized boolean isOpen() {
        return camera != null;
    }

    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        if (camera != null) {
            return;
        }
        if (Camera.getNumberOfCameras() == 0) {
            Log.w(TAG, "No camera on this device");
            return;
        }
        Camera theCamera;
        try {
            theCamera = Camera.open();
        } catch (RuntimeException e) {
            Log.w(TAG, "Camera cannot be opened", e);
            return;
        }
        if (theCamera == null) {
            Log.w(TAG, "No camera on this device");
            return;
        }
        try {
            Camera.Parameters parameters = theCamera.getParameters();
            Camera.Size best = bestPreviewSize(parameters.getSupportedPreviewSizes());
            if (best != null) {
                parameters.setPreviewSize(best.width, best.height);
                theCamera.setParameters(parameters);
                cameraResolution = new Point(best.width, best.height);
            }
            // The scan screens run in portrait.
            theCamera.setDisplayOrientation(90);
            theCamera.setPreviewDisplay(holder);
        } catch (IOException | RuntimeException e) {
            theCamera.release();
            throw e;
        }
        camera = theCamera;
    }

    /**
     * Largest supported preview size, which gives the decoder the sharpest frames.
     */
    private static Camera.Size bestPreviewSize(List<Camera.Size> sizes) {
        Camera.Size best = null;
        if (sizes != null) {
            for (Camera.Size size : sizes) {
                if (best == null || size.width * size.height > best.width * best.height) {
                    best = size;
                }
            }
        }
        return best;
    }

    public synchronized void closeDriver() {
        if (camera != null) {
            stopPreview();
            camera.release();
            camera = null;
        }
    }

    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    /**
     * Asks for one preview frame. It arrives at the handler as message "what" with the frame
     * bytes as obj and the resolution as arg1 and arg2. Without a camera nothing arrives.
     */
    public synchronized void requestPreviewFrame(final Handler handler, final int what) {
        if (camera == null || !previewing) {
            return;
        }
        camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] data, Camera camera) {
                Point resolution = getCameraResolution();
                if (handler != null && data != null) {
                    handler.obtainMessage(what, resolution.x, resolution.y, data).sendToTarget();
                }
            }
        });
    }

    /**
     * Preview size in camera (landscape) orientation. Without a camera the display size, turned
     * to landscape, stands in for it.
     */
    public synchronized Point getCameraResolution() {
        if (cameraResolution != null) {
            return cameraResolution;
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new Point(Math.max(dm.widthPixels, dm.heightPixels), Math.min(dm.widthPixels, dm.heightPixels));
    }
}
