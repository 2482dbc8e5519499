// Replacement for ZXingLite's BarcodeCameraScanActivity: the scan activity base for ZXing results.
package com.king.zxing;

import com.google.zxing.Result;
import com.king.camera.scan.BaseCameraScanActivity;

public abstract class BarcodeCameraScanActivity extends BaseCameraScanActivity<Result> {
}
