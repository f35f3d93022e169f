package trader.common;

/**
 * The icons of the toolbars and of the tape navigation.
 */
public class IconRegistry {

	public static final ActionContext ARROW_DOWN = Icons.named("arrow_down");
	public static final ActionContext ARROW_UP = Icons.named("arrow_up");
	public static final ActionContext FILTER = Icons.named("filter");
	public static final ActionContext TOOLBAR_ACTION = Icons.named("toolbar_action");
	public static final ActionContext TO_BOTTOM = Icons.named("to_bottom");
	public static final ActionContext TO_TOP = Icons.named("to_top");
}
