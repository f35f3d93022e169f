package jtable.export;

import java.awt.Component;
import java.util.Map;

public class ExportTask {
	public ExportTask() {
	}

	public ExportTask(Component a0, Map a1, String a2, ExportType a3) {
	}
}
