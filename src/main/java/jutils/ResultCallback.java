/*
 * Callback that receives a result object together with a ModelCallback.
 */
package jutils;

import jalrotor.models.ModelCallback;

public interface ResultCallback {
    void onResult(Object result, ModelCallback callback);
}
