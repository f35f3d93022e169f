package jclient;

/**
 * A row of a portfolio table that the portfolio columns draw themselves.
 */
public class BaseRow extends OrderRow {
}
