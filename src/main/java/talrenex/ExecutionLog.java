package talrenex;

import jclient.Position;
import jclient.PositionRequestManager;

public class ExecutionLog {

	/** The account's holding under the key (the symbol positions are reported by). */
	public ExecutionSummary find(String account, Integer id, String key) {
		Position position = PositionRequestManager.getInstance().getPosition(account, key);
		return new ExecutionSummary(position.getSize(), position.getAverageCost());
	}
}
