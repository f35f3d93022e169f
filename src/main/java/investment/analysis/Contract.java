package investment.analysis;

/**
 * The contract an account position is held in.
 */
public class Contract {
}
