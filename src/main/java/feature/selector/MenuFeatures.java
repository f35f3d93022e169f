package feature.selector;

public class MenuFeatures {

	public static int COLUMN_FILTER;
}
