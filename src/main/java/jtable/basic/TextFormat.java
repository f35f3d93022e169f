package jtable.basic;

/**
 * The text of a column header as shown: html and line breaks of the header become plain text.
 */
public class TextFormat {

	public static String format(String value) {
		if (value == null) return null;
		return value.replaceAll("<[^>]*>", " ").replace('\n', ' ').replaceAll("\\s+", " ").trim();
	}
}
