package trader.constrained;

/**
 * The placement limits an opener asks for its windows; none means any free slot will do.
 */
public class FrameConstraints extends FrameConstraint {
}
