/*
 * Timer task that runs the application's updater on each scheduled run.
 */
package optionmodel;

import java.util.TimerTask;

import jclient.ClientApplication;

class PeriodicTask extends TimerTask {

  @Override
  public void run() {
    ClientApplication.getInstance().getUpdater().update();
  }
}
