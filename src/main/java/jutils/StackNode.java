package jutils;

/**
 * One entry of an ObjectStack: its value and the entry below it.
 */
class StackNode {
    final ObjectStack owner;
    final Object value;
    final StackNode next;

    StackNode(ObjectStack owner, Object value, StackNode next) {
        this.owner = owner;
        this.value = value;
        this.next = next;
    }
}
