package trader.common;

import javax.swing.Action;

public class PageActions {

	public static Action NEXT_PAGE;
	public static Action PREVIOUS_PAGE;
}
