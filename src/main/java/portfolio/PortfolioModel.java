package portfolio;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.event.ChangeListener;

/**
 * The session's positions as the server values them: the listeners hear of each contract value
 * (DLV) the server reports.
 */
public class PortfolioModel {
	private final List listeners = new CopyOnWriteArrayList();

	public void addPortfolioListener(ChangeListener listener) {
		listeners.add(listener);
	}

	public void removePortfolioListener(ChangeListener listener) {
		listeners.remove(listener);
	}

	/** The server's value of one unit of the contract. */
	public void onDlv(int conid, double dlv) {
		PositionChangeEvent event = new PositionChangeEvent(this, new PositionValue(conid, dlv));
		for (Object l : listeners) {
			((ChangeListener) l).stateChanged(event);
		}
	}
}
