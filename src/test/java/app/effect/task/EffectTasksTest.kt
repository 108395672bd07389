/*
 * Runs the effect platform classes against a BackendServer: EffectConfig, tasks run on a
 * TaskRunner, EffectPlatformClient, EffectPlatform and EffectListRepository. Each test first fills
 * the server's EffectRoutes state with effects, resources, stickers, models, favourites or hot
 * ids. Every test gets a new server and a temporary effect directory, which setUp points the
 * config at and tearDown deletes. Answers come back through Outcome, which records a value or a
 * RequestException and sets done. Tasks run directly go through run, while platform and client
 * calls take an Outcome as their callback and the test waits on its done flag.
 */
package app.effect.task

import android.os.Looper
import com.ss.ugc.effectplatform.model.CategoryPageModel
import com.ss.ugc.effectplatform.model.Effect
import com.ss.ugc.effectplatform.model.EffectQRCode
import com.ss.ugc.effectplatform.model.PanelInfoModel
import com.ss.ugc.effectplatform.model.ProviderEffect
import com.ss.ugc.effectplatform.model.ProviderEffectModel
import com.ss.ugc.effectplatform.model.ResourceListModel
import com.ss.ugc.effectplatform.model.net.EffectListPreloadResponse
import com.ss.ugc.effectplatform.model.net.EffectListResponse
import com.ss.ugc.effectplatform.model.net.FetchFavoriteListResponse
import com.ss.ugc.effectplatform.model.net.FetchHotEffectResponse
import com.ss.ugc.effectplatform.model.net.GifProviderEffectListResponse
import com.ss.ugc.effectplatform.model.net.InfoStickerEffect
import com.ss.ugc.effectplatform.model.net.InfoStickerListResponse
import com.ss.ugc.effectplatform.model.net.PreloadEffectModel
import com.ss.ugc.effectplatform.model.net.QueryInfoStickerResponse
import com.ss.ugc.effectplatform.model.net.RecommendSearchWordsResponse
import com.ss.ugc.effectplatform.model.net.SearchEffectResponse
import com.ss.ugc.effectplatform.model.net.SearchEffectResponseV2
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

/** The effect platform's list, search, sticker and model requests and its downloads against the stand-in effect server. */
@RunWith(RobolectricTestRunner::class)
class EffectTasksTest {

    private lateinit var server: BackendServer
    private lateinit var dir: File
    private lateinit var config: EffectConfig
    /**
     * JUnit makes a new test instance for each test, so each test also gets its own runner.
     */
    private val runner = TaskRunner.createRunner()

    @Before
    fun setUp() {
        server = BackendServer.startDefault()
        dir = Files.createTempDirectory("effects").toFile()
        // trimEnd drops the trailing slash that baseUrl carries (the tests append paths such as
        // "effect/none" to it directly). The cache is a KeyValueStorage file inside the temporary
        // directory, so it goes away with that directory in tearDown.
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

    /**
     * A ResultCallback that records either the value or the exception and then sets done.
     * onFailure keeps only the exception and ignores any partial response.
     */
    private class Outcome<T> : ResultCallback<T> {
        var value: T? = null
        var error: RequestException? = null
        var done = false
        override fun onSuccess(response: T) { value = response; done = true }
        override fun onFailure(response: T?, exception: RequestException) { error = exception; done = true }
    }

    /**
     * Registers the Outcome under the task's id before submitting, so even an immediate answer
     * finds its callback. It then idles the Robolectric main looper every 10 ms, for up to 10
     * seconds, so callbacks posted there get delivered. on lets a test use a different config,
     * whose callback manager must be the one the task answers through.
     */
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
        // A resource with the uri "beauty" whose bundle holds config.json and a nested lut/a.png.
        EffectRoutes.state(server.state).resources.add(EffectRoutes.Item("beauty", "Beauty", "face", mapOf("config.json" to "{\"v\":2}", "lut/a.png" to "lut")))

        val list = run(ResourceListRequest(config, "list", null), Outcome<ResourceListModel>()).value!!
        val resource = list.resource_list.single()
        assertEquals("beauty", resource.resource_uri)

        // The first host answers 404, so the task falls back to the next one of the list.
        val url = ModelUrl().apply {
            uri = resource.resource_uri
            // The first URL has nothing behind it, and the second is the server's own prefix from
            // the list, so the download only works if the task moves on to the second URL.
            url_list = listOf(server.baseUrl + "effect/none", list.url_prefix.single())
        }
        val zip = File(dir, "beauty_zip").path
        val progress = run(DownloadResourceTask(config, url, zip, "download"), Outcome<Float>())
        // A finished download reports progress as 1F.
        assertEquals(1F, progress.value)

        // Unzips into the beauty folder. The nested lut/a.png shows that subfolders come out
        // intact.
        CacheFileHelper.extract(zip, File(dir, "beauty").path)
        assertEquals("{\"v\":2}", File(dir, "beauty/config.json").readText())
        assertEquals("lut", File(dir, "beauty/lut/a.png").readText())
    }

