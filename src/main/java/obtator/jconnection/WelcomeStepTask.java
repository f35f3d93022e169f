package obtator.jconnection;

import obtator.feature.welcome.WelcomeSteps;

/**
 * Runnable that asks WelcomeSteps to show the step named "Step0", passing a null string.
 */
class WelcomeStepTask implements Runnable {
  final LoginTask owner;

  WelcomeStepTask(final LoginTask owner){
    super();

    this.owner= owner;
  }

  @Override
public void run() {
    WelcomeSteps.showStep("Step0", (String) null);
  }
}
