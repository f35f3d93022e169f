package jsecdef;

public class SecurityGroup {
	public <R> R getSecurities() {
		return null;
	}
}
