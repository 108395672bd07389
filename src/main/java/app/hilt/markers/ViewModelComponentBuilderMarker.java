/*
 * Marker naming the ViewModel component builder class for Hilt component definitions.
 */
package app.hilt.markers;

import dagger.hilt.internal.definecomponent.DefineComponentClasses;

@DefineComponentClasses(builder = "dagger.hilt.android.internal.builders.ViewModelComponentBuilder")
public class ViewModelComponentBuilderMarker {
}
