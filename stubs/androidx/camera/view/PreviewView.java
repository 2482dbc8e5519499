// Stand-in for CameraX's PreviewView: no camera pipeline runs on a JVM, so it is an empty
// FrameLayout that layouts can hold.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PreviewView extends FrameLayout {
    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
