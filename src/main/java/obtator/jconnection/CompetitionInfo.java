package obtator.jconnection;

/**
 * A competing session and what the user's answer does: continue the login, cancel it, or switch
 * the other (read-only) session to read-write.
 */
public class CompetitionInfo {
  private final CompetitionType type;
  private final Runnable onContinue;
  private final Runnable onCancel;
  private final Runnable onSwitch;

  public CompetitionInfo(final CompetitionType type, final Runnable onContinue, final Runnable onCancel, final Runnable onSwitch) {
    this.type = type;
    this.onContinue = onContinue;
    this.onCancel = onCancel;
    this.onSwitch = onSwitch;
  }

  public CompetitionType getType() {
    return type;
  }

  void answer(final Runnable r) {
    if (r != null)
      r.run();
  }

  void continueLogin() {
    answer(onContinue);
  }

  void cancel() {
    answer(onCancel);
  }

  void switchToRw() {
    answer(onSwitch);
  }
}
