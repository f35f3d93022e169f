package obtator.veldaren;

import java.awt.Component;
import java.io.File;
import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

import jtable.export.ExportType;

/** The file chooser of an export, opened in the folder the last export went to. */
public class ExportFileChooser {
	private final JFileChooser chooser;

	public ExportFileChooser() {
		this(null);
	}

	public ExportFileChooser(Object a0) {
		chooser = new JFileChooser(a0 == null ? null : a0.toString());
	}

	public <R> R setMultiSelectionEnabled(boolean a0) {
		chooser.setMultiSelectionEnabled(a0);
		return null;
	}

	public <R> R setDialogTitle(String a0) {
		chooser.setDialogTitle(a0);
		return null;
	}

	public int showSaveDialog(Component a0) {
		return chooser.showSaveDialog(a0);
	}

	public File getSelectedFile() {
		return chooser.getSelectedFile();
	}

	public <R> R setFileFilter(Object a0) {
		if (a0 instanceof FileFilter) {
			chooser.setFileFilter((FileFilter) a0);
		} else if (a0 instanceof ExportType) {
			final ExportType type = (ExportType) a0;
			chooser.setFileFilter(new FileFilter() {
				public boolean accept(File f) {
					return f.isDirectory() || type.accepts(f);
				}

				public String getDescription() {
					return "*.csv";
				}
			});
		}
		return null;
	}
}
