package jclient.record;

import jclient.RecordEvent;

/**
 * Takes the events of a record source.
 */
public interface ResearchReportPanel {
	void onEvent(RecordEvent event);
}
