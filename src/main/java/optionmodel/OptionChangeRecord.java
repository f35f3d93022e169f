package optionmodel;

import jclient.record.RecordChangeEnum;

/**
 * The market record of an option for its model: a change the model notes (a new option computation)
 * tells the option's listeners.
 */
class OptionChangeRecord extends jclient.RecordData {
  private final OptionRecord option;

  OptionChangeRecord(OptionRecord option) {
    this.option = option;
  }

  @Override
  public void notifyChange(RecordChangeEnum change) {
    super.notifyChange(change);
    option.fireChanged();
  }
}
