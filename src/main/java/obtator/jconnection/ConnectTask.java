/*
 * Runnable that, when run, marks its owning LoginTask as aborted.
 */
package obtator.jconnection;

class ConnectTask implements Runnable {
  final LoginTask owner;

  ConnectTask(final LoginTask owner){
    super();

    this.owner= owner;
  }

  @Override
public void run() {
    LoginTask.setAborted(owner, true);
  }
}
