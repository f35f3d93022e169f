package pelbetec.selection;

import jclient.Details;
import jfix.SecType;

public class Contract {
	public Details getDetails() {
		return null;
	}

	public SecType getSecType() {
		return null;
	}
}
