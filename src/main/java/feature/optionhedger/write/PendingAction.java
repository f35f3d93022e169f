package feature.optionhedger.write;

/**
 * Work that is put off and performed later, once.
 */
public interface PendingAction {

    void perform();
}
