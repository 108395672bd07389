/*
 * Empty class whose annotation lists the SenceTabSubFragment generated injector as a
 * fragment-component entry point.
 */
package entrypoints;

@aggregated.EntryPointMetadata(
        components = "dagger.hilt.android.components.FragmentComponent",
        entryPoints = "com.elvivan.implement_module_servicecenter.tab.fragment.SenceTabSubFragment_GeneratedInjector")
public class SenceTabSubFragmentEntryPoint {
}
