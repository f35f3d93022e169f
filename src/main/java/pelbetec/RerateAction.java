package pelbetec;

public class RerateAction {

	public static final RerateAction DEFINITION = new RerateAction();
}
