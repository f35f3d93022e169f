package jclient;

public enum IRecObservable$ObserverType {
    ALL,
    REGULAR,
    FROZEN
}
