package trader.common.factory;

public class WindowVisitor {

	public void visit(ManagedWindow p0) {
	}
}
