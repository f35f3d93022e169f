package obtator.jutils;

/**
 * Where an action that was run writes what it did.
 */
public interface ActionTarget extends MessageOutput {
}
