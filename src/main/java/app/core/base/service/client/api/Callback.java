package app.core.base.service.client.api;

/**
 * Receives the result of a client call.
 */
public interface Callback<T> {
}
