package feature.dividends;

/**
 * A view of a security's dividend data: shows it again, or lets it go.
 */
public interface DividendsView {

    void updateDisplay();

    void dispose();
}
