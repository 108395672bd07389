package app.marker3;

/**
 * Common base of the marker classes; carries no members.
 */
public abstract class MarkerBase {
}
