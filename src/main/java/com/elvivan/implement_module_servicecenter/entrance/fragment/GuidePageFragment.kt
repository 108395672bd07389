/*
 * Shows one guide page by inflating fragment_guide_page and, once the view exists, filling its
 * image and text from a ReloadingBean passed in the arguments.
 */
package com.elvivan.implement_module_servicecenter.entrance.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvivan.implement_module_servicecenter.R
import com.elvivan.lib_common_new.bean.ReloadingBean
import imageloader.loadImage

/** One page of the guide: the page's picture and its name, from the "guidePageBean" argument. */
@Route(path = "/servicecenter/entrance/GuidePageFragment")
class GuidePageFragment : Fragment() {

    /**
     * Passes false so the fragment machinery, not the inflater, adds the view to container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_guide_page, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments or no guidePageBean entry, the method returns and the layout keeps its
        // defaults; a value of another type makes the cast throw.
        val bean = arguments?.getSerializable("guidePageBean") as ReloadingBean? ?: return
        view.findViewById<ImageView>(R.id.bg_image).loadImage(bean.showImage)
        view.findViewById<TextView>(R.id.guide_desc).text = bean.name
    }
}
