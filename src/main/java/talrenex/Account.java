package talrenex;

public class Account {
	public boolean isAggregate() {
		return false;
	}

	public int getType() {
		return 0;
	}

	public boolean isPrimary() {
		return false;
	}
}
