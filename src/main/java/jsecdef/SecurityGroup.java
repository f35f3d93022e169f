package jsecdef;

import java.util.List;

public class SecurityGroup {
	public List getSecurities() {
		return null;
	}
}
