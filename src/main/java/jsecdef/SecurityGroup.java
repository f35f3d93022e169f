package jsecdef;

import java.util.ArrayList;
import java.util.List;

/**
 * The security definitions of one product group.
 */
public class SecurityGroup {
	private final List<SecurityDefinition> securities = new ArrayList<>();

	public List getSecurities() {
		return securities;
	}

	public void add(SecurityDefinition definition) {
		securities.add(definition);
	}
}
