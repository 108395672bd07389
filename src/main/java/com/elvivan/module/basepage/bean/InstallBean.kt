package com.elvivan.module.basepage.bean

/** Answer of the install (active) report: the channel the server counts this install under. */
data class InstallBean(
    var channel: String? = null
)
