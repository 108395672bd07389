/*
 * Empty class whose annotation lists Hilt's fragment getContext fix module under the singleton
 * component.
 */
package entrypoints;

@aggregated.EntryPointMetadata(
        components = "dagger.hilt.components.SingletonComponent",
        modules = "dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule")
public class FragmentGetContextFixModule {
}
