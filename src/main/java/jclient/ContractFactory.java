package jclient;

public class ContractFactory {
}
