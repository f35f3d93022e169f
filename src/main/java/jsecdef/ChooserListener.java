package jsecdef;

import java.awt.Window;

import jclient.ProductGroupCallback;
import jclient.ProductListPanel;

/** Told the products picked in a product chooser opened over its window. */
public interface ChooserListener {
	void onContractsChosen(ProductListPanel pl, Contract2 pids, ProductGroupCallback cb);

	Window getOwnerWindow();
}
