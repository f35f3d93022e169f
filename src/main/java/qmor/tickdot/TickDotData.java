package qmor.tickdot;

/**
 * A row a tick dot can be drawn for.
 */
public interface TickDotData {
}
