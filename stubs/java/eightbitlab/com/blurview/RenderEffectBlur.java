// Stand-in for BlurView's (eightbitlab.com.blurview) RenderEffect-based blur (API 31+); the stand-in does not blur.
package eightbitlab.com.blurview;

public class RenderEffectBlur implements BlurAlgorithm {
}
