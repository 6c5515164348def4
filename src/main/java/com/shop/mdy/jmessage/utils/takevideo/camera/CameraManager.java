/*
 * Runs the video camera through one shared instance that holds the camera, recorder and preview
 * size. openCamera starts a preview on a SurfaceTexture, startMediaRecord hands the camera to a
 * MediaRecorder, and stopMediaRecord and closeCamera release them. Recording, zoom and focus do
 * nothing until a camera is open. Failures are logged and leave no camera or recorder instead of
 * throwing.
 */
package com.shop.mdy.jmessage.utils.takevideo.camera;

import android.app.Application;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.util.Log;

import java.io.IOException;
import java.util.Collections;

/**
 * Device stand-in for the video camera: shows the preview of android.hardware.Camera on a
 * SurfaceTexture and records clips with MediaRecorder. On a device without a camera it logs that
 * and does nothing.
 */
public class CameraManager {
    private static final String TAG = "TakeVideoCamera";
    private static CameraManager instance;

    private Camera camera;
    private MediaRecorder recorder;
    private int cameraType;
    private int previewWidth;
    private int previewHeight;
    /**
     * Sensor orientation in degrees, 90 until a camera is opened; it becomes the recording's
     * orientation hint.
     */
    private int cameraOrientation = 90;

    private CameraManager(Application context) {
    }

    public static synchronized CameraManager getInstance(Application context) {
        if (instance == null) {
            instance = new CameraManager(context);
        }
        return instance;
    }

    /** 1 while a clip is being recorded, 0 otherwise. */
    public void setCameraType(int cameraType) {
        this.cameraType = cameraType;
    }

    public int getCameraType() {
        return cameraType;
    }

    public void openCamera(Context context, SurfaceTexture surfaceTexture, int width, int height, boolean backCamera) {
        // Anything already open is released first, so reopening, for example to switch sides, does
        // not hold two cameras.
        closeCamera();
        previewWidth = width;
        previewHeight = height;
        int id = findCamera(backCamera ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT);
        if (id < 0 || surfaceTexture == null) {
            Log.w(TAG, "No camera on this device");
            return;
        }
        try {
            camera = Camera.open(id);
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(id, info);
            cameraOrientation = info.orientation;
            // The preview is always turned 90 degrees, whatever the sensor reports;
            // handleFocusMetering's mapping assumes this turn.
            camera.setDisplayOrientation(90);
            camera.setPreviewTexture(surfaceTexture);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "Camera cannot be opened", e);
            // A half-opened camera is released, so camera is null after any failure.
            closeCamera();
        }
    }

    private static int findCamera(int facing) {
        int count = Camera.getNumberOfCameras();
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return i;
            }
        }
        // Without a camera of the wanted facing, camera 0 is used; -1 only when there is no camera
        // at all. A phone with only a back camera opens id 0 for a front request.
        return count > 0 ? 0 : -1;
    }

    public void closeCamera() {
        // The recorder, which holds the unlocked camera, is stopped before the camera is released.
        stopMediaRecord();
        if (camera != null) {
            try {
                camera.stopPreview();
            } catch (RuntimeException e) {
                Log.w(TAG, e);
            }
            camera.release();
            camera = null;
        }
    }

    /** Records into path (MPEG-4) until stopMediaRecord. */
    public void startMediaRecord(String path) {
        if (camera == null || path == null) {
            Log.w(TAG, "Nothing to record with");
            return;
        }
        try {
            // unlock lets MediaRecorder take the camera; releaseRecorder locks it back.
            camera.unlock();
            recorder = new MediaRecorder();
            recorder.setCamera(camera);
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            // setProfile must come after both sources and before setOutputFile.
            recorder.setProfile(CamcorderProfile.get(CamcorderProfile.QUALITY_480P));
            recorder.setOrientationHint(cameraOrientation);
            recorder.setOutputFile(path);
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "Recording failed", e);
            releaseRecorder();
        }
    }

    public void stopMediaRecord() {
        if (recorder != null) {
            try {
                // stop throws when no usable data was recorded, for example right after start; the
                // error is logged and the recorder is still released.
                recorder.stop();
            } catch (RuntimeException e) {
                Log.w(TAG, e);
            }
            releaseRecorder();
        }
    }

    private void releaseRecorder() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        if (camera != null) {
            try {
                camera.lock();
            } catch (RuntimeException e) {
                Log.w(TAG, e);
            }
        }
    }

    public void handleZoom(boolean zoomIn) {
        if (camera == null) {
            return;
        }
        Camera.Parameters params = camera.getParameters();
        if (!params.isZoomSupported()) {
            return;
        }
        // Steps one zoom level; a step below 0 or above getMaxZoom is ignored.
        int zoom = params.getZoom() + (zoomIn ? 1 : -1);
        if (zoom >= 0 && zoom <= params.getMaxZoom()) {
            params.setZoom(zoom);
            camera.setParameters(params);
        }
    }

    /** Focuses and meters on the point (x, y) of the preview view. */
    public void handleFocusMetering(float x, float y) {
        if (camera == null || previewWidth <= 0 || previewHeight <= 0) {
            return;
        }
        // The preview is turned by 90 degrees: view x runs along the sensor's y.
        int cx = (int) (y / previewHeight * 2000 - 1000);
        // Example: in a 1080x1920 preview, a tap at (540, 960) gives cx = 960/1920*2000-1000 = 0
        // and cy = (1080-540)/1080*2000-1000 = 0, the sensor centre.
        int cy = (int) ((previewWidth - x) / previewWidth * 2000 - 1000);
        // A 200-unit square around the point, clamped to the camera's -1000..1000 range; with cx =
        // 950 the right edge stops at 1000.
        Rect area = new Rect(clamp(cx - 100), clamp(cy - 100), clamp(cx + 100), clamp(cy + 100));
        try {
            Camera.Parameters params = camera.getParameters();
            // Each area is set only if the camera supports at least one such area.
            if (params.getMaxNumFocusAreas() > 0) {
                params.setFocusAreas(Collections.singletonList(new Camera.Area(area, 1000)));
            }
            if (params.getMaxNumMeteringAreas() > 0) {
                params.setMeteringAreas(Collections.singletonList(new Camera.Area(area, 1000)));
            }
            camera.setParameters(params);
            camera.autoFocus(null);
        } catch (RuntimeException e) {
            Log.w(TAG, e);
        }
    }

    private static int clamp(int v) {
        return Math.max(-1000, Math.min(1000, v));
    }
}
