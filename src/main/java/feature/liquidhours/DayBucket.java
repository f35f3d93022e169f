package feature.liquidhours;

import java.util.TreeSet;

/**
 * a sorted set of ScheduleEntry for one day, with an optional set of overriding entries.
 */
class DayBucket extends TreeSet {

  /**
   * The override bucket for this day, created on the first override entry.
   */
  private DayBucket parent;

  /**
   * provided for debugging
   */
  private String label;

  public boolean hasParent() {
    return parent != null;
  }

  public ScheduleEntry[] toEntries() {
    // Entries come out in the set's sorted order, which the open-index scans rely on.
    return (ScheduleEntry[]) toArray(new ScheduleEntry[0]);
  }

  public DayBucket getParent() {
    return parent;
  }

  @Override
  public String toString() {
    if(this.hasParent()) {
      // An overridden day prints its override entries instead of its regular ones.
      return "override: " + this.parent;
    }
    return super.toString();
  }

  static String setLabel(DayBucket bucket, String label) {
    return bucket.label = label;
  }

  public void addOverride(ScheduleEntry e) {
    if(this.parent == null) {
      final DayBucket override = new DayBucket();
      this.parent = override;
    }

    this.parent.add(e);
  }
}
