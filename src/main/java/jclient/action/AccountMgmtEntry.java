package jclient.action;

public class AccountMgmtEntry {
}
