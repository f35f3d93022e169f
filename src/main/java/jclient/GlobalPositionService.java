package jclient;

import java.util.ArrayList;
import java.util.List;

import investment.analysis.Position2;

import jalrotor.def.AccountSpec;
import jalrotor.models.ModelCallback;

import jfix.PositionSnapshot;

import portfolio.model.AccountGroup;

/**
 * The positions of a model over all of its accounts, as the server sums them for the model's
 * account spec. The callback gets the model's account group, or null when no answer came.
 */
public class GlobalPositionService {

	public void requestGlobalPosition(final AccountSpec spec, final ModelCallback callback) {
		PositionRequestManager.getInstance().requestPositions(spec, new ModelCallback() {
			public void execute(Object status) {
				callback.execute(status == null ? null : toGroup(spec, (PositionSnapshot) status));
			}
		});
	}

	static AccountGroup toGroup(AccountSpec spec, PositionSnapshot snapshot) {
		List items = new ArrayList();
		for (String symbol : snapshot.getSymbols()) {
			Position2 item = new Position2(snapshot.getConid(symbol), snapshot.getQuantity(symbol));
			ErrorCodes contract = new ErrorCodes();
			contract.setSymbol(symbol);
			contract.setLotSize(1);
			item.setContract(contract);
			item.setSymbol(symbol);
			items.add(item);
		}
		AccountGroup group = new AccountGroup(spec, spec.getModel());
		group.addItems(items);
		return group;
	}
}
