/*
 * Runnable that writes the expiry line to the ScannerCountdownAction's log target and then calls
 * finish on the captured ScannerPage with the captured exit code, in that order.
 */
package pelbetec.privatehk;

import scanner.ScannerPage;

/**
 * Ends the simulation when its time has expired.
 */
class SimulationExpiredTask implements Runnable {
    final ScannerCountdownAction this$0;
    final ScannerPage val$simulation;
    final int val$exitCode;

    SimulationExpiredTask(final ScannerCountdownAction this$0, final ScannerPage val$simulation, final int val$exitCode) {
        super();
        this.this$0 = this$0;
        this.val$simulation = val$simulation;
        this.val$exitCode = val$exitCode;
    }

    public void run() {
        this.this$0.getTarget().log("Time expired, your simulation has finished.");
        this.val$simulation.finish(this.val$exitCode);
    }
}
