package obtator.trader.common.traverse;

import java.awt.Container;
import trader.common.EnableVisitor;

public class ComponentTraversal {

	public static ComponentTraversal create(EnableVisitor p0, Container p1) {
		return null;
	}

	public void run() {
	}
}
