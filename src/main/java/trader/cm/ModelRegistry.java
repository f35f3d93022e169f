package trader.cm;

public class ModelRegistry {
	public <R> R publish(String a0) {
		return null;
	}

	public <R> R subscribe(String a0, Object a1) {
		return null;
	}
}
