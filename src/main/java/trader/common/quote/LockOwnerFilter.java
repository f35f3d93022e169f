package trader.common.quote;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class LockOwnerFilter extends MouseAdapter {
	private PopupQuotePanel panel;

	public LockOwnerFilter() {
	}

	public LockOwnerFilter(PopupQuotePanel a0) {
		panel = a0;
	}

	public void mousePressed(MouseEvent e) {
		check(e);
	}

	public void mouseReleased(MouseEvent e) {
		check(e);
	}

	private void check(MouseEvent e) {
		if (panel != null && e.isPopupTrigger())
			PopupQuotePanel.openPopup(panel, e);
	}
}
