/*
 * A member-free interface, so implementing it changes nothing but the type.
 */
package app.scanner.markers;

public interface TaggedItem {}
