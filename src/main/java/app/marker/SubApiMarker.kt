package app.marker

/**
 * @desc : 标记接口
 */
interface SubApiMarker : ApiMarker
