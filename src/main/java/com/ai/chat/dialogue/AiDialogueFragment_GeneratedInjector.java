/*
 * Entry point through which the fragment component injects an AiDialogueFragment;
 * Hilt_AiDialogueFragment casts its component to this type to call it.
 */
package com.ai.chat.dialogue;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@OriginatingElement(topLevelClass = AiDialogueFragment.class)
@InstallIn(FragmentComponent.class)
public interface AiDialogueFragment_GeneratedInjector {
  void injectAiDialogueFragmentComponent(AiDialogueFragment aiDialogueFragment);
}
