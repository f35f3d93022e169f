package talrenex;

public class Account {
	public boolean isAggregate() {
		return false;
	}

	public <R> R getType() {
		return null;
	}

	public boolean isPrimary() {
		return false;
	}
}
