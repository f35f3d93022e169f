/*
 * Calls update on the controller with its pending value as read at run time and the amount fixed
 * at creation.
 */
package portfolio.model;

class UpdateTask implements Runnable {
    final double amount;
    final AmountController owner;
    
    UpdateTask(final AmountController owner, final double amount) {
        this.owner = owner;
        this.amount = amount;
    }
    
    public void run() {
        this.owner.update(this.owner.pending, this.amount);
    }
}
