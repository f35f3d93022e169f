package veldaren.wintab;

/**
 * What a tab's context gives for its layout: a saved arrangement, or the contract menu support of
 * a tab that shows one contract.
 */
public interface LockOwnerFilter {
}
