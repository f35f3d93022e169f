package jclient;

public class ShowColumnsTransition {
	public static <R> R getState(ShowColumnsTransition a0) {
		return null;
	}

	public static <R> R handle(ShowColumnsTransition a0, OrderPlacementRequest a1, Object a2) {
		return null;
	}
}
