package optionmodel;

/**
 * A model value was asked for while the model has no valid data.
 */
public class ModelDataException extends Exception {

  private final OptionModelOwner owner;

  public ModelDataException(OptionModelOwner owner) {
    super("No valid model data" + (owner == null || owner.getContract() == null ? "" : " for " + owner.getContract().getConid()));
    this.owner = owner;
  }

  public OptionModelOwner getOwner() {
    return owner;
  }
}
