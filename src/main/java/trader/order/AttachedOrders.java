package trader.order;

import belvalio.AttachedOrderData2;
import jclient.Order;
import jibtypes.OrderState;
import pelbetec.QuantityParams;

public class AttachedOrders {
	public static <R> R prepareForTransmit(Order[] a0) {
		return null;
	}

	public static <R> R getAttachType(Order a0) {
		return null;
	}

	public static <R> R attach(Order a0, OrderState a1, OrderSource a2, Object a3) {
		return null;
	}

	public static <R> R addChild(Order a0, OrderSource a1, Object a2) {
		return null;
	}

	public static <R> R attachWithDefaults(Order a0, OrderSource a1, AttachedOrderData2 a2, boolean a3, boolean a4, QuantityParams a5, AttachCallbacks a6) {
		return null;
	}

	public static <R> R addRollbackChild(Order a0, OrderSource a1, AttachCallbacks a2) {
		return null;
	}

	public static <R> R addImcChild(Order a0, OrderSource a1, AttachCallbacks a2) {
		return null;
	}

	public static <R> R attachBracket(Order a0, Object a1, Object a2, OrderSource a3, Object a4) {
		return null;
	}

	public static <R> R attachBracketWithQuantity(Order a0, Object a1, Object a2, Object a3, OrderSource a4, AttachCallbacks a5) {
		return null;
	}
}
