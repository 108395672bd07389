package com.elvivan.module.superplayer

object PlayerDefs {

    /** The player in its place on the page, or over the whole screen. */
    enum class PlayerMode { WINDOW, FULLSCREEN }
}
