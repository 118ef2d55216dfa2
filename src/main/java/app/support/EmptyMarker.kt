/*
 * Declares a class with no members, state or behavior.
 */
package app.support

class EmptyMarker