    @Test
    fun searchesAnEffectThenDownloadsAndUnzipsIt() {
        val effects = EffectRoutes.state(server.state).effects
        effects.add(EffectRoutes.Item("e1", "Glow hearts", "sticker", mapOf("content.json" to "hearts")))
        effects.add(EffectRoutes.Item("e2", "Rain", "sticker", mapOf("content.json" to "rain")))

        // The keyword "glow" matches only "Glow hearts", so e2 ("Rain") is left out.
        val found = run(InfoStickerSearchRequest(config, "c1", "img", "glow", 10, 0, null, null, "search"),
            Outcome<InfoStickerListResponse>()).value!!.data.sticker_list.map { it.loki_effect }
        assertEquals(listOf("e1"), found.map { it.id })
        // The zip path lies under the configured effect directory.
        assertTrue(found.single().zipPath.startsWith(dir.path))

        // The same effect is passed twice and two results come back. Its zip is deleted once it
        // has been unzipped.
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
        // The unknown id yields nothing, so single() holds only e3.
        client.fetchEffectsByIds(listOf("e3", "unknown"), null, effects)
        waitFor { effects.done }
        val effect = effects.value!!.single()

        val downloaded = Outcome<Effect?>()
        // Delegation passes onSuccess and onFailure to the Outcome, while the two progress hooks
        // do nothing.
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
        // This uri climbs out of the cache folder. It must be refused, and nothing named escape
        // may appear in the cache directory.
        resources.add(EffectRoutes.Item("../escape", "Escape", "face", mapOf("x.txt" to "x")))
        val platform = EffectPlatform(config)

        val list = Outcome<ResourceListModel>()
        val done = ArrayList<ResourceDownloadResult>()
        val refused = ArrayList<ResourceDownloadResult>()
        platform.fetchResourcesAndDownload(null, list, object : ResultCallback<ResourceDownloadResult> {
            override fun onSuccess(response: ResourceDownloadResult) { done.add(response) }
            override fun onFailure(response: ResourceDownloadResult?, exception: RequestException) { refused.add(response!!) }
        })
        // Waits until both resources have answered, either as done or as refused.
        waitFor { done.size + refused.size == 2 }

        assertEquals(2, list.value!!.resource_list.size)
        assertEquals(listOf("../escape"), refused.map { it.resource.resource_uri })
        val unzipped = File(done.single().path)
        // The accepted bundle is unzipped to resource_ex/beauty under the cache directory, and its
        // zip is removed afterwards.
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
        // Asked after fetchEffectChannel, so the panel answer shown here comes from what that
        // fetch stored.
        platform.fetchChannelByPanel("beauty", cached)
        waitFor { cached.done }
        assertEquals(listOf("p1"), cached.value!!.all_category_effects.map { it.id })

        val same = Outcome<Boolean>()
        platform.checkPanelUpdate("beauty", null, same)
        waitFor { same.done }
        // Nothing changed on the server, so the check reports no update.
        assertEquals(false, same.value)

        effects.add(EffectRoutes.Item("p2", "Glitter", "beauty", mapOf("a.txt" to "g")))
        val changed = Outcome<Boolean>()
        // Adding p2 to the beauty panel changes it, so the same check now reports an update.
        platform.checkPanelUpdate("beauty", null, changed)
        waitFor { changed.done }
        assertEquals(true, changed.value)
    }

