package investment.analysis;

/**
 * A contract held in an account: the key of an account's position in one contract.
 */
public class ContractAccountKey {

	private final int conid;
	private final String account;

	public ContractAccountKey(int conid, String account) {
		this.conid = conid;
		this.account = account;
	}

	public int getConid() {
		return conid;
	}

	public String getAccount() {
		return account;
	}

	public boolean equals(Object o) {
		if (!(o instanceof ContractAccountKey))
			return false;
		ContractAccountKey k = (ContractAccountKey) o;
		return conid == k.conid && (account == null ? k.account == null : account.equals(k.account));
	}

	public int hashCode() {
		return conid * 31 + (account == null ? 0 : account.hashCode());
	}

	public String toString() {
		return conid + "@" + account;
	}
}
