package feature.fx.cell;

/**
 * A cell model of the FX pages whose order cells show the FX tooltip.
 */
public interface NewswireController {
}
