package belvalio;

import jclient.ClientApplication;
import pelbetec.selection.QuantitySpecification;

public class SpreadFlavor {
	public static <R> R openFor(ClientApplication a0, Object a1, QuantitySpecification a2) {
		return null;
	}

	public static <R> R open(ClientApplication a0, QuantitySpecification a1) {
		return null;
	}
}
