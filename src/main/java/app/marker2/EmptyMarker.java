/*
 * A final class with no fields, methods or explicit constructor.
 */
package app.marker2;

public final class EmptyMarker {
}
