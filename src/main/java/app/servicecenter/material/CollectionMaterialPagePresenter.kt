/*
 * Loads one page of category materials, wraps each item in ReloadingMultitypeBean and splices feed
 * ad placeholders (ReloadingMultitypeBean(-2)) into it before handing a BasePagingBean to the
 * view. The ad switch, first position and interval come from the collectionList config when it
 * exists, and otherwise from DataCache and fixed defaults. On later pages the first position is
 * shifted so that spacing carries on from earlier pages. An empty page and a failed request both
 * reach the view as null.
 */
package app.servicecenter.material

import rxhttp.wrapper.param.RxHttp
import adconfig.AdSenceConfigs
import config.DataCache
import me.charity.core.base.mvp.BasePresenter
import com.elvivan.implement_module_servicecenter.bean.ReloadingMultitypeBean
import com.elvivan.lib_common_new.bean.ReloadingBean
import com.rxjava.rxlife.life
import javax.inject.Inject
import contract.ReloadingSpecialContract as CollectionMaterialPageContract
import me.charity.core.base.mvp.BasePagingBean

class CollectionMaterialPagePresenter @Inject constructor() : BasePresenter<CollectionMaterialPageContract.BasePresenter>(),
    CollectionMaterialPageContract.Presenter {

    /**
     * Sent as the request limit, and also used to compute where this page starts in the later-page
     * ad offset math.
     */
    val pageSize = 30

    override fun loadCollectionPage(id: String, page: Int) {
        //列表请求
        RxHttp.get("/open/common/scene/category/material/page")
            .add("categoryId", id)
            .add("page", page)
            .add("limit", pageSize)
            .toObservablePaging(ReloadingBean::class.java)
            .life(view.bindLifecycleOwner())
            .subscribe({
                val list = it.list?.map { item -> ReloadingMultitypeBean(item) }?.toMutableList()
                if (list.isNullOrEmpty()) {
                    view.onDataLoaded(null)
                } else {
                    //增加广告条目
                    var isShowFeedAD = DataCache.isFaceTemplateListADShow
                    var first = 3
                    var interval = 5

                    val config = AdSenceConfigs.getConfig(
                        "gromoreVerFeed", "collectionList"
                    )
                    if (config != null) {
                        isShowFeedAD = config.status == 1
                        first = config.value.firstPosition
                        interval = config.value.intervalPosition
                    }
                    // 翻页时根据之前页的广告间隔计算本页首个广告位置
                    if (page > 1 && interval > 0) {
                        val startPosition: Int = pageSize * (page - 1) + 1
                        var step: Int = first + interval
                        var offset: Int = startPosition
                        while (first < startPosition) {
                            if (first == step) {
                                offset++
                                step = first + interval
                            }
                            first++
                        }
                        first = step - offset
                        while (first < 0) {
                            first += interval
                        }
                    }
                    // first <= list.size - 1 keeps the first insert index in range. size is
                    // captured after that insert, so with 30 items and the defaults, ads land at
                    // 3, 8, 13, 18, 23 and 28.
                    if (isShowFeedAD && list.isNotEmpty() && first <= list.size - 1) {
                        // 按照间隔添加广告条目
                        list.add(first, ReloadingMultitypeBean(-2))
                        var step: Int = first + interval
                        val size = list.size
                        while (first < size) {
                            if (first == step) {
                                list.add(first, ReloadingMultitypeBean(-2))
                                step = first + interval
                            }
                            first++
                        }
                    }
                    // 分页数据
                    val pagingBean: BasePagingBean<ReloadingMultitypeBean> =
                        BasePagingBean<ReloadingMultitypeBean>()
                    pagingBean.list = list
                    pagingBean.nothing = it.nothing
                    view.onDataLoaded(pagingBean)
                }
            }) { view.onDataLoaded(null) }
    }

}
