package scanner.sidecar.vehicle.fields.selector;

/**
 * A part of the selector that an animation shows in steps, from 0 (gone) to 1 (all there).
 */
public interface Animatable {
    void setProgress(double progress);
}
