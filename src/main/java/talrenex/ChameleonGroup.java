package talrenex;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A group whose orders are allocated to its accounts by a model code.
 */
public class ChameleonGroup {

	private final String name;
	private final String groupName;
	private final String modelCode;
	private final List<String> accounts;

	public ChameleonGroup(String name, String groupName, String modelCode, List<String> accounts) {
		this.name = name;
		this.groupName = groupName;
		this.modelCode = modelCode;
		this.accounts = accounts == null ? new ArrayList<String>() : new ArrayList<String>(accounts);
	}

	public String name() {
		return name;
	}

	public String groupName() {
		return groupName;
	}

	public String modelCode() {
		return modelCode;
	}

	public List<String> accounts() {
		return Collections.unmodifiableList(accounts);
	}

	public String toString() {
		return name;
	}
}
