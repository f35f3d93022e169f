package feature.greekportfolio;

/**
 * Marks the package's use of PortfolioHeader's constructor.
 */
final class PortfolioTableAccess
{
}
