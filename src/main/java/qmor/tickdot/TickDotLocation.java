package qmor.tickdot;

/**
 * Where in its cell a tick dot is drawn.
 */
public enum TickDotLocation {
    NONE, LEFT, RIGHT
}
