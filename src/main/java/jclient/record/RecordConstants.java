/*
 * Package-private class with no members declared.
 */
package jclient.record;

class RecordConstants {
}
