package veldaren;

/**
 * Options of an activity's controller; a controller made without them uses its defaults.
 */
public class ActivityOptions {
}
