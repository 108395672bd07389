package model;

/** State of the player when its track list is ready. */
public enum PlaybackState { IDLE, PREPARED, PLAYING, PAUSED, ENDED }
