package jfa.profiles;

/**
 * One line of an allocation profile: an account and the amount allocated to it.
 */
public class Allocation {

	private final String account;
	private double amount;

	public Allocation() {
		this(null, 0);
	}

	public Allocation(String account, double amount) {
		this.account = account;
		this.amount = amount;
	}

	public String getAccount() {
		return account;
	}

	public String getAccountName() {
		return account;
	}

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public int getQuantity() {
		return (int) Math.round(amount);
	}

	public void setQuantity(int quantity) {
		this.amount = quantity;
	}

	public String toString() {
		return account + "=" + amount;
	}
}
