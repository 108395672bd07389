/*
 * Empty class whose annotation lists the SenceTabFragment1 generated injector as a
 * fragment-component entry point.
 */
package entrypoints;

@aggregated.EntryPointMetadata(
        components = "dagger.hilt.android.components.FragmentComponent",
        entryPoints = "com.elvivan.implement_module_servicecenter.tab.fragment.SenceTabFragment1_GeneratedInjector")
public class SenceTabFragment1EntryPoint {
}
