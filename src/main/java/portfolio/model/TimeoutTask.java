/*
 * Runs when the DlvRequestor's timer fires and calls its timeout handling.
 */
package portfolio.model;

class TimeoutTask implements Runnable {
    final DlvRequestor owner;
    
    TimeoutTask(final DlvRequestor owner) {
        this.owner = owner;
    }
    
    public void run() {
        DlvRequestor.invokeTimeout(this.owner);
    }
}
