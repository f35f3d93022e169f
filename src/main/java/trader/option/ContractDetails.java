package trader.option;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import jclient.ErrorCodes;
import jclient.record.KeepAlivePreference;
import jclient.record.SnapshotMarketData;

import trader.option.gui.ChartPanel;

/**
 * The details of one contract shown beside a table: its description, kind, exchange and market
 * price, and the lines of the related contracts the filter lets through.
 */
public class ContractDetails {

    /** Which related contracts the details list. */
    public interface Filter {
        boolean accept(ErrorCodes contract);
    }

    private final ErrorCodes contract;
    private final ChartPanel view = new ChartPanel();

    public ContractDetails(ErrorCodes contract, List related, Set shown, Object owner, Filter filter, boolean withPrice) {
        this.contract = contract;
        view.addLine("Contract", contract.getDescription());
        view.addLine("Type", String.valueOf(contract.getSecurityType()));
        view.addLine("Exchange", contract.getExchange());
        if (withPrice && contract.getMarketData() != null) {
            double price = contract.getMarketData().getSnapshot().getValue(SnapshotMarketData.MONETARY_MARKET_PRICE, KeepAlivePreference.MANAGED_INTERNALLY);
            view.addLine("Price", price == Double.MAX_VALUE ? "" : String.format("%,.2f", price));
        }
        for (Iterator i = related.iterator(); i.hasNext();) {
            ErrorCodes other = (ErrorCodes) i.next();
            if ((filter == null || filter.accept(other)) && shown.add(other)) {
                view.addLine("", other.getDescription());
            }
        }
    }

    public ErrorCodes getContract() {
        return contract;
    }

    public ChartPanel getView() {
        return view;
    }
}
