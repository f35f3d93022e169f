package feature.tape.query;

/**
 * The tape query service the program's services hand out under the name HMDSTapeInterface.
 */
public class HMDSTapeInterface extends TapeQueryBuilder {
}
