package jclient;

import jsecdef.SecurityDefinition;

public class ContractFactory {
}
