/*
 * Empty class whose annotation lists the HomeFragment injector as a fragment-component entry
 * point.
 */
package entrypoints;

@aggregated.EntryPointMetadata(
        components = "dagger.hilt.android.components.FragmentComponent",
        entryPoints = "com.elvivan.implement_module_servicecenter.home.HomeFragment_GeneratedInjector")
public class HomeFragmentEntryPoint {
}
