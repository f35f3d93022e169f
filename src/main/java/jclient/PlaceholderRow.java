package jclient;

public class PlaceholderRow {
}
