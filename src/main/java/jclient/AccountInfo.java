package jclient;

public class AccountInfo {
	public boolean hasRestriction(int a0) {
		return false;
	}

	public boolean isAllocationAccount() {
		return false;
	}
}
