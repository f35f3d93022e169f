package jtable.export;

public class ExportType {
	public static final int ROW_FILTER = 0;
	public static final int CSV_FILTER = 1;

	public static <R> R getLastPath() {
		return null;
	}
}
