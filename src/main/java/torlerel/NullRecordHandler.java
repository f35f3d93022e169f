/*
 * Record source and research report panel whose event handler discards every event.
 */
package torlerel;

import jclient.RecordEvent;
import jclient.record.RecordSourceBase;
import jclient.record.ResearchReportPanel;

public class NullRecordHandler extends RecordSourceBase implements ResearchReportPanel {
    
    public void onEvent( RecordEvent event) {
        
    }
}
