/*
 * Runs Scheduler.runUnderLock on a given scheduler as a Runnable, holding that scheduler's lock
 * for the whole call.
 */
package app.task;

public final class LockedTask implements Runnable {
    public final Scheduler owner;

    public LockedTask(Scheduler owner) {
        this.owner = owner;
    }

    /** Runs the scheduler's step while holding its lock. */
    @Override
    public final void run() {
        this.owner.lock.lock();
        try {
            Scheduler.runUnderLock(this.owner);
        } finally {
            // Released in finally so an exception from the step cannot leave the lock held.
            this.owner.lock.unlock();
        }
    }
}
