package trader.tab;

public class OrderTabSource {

	public static final OrderTabSource DEFAULT = new OrderTabSource();
}
