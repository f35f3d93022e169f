package norrivio.attribs.holder;

import jibtypes.OrderState;

import jclient.ClientApplication;

import jutils.Logger;

/** Tells the user that the market forced the order's type. */
class ForcedTypeNotice implements Runnable {

	final OrderTypeHolder holder;
	final OrderState type;

	ForcedTypeNotice(OrderTypeHolder holder, OrderState type) {
		this.holder = holder;
		this.type = type;
	}

	public void run() {
		String text = "The order type was changed to " + type.getName() + ", the only type this market allows.";
		ClientApplication app = ClientApplication.getInstance();
		if ( app != null && app.getActiveFrame() != null ) {
			app.getActiveFrame().showMessage( text );
		} else {
			Logger.log( text );
		}
	}
}
