/*
 * Entry point installed in the fragment component; Hilt_AiPaintingModelFragment casts its
 * component to this type to inject an AiPaintingModelFragment's fields.
 */
package com.ai.chat.painting;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@OriginatingElement(topLevelClass = AiPaintingModelFragment.class)
@InstallIn(FragmentComponent.class)
public interface AiPaintingModelFragment_GeneratedInjector {
  void injectAiPaintingModelFragmentComponent(AiPaintingModelFragment aiPaintingModelFragment);
}
