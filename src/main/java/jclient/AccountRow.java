package jclient;

public class AccountRow {
    public void refreshTotals() {
    }
}
