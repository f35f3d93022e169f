package jclient.prodchooser;

import java.util.ArrayList;
import jclient.ClientApplication;
import jclient.ProductGroupCallback;
import jclient.ProductQuery;
import jclient.ResponseListener;
import jsecdef.SecurityGroup;

/**
 * Takes the product group answering a product query: keeps it among the groups received and hands
 * it on to the callback of the request.
 */
public class ProductGroupHandler extends ProductGroupCallback {
	private final ArrayList groups;
	private final ResponseListener callback;

	public ProductGroupHandler(ProductQuery a0, Object a1, boolean a2, NullChooserCallback a3, boolean a4, ArrayList a5, ResponseListener a6) {
		groups = a5;
		callback = a6;
	}

	public <R> R process(SecurityGroup group, ClientApplication app, Object data) {
		groups.add(group);
		if (callback instanceof ProductGroupCallback)
			((ProductGroupCallback) callback).process(group, app, data);
		return null;
	}
}
