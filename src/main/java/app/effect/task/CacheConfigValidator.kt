/*
 * Checks a platform configuration as soon as the validator is built, so construction itself throws
 * IllegalArgumentException for an unusable config.
 */
package app.effect.task

import app.effect.util.StringUtils

open class CacheConfigValidator<T : PlatformConfig>(config: T) {

    init {
        validate(config)
    }

    /**
     * Checks run in order and stop at the first failure: missing config, empty host, no JSON
     * codec, empty cache directory.
     */
    open fun validate(config: T?) {
        if (config == null) {
            throw IllegalArgumentException("Not set configuration")
        }

        if (StringUtils.isEmpty(config.host())) {
            throw IllegalArgumentException("Not set host !!!")
        }

        if (config.codec().settings == null) {
            throw IllegalArgumentException("Not set json convert")
        }

        if (StringUtils.isEmpty(config.cacheDir())) {
            throw IllegalArgumentException("Cache directory error")
        }

        val fs: FileSeparators = FileSeparators
        // A missing cache directory is created and then checked again; validation fails only if it
        // still is not a directory.
        if (!fs.isDirectory(config.cacheDir())) {
            fs.createDirectory(config.cacheDir(), true)

            if (!fs.isDirectory(config.cacheDir())) {
                throw IllegalArgumentException("Cache directory error")
            }
        }
    }
}
