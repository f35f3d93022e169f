package jtable.export;

import java.io.File;

/**
 * What an export takes: the rows with a contract; CSV_FILTER takes the folders and .csv files of
 * the file chooser.
 */
public class ExportType {
	public static final ExportType ROW_FILTER = new ExportType();
	public static final ExportType CSV_FILTER = new ExportType();

	// the folder of the last export; the chooser opens there
	private static volatile String lastPath;

	public ExportType() {
	}

	public static <R> R getLastPath() {
		return (R) lastPath;
	}

	static void setLastPath(String path) {
		lastPath = path;
	}

	public boolean accepts(Object a0) {
		if (this == CSV_FILTER)
			return a0 instanceof File && (((File) a0).isDirectory() || ((File) a0).getName().toLowerCase().endsWith(".csv"));
		return a0 instanceof jclient.OrderRow && ((jclient.OrderRow) a0).getContract() != null;
	}
}
