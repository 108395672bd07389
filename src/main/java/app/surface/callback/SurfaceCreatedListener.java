/*
 * A single callback that receives a Surface once it has been created.
 */
package app.surface.callback;

import android.view.Surface;

public interface SurfaceCreatedListener {
    void    onSurfaceCreated(Surface surface);
}
