package trader.tab;

import java.awt.Component;

import jclient.ErrorCodes;

/**
 * A tab page that supplies its own selected data and component.
 *
 */
public interface TabPage {

	/**
	 * Returns "selected" data from this TabPage.
	 */
	public ErrorCodes getData();
	
	/**
	 * Returns the primary component of this page.
	 */
	public Component getComponent();
	
	
}
