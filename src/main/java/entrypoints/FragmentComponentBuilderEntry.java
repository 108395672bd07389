/*
 * Empty class whose annotation lists Hilt's fragment component builder entry point under the
 * activity component.
 */
package entrypoints;

@aggregated.EntryPointMetadata(
        components = "dagger.hilt.android.components.ActivityComponent",
        entryPoints = "dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint")
public class FragmentComponentBuilderEntry {
}
