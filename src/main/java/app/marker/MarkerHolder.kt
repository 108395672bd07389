/*
 * Marker interface on BaseMarker that nests a second marker, also on BaseMarker.
 */
package app.marker

/**
 * @desc : 标记接口
 */
interface MarkerHolder : BaseMarker {
    interface NestedMarker : BaseMarker
}
