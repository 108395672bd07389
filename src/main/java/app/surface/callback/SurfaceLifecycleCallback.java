/*
 * Callbacks for a Surface being created, resized, updated and destroyed; only destruction returns
 * a boolean.
 */
package app.surface.callback;

import android.view.Surface;

public interface SurfaceLifecycleCallback {
    void    onSurfaceCreated(Surface surface);
    void    onSurfaceChanged(Surface surface, int width, int height);
    void    onSurfaceUpdated(Surface surface);
    boolean onSurfaceDestroyed(Surface surface);
}
