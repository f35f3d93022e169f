package feature.market;

/**
 * A display made of the displays of several contracts (a combo's legs).
 */
public interface CompositeDisplayView extends DisplayView {
}
