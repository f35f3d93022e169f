package feature.company.fundamentals.logic;

/**
 * Is told of each change of the fundamentals logic.
 */
public interface LogicListener {
    void onChange(LogicChange change);
}
