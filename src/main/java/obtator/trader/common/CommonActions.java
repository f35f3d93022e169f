package obtator.trader.common;

import trader.common.ActionContext;
import trader.common.Icons;

/**
 * The icons of the actions that windows share.
 */
public class CommonActions {

	public static final ActionContext CLOSE = Icons.CLOSE;
}
