/*
 * Calls update on the controller with its pending value as read at run time.
 */
package portfolio.model;

class ReloadTask implements Runnable {
    final AmountController owner;
    
    ReloadTask(final AmountController owner) {
        this.owner = owner;
    }
    
    public void run() {
        this.owner.update(this.owner.pending);
    }
}
