package jclient;

public class PlaceholderRow extends OrderRow {
}
