package feature.tape;

/**
 * A tape event as a tab's model sends it to the listeners of its capabilities.
 */
public interface TapeModelEvent extends TapeEvent {
}
