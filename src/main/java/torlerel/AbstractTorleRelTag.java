package torlerel;

/**
 * Base name of the generic tick tags. Its validity check override is the top-level enum
 * AbstractTorleRelTag$OverrideValidityCheck (a nested enum would take the same binary name).
 */
public abstract class AbstractTorleRelTag {
}
