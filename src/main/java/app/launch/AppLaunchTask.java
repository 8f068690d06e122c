/*
 * Sends one app launch event to the pipeline's remote service when run, then commits storage,
 * dispatches the event and marks the pipeline active; failures are only logged.
 */
package app.launch;

import android.os.RemoteException;

import java.util.Objects;

public final class AppLaunchTask implements Runnable {
    public final AppLaunchEvent event;
    public final EventPipeline pipeline;

    public AppLaunchTask(EventPipeline pipeline, AppLaunchEvent appLaunchEvent) {
        this.pipeline = pipeline;
        this.event = appLaunchEvent;
    }

    @Override
    public final void run() {
        EventPipeline pipeline = this.pipeline;
        RemoteService remoteService = pipeline.service;
        // With no service, the event is dropped rather than kept for a later attempt.
        if (remoteService == null) {
            pipeline.runtime.log().error.message("Discarding data. Failed to send app launch");
            return;
        }
        try {
            Objects.requireNonNull(this.event, "null reference");
            // A RemoteException here skips the commit, dispatch and markActive steps.
            remoteService.sendAppLaunch(this.event);
            this.pipeline.runtime.storage().commit();
            this.pipeline.dispatch(remoteService, null, this.event);
            this.pipeline.markActive();
        } catch (RemoteException e2) {
            this.pipeline.runtime.log().error.messageWithArg("Failed to send app launch to the service", e2);
        }
    }
}
