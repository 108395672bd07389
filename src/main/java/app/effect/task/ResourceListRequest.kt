/*
 * Builds an HTTP GET for the latest resource list from the effect config, and turns the JSON reply
 * into a ResourceListResponse; the platform, access key and channel are passed up to BaseRequest.
 */
package app.effect.task

import com.ss.ugc.effectplatform.model.ResourceListModel
import com.ss.ugc.effectplatform.model.net.ResourceListResponse

class ResourceListRequest(
    val effectConfig: EffectConfig,
    taskFlag: String,
    val extraParams: Map<String, String>?
) : BaseRequest<ResourceListModel, ResourceListResponse>(
    effectConfig.host.platform,
    effectConfig.accessKey,
    effectConfig.channel,
    taskFlag
) {

    override fun parseResponse(
        jsonConverter: JsonCodec,
        responseString: String
    ): ResourceListResponse? {
        return parse(jsonConverter, responseString, ResourceListResponse::class.java)
    }

    override fun buildRequest(): NetworkRequest {
        val params = CommonParams.build(effectConfig)
        // Extra params go in after the common ones, so a duplicate key replaces the common value;
        // a null map adds nothing.
        extraParams?.let {
            params.putAll(it)
        }
        val url = JsonUrlUtils.buildUrl(
                params,
                "${effectConfig.host}${effectConfig.apiPrefix}/moji/resource_lastest"
        )
        return NetworkRequest(
                url,
                HttpMethod.GET
        )
    }
}
