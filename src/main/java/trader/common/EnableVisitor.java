package trader.common;

public class EnableVisitor {

	public EnableVisitor() {
	}

	public EnableVisitor(boolean p0) {
	}
}
