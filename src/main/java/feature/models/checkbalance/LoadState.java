/*
 * Progress record shown while models load: a label, an expected total and a count of finished
 * steps.
 */
package feature.models.checkbalance;

public class LoadState {

  public static LoadState LOADING = new LoadState("Loading Models", 1);

  public static LoadState EMPTY = new LoadState("", 0);

  public static LoadState FAILED = new LoadState("", 0);

  private final String label;
  private final int total;
  private int progress;

  public LoadState(String label, int total) {
    this.label = label;
    this.total = total;
  }

  /**
   * Changes and returns the same instance, so publishing the result sends listeners the object
   * they already hold, now with a higher count.
   */
  LoadState increment() {
    progress++;
    return this;
  }

  public String getLabel() {
    return label;
  }

  public int getTotal() {
    return total;
  }

  public int getProgress() {
    return progress;
  }

}
