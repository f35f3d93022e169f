/*
 * Runnable that sets the application-wide flag to true when run.
 */
package optionmodel;

import jclient.ClientApplication;

class SetFlagTask implements Runnable {

  final OptionModelHost owner;

  SetFlagTask(OptionModelHost owner) {
    this.owner = owner;
  }

  public void run() {
    ClientApplication.getInstance().setFlag(true);
  }
}
