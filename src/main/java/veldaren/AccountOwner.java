package veldaren;

public class AccountOwner {
}
