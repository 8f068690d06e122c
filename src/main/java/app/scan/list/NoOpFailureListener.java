package app.scan.list;

public final class NoOpFailureListener implements d.h.b.b.m.d_2 {
   /**
    * One shared stateless instance, so failures are silently ignored.
    */
   public static final NoOpFailureListener INSTANCE;

   @Override
   public final void d(Exception it) {
   }

   static {
      NoOpFailureListener listener = new NoOpFailureListener();
      INSTANCE = listener;
   }
}
