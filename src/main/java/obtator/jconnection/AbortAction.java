package obtator.jconnection;

/** Cancel in the progress window before the connection is made: stop the login attempts. */
class AbortAction implements Runnable {
  final LoginTask owner;

  AbortAction(final LoginTask owner) {
    this.owner = owner;
  }

  public void run() {
    new ConnectTask(owner).run();
  }
}
