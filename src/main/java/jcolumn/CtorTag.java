/*
 * Empty marker type; LegDetailColumn takes it to reach its private constructor.
 */
package jcolumn;

class CtorTag {}
