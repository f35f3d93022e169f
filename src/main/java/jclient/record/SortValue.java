/*
 * Pairs a sort value with the timestamp it was stored at and decides whether it is still fresh
 * against a SortTime.
 */
package jclient.record;

public class SortValue {
  private Object value;
  private long timestamp;

  public Object getValue() {
    return this.value;
  }

  public SortValue() {
  }

  public SortValue(Object value, long timestamp) {
    set(value, timestamp);
  }

  // A value without a timestamp always counts as expired.
  public boolean isExpiredFor(SortTime sortTime) {
    boolean skipChecks = FeatureFlags.skipChecks;
    long timestamp = this.timestamp;
    // i holds the sign of the timestamp; a zero timestamp skips the age test and ends up expired.
    int i = timestamp < 0L ? -1 : (timestamp == 0L ? 0 : 1);
    if (!skipChecks) {
      if (i != 0) {
        // The age is the sort time minus the stored timestamp, and the value stays fresh while the
        // age does not exceed getSequence: with timestamp 1000 and limit 600, time 1500 gives age
        // 500 and not expired, while time 1700 gives 700 and expired.
        long time = sortTime.getTime() - this.timestamp;
        long sequence = sortTime.getSequence();
        i = time < sequence ? -1 : (time == sequence ? 0 : 1);
        if (skipChecks) {
          return (i & 1) != 0;
        }
        if (i <= 0) {
          return false;
        }
      }
      i = 1;
    }
    return (i & 1) != 0;
  }

  public void set(Object value, long timestamp) {
    this.value = value;
    this.timestamp = timestamp;
  }

  public double getNumericValue() {
    if (FeatureFlags.skipChecks) {
      return ((Number) this.value).doubleValue();
    }
    return (!(this.value instanceof Number) ? Double.MAX_VALUE : ((Number) this.value).doubleValue());
  }

  public SortValue copy() {
    return new SortValue(this.value, this.timestamp);
  }

  public String toString() {
    return "SV:" + this.value + "@" + this.timestamp;
  }
}
