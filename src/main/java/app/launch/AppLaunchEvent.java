package app.launch;

/**
 * The "app launch" event that AppLaunchTask sends.
 */
public class AppLaunchEvent {
}
