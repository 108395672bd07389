package adconfig

import com.blankj.utilcode.util.GsonUtils
import com.elvivan.export_module_servicecenter.provider.ADConfigProvider

/**
 * The feed-ad scenes of the ad config: whether a list shows ads, at which index the first one
 * goes and how many items lie between two.
 */
object AdSenceConfigs {

    class Position {
        var firstPosition = 3
        var intervalPosition = 5
    }

    class FeedConfig {
        var status = 0
        var spaceId: String? = null
        var value = Position()
    }

    /** Null when the ad config has no such scene. */
    fun getConfig(adType: String, scene: String): FeedConfig? =
        ADConfigProvider.getAdConfig(adType, scene)?.let {
            GsonUtils.fromJson(it.toString(), FeedConfig::class.java)
        }
}
