/*
 * Builds an effect search task. An EffectSearchBuilder gets the config's platform host, a
 * callback, a disk writer for the effect in the arguments, and the EFFECT type. The result is then
 * wrapped with the arguments and config.
 */
package app.effect.task

class EffectSearchTaskFactory(val effectConfig: EffectConfig) : TaskFactory {
    override fun createTask(arguments: TaskArguments): Task<StickerListResult> {
        // The !! throws when the config has no platform host.
        val search = EffectSearchBuilder.Builder()
            .host(effectConfig.host.platform!! as EffectPlatformHost)
            .listener(TaskCallback(arguments, effectConfig))
            .writer(DiskEffectWriter(arguments.effect))
            .type(TaskType.EFFECT)
            .build()
        return EffectSearchTask(arguments, search, effectConfig)
    }
}
