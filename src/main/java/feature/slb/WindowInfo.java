package feature.slb;

/**
 * One securities-lending entry of an account's position.
 */
public class WindowInfo {
}
