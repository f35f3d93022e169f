package jtable.export;

public class ExportType {
	public static final ExportType ROW_FILTER = new ExportType();
	public static final ExportType CSV_FILTER = new ExportType();

	public ExportType() {
	}

	public static <R> R getLastPath() {
		return null;
	}

	public boolean accepts(Object a0) {
		return false;
	}
}
