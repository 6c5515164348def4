package com.xys.libzxing.zxing.utils;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.google.zxing.Result;
import com.xys.libzxing.R;
import com.xys.libzxing.zxing.activity.CaptureActivity;
import com.xys.libzxing.zxing.camera.CameraManager;
import com.xys.libzxing.zxing.decode.DecodeHandler;
import com.xys.libzxing.zxing.decode.DecodeThread;

/**
 * Main-thread handler of a scan screen: starts the preview, asks the camera for a frame, passes it
 * to the decode thread and hands a decoded result to the screen. After a result, decoding waits
 * for restartPreviewAndDecode (R.id.restart_preview).
 */
public class CaptureActivityHandler extends Handler {

    /**
     * Receives decoded results.
     */
    public interface OnDecodeListener {
        void handleDecode(Result rawResult, Bundle bundle);
    }

    private enum State {PREVIEW, SUCCESS, DONE}

    private final OnDecodeListener listener;
    private final CameraManager cameraManager;
    private final Handler decodeHandler;
    private State state;

    public CaptureActivityHandler(final CaptureActivity activity, CameraManager cameraManager, int decodeMode) {
        this(new OnDecodeListener() {
            @Override
            public void handleDecode(Result rawResult, Bundle bundle) {
                activity.handleDecode(rawResult, bundle);
            }
        }, cameraManager, startThread(new DecodeThread(new DecodeHandler.Host() {
            @Override
            public CameraManager getCameraManager() {
                return activity.getCameraManager();
            }

            @Override
            public Rect getCropRect() {
                return activity.getCropRect();
            }

            @Override
            public Handler getHandler() {
                return activity.getHandler();
            }
        }, decodeMode)));
    }

    /**
     * @param decodeHandler handler of a started decode thread
     */
    public CaptureActivityHandler(OnDecodeListener listener, CameraManager cameraManager, Handler decodeHandler) {
        this.listener = listener;
        this.cameraManager = cameraManager;
        this.decodeHandler = decodeHandler;
        state = State.SUCCESS;
        cameraManager.startPreview();
        restartPreviewAndDecode();
    }

    private static Handler startThread(DecodeThread thread) {
        thread.start();
        return thread.getHandler();
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == R.id.restart_preview) {
            restartPreviewAndDecode();
        } else if (message.what == R.id.decode_succeeded) {
            if (state == State.DONE) {
                return;
            }
            state = State.SUCCESS;
            listener.handleDecode((Result) message.obj, message.getData());
        } else if (message.what == R.id.decode_failed) {
            // No code in this frame: ask for the next one.
            if (state == State.PREVIEW) {
                cameraManager.requestPreviewFrame(decodeHandler, R.id.decode);
            }
        }
    }

    /**
     * Stops the preview and the decode thread, waiting up to half a second for it to end.
     */
    public void quitSynchronously() {
        state = State.DONE;
        cameraManager.stopPreview();
        Message.obtain(decodeHandler, R.id.quit).sendToTarget();
        try {
            decodeHandler.getLooper().getThread().join(500L);
        } catch (InterruptedException e) {
            // continue
        }
        removeMessages(R.id.decode_succeeded);
        removeMessages(R.id.decode_failed);
        removeMessages(R.id.restart_preview);
    }

    public void restartPreviewAndDecode() {
        if (state == State.SUCCESS) {
            state = State.PREVIEW;
            cameraManager.requestPreviewFrame(decodeHandler, R.id.decode);
        }
    }
}
