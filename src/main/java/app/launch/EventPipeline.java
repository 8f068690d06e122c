/*
 * Holds a RemoteService, an active flag and one Runtime per pipeline. dispatch and commit do
 * nothing, and Channel writes every message to the Android error log under the EventPipeline tag.
 */
package app.launch;

import android.util.Log;

/**
 * Sends app events to a RemoteService; only what AppLaunchTask uses.
 */
public class EventPipeline {
    public RemoteService service;
    public final Runtime runtime = new Runtime();
    /**
     * Starts false; markActive sets it to true and nothing in this class clears it.
     */
    public boolean active;

    /**
     * Hands a sent event on to its listeners; none are registered in this app.
     */
    public void dispatch(RemoteService service, Object extra, AppLaunchEvent event) {
    }

    public void markActive() {
        active = true;
    }

    public static final class Runtime {
        private final Logger log = new Logger();
        private final Storage storage = new Storage();

        /**
         * Returns the same Logger on every call, as storage() does with its Storage.
         */
        public Logger log() {
            return log;
        }

        public Storage storage() {
            return storage;
        }
    }

    public static final class Logger {
        public final Channel error = new Channel();
    }

    public static final class Channel {
        public void message(String text) {
            Log.e("EventPipeline", text);
        }

        /**
         * Passes arg to Log.e so that its stack trace is logged with the text.
         */
        public void messageWithArg(String text, Exception arg) {
            Log.e("EventPipeline", text, arg);
        }
    }

    public static final class Storage {
        /**
         * Writes pending data; nothing is kept pending in this app.
         */
        public void commit() {
        }
    }
}
