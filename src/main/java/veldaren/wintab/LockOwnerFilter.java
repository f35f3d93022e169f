package veldaren.wintab;

public class LockOwnerFilter {
}
