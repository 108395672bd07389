// Stand-in for MMKV-KTX (com.dylanc.mmkv, not served): an owner of one MMKV store and property delegates
// that read and write it under the property's name.
package com.dylanc.mmkv

import android.os.Parcelable
import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

open class MMKVOwner(val mmapID: String) {
    open val kv: MMKV by lazy { MMKV.mmkvWithID(mmapID) }
}

class MMKVProperty<V>(
    private val decode: MMKV.(String) -> V,
    private val encode: MMKV.(String, V) -> Boolean
) : ReadWriteProperty<MMKVOwner, V> {
    override fun getValue(thisRef: MMKVOwner, property: KProperty<*>): V = thisRef.kv.decode(property.name)

    override fun setValue(thisRef: MMKVOwner, property: KProperty<*>, value: V) {
        thisRef.kv.encode(property.name, value)
    }
}

/** Null until a value is stored. */
fun MMKVOwner.mmkvString() = MMKVProperty(MMKV::decodeString, MMKV::encode)

fun MMKVOwner.mmkvString(default: String) = MMKVProperty<String>({ decodeString(it, default) }, MMKV::encode)

fun MMKVOwner.mmkvBool(default: Boolean = false) = MMKVProperty({ decodeBool(it, default) }, MMKV::encode)

fun MMKVOwner.mmkvInt(default: Int = 0) = MMKVProperty({ decodeInt(it, default) }, MMKV::encode)

fun MMKVOwner.mmkvLong(default: Long = 0L) = MMKVProperty({ decodeLong(it, default) }, MMKV::encode)

/** Null until a value is stored. */
fun MMKVOwner.mmkvStringSet() = MMKVProperty(MMKV::decodeStringSet, MMKV::encode)

/** Null until a value is stored. */
inline fun <reified T : Parcelable> MMKVOwner.mmkvParcelable() =
    MMKVProperty<T?>({ decodeParcelable(it, T::class.java) }, { key, value -> encode(key, value) })
