/*
 * Declares an entry point that Hilt installs in the activity component, so OneKeyVideoActivity can
 * be injected from it.
 */
package app.creation.launch;

import com.ai.chat.creation.activity.OneKeyVideoActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@OriginatingElement(topLevelClass = OneKeyVideoActivity.class)
@InstallIn(ActivityComponent.class)
public interface OneKeyVideoCallback {
    /**
     * Dagger treats this one-argument void method as members injection, filling the activity's
     * injected fields.
     */
    void onOneKeyVideoReady(OneKeyVideoActivity oneKeyVideoActivity);
}
