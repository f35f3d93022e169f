package jutils;

public class ResourceCleaner {
}
