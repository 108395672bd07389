/*
 * Empty class whose annotation lists Hilt's view component builder entry point under the activity
 * component.
 */
package entrypoints;

@aggregated.EntryPointMetadata(
        components = "dagger.hilt.android.components.ActivityComponent",
        entryPoints = "dagger.hilt.android.internal.managers.ViewComponentManager.ViewComponentBuilderEntryPoint")
public class ViewComponentBuilderEntry {
}
