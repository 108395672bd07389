/*
 * Lists a view-model factory module, not an entry point, under Hilt's ViewModelComponent; the
 * class is empty.
 */
package entrypoints;

import aggregated.EntryPointMetadata;

@EntryPointMetadata(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule"
)
public class HiltViewModelModule {}
