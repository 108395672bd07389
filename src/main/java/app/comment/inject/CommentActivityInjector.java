/*
 * Declares a Hilt entry point in the activity component, through which the component injects
 * fields into a CustomUserCommentActivity instance.
 */
package app.comment.inject;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.codegen.OriginatingElement;

import com.elvivan.implement_module_servicecenter.comment.activity.CustomUserCommentActivity;

@GeneratedEntryPoint
@OriginatingElement(topLevelClass = CustomUserCommentActivity.class)
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface CommentActivityInjector {
    void injectMembers(CustomUserCommentActivity instance);
}
