package source;

/**
 * Where a surface result comes from.
 */
public enum CallbackSource { SURFACE, TEXTURE, GL }
