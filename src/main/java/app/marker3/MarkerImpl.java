/*
 * Adds no members to MarkerBase; being final, nothing can extend it further.
 */
package app.marker3;

public final class MarkerImpl extends MarkerBase {

}
