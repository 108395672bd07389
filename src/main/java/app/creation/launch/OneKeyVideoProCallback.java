/*
 * Declares an entry point that Hilt installs in the activity component, so OneKeyVideoProActivity
 * can be injected from it.
 */
package app.creation.launch;

import com.ai.chat.creation.activity.OneKeyVideoProActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt 为 OneKeyVideoProActivity 生成的注入入口。
 */
@GeneratedEntryPoint
@OriginatingElement(topLevelClass = OneKeyVideoProActivity.class)
@InstallIn(ActivityComponent.class)
public interface OneKeyVideoProCallback {
    /**
     * As a one-argument void component method, this injects members: it fills the activity's
     * injected fields from activity-scoped bindings.
     */
    void onVideoProReady(OneKeyVideoProActivity oneKeyVideoProActivity);
}
