package torlerel;

public class TickTypeSupport {

	public static final TickTypeSupport INSTANCE = new TickTypeSupport();
}
