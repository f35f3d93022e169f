package jclient;

import jsecdef.SecurityGroup;

/** Told the product groups a product query found; ProductGroupHandler and the product chooser implement it. */
public abstract class ProductGroupCallback extends ResponseListener {
	public abstract <R> R process(SecurityGroup a0, ClientApplication a1, Object a2);
}
