package jclient.action.ui2menu;

import java.awt.event.ActionEvent;
import javax.swing.AbstractAction;
import jclient.BulletinHolder;
import jclient.ClientApplication;
import jutils.Logger;
import trader.common.tag.ColumnTag;

/**
 * The View menu's Data item, named by its tag, for the application and the bulletin holder of its
 * window. No window of the program is named as what it shows: it says so in the log, as a page
 * action with no page does.
 */
public class DataItemAction extends AbstractAction {
	private final ClientApplication app;
	private final BulletinHolder holder;

	public DataItemAction() {
		this(null, null, null);
	}

	public DataItemAction(ColumnTag p0, ClientApplication p1, BulletinHolder p2) {
		super(p0 != null ? p0.getText() : null);
		app = p1;
		holder = p2;
	}

	public void actionPerformed(ActionEvent p0) {
		Logger.log("No page for " + getValue(NAME));
	}
}
