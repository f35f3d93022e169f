package veldaren.wintab;

/**
 * An event of a tab's model: a tape model event with the object that sent it.
 */
public interface WintabEvent extends feature.tape.TapeModelEvent {
    Object getSource();
}
