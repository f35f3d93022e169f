package jclient;

public class Urls {
	public <R> R getContractDescriptionUrl() {
		return null;
	}

	public <R> R getFxNewsUrl() {
		return null;
	}

	public <R> R getOirNewsUrl() {
		return null;
	}
}
