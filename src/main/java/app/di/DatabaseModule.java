/*
 * Declares no fields or methods; only the implicit default constructor exists.
 */
package app.di;

public class DatabaseModule {
}
