/*
 * Failure listener that ignores every exception; one shared instance is created in the static
 * initializer.
 */
package app.scan.list;

public final class NoOpFailureListener implements com.google.android.gms.tasks.OnFailureListener {
   public static final NoOpFailureListener INSTANCE;

   @Override
   public final void onFailure(Exception it) {
   }

   static {
      NoOpFailureListener listener = new NoOpFailureListener();
      INSTANCE = listener;
   }
}