    @Test
    fun recordedUpdateTimesAreKeptAndOnlyANewerTimeCountsAsAnUpdate() {
        // The answers list records every Boolean in order. The failure handler adds nothing, so a
        // failed call shows up as a missing entry.
        val repository = EffectListRepository(config)
        val answers = ArrayList<Boolean>()
        val collect = object : ResultCallback<Boolean> {
            override fun onSuccess(response: Boolean) { answers.add(response) }
            override fun onFailure(response: Boolean?, exception: RequestException) {}
        }
        // Nothing stored yet: any time counts as an update, and an empty record is loaded.
        repository.fetchOrRefresh("e1", "200", collect)
        // Nothing is stored yet, so "200" counts as an update and true is the first answer.
        waitFor { answers.size == 1 }
        var recorded = false
        repository.fetchOrRefreshWithCompletion("e1", "200") { recorded = true }
        // This call records "200" as the stored time for e1.
        waitFor { recorded }

        // A new repository on the same config, whose cache file already holds the "200" time for
        // e1.
        val fresh = EffectListRepository(config)
        // "150" is older than the stored "200", so the answer is false.
        fresh.fetchOrRefresh("e1", "150", collect)
        waitFor { answers.size == 2 }
        // Neither checkFreshness call is waited on, so the assertion below relies on both
        // answering before they return. "201" is newer than "200", and e2 has no time stored, so
        // both answer true.
        fresh.checkFreshness("e1", "201", collect)
        fresh.checkFreshness("e2", "1", collect)
        assertEquals(listOf(true, false, true, true), answers)
    }

    @Test
    fun aBundleNoHostServesFailsWithTheLastError() {
        // The only host has no bundle named "missing", so every attempt fails.
        val url = ModelUrl().apply { uri = "missing"; url_list = listOf(server.baseUrl + "effect/res/") }
        val zip = File(dir, "missing_zip")

        val outcome = run(DownloadResourceTask(config, url, zip.path, "download"), Outcome<Float>())

        assertNotNull(outcome.error)
        // A failed download leaves no zip file behind.
        assertFalse(zip.exists())
    }

    @Test
    fun theListRequestNeedsTheAccessKey() {
        // The builder is given no accessKey and no cache.
        val keyless = EffectConfig.Builder().hosts(server.baseUrl.trimEnd('/')).networkClient(DefaultNetworkClient())
            .effectDir(dir.path).build()

        // keyless is also passed as the config whose callback manager receives the Outcome,
        // matching the config the task runs with.
        val outcome = run(ResourceListRequest(keyless, "list", null), Outcome<ResourceListModel>(), keyless)

        assertEquals(401, outcome.error!!.errorCode)
    }

    private fun addEffects(panel: String, vararg ids: String, category: String = "") {
        // Each id becomes an effect named "Glow " plus the id, whose a.txt holds the id itself.
        // The category is empty unless one is given.
        for (id in ids) EffectRoutes.state(server.state).effects.add(EffectRoutes.Item(id, "Glow $id", panel, mapOf("a.txt" to id), category))
    }

    @Test
    fun listsByIdTheFavouritesAndThePreloadAnswerFromTheHeldEffects() {
        addEffects("sticker", "l1", "l2", "l3")
        val state = EffectRoutes.state(server.state)
        state.favorites.addAll(listOf("l1", "l3"))
        val platform = EffectPlatform(config)
        // The preload leaves out the effects whose md5 the app records as held.
        platform.preloadEffects(listOf(PreloadEffectModel().apply { effect_id = "l1"; md5 = state.effects[0].md5 }), listOf("l1"))

        // "none" matches no effect, so only l3 comes back.
        val byIds = Outcome<EffectListResponse>()
        platform.fetchEffectListByIds(arrayListOf("l3", "none"), null, byIds)
        val all = Outcome<EffectListResponse>()
        platform.fetchEffectList(null, all)
        val favourites = Outcome<FetchFavoriteListResponse>()
        platform.fetchFavoriteList("sticker", null, favourites)
        val known = Outcome<List<String>>()
        // Only ids the server holds are returned: "none" is dropped and l2 stays.
        platform.fetchEffectsByIdsChecked(null, listOf("none", "l2"), false, null, known)
        val preload = Outcome<EffectListPreloadResponse>()
        platform.fetchPreloadTask(preload)
        // All five requests are started first, and one wait covers them all.
        waitFor { byIds.done && all.done && favourites.done && known.done && preload.done }

        assertEquals(listOf("l3"), byIds.value!!.data.map { it.id })
        assertEquals(listOf("l1", "l2", "l3"), all.value!!.data.map { it.id })
        assertEquals(listOf("l1", "l3"), favourites.value!!.data.map { it.id })
        assertEquals(listOf("l2"), known.value)
        // l1 was given as held with its current md5, so the preload answer leaves it out.
        assertEquals(listOf("l2", "l3"), preload.value!!.data.map { it.id })
    }

