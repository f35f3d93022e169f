package obtator.jutils;

public class SummaryDialog {

	public static Object shared;
}
