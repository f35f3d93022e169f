package jclient;

public class BookAggregator {
}
