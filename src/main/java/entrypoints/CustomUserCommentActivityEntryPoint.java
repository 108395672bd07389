/*
 * Empty class whose annotation lists the CustomUserCommentActivity generated injector as an
 * activity-component entry point.
 */
package entrypoints;

@aggregated.EntryPointMetadata(
        components = "dagger.hilt.android.components.ActivityComponent",
        entryPoints = "com.elvivan.implement_module_servicecenter.comment.activity.CustomUserCommentActivity_GeneratedInjector")
public class CustomUserCommentActivityEntryPoint {
}
