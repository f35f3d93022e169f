package obtator.jconnection;

/** Cancel in the progress window once connected: stop the login. */
class LoginDoneAction implements Runnable {
  final LoginTask owner;

  LoginDoneAction(final LoginTask owner) {
    this.owner = owner;
  }

  public void run() {
    LoginTask.setAborted(owner, true);
  }
}
