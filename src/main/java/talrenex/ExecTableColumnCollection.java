package talrenex;

/**
 * The executions table's columns, kept per kind of window that shows them.
 */
public class ExecTableColumnCollection {

	public enum WinType {
		REBALANCE
	}
}
