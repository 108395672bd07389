/*
 * Class-level metadata annotation whose getters carry one-letter JVM names; every field defaults
 * to empty except metadataVersion, which defaults to 1, so a use site may set only the fields it
 * needs.
 */
package app.primitive.boxing

@Target(AnnotationTarget.CLASS)
@SinceKotlin("1.3")
annotation class KotlinMetadataAnnotation(
    @get:JvmName("c")
    val className: String = "",
    @get:JvmName("f")
    val filePath: String = "",
    @get:JvmName("i")
    val intData: IntArray = [],
    @get:JvmName("l")
    val lineNumbers: IntArray = [],
    @get:JvmName("m")
    val moduleName: String = "",
    @get:JvmName("n")
    val names: Array<String> = [],
    @get:JvmName("s")
    val strings: Array<String> = [],
    @get:JvmName("v")
    val metadataVersion: Int = 1
)