    @Test
    fun aCachedListByIdIsAskedAgainAndServedFromTheCacheWhenTheServerFails() {
        addEffects("sticker", "c1")
        val client = EffectPlatformClient(config)
        // A fresh Outcome on every call, waited on before the ids are read. First only c1 exists.
        // After c2 is added, the next call asks the server again and gets both. Once the list
        // route returns 500, the cached c1 and c2 are served.
        fun cachedList() = Outcome<EffectListResponse>().also { client.fetchEffectListCached(listOf("c1", "c2"), null, it); waitFor { it.done } }.value!!.data.map { it.id }
        assertEquals(listOf("c1"), cachedList())
        addEffects("sticker", "c2")
        assertEquals(listOf("c1", "c2"), cachedList())
        server.route("GET", "/effect/api/v3/effect/list") { it.status(500, "down") }
        assertEquals(listOf("c1", "c2"), cachedList())
    }

    @Test
    fun anEffectAskedByIdIsKnownByItsEffectIdWhenItHasNoId() {
        server.route("GET", "/effect/api/v3/effects") {
            // The route answers a single effect whose id is empty and whose effect_id is k1.
            it.bytes("application/json; charset=utf-8", """{"status_code":0,"data":[{"id":"","effect_id":"k1"}]}""".toByteArray())
        }
        val known = Outcome<List<String>>()
        EffectPlatform(config).fetchEffectsByIdsChecked(null, listOf("k1", "k2"), false, null, known)
        waitFor { known.done }
        // k1 is known through its effect_id, and k2 is absent from the answer.
        assertEquals(listOf("k1"), known.value)
    }

    @Test
    fun hotEffectsComeByPageAndTheirNamesAreTheRecommendedSearchWords() {
        addEffects("sticker", "h1", "h2", "h3")
        // The hot order h3, h1, h2 differs from the order in which they were added, so the results
        // below follow the hot list.
        EffectRoutes.state(server.state).hot.addAll(listOf("h3", "h1", "h2"))
        val platform = EffectPlatform(config)

        val hot = Outcome<FetchHotEffectResponse>()
        // A count of 2 at offset 0 gives the first two hot ids, h3 and h1.
        platform.fetchHotEffects(2, 0, null, hot)
        val words = Outcome<RecommendSearchWordsResponse>()
        platform.fetchRecommendSearchWords(words)
        waitFor { hot.done && words.done }

        assertEquals(listOf("h3", "h1"), hot.value!!.data.map { it.id })
        // Every hot effect's name comes back as a search word, in hot order.
        assertEquals(listOf("Glow h3", "Glow h1", "Glow h2"), words.value!!.data)
    }

    @Test
    fun aCategoryPageIsFetchedFromItsCursorThenServedFromTheCacheAndCategoriesAreFetchedTogether() {
        addEffects("beauty", "c1", "c2", "c3", category = "lips")
        addEffects("beauty", "c4", category = "eyes")
        addEffects("beauty", "c5", category = "brows")
        val platform = EffectPlatform(config)

        val fetched = Outcome<CategoryPageModel>()
        // Out of the lips effects c1, c2 and c3, the page holds c2 and c3: one skipped and two
        // returned. The eyes and brows effects never appear.
        platform.fetchCategoryEffects("beauty", "1", 2, 0, 0, null, mapOf("category" to "lips"), fetched)
        waitFor { fetched.done }
        assertEquals(listOf("c2", "c3"), fetched.value!!.effects.map { it.id })

        // The cache-only read answers under the task id the caller gives.
        val cached = Outcome<CategoryPageModel>()
        // Same panel and page numbers as above, with "page-1" as the task id. The page that comes
        // back is the one the fetch above stored.
        platform.fetchCategoryPageEffects("beauty", "1", 2, 0, 0, "page-1", cached)
        waitFor { cached.done }
        assertEquals(listOf("c2", "c3"), cached.value!!.effects.map { it.id })

        val byCategories = Outcome<EffectListResponse>()
        // The effects come back in the order of the categories asked for: eyes, then brows.
        platform.fetchEffectsByCategories(listOf("eyes", "brows"), null, byCategories)
        waitFor { byCategories.done }
        assertEquals(listOf("c4", "c5"), byCategories.value!!.data.map { it.id })
    }

