package jclient;

import java.util.Iterator;

public class PortfolioModel {
	public Iterator positions() {
		return null;
	}
}
