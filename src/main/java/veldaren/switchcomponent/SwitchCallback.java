package veldaren.switchcomponent;

/**
 * Is told of the choices of a switch component; each kind of callback declares what it hears.
 */
public interface SwitchCallback {
}
