package trading.riskfeed;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.nia.model.data.MarkPrice;

/**
 * Hears the mark prices of the contracts it subscribed to at the risk feed's dispatcher.
 */
public interface MarkPriceListener {

	void applyMarkPrice(ContractID cid, MarkPrice mk);
}
