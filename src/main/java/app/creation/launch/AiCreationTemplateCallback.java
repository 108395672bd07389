/*
 * Declares an entry point that Hilt adds to the activity-scoped component, so
 * AiCreationTemplateActivity can receive its dependencies from that component.
 */
package app.creation.launch;

import com.ai.chat.creation.activity.AiCreationTemplateActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt 为 AiCreationTemplateActivity 生成的注入入口。
 */
@GeneratedEntryPoint
@OriginatingElement(topLevelClass = AiCreationTemplateActivity.class)
@InstallIn(ActivityComponent.class)
public interface AiCreationTemplateCallback {
    /**
     * A void method on a Dagger component that takes one argument injects members, so calling it
     * fills the activity's injected fields.
     */
    void onTemplateReady(AiCreationTemplateActivity aiCreationTemplateActivity);
}
