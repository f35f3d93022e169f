package jclient;

import optionmodel.ApplyColumnsTask;

/**
 * A callback an option model owner runs on its updates.
 */
public interface ModelCallback extends ApplyColumnsTask {
}
