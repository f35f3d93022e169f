/*
 * Runnable that disposes the held window when run, and does nothing if the window given at
 * construction was null.
 */
package optionmodel;

import investment.analysis.DisposableWindow;

class DisposeTask implements Runnable {

  final DisposableWindow window;
  final OptionModelHost owner;

  DisposeTask(OptionModelHost owner, DisposableWindow window) {
    this.owner = owner;
    this.window = window;
  }

  public void run() {
    if (window == null) {
      return;
    }
    window.dispose();
  }
}
