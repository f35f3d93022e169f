package jalrorio;

import jfix.AccountEntry;
import jfix.SecurityType;
import jsecdef.Contract2;
import jsecdef.SecDefResponse;
import jsecdef.SecurityDefinition;

/**
 * The combo info of a combo contract: its own definition (the header), the account it clears in,
 * and the definitions of its legs as they arrive.
 */
public class LegFilter {
	private final AccountEntry account;
	private final SecurityDefinition header;
	private final Contract2 definitions = new Contract2();

	public LegFilter(AccountEntry account, SecurityDefinition header) {
		this.account = account;
		this.header = header;
	}

	public AccountEntry getAccount() {
		return account;
	}

	public SecurityDefinition getHeader() {
		return header;
	}

	public Contract2 getDefinitions() {
		return definitions;
	}

	/**
	 * Adds the response's definitions of the given type (any type when null); with replace the
	 * earlier ones go first.
	 */
	public void addSecDef(SecDefResponse response, SecurityType type, boolean replace) {
		if (replace) {
			definitions.clear();
		}
		Contract2 defs = response.getSecDefs();
		if (defs == null) {
			return;
		}
		for (int i = 0; i < defs.size(); i++) {
			SecurityDefinition def = defs.get(i);
			if ((type == null || type == def.getSecType()) && !definitions.contains(def)) {
				definitions.add(def);
			}
		}
	}
}
