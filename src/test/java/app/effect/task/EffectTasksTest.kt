package app.effect.task

import android.os.Looper
import com.ss.ugc.effectplatform.model.Effect
import com.ss.ugc.effectplatform.model.ResourceListModel
import com.ss.ugc.effectplatform.model.net.InfoStickerListResponse
import com.ss.ugc.effectplatform.model.UrlModel as ModelUrl
import java.io.File
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.BackendServer
import standin.EffectRoutes
import standin.waitFor

/** The effect platform's list request and resource download against the stand-in effect server. */
@RunWith(RobolectricTestRunner::class)
class EffectTasksTest {

    private lateinit var server: BackendServer
    private lateinit var dir: File
    private lateinit var config: EffectConfig
    private val runner = TaskRunner.createRunner()

    @Before
    fun setUp() {
        server = BackendServer.startDefault()
        dir = Files.createTempDirectory("effects").toFile()
        config = EffectConfig.Builder()
            .hosts(server.baseUrl.trimEnd('/'))
            .accessKey("test-key")
            .networkClient(DefaultNetworkClient())
            .effectDir(dir.path)
            .cache(KeyValueStorage(File(dir, "cache").path))
            .build()
    }

    @After
    fun tearDown() {
        server.stop()
        dir.deleteRecursively()
    }

    private class Outcome<T> : ResultCallback<T> {
        var value: T? = null
        var error: RequestException? = null
        var done = false
        override fun onSuccess(response: T) { value = response; done = true }
        override fun onFailure(response: T?, exception: RequestException) { error = exception; done = true }
    }

