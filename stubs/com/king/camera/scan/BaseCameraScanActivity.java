// Replacement for ZXingLite's (camera-scan) BaseCameraScanActivity: sets the layout, wires the
// flashlight view and a CameraScan with the analyzer; no camera opens on a JVM.
package com.king.camera.scan;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.king.camera.scan.analyze.Analyzer;

public abstract class BaseCameraScanActivity<T> extends AppCompatActivity implements CameraScan.OnScanResultCallback<T> {
    private CameraScan<T> cameraScan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isContentView()) {
            setContentView(getLayoutId());
        }
        initUI();
    }

    public void initUI() {
        int flashlightId = getFlashlightId();
        if (flashlightId != View.NO_ID && flashlightId != 0) {
            View flashlight = findViewById(flashlightId);
            if (flashlight != null) {
                flashlight.setOnClickListener(v -> onClickFlashlight());
            }
        }
        // ZXingLite would also bind a preview view and start the camera here; this only wires the
        // analyzer and callback, so frames come solely through CameraScan.analyzeFrame.
        initCameraScan(new CameraScan<>(this));
    }

    public void initCameraScan(CameraScan<T> cameraScan) {
        this.cameraScan = cameraScan;
        cameraScan.setAnalyzer(createAnalyzer()).setOnScanResultCallback(this);
    }

    protected void onClickFlashlight() {
        if (cameraScan != null) {
            cameraScan.enableTorch(!cameraScan.isTorchEnabled());
        }
    }

    public boolean isContentView() {
        return true;
    }

    public abstract int getLayoutId();

    public int getFlashlightId() {
        return View.NO_ID;
    }

    public CameraScan<T> getCameraScan() {
        return cameraScan;
    }

    public abstract Analyzer<T> createAnalyzer();
}
