package jclient;

public class AccountKey {
}
