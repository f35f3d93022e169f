package jclient.prodchooser;

import jsecdef.SecurityGroup;

/**
 * The product chooser of the application; one is made by the application factory and handed to
 * the panels that let the user pick products.
 */
public class ProductChooser {
	static final String ROOT_LABEL = "Products";

	/** The product tree of the group's products, system products left out. */
	public ProductTreeRoot getTree(SecurityGroup products) {
		return ProductTreeBuilder.buildTree(products, ROOT_LABEL);
	}
}
