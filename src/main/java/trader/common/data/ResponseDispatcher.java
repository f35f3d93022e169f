package trader.common.data;

public class ResponseDispatcher {
	public static <R> R sessionOf(ResponseDispatcher a0) {
		return null;
	}
}
