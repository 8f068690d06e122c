/*
 * Empty class in the di package; it declares no members.
 */
package app.di;

public class AppModule {
}