    @Test
    fun panelInfoNamesTheCategoriesAndAPageOfOneWhoseCheckSeesAnUpdateOnlyAfterItChanged() {
        addEffects("makeup", "p1", "p2", "p3", category = "lips")
        addEffects("makeup", "p4", category = "eyes")
        val platform = EffectPlatform(config)

        val info = Outcome<PanelInfoModel>()
        // The categories are listed in the order their effects were added. The page of lips with a
        // count of 2 holds p1 and p2.
        platform.fetchPanelInfo("makeup", true, "lips", 2, 0, info)
        waitFor { info.done }
        assertEquals(listOf("lips", "eyes"), info.value!!.categories)
        assertEquals(listOf("p1", "p2"), info.value!!.effects.map { it.id })

        val same = Outcome<Boolean>()
        platform.checkCategoryUpdate("makeup", "lips", null, same)
        waitFor { same.done }
        assertEquals(false, same.value)

        addEffects("makeup", "p5", category = "lips")
        val changed = Outcome<Boolean>()
        // Adding p5 to lips changes that category, so its check now reports an update.
        platform.checkCategoryUpdate("makeup", "lips", null, changed)
        waitFor { changed.done }
        assertEquals(true, changed.value)
    }

    @Test
    fun aPanelsInfoStickersAreFetchedThenServedFromTheCacheAndStickersAreRecommendedForAPicture() {
        addEffects("text", "s1", "s2", "s3")
        EffectRoutes.state(server.state).favorites.add("s2")
        val platform = EffectPlatform(config)

        val listed = Outcome<QueryInfoStickerResponse>()
        // A count of 2 gives s1 and s2. The collection holds only the favourite, s2.
        platform.queryInfoStickers("text", 2, 0, null, listed)
        waitFor { listed.done }
        assertEquals(listOf("s1", "s2"), listed.value!!.data.effects.map { it.id })
        assertEquals(listOf("s2"), listed.value!!.data.collection.map { it.id })

        val cached = Outcome<QueryInfoStickerResponse>()
        platform.queryInfoStickerPanel("text", cb = cached)
        waitFor { cached.done }
        assertEquals(listOf("s1", "s2"), cached.value!!.data.effects.map { it.id })

        val recommended = Outcome<InfoStickerListResponse>()
        // Offset 1 with a count of 2 over s1, s2 and s3 gives s2 and s3.
        platform.queryInfoStickerList(2, "creation-1", "img-1", offset = 1, cb = recommended)
        waitFor { recommended.done }
        assertEquals(listOf("s2", "s3"), recommended.value!!.data.sticker_list.map { it.loki_effect.id })
    }

    @Test
    fun effectsAreSearchedByKeywordOnTheV2AndOnThePanelSearch() {
        addEffects("sticker", "g1", "g2")
        addEffects("frame", "g3")
        EffectRoutes.state(server.state).effects.add(EffectRoutes.Item("r1", "Rain", "sticker", mapOf("a.txt" to "r")))
        val platform = EffectPlatform(config)

        // The V2 search sends its last number as the cursor; the panel search sends its numbers as cursor and count.
        val all = Outcome<SearchEffectResponseV2>()
        // g1, g2 and g3 all match "glow" across panels. A cursor of 1 skips g1, so the answer is
        // g2 and g3. Rain never matches.
        platform.searchEffectsV2("search-1", "glow", 10, 1, null, all)
        val inPanel = Outcome<SearchEffectResponse>()
        // Only the sticker panel is searched from cursor 0, so g3 from the frame panel is left
        // out.
        platform.searchEffects2("sticker", "glow", 0, 10, null, inPanel)
        waitFor { all.done && inPanel.done }

        assertEquals(listOf("g2", "g3"), all.value!!.data.map { it.id })
        assertEquals(listOf("g1", "g2"), inPanel.value!!.data.map { it.id })
    }

