/*
 * Fetches one page of a category's materials, converts the items to ReloadingMultitypeBean and
 * inserts ad placeholder entries at a fixed interval before passing a BasePagingBean to
 * showMaterials. The ad config key depends on the scene: 1018 reads specialList, and every other
 * scene reads faceList. A missing config falls back to DataCache.isFaceTemplateListADShow with
 * first 3 and interval 5. Empty pages and errors both produce showMaterials(null).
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
import contract.SceneMaterialPageContract
import me.charity.core.base.mvp.BasePagingBean

class SceneMaterialPagePresenter @Inject constructor() : BasePresenter<SceneMaterialPageContract.View>(),
    SceneMaterialPageContract.Presenter {

    val pageSize = 30

    override fun loadMaterialPage(categoryId: Long, page: Int, sceneId: String) {
        //列表请求
        RxHttp.get("/open/common/scene/category/material/page")
            .add("categoryId", categoryId)
            .add("page", page)
            .add("limit", pageSize)
            .toObservablePaging(ReloadingBean::class.java)
            .life(view.bindLifecycleOwner())
            .subscribe({
                val list =
                    it.list?.map { item -> ReloadingMultitypeBean(item) }?.toMutableList()
                if (list.isNullOrEmpty()) {
                    view.showMaterials(null)
                } else {
                    //增加广告条目
                    var isShowFeedAD = DataCache.isFaceTemplateListADShow
                    var first = 3
                    var interval = 5

                    val config = AdSenceConfigs.getConfig(
                        "gromoreVerFeed", if (sceneId == "1018") "specialList" else "faceList"
                    )
                    if (config != null) {
                        isShowFeedAD = config.status == 1
                        first = config.value.firstPosition
                        interval = config.value.intervalPosition
                    }
                    // 翻页时根据之前页的广告间隔计算本页首个广告位置
                    if (page > 1 && interval > 0) {
                        val startPosition = pageSize * (page - 1) + 1
                        var step = first + interval
                        var offset = startPosition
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
                    // Each ad goes in at index first, pushing the item there one slot later. The
                    // loop bound uses the size after the first insert, so positions beyond that
                    // size are never checked even though later inserts grow the list.
                    if (isShowFeedAD && list.isNotEmpty() && first <= list.size - 1) {
                        // 按照间隔添加广告条目
                        list.add(first, ReloadingMultitypeBean(-2))
                        var step = first + interval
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
                    // nothing is copied unchanged from the response, so the inserted ad entries do
                    // not affect it.
                    pagingBean.nothing = it.nothing
                    view.showMaterials(pagingBean)
                }
            }) { throwable: Throwable? -> view.showMaterials(null) }
    }

}
