package jbook;

import jclient.ClientApplication;
import trader.common.factory.ManagedWindow;

public class BookManager implements ManagedWindow {

	public BookManager() {
	}

	public BookManager(ClientApplication p0) {
	}
}
