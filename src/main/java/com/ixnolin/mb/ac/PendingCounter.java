/*
 * Counts the loads Waiting still awaits: each started load increments it, and isEmpty is true only
 * at exactly zero.
 */
package com.ixnolin.mb.ac;

final class PendingCounter {
    final Waiting waiting;
    private int count;

    public PendingCounter(Waiting waiting) {
        this.waiting = waiting;
        count = 0;
    }

    public final void increment() {
        ++count;
    }

    public final void decrement() {
        --count;
    }

    public final boolean isEmpty() {
        return count == 0;
    }
}
