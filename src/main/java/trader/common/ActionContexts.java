package trader.common;

/**
 * The icons of the actions and of the windows that show them.
 */
public class ActionContexts {

	public static final ActionContext CANCEL = Icons.named("cancel");
	public static final ActionContext CLEAR_LOG = Icons.named("clear_log");
	public static final ActionContext DEFAULT = Icons.DEFAULT_ICON;
	public static final ActionContext MODEL_BALANCE = Icons.named("model_balance");
	public static final ActionContext OPTIONS = Icons.named("options");
	public static final ActionContext PRICE_HISTORY = Icons.named("price_history");
	public static final ActionContext REBALANCE_NOW = Icons.named("rebalance_now");
	public static final ActionContext REFRESH = Icons.named("refresh");
	public static final ActionContext RELOAD = Icons.named("reload");
	public static final ActionContext ROLLOVER_OPTIONS = Icons.named("rollover_options");
	public static final ActionContext SAVE = Icons.named("save");
	public static final ActionContext TRADING_HOURS = Icons.named("trading_hours");
	public static final ActionContext TRANSMIT = Icons.named("transmit");
}
