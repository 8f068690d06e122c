/*
 * One call hands an app launch event to the service and may fail with RemoteException.
 */
package app.launch;

import android.os.RemoteException;

/**
 * The service app events are sent to.
 */
public interface RemoteService {
    void sendAppLaunch(AppLaunchEvent event) throws RemoteException;
}
