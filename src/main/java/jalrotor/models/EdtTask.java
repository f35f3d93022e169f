/*
 * Runnable that hands its stored result to the owner's wrapped callback when run.
 */
package jalrotor.models;

class EdtTask implements Runnable {
  final EdtCallback owner;
  final Object value;

  EdtTask(EdtCallback owner, Object value) {
    this.owner = owner;
    this.value = value;
  }

  public void run() {
    owner.callback.execute(value);
  }
}
