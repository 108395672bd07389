package splash

import android.view.ViewGroup

/**
 * The splash screens' ad views: the splash container (the screen's own content, hidden while an
 * ad shows) and the container the ad is shown in. A screen that gives null for either shows no
 * splash ad.
 */
object SplashManager {

    interface ContainerProvider {
        fun getSplashContainer(): ViewGroup?

        fun getSplashAdContainer(): ViewGroup?
    }
}
