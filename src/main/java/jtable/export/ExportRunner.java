package jtable.export;

import java.util.Map;

public class ExportRunner {
	public ExportRunner() {
	}

	public ExportRunner(Map a0, ExportTask a1) {
	}

	public <R> R start() {
		return null;
	}
}
