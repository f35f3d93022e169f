package ixnorel;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Limits the snapshots an outside program may ask for: at most a number in a period of seconds.
 */
class Transition {
   private final int limit;
   private final int period;
   private final Deque<Long> taken = new ArrayDeque<Long>();

   Transition(int limit, int period) {
      this.limit = limit;
      this.period = period;
   }

   /** Takes a permit when fewer than the limit were taken in the last period. */
   synchronized boolean tryAcquire() {
      long now = System.currentTimeMillis();
      while (!taken.isEmpty() && now - taken.peekFirst().longValue() >= period * 1000L) {
         taken.removeFirst();
      }
      if (taken.size() >= limit) {
         return false;
      }
      taken.addLast(Long.valueOf(now));
      return true;
   }

   int getLimit() {
      return limit;
   }

   int getPeriod() {
      return period;
   }
}
