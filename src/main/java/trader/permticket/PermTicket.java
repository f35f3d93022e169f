package trader.permticket;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.Order;

import trader.common.factory.ManagedWindow;

/**
 * The open permanent order tickets: one per contract, brought to the front when opened again;
 * they close with the application.
 */
public class PermTicket implements ManagedWindow {

	private final List<PermTicketFrame> frames = new ArrayList<PermTicketFrame>();

	/** The ticket of the contract, opened or brought to the front. */
	public synchronized PermTicketFrame open(ErrorCodes contract, Order order) {
		PermTicketFrame frame = order == null ? find(contract) : null;
		if (frame == null) {
			frame = new PermTicketFrame(contract, order);
			frame.setLocationRelativeTo(ClientApplication.getMainFrame());
			frames.add(frame);
		}
		frame.setVisible(true);
		frame.toFront();
		return frame;
	}

	/** The open ticket of the contract, or null. */
	public synchronized PermTicketFrame find(ErrorCodes contract) {
		for (Iterator<PermTicketFrame> i = frames.iterator(); i.hasNext();) {
			PermTicketFrame frame = i.next();
			if (!frame.isDisplayable()) {
				i.remove();
			} else if (ErrorCodes.same(frame.getController().getContract(), contract)
					|| (contract != null && contract.getConid() != 0 && frame.getController().getContract().getConid() == contract.getConid())) {
				return frame;
			}
		}
		return null;
	}

	@Override
	public synchronized void destroy(boolean exiting) {
		for (PermTicketFrame frame : frames) {
			frame.dispose();
		}
		frames.clear();
	}
}
