/*
 * Empty class whose annotation lists Hilt's view-with-fragment component builder entry point under
 * the fragment component.
 */
package entrypoints;

@aggregated.EntryPointMetadata(
        components = "dagger.hilt.android.components.FragmentComponent",
        entryPoints = "dagger.hilt.android.internal.managers.ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint")
public class ViewWithFragmentComponentBuilderEntry {
}
