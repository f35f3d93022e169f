package ixnorel;

/**
 * Tells whether option computation values changed since they were last sent: implied
 * volatility, delta, gamma, vega, theta, the underlying price, the option price and the
 * dividends' present value.
 */
abstract class ChangeDetector {
   private final double[] last = new double[8];

   ChangeDetector() {
      java.util.Arrays.fill(last, Double.MAX_VALUE);
   }

   synchronized boolean hasChanged(double impliedVol, double delta, double gamma, double vega, double theta,
         double pvDividend, double optPrice, double undPrice) {
      double[] now = { impliedVol, delta, gamma, vega, theta, pvDividend, optPrice, undPrice };
      boolean changed = false;
      for (int i = 0; i < now.length; i++) {
         if (watches(i) && now[i] != last[i]) {
            changed = true;
         }
      }
      System.arraycopy(now, 0, last, 0, now.length);
      return changed;
   }

   /** Whether a change of the value at that place counts. */
   abstract boolean watches(int index);
}
