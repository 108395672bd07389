package me.charity.core.bean

/**
 * A message on the app's event bus: [eventCode] says what happened, [data] carries its value.
 */
data class EventBusMessageEvent @JvmOverloads constructor(
    val eventCode: String,
    val data: Any? = null
)
