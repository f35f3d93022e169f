package talrenex;

import trader.order.OrderOrigin;

/**
 * Where the executions of an activity's orders come from.
 */
public interface ExecutionContext {

	OrderOrigin getOrigin();
}
