/*
 * Loads one feed ad for the space id passed in the arguments, sized to the container's width at
 * load time, and holds it until the fragment is destroyed.
 */
package com.elvivan.implement_module_servicecenter.preview.fragment

import ad.FeedAdLoader
import app.constants.RouteConstants
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.elvivan.implement_module_servicecenter.databinding.FragmentPreviewAdBinding
import me.charity.core.base.fragment.BaseBindingFragment

/** A feed ad of the space "spaceId" over the material preview; it stays empty while no ad comes. */
@Route(path = RouteConstants.ROUTE_AD_PREVIEW_FRAGMENT)
class PreviewADFragment : BaseBindingFragment<FragmentPreviewAdBinding>() {

    private var feedAd: TTFeedAd? = null

    override fun loadData() {
        // A held ad means loadData starts no new load.
        if (feedAd != null) return
        // A missing argument becomes an empty space id.
        val spaceId = arguments?.getString("spaceId").orEmpty()
        FeedAdLoader().apply {
            setFeedAdListener(object : FeedAdLoader.FeedAdListener {
                override fun onFeedAdLoaded(feedAD: TTFeedAd) {
                    feedAd = feedAD
                }
            })
        }.loadFeedAd(requireActivity(), spaceId, mBinding.adContainerView.width, 0)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Destroying and clearing the ad releases it, so a recreated fragment loads afresh.
        feedAd?.destroy()
        feedAd = null
    }
}
