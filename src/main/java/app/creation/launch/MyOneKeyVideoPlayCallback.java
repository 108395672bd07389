/*
 * Declares an entry point that Hilt installs in the activity component, so
 * MyOneKeyVideoPlayActivity can be injected from it.
 */
package app.creation.launch;

import com.ai.chat.creation.activity.MyOneKeyVideoPlayActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt 为 MyOneKeyVideoPlayActivity 生成的注入入口。
 */
@GeneratedEntryPoint
@OriginatingElement(topLevelClass = MyOneKeyVideoPlayActivity.class)
@InstallIn(ActivityComponent.class)
public interface MyOneKeyVideoPlayCallback {
    /**
     * As a one-argument void component method, this injects members: the component sets the
     * activity's injected fields from its bindings.
     */
    void onVideoPlayReady(MyOneKeyVideoPlayActivity myOneKeyVideoPlayActivity);
}
