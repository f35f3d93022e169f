package jutils;

import jalrotor.models.ResultCallback;

/**
 * A function whose result arrives later through a callback.
 */
public interface AsyncFunction {

    void apply(Object argument, ResultCallback callback);
}
