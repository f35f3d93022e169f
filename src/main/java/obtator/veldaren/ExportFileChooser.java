package obtator.veldaren;

import java.awt.Component;
import java.io.File;

public class ExportFileChooser {
	public ExportFileChooser() {
	}

	public ExportFileChooser(Object a0) {
	}

	public <R> R setMultiSelectionEnabled(boolean a0) {
		return null;
	}

	public <R> R setDialogTitle(String a0) {
		return null;
	}

	public int showSaveDialog(Component a0) {
		return 0;
	}

	public File getSelectedFile() {
		return null;
	}

	public <R> R setFileFilter(Object a0) {
		return null;
	}
}
