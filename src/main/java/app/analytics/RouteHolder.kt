/*
 * Declares an empty singleton object with no members.
 */
package app.analytics

object RouteHolder {}
