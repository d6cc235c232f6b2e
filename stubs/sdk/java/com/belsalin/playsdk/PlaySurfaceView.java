/* Stand-in for the camera player SDK (native in the original): accepts stream data and renders nothing. */
package com.belsalin.playsdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class PlaySurfaceView extends SurfaceView {
    public PlaySurfaceView(Context context) {
        super(context);
    }

    public PlaySurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
