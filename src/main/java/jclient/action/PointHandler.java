/*
 * Passes each selected point straight to Recorder.recordPoint.
 */
package jclient.action;

import java.awt.Point;

import feature.search.recorder.Recorder;

import veldaren.PointListener;

class PointHandler implements PointListener {
    public void pointSelected(Point point) {
        Recorder.recordPoint(point);
    }
}
