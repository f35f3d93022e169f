package jclient;

public class QuerySource {
}
