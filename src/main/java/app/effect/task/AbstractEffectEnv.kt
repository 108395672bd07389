/*
 * Base environment: subclasses supply data loading, client, listener holder, codec and store,
 * while logger and cacheHelper are shared.
 */
package app.effect.task

abstract class AbstractEffectEnv {
    val logger: FileSeparators = FileSeparators
    val cacheHelper: TaskListenerRegistry = TaskListenerRegistry()

    abstract fun loadData(): Any?

    abstract val client: TaskRunner
    abstract val listeners: CacheHolder<NetworkConfig?>
    abstract val settings: JsonCodec?
    abstract val store: EffectStore
}
