package jclient;

import java.util.ArrayList;
import java.util.Iterator;

public class PortfolioModel {
	/** The positions of the session's account, as they are now. */
	public Iterator positions() {
		return new ArrayList(Session.instance().portfolio().getPositions()).iterator();
	}
}
