/*
 * Declares an entry point that Hilt installs in the activity component, so
 * OneKeyVideoCustomActivity can be injected from it.
 */
package app.creation.launch;

import com.ai.chat.creation.activity.OneKeyVideoCustomActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt 为 OneKeyVideoCustomActivity 生成的注入入口。
 */
@GeneratedEntryPoint
@OriginatingElement(topLevelClass = OneKeyVideoCustomActivity.class)
@InstallIn(ActivityComponent.class)
public interface OneKeyVideoCustomCallback {
    /**
     * As a one-argument void component method, this injects members: it fills the activity's
     * injected fields from activity-scoped bindings.
     */
    void onCustomVideoReady(OneKeyVideoCustomActivity oneKeyVideoCustomActivity);
}
