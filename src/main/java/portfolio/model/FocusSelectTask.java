/*
 * If the withdraw dialog is still visible, focuses its amount field and selects all its text so
 * typing replaces the current amount.
 */
package portfolio.model;

class FocusSelectTask implements Runnable {
    final WithdrawDialog dialog;
    
    FocusSelectTask(final WithdrawDialog dialog) {
        this.dialog = dialog;
    }
    
    public void run() {
        if (!PortfolioView.flag) {
            if (!this.dialog.isVisible()) {
                return;
            }
            WithdrawDialog.getAmountField(this.dialog).requestFocus();
        }
        WithdrawDialog.getAmountField(this.dialog).selectAll();
    }
}
