package torlerel;

import jclient.ErrorCodes;

public class TickTypeSupport {

	public static final TickTypeSupport INSTANCE = new TickTypeSupport();

	public boolean isSupported(ErrorCodes p0, AbstractTorleRelTag.OverrideValidityCheck p1) {
		return false;
	}
}
