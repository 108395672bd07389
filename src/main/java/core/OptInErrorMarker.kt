package core

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * Marks an API that requires an explicit opt-in; using it without opting in is a compile error.
 */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.ANNOTATION_CLASS)
@RequiresOptIn(level = RequiresOptIn.Level.ERROR)
@SinceKotlin("1.3")
annotation class OptInErrorMarker
