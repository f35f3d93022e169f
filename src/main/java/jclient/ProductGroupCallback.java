package jclient;

import jsecdef.SecurityGroup;

public class ProductGroupCallback extends ResponseListener {
	public <R> R process(SecurityGroup a0, ClientApplication a1, Object a2) {
		return null;
	}
}