    private fun <T> run(task: EffectDownloadRequest, outcome: Outcome<T>, on: EffectConfig = config): Outcome<T> {
        on.getCallbackManager().addCallback(task.taskId(), outcome)
        runner.submit(task)
        val deadline = System.currentTimeMillis() + 10_000
        while (!outcome.done && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("task ${task.taskId()} finished", outcome.done)
        return outcome
    }

    @Test
    fun fetchesTheResourceListThenDownloadsAndUnzipsABundle() {
        EffectRoutes.state(server.state).resources.add(EffectRoutes.Item("beauty", "Beauty", "face", mapOf("config.json" to "{\"v\":2}", "lut/a.png" to "lut")))

        val list = run(ResourceListRequest(config, "list", null), Outcome<ResourceListModel>()).value!!
        val resource = list.resource_list.single()
        assertEquals("beauty", resource.resource_uri)

        // The first host answers 404, so the task falls back to the next one of the list.
        val url = ModelUrl().apply {
            uri = resource.resource_uri
            url_list = listOf(server.baseUrl + "effect/none", list.url_prefix.single())
        }
        val zip = File(dir, "beauty_zip").path
        val progress = run(DownloadResourceTask(config, url, zip, "download"), Outcome<Float>())
        assertEquals(1F, progress.value)

        CacheFileHelper.extract(zip, File(dir, "beauty").path)
        assertEquals("{\"v\":2}", File(dir, "beauty/config.json").readText())
        assertEquals("lut", File(dir, "beauty/lut/a.png").readText())
    }

    @Test
    fun searchesAnEffectThenDownloadsAndUnzipsIt() {
        val effects = EffectRoutes.state(server.state).effects
        effects.add(EffectRoutes.Item("e1", "Glow hearts", "sticker", mapOf("content.json" to "hearts")))
        effects.add(EffectRoutes.Item("e2", "Rain", "sticker", mapOf("content.json" to "rain")))

        val found = run(InfoStickerSearchRequest(config, "c1", "img", "glow", 10, 0, null, null, "search"),
            Outcome<InfoStickerListResponse>()).value!!.data.sticker_list.map { it.loki_effect }
        assertEquals(listOf("e1"), found.map { it.id })
        assertTrue(found.single().zipPath.startsWith(dir.path))

        val downloaded = run(EffectDownloadTask(config, found + found, "download", null), Outcome<List<Effect>>()).value!!
        assertEquals(2, downloaded.size)
        assertEquals("hearts", File(found.single().unzipPath, "content.json").readText())
        assertFalse(File(found.single().zipPath).exists())
    }

    @Test
    fun theClientFetchesEffectsByIdAndDownloadsOne() {
        EffectRoutes.state(server.state).effects.add(EffectRoutes.Item("e3", "Snow", "sticker", mapOf("a.txt" to "snow")))
        val client = EffectPlatformClient(config)

        val effects = Outcome<List<Effect>>()
        client.fetchEffectsByIds(listOf("e3", "unknown"), null, effects)
        waitFor { effects.done }
        val effect = effects.value!!.single()

        val downloaded = Outcome<Effect?>()
        client.downloadEffect(effect, true, object : EffectDownloadCallback, ResultCallback<Effect?> by downloaded {
            override fun onStart(effect: Effect?) {}
            override fun onProgress(effect: Effect?, progress: Int, total: Long) {}
        })
        waitFor { downloaded.done }
        assertEquals("snow", File(effect.unzipPath, "a.txt").readText())
    }

    @Test
    fun thePlatformDownloadsAndUnzipsTheResourceBundlesButNoneOutsideItsFolder() {
        val resources = EffectRoutes.state(server.state).resources
        resources.add(EffectRoutes.Item("beauty", "Beauty", "face", mapOf("config.json" to "{\"v\":3}")))
        resources.add(EffectRoutes.Item("../escape", "Escape", "face", mapOf("x.txt" to "x")))
        val platform = EffectPlatform(config)

        val list = Outcome<ResourceListModel>()
        val done = ArrayList<ResourceDownloadResult>()
        val refused = ArrayList<ResourceDownloadResult>()
        platform.fetchResourcesAndDownload(null, list, object : ResultCallback<ResourceDownloadResult> {
            override fun onSuccess(response: ResourceDownloadResult) { done.add(response) }
            override fun onFailure(response: ResourceDownloadResult?, exception: RequestException) { refused.add(response!!) }
        })
        waitFor { done.size + refused.size == 2 }

        assertEquals(2, list.value!!.resource_list.size)
        assertEquals(listOf("../escape"), refused.map { it.resource.resource_uri })
        val unzipped = File(done.single().path)
        assertEquals(File(config.getCacheDir(), "resource_ex/beauty").canonicalPath, unzipped.canonicalPath)
        assertEquals("{\"v\":3}", File(unzipped, "config.json").readText())
        assertFalse(File(config.getCacheDir(), "resource_ex/beauty_zip").exists())
        assertFalse(File(config.getCacheDir(), "escape").exists())
    }

    @Test
    fun aFetchedPanelIsServedFromTheCacheAndAnUpdateIsSeenOnlyAfterItChanged() {
        val effects = EffectRoutes.state(server.state).effects
        effects.add(EffectRoutes.Item("p1", "Sparkle", "beauty", mapOf("a.txt" to "s")))
        val platform = EffectPlatform(config)

        val fetched = Outcome<com.ss.ugc.effectplatform.model.EffectChannelResponse>()
        platform.fetchEffectChannel("beauty", fetched)
        waitFor { fetched.done }
        assertEquals(listOf("p1"), fetched.value!!.all_category_effects.map { it.id })

        val cached = Outcome<com.ss.ugc.effectplatform.model.EffectChannelResponse>()
        platform.fetchChannelByPanel("beauty", cached)
        waitFor { cached.done }
        assertEquals(listOf("p1"), cached.value!!.all_category_effects.map { it.id })

        val same = Outcome<Boolean>()
        platform.checkPanelUpdate("beauty", null, same)
        waitFor { same.done }
        assertEquals(false, same.value)

        effects.add(EffectRoutes.Item("p2", "Glitter", "beauty", mapOf("a.txt" to "g")))
        val changed = Outcome<Boolean>()
        platform.checkPanelUpdate("beauty", null, changed)
        waitFor { changed.done }
        assertEquals(true, changed.value)
    }

    @Test
    fun recordedUpdateTimesAreKeptAndOnlyANewerTimeCountsAsAnUpdate() {
        val repository = EffectListRepository(config)
        val answers = ArrayList<Boolean>()
        val collect = object : ResultCallback<Boolean> {
            override fun onSuccess(response: Boolean) { answers.add(response) }
            override fun onFailure(response: Boolean?, exception: RequestException) {}
        }
        // Nothing stored yet: any time counts as an update, and an empty record is loaded.
        repository.fetchOrRefresh("e1", "200", collect)
        waitFor { answers.size == 1 }
        var recorded = false
        repository.fetchOrRefreshWithCompletion("e1", "200") { recorded = true }
        waitFor { recorded }

        val fresh = EffectListRepository(config)
        fresh.fetchOrRefresh("e1", "150", collect)
        waitFor { answers.size == 2 }
        fresh.checkFreshness("e1", "201", collect)
        fresh.checkFreshness("e2", "1", collect)
        assertEquals(listOf(true, false, true, true), answers)
    }

    @Test
    fun aBundleNoHostServesFailsWithTheLastError() {
        val url = ModelUrl().apply { uri = "missing"; url_list = listOf(server.baseUrl + "effect/res/") }
        val zip = File(dir, "missing_zip")

        val outcome = run(DownloadResourceTask(config, url, zip.path, "download"), Outcome<Float>())

        assertNotNull(outcome.error)
        assertFalse(zip.exists())
    }

    @Test
    fun theListRequestNeedsTheAccessKey() {
        val keyless = EffectConfig.Builder().hosts(server.baseUrl.trimEnd('/')).networkClient(DefaultNetworkClient())
            .effectDir(dir.path).build()

        val outcome = run(ResourceListRequest(keyless, "list", null), Outcome<ResourceListModel>(), keyless)

        assertEquals(401, outcome.error!!.errorCode)
    }
}
