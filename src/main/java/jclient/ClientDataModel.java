package jclient;

import java.util.List;

public class ClientDataModel {
	public <R> R addAll(List a0) {
		return null;
	}
}
