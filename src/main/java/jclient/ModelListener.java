package jclient;

import optionmodel.OptionModel;

/** Told the option model of a contract once it is there. */
public interface ModelListener {

    void onModelResolved(OptionModel model);
}
