package jclient;

/**
 * Implements a task scoped to an instrument.
 */
class InstrumentScopedTask implements Runnable {

  /**
   * The task to run.
   */
  final Runnable task;
  /**
   * The token released on the instrument after the task runs.
   */
  final AcquisitionToken token;
  /**
   * The instrument that this task is run for.
   */
  final ErrorCodes instrument;

  /**
   * Constructs a new instrument scoped a task.
   * @param instrument The instrument.
   * @param task The task.
   * @param token The acquisition token.
   */
  InstrumentScopedTask(ErrorCodes instrument, Runnable task, AcquisitionToken token) {
    this.instrument = instrument;
    this.task = task;
    this.token = token;
  }

  /**
   * {@inheritDoc}
   */
  public void run() {
    // The token is released in finally, so it comes back even if the task throws. The caller must
    // have acquired it.
    try {
      task.run();
    } finally {
      instrument.release(token);
    }
  }

}
