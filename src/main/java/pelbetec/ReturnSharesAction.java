package pelbetec;

public class ReturnSharesAction {

	public static final ReturnSharesAction DEFINITION = new ReturnSharesAction();
}
