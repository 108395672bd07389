/*
 * Marker naming the view-with-fragment component class for Hilt component definitions.
 */
package app.hilt.markers;

import dagger.hilt.internal.definecomponent.DefineComponentClasses;

@DefineComponentClasses(component = "dagger.hilt.android.components.ViewWithFragmentComponent")
public class ViewWithFragmentComponentMarker {
}
