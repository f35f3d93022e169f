package jclient;

public class DerivativeDefinition {
}
