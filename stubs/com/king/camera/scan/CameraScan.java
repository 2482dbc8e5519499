// Replacement for ZXingLite's (camera-scan) CameraScan: no camera opens on a JVM; frames handed to
// analyzeFrame go through the analyzer and a result reaches the callback. The torch goes through
// CameraManager, so it works only where a camera with a flash unit exists.
package com.king.camera.scan;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.util.Log;

import com.king.camera.scan.analyze.Analyzer;

public class CameraScan<T> {
    public static final String SCAN_RESULT = "SCAN_RESULT";

    private final Context context;
    private Analyzer<T> analyzer;
    private OnScanResultCallback<T> callback;
    private boolean analyzeImage = true;
    private boolean playBeep;
    private boolean needTouchZoom;
    private boolean torchEnabled;

    public CameraScan(Context context) {
        this.context = context;
    }

    public CameraScan<T> setAnalyzer(Analyzer<T> analyzer) {
        this.analyzer = analyzer;
        return this;
    }

    public CameraScan<T> setOnScanResultCallback(OnScanResultCallback<T> callback) {
        this.callback = callback;
        return this;
    }

    public CameraScan<T> setAnalyzeImage(boolean analyze) {
        analyzeImage = analyze;
        return this;
    }

    /**
     * Kept as asked; no beep sounds here (no audio device).
     */
    public CameraScan<T> setPlayBeep(boolean playBeep) {
        this.playBeep = playBeep;
        return this;
    }

    /**
     * Kept as asked; without a camera there is nothing to zoom.
     */
    public CameraScan<T> setNeedTouchZoom(boolean needTouchZoom) {
        this.needTouchZoom = needTouchZoom;
        return this;
    }

    public boolean isTorchEnabled() {
        return torchEnabled;
    }

    public void enableTorch(boolean torch) {
        CameraManager manager = context.getSystemService(CameraManager.class);
        if (manager == null) {
            return;
        }
        try {
            for (String id : manager.getCameraIdList()) {
                Boolean flash = manager.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                if (Boolean.TRUE.equals(flash)) {
                    manager.setTorchMode(id, torch);
                    torchEnabled = torch;
                    return;
                }
            }
        } catch (CameraAccessException e) {
            Log.w("CameraScan", "torch not available", e);
        }
    }

    /**
     * Analyzes one frame while analysis is on.
     */
    public void analyzeFrame(Bitmap frame) {
        if (!analyzeImage || analyzer == null) {
            return;
        }
        AnalyzeResult<T> result = analyzer.analyze(frame);
        if (callback == null) {
            return;
        }
        if (result != null) {
            callback.onScanResultCallback(result);
        } else {
            callback.onScanResultFailure();
        }
    }

    public interface OnScanResultCallback<T> {
        void onScanResultCallback(AnalyzeResult<T> result);

        default void onScanResultFailure() {
        }
    }
}
