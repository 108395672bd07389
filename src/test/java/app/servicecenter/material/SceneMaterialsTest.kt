/*
 * Drives three presenters for scene materials against a local BackendServer: category data for a
 * scene, one material page per call, and a collection page. Every load is asynchronous, so await
 * hands the presenter's view callback a setter and spins the main looper until it is called. Each
 * view is an anonymous object combining the shared Listener, which stubs the base callbacks, with
 * the one contract method under test.
 */
package app.servicecenter.material

import android.content.Context
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.Utils
import com.elvivan.implement_module_servicecenter.bean.ReloadingMultitypeBean
import com.elvivan.lib_common_new.bean.SenceCategroyBean
import contract.ReloadingSpecialContract
import contract.SceneCategoryDataContract
import contract.SceneMaterialPageContract
import me.charity.core.base.mvp.BaseListener
import me.charity.core.base.mvp.BasePagingBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.BackendServer

/** Face-swap categories (E33): a scene's categories and sub-tabs, their materials page by page, a collection. */
@RunWith(RobolectricTestRunner::class)
class SceneMaterialsTest {

    private lateinit var server: BackendServer
    private lateinit var activity: ComponentActivity
    /**
     * Set by await's setter and kept apart from the value, so a null answer still counts as an
     * answer.
     */
    private var answered = false

    private open inner class Listener : BaseListener {
        override fun showSuccess(message: String?) {}
        override fun showFailed(message: String?) {}
        override fun showLoading(msg: String?) {}
        override fun showLoading(msg: String?, cancelable: Boolean) {}
        override fun hideLoading() {}
        /**
         * Lifecycle and context come from the activity built in setUp, so presenters may be
         * attached only after it.
         */
        override fun bindLifecycleOwner(): LifecycleOwner = activity
        override fun getMyContext(): Context = activity
    }

    @Before
    fun setUp() {
        Utils.init(RuntimeEnvironment.getApplication())
        server = BackendServer.startDefault()
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Resets answered before starting the load, then waits at most ten seconds; the assertTrue
     * turns a timeout into a "no answer" failure rather than a null result. The cast back to T is
     * unchecked because value is held as T?.
     */
    private fun <T> await(start: (set: (T) -> Unit) -> Unit): T {
        var value: T? = null
        answered = false
        start { value = it; answered = true }
        val end = System.currentTimeMillis() + 10_000
        while (!answered && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("no answer", answered)
        @Suppress("UNCHECKED_CAST")
        return value as T
    }

    /**
     * Loads one page of a category's materials in scene 1003 with a fresh presenter and returns
     * what showMaterials received, which may be null.
     */
    private fun page(categoryId: Long, page: Int): BasePagingBean<ReloadingMultitypeBean>? = await { set ->
        SceneMaterialPagePresenter().apply {
            attachView(object : Listener(), SceneMaterialPageContract.View {
                override fun showMaterials(page: BasePagingBean<ReloadingMultitypeBean>?) = set(page)
            })
        }.loadMaterialPage(categoryId, page, "1003")
    }

    @Test
    fun aCategoryTabPagesItsMaterials() {
        val categories: List<SenceCategroyBean> = await { set ->
            SceneCategoryDataPresenter().apply {
                attachView(object : Listener(), SceneCategoryDataContract.View {
                    override fun showCategories(sencegroup: MutableList<SenceCategroyBean>) = set(sencegroup)
                })
            }.loadCategoryData("1003")
        }
        assertEquals(listOf("分类1", "分类2", "分类3"), categories.map { it.name })
        // The second sub-tab of the first category is the one paged below.
        val tab = categories[0].children!![1]

        val first = page(tab.id, 1)!!
        // Together the expected counts describe 35 materials at 30 per page: page 1 holds 30 with
        // more to come, page 2 the last 5.
        assertEquals(30, first.list!!.size)
        assertTrue(first.hasNextPage())
        val second = page(tab.id, 2)!!
        assertEquals(5, second.list!!.size)
        assertFalse(second.hasNextPage())
        // Past the end there is nothing, which the view gets as null.
        assertNull(page(tab.id, 3))
    }

    @Test
    fun aCollectionShowsItsMaterials() {
        // The collection is the first category the server lists for scene 1019, and its id is
        // passed on as a string.
        val collection = server.state.sceneCategories["1019"]!!.first()["id"].toString()
        val data: BasePagingBean<ReloadingMultitypeBean>? = await { set ->
            CollectionMaterialPagePresenter().apply {
                attachView(object : Listener(), ReloadingSpecialContract.BasePresenter {
                    override fun onDataLoaded(data: BasePagingBean<ReloadingMultitypeBean>?) = set(data)
                })
            }.loadCollectionPage(collection, 1)
        }
        // Names must match the server's materials for that collection in order, all of them on the
        // first page.
        assertEquals(server.state.categoryMaterials[collection]!!.map { it["name"] }, data!!.list!!.map { it.reloadingBean!!.name })
        assertFalse(data.hasNextPage())
    }
}
