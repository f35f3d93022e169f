package jclient;

public class Summary {
	public <R> R getNetLiquidation() {
		return null;
	}
}
