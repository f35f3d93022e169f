package talrenex;

import java.util.List;

/**
 * The accounts whose executions an activity follows.
 */
public interface ExecutionTracker {

	List<String> getAccounts();
}
