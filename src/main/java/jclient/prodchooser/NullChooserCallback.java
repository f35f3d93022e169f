/*
 * Chooser listener that reacts to no chosen contracts and reports no owner window, so
 * getOwnerWindow returns null to any caller.
 */
package jclient.prodchooser;

import java.awt.Window;

import jclient.ProductGroupCallback;
import jclient.ProductListPanel;

import jsecdef.ChooserListener;
import jsecdef.Contract2;

/*
 * Chooser listener that ignores every notification.
 */
class NullChooserCallback implements ChooserListener {

	public void onContractsChosen(ProductListPanel pl, Contract2 pids, ProductGroupCallback cb) {
	}

	public Window getOwnerWindow() {
		return null;
	}
}
