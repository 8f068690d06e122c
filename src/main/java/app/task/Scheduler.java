/*
 * Each instance holds one ReentrantLock, which runUnderLock expects its caller to hold already;
 * because it is reentrant, the holder may lock it again without deadlocking.
 */
package app.task;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Runs its steps one at a time under lock (see LockedTask).
 */
public class Scheduler {
    public final Lock lock = new ReentrantLock();

    /**
     * One step of the scheduler; the caller holds scheduler.lock. Nothing is scheduled in this app.
     */
    public static void runUnderLock(Scheduler scheduler) {
    }
}
