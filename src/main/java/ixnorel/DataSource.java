package ixnorel;

/**
 * A source of data that a chart host serves to outside programs.
 */
public interface DataSource {
}
