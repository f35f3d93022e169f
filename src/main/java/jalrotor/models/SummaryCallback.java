package jalrotor.models;

import jfix.FixMessage;

/**
 * Gets the reply to a model summary request, or null when no reply can come.
 */
public interface SummaryCallback {
	void execute(FixMessage reply);
}
