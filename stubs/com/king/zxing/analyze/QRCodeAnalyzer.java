// Replacement for ZXingLite's QRCodeAnalyzer: decodes QR codes in a frame with ZXing's QRCodeReader,
// within the centred square area that DecodeConfig gives unless the full area is scanned.
package com.king.zxing.analyze;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.king.camera.scan.AnalyzeResult;
import com.king.camera.scan.analyze.Analyzer;
import com.king.zxing.DecodeConfig;

public class QRCodeAnalyzer implements Analyzer<Result> {
    private final DecodeConfig config;
    private final QRCodeReader reader = new QRCodeReader();

    public QRCodeAnalyzer(DecodeConfig config) {
        this.config = config != null ? config : new DecodeConfig();
    }

    @Override
    public AnalyzeResult<Result> analyze(Bitmap frame) {
        int width = frame.getWidth();
        int height = frame.getHeight();
        int left = 0;
        int top = 0;
        if (!config.isFullAreaScan()) {
            int size = Math.max(1, (int) (Math.min(width, height) * config.getAreaRectRatio()));
            left = clamp((width - size) / 2 + config.getAreaRectHorizontalOffset(), width - size);
            top = clamp((height - size) / 2 + config.getAreaRectVerticalOffset(), height - size);
            width = size;
            height = size;
        }
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, left, top, width, height);
        // Each frame gets one HybridBinarizer pass and no retry, whereas ZXingLite's analyzer can
        // retry a failed frame with another binarizer or inverted luminance when DecodeConfig asks
        // for it.
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        try {
            return new AnalyzeResult<>(reader.decode(image, config.getHints()));
        } catch (ReaderException e) {
            return null;
        } finally {
            reader.reset();
        }
    }

    private static int clamp(int value, int max) {
        return Math.max(0, Math.min(value, max));
    }
}
