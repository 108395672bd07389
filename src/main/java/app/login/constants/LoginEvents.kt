/*
 * Holds an event name prefix and two sets of numeric type codes; 1 to 3 occur in both sets, so a
 * code means something only together with its set.
 */
package app.login.constants

object LoginEvents {

    const val EVENT_PREFIX = "EventLogin_"
    /**
     * Equals EVENT_PREFIX followed by 1.
     */
    const val ONE_EVENT_NAME = "EventLogin_1"

    const val CONFIG_TYPE = 1
    const val RING_LOGIN_TYPE = 2
    const val USER_INFO_TYPE = 3

    const val MESSAGE_TYPE = 1
    const val SMS_TYPE = 2
    const val RING_LOGIN_V2_TYPE = 3
}
