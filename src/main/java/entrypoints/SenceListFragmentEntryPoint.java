/*
 * Empty class whose annotation lists the SenceListFragment generated injector as a
 * fragment-component entry point.
 */
package entrypoints;

@aggregated.EntryPointMetadata(
        components = "dagger.hilt.android.components.FragmentComponent",
        entryPoints = "com.elvivan.implement_module_servicecenter.tab.fragment.SenceListFragment_GeneratedInjector")
public class SenceListFragmentEntryPoint {
}
