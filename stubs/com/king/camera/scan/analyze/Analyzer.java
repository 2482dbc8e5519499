// Replacement for ZXingLite's (camera-scan) Analyzer: decodes a frame given as a Bitmap (no CameraX
// frames here).
package com.king.camera.scan.analyze;

import android.graphics.Bitmap;

import com.king.camera.scan.AnalyzeResult;

public interface Analyzer<T> {
    /**
     * @return the result, or null when the frame holds none
     */
    AnalyzeResult<T> analyze(Bitmap frame);
}
