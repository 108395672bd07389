/*
 * Holds coupon type codes, each beginning with the CS_TYPE_PREFIX text "CS_".
 */
package app.constants

object CouponTypeConstants {
    const val CS_TYPE_PREFIX: String = "CS_"
    const val CS_TYPE_1: String = "CS_1"
    const val CS_TYPE_2: String = "CS_2"
}
