// Replacement for ZXingLite's (camera-scan) AnalyzeResult: the result decoded from one frame.
package com.king.camera.scan;

public class AnalyzeResult<T> {
    private final T result;

    public AnalyzeResult(T result) {
        this.result = result;
    }

    public T getResult() {
        return result;
    }
}