    @Test
    fun providerStickersAreListedSearchedAndFetchedByIdAndOneIsDownloaded() {
        val stickers = EffectRoutes.state(server.state).stickers
        stickers.add(EffectRoutes.Sticker("g1", "Happy cat", "giphy", "GIF-1".toByteArray()))
        stickers.add(EffectRoutes.Sticker("g2", "Sad cat", "giphy", "GIF-2".toByteArray()))
        stickers.add(EffectRoutes.Sticker("g3", "Dog", "giphy", "GIF-3".toByteArray()))
        stickers.add(EffectRoutes.Sticker("t1", "Cat", "tenor", "GIF-4".toByteArray()))
        val platform = EffectPlatform(config)

        val listed = Outcome<ProviderEffectModel>()
        // Lists one sticker source with a count of 2, so g3 from that source is cut off. The
        // search below is limited to the same source, so t1 is left out even though its name
        // matches.
        platform.fetchProviderEffects("giphy", false, 2, 0, modelResponseResultCallback = listed)
        val found = Outcome<ProviderEffectModel>()
        platform.searchProviderEffects("cat", "giphy", 10, 0, resultCallback = found)
        val byIds = Outcome<GifProviderEffectListResponse>()
        // Asks by id across both sources, and g3 and t1 come back in the order asked.
        platform.fetchGiphyEffects("g3,t1", cb = byIds)
        waitFor { listed.done && found.done && byIds.done }
        assertEquals(listOf("g1", "g2"), listed.value!!.effects.map { it.id })
        assertEquals(listOf("g1", "g2"), found.value!!.effects.map { it.id })
        assertEquals(listOf("g3", "t1"), byIds.value!!.data.map { it.id })

        val downloaded = Outcome<ProviderEffect>()
        platform.downloadProviderEffect(byIds.value!!.data.first(), object : ProviderEffectCallback, ResultCallback<ProviderEffect> by downloaded {
            override fun onProgress(effect: ProviderEffect?, progress: Int, total: Long) {}
        })
        waitFor { downloaded.done }
        // A sticker with source 2 and the downloaded provider effect passes the check. The file at
        // its path holds g3's bytes.
        assertTrue(platform.checkStickerEffect(InfoStickerEffect().apply { source = 2; sticker = downloaded.value }))
        assertEquals("GIF-3", File(downloaded.value!!.path).readText())
    }

    @Test
    fun aQrCodesEffectIsFetchedAndDownloaded() {
        EffectRoutes.state(server.state).effects.add(EffectRoutes.Item("q1", "Party", "sticker", mapOf("a.txt" to "party")))
        val platform = EffectPlatform(config)

        val downloaded = Outcome<Effect>()
        // The QR code's sec_id names the effect to fetch, q1 here.
        platform.downloadQRCodeEffect(EffectQRCode().apply { sec_id = "q1" }, downloaded)
        waitFor { downloaded.done }

        assertEquals("party", File(downloaded.value!!.unzipPath, "a.txt").readText())
    }

    @Test
    fun theModelsAnEffectNeedsAreFoundThenDownloadedAndOnlyThenReady() {
        val state = EffectRoutes.state(server.state)
        state.effects.add(EffectRoutes.Item("m1", "Face paint", "face", mapOf("a.txt" to "paint"), requirements = listOf("face")))
        state.models.add(EffectRoutes.Model("face_a", "face", "A"))
        state.models.add(EffectRoutes.Model("face_b", "face", "BB"))
        state.models.add(EffectRoutes.Model("hand", "hand", "H"))
        val platform = EffectPlatform(config)

        val fetched = Outcome<List<Effect>>()
        platform.fetchEffectsByIds(listOf("m1"), false, null, fetched)
        waitFor { fetched.done }
        val effect = fetched.value!!.single()

        val missing = Outcome<Array<String>>()
        platform.checkRequirements(effect.requirements, missing)
        waitFor { missing.done }
        // The effect needs "face", so both face models are reported missing and the hand model is
        // not.
        assertEquals(listOf("face_a", "face_b"), missing.value!!.toList())
        assertFalse(platform.isModelReady(effect))

        val written = Outcome<Long>()
        platform.downloadModels(arrayOf("face"), mapOf("face" to missing.value!!.toList()), written)
        waitFor { written.done }
        // The written count is the total bytes: "A" plus "BB" makes 3.
        assertEquals(3L, written.value)
        assertEquals("BB", File(config.algorithmDir, "face_b").readText())
        // Once both missing models are written into the algorithm directory, the effect is ready.
        assertTrue(platform.isModelReady(effect))
    }

    @Test
    fun anEffectThePlatformDoesNotHaveFailsWithTheClientsOwnCode() {
        addEffects("sticker", "e1")
        val platform = EffectPlatform(config)

        val outcome = Outcome<Effect?>()
        platform.fetchEffect("unknown", null, object : EffectDownloadCallback, ResultCallback<Effect?> by outcome {
            override fun onStart(effect: Effect?) {}
            override fun onProgress(effect: Effect?, progress: Int, total: Long) {}
        })
        waitFor { outcome.done }

        // The error code here is 1, set by the client itself, not an HTTP status such as the 401
        // above.
        assertEquals(1, outcome.error!!.errorCode)
    }
}
