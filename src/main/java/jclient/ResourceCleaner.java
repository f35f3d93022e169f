package jclient;

public class ResourceCleaner {
}
