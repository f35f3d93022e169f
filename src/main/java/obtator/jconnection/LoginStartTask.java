package obtator.jconnection;

/** Shortly after the login starts, shows its first step. */
class LoginStartTask implements Runnable {
  final LoginTask owner;

  LoginStartTask(final LoginTask owner) {
    this.owner = owner;
  }

  public void run() {
    new WelcomeStepTask(owner).run();
  }
}
