package app.effect.task

import com.ss.ugc.effectplatform.model.Effect

/**
 * Downloads a batch of effects with at most five in flight, records each outcome, and reports one
 * aggregate success or failure to the listener registered under taskFlag.
 */
class EffectDownloadTask(
    private val effectConfig: EffectConfig,
    private val effectList: List<Effect>,
    private val taskFlag: String,
    private val fetchState: EffectListFilter?
) : EffectDownloadRequest(taskFlag, effectConfig.callbackManager) {
    // Effects de-duplicated by their unique id
    private val pendingEffects = ConcurrentList<Effect>(true)

    // 待下载列表
    private val queuedEffects = ConcurrentList<Effect>(true)

    // 正在下载列表 ids
    private val inProgressIds = ConcurrentList<String>(true)

    // 已完成下载列表
    private val completedEffects = ConcurrentList<Effect>(true)

    // 下载失败列表
    private val failedResults = ConcurrentList<Pair<Effect, EffectException>>(true)

    companion object {
        // The limit on the number of ids in inProgressIds; processQueue checks it before starting
        // more downloads.
        const val MAX_CONCURRENT_DOWNLOADS = 5
    }

    init {
        // Removes duplicates by unique id, keeping the first occurrence: for [A, B, A2] where A2
        // shares A's id, pendingEffects becomes [A, B].
        val existingIds = HashSet<String>()
        effectList.forEach { effect ->
            val effectId = getEffectUniqueId(effect)
            if (!existingIds.contains(effectId)) {
                pendingEffects.add(effect)
                existingIds.add(effectId)
            }
        }
        // queuedEffects starts as a copy of the de-duplicated list and shrinks as downloads start.
        queuedEffects.addAll(pendingEffects)
    }

    override fun cancel() {
    }

    override fun execute() {
        (effectConfig.callbackManager.getListener(taskFlag) as? StagedResultCallback<*>)?.onStart()
        if (queuedEffects.isEmpty()) {
            // With nothing to download, success is reported at once with an empty list.
            reportSuccess(arrayListOf())
        } else {
            processQueue()
        }
    }

    /**
     * Runs from execute and again from every download callback, so finished downloads free slots
     * that the queue then refills.
     */
    private fun processQueue() {
        if (queuedEffects.isEmpty()) {
            val finishedCount = completedEffects.size + failedResults.size
            // Nothing is reported until every pending effect has finished: with 3 pending, 2
            // completed and 1 failed, finishedCount is 3 and the failure branch runs.
            if (finishedCount == pendingEffects.size) {
                // 下载完成
                if (completedEffects.size == pendingEffects.size) {
                    // The original effectList is reported, including any duplicates dropped in
                    // init.
                    reportSuccess(effectList)
                } else {
                    // The error passed on is the first recorded failure's exception, or
                    // EffectException(10002) if none was recorded.
                    reportFailure(
                        failedResults.map { it.first },
                        failedResults.firstOrNull()?.second ?: EffectException(10002)
                    )
                }
            }
        } else {
            if (inProgressIds.size >= MAX_CONCURRENT_DOWNLOADS) {
                // No free slot, so the next callback resumes the queue.
                return
            }
            // With 3 in progress, remainingRequests is 2.
            val remainingRequests = MAX_CONCURRENT_DOWNLOADS - inProgressIds.size
            var started = 0
            while (started <= remainingRequests && queuedEffects.isNotEmpty()) {
                val lock = createLock()
                lock.lock()
                try {
                    // takeIf guards removal in case the queue emptied between the loop check and
                    // this call.
                    val request = queuedEffects.takeIf { it.isNotEmpty() }?.removeAt(0)
                    request?.let {
                        downloadEffect(it)
                        started++
                    }
                } finally {
                    lock.unlock()
                }
            }
        }
    }

    private fun downloadEffect(effect: Effect) {
        // The id is added before the request runs so that later processQueue calls count it
        // against the limit.
        inProgressIds.add(effect.id)
        val requestId = RequestIds.nextId()
        // 回调
        val callback = object : EffectDownloadCallback {
            override fun onSuccess(effect: Effect?) {
                // A null effect records nothing, but the queue is still re-checked.
                if (effect != null) {
                    inProgressIds.remove(effect.id)
                    completedEffects.add(effect)
                }
                processQueue()
            }

            override fun onFailure(effect: Effect?, exception: EffectException) {
                if (effect != null) {
                    inProgressIds.remove(effect.id)
                    failedResults.add(Pair(effect, exception))
                }
                processQueue()
            }

            override fun onStart(effect: Effect?) {
            }

            override fun onProgress(effect: Effect?, progress: Int, total: Long) {
            }
        }
        // The callback is registered under requestId, the same id handed to the request below.
        effectConfig.callbackManager.addCallback(requestId, callback)

        effectConfig.taskManager?.execute(
            EffectFileCachedRequest(
                effect,
                effectConfig,
                requestId,
                fetchState
            )
        )
    }

    // 上报下载失败请求
    fun reportFailure(failedList: List<Effect>, e: EffectException) {
        if (failedList.isNotEmpty()) {
            // Nothing is reported when failedList is empty.
            runInTask {
                val callback = effectConfig.callbackManager.getListener(taskFlag)
                // The listener receives the whole effectList along with the error.
                callback?.onFailure(effectList, e)
                (callback as? StagedResultCallback<*>)?.onFinish()
                // The listener is removed after reporting, so later lookups for this taskFlag find
                // none.
                effectConfig.callbackManager.removeListener(taskFlag)
            }
        }
    }

    // 上报下载成功请求
    fun reportSuccess(downloadedEffectList: List<Effect>) {
        runInTask {
            val callback = effectConfig.callbackManager.getListener(taskFlag)
            callback?.onSuccess(downloadedEffectList)
            (callback as? StagedResultCallback<*>)?.onFinish()
            effectConfig.callbackManager.removeListener(taskFlag)
        }
    }

}
