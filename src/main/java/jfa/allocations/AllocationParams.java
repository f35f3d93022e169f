package jfa.allocations;

import jalrotor.def.AccountSpec;

/**
 * How an advisor order is allocated: to one account, to a group with an allocation method
 * (and a percentage for PctChange), or by an allocation profile.
 */
public class AllocationParams {

	public static final String PCT_CHANGE = "PctChange";

	private AccountSpec account;
	private String group;
	private String method;
	private String percentage;
	private String profile;
	private boolean optionEnabled;
	private boolean strictMargin = true;
	private boolean strictAccountCheck;

	/** Allocation that changes each account's position by the given percentage. */
	public static AllocationParams forPercent(double percent) {
		AllocationParams p = new AllocationParams();
		p.setMethod(PCT_CHANGE);
		p.setPercentage(String.valueOf(percent));
		return p;
	}

	public AccountSpec getAccount() {
		return account;
	}

	public void setAccount(AccountSpec account) {
		this.account = account;
	}

	public void setAccount(String account) {
		this.account = account == null ? null : new AccountSpec(account);
	}

	/** The account key, or null. */
	public String getAccountKey() {
		return account == null ? null : account.getKey();
	}

	/** Clears the account, group, method, percentage and profile. */
	public void clear() {
		account = null;
		group = null;
		method = null;
		percentage = null;
		profile = null;
	}

	public String getGroup() {
		return group;
	}

	public void setGroup(String group) {
		this.group = group;
	}

	public String getMethod() {
		return method;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public String getPercentage() {
		return percentage;
	}

	public void setPercentage(String percentage) {
		this.percentage = percentage;
	}

	public String getProfile() {
		return profile;
	}

	public void setProfile(String profile) {
		this.profile = profile;
	}

	public boolean isOptionEnabled() {
		return optionEnabled;
	}

	public void setOptionEnabled(boolean optionEnabled) {
		this.optionEnabled = optionEnabled;
	}

	public boolean isStrictMargin() {
		return strictMargin;
	}

	public void setStrictMargin(boolean strictMargin) {
		this.strictMargin = strictMargin;
	}

	public boolean isStrictAccountCheck() {
		return strictAccountCheck;
	}

	public void setStrictAccountCheck(boolean strictAccountCheck) {
		this.strictAccountCheck = strictAccountCheck;
	}

	/** Takes every value of the other params. */
	public void copyFrom(AllocationParams other) {
		account = other.account;
		group = other.group;
		method = other.method;
		percentage = other.percentage;
		profile = other.profile;
		optionEnabled = other.optionEnabled;
		strictMargin = other.strictMargin;
		strictAccountCheck = other.strictAccountCheck;
	}

	public String toString() {
		if (profile != null) return "profile " + profile;
		if (group != null) return "group " + group + " " + method + (percentage == null ? "" : " " + percentage);
		return account == null ? "" : account.toString();
	}
}
