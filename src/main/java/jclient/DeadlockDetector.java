package jclient;

import jalrotor.def.AccountSpec;
import jfa.groups.ListOfAccts;

public class DeadlockDetector {
	public DeadlockDetector() {
	}

	public DeadlockDetector(AccountSubscriptionManager a0, String a1, AccountSpec a2, ListOfAccts a3) {
	}
}
