package jclient;

public enum IRecObservable$Scope {
    ALL,
    API,
    NON_API
}
