package veldaren.wintab;

import jclient.ErrorCodes;

public class ResultListener {

	public void handle(ErrorCodes p0) {
	}
}
