// Stand-in for BlurView's (eightbitlab.com.blurview) blur algorithm type.
package eightbitlab.com.blurview;

public interface BlurAlgorithm {
}
