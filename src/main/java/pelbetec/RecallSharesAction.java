package pelbetec;

public class RecallSharesAction {

	public static final RecallSharesAction DEFINITION = new RecallSharesAction();
}
