package jclient.prodchooser;

import java.util.ArrayList;
import jclient.ProductGroupCallback;
import jclient.ProductQuery;
import jclient.ResponseListener;

public class ProductGroupHandler extends ProductGroupCallback {
	public ProductGroupHandler() {
	}

	public ProductGroupHandler(ProductQuery a0, Object a1, boolean a2, NullChooserCallback a3, boolean a4, ArrayList a5, ResponseListener a6) {
	}
}
