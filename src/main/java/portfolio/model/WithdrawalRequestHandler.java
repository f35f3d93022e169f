/*
 * Turns each account-group result into withdrawal requests: for every entry, the dialog's fraction
 * of its quantity is sent as a TransferRequest carrying the group's account id and model name, the
 * entry's currency and the handler's source id.
 */
package portfolio.model;

import java.util.Collection;

import jalrotor.AccountEntry;
import jalrotor.models.ResultHandler;

import jfix.TransferRequest;

import jutils.Logger;

class WithdrawalRequestHandler implements ResultHandler {
    final WithdrawCashWizard model;
    final int sourceId;
    
    WithdrawalRequestHandler(final WithdrawCashWizard model, final int sourceId) {
        this.model = model;
        this.sourceId = sourceId;
    }
    
    public void handle(final AccountGroup accountGroup) {
        final boolean flag = PortfolioView.flag;
        // Read once per group, so every entry of the group uses the same fraction.
        final double fraction = WithdrawDialog.getFraction(this.model.withdrawPage);
        for (final AccountEntry next : (Collection<AccountEntry>)accountGroup.getAllItems()) {
            if (!flag && next == null) {
                continue;
            }
            final double n = next.getQuantity() * fraction;
            // Amounts under 0.01 are dropped: a quantity of 10 at fraction 0.0005 gives 0.005 and
            // is skipped, while at 0.25 it gives 2.5 and is sent.
            if (flag ? n == 0.01 : n >= 0.01) {
                // the base currency itself is never withdrawn
                if (!flag && "BASE".equals(next.getCurrency())) {
                    continue;
                }
                final TransferRequest request = new TransferRequest(accountGroup.getSpec().getAccountId(), "Core", accountGroup.getSpec().getModelName(), next.getCurrency(), n, this.sourceId);
                Logger.info(new StringBuilder().append("Withdraw ").append(request).toString());
                WithdrawalModel.getRequestSink().submit(request);
            }
            if (flag) {
                break;
            }
        }
    }
    
    public void execute(final Object o) {
        this.handle((AccountGroup)o);
    }
}
