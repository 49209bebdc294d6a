/*
 * A singly linked list node that holds a final value and a next link which append can extend.
 */
package com.renvozo.library.gid.base;

public class ChainNode<Node> {
    public final Node value;

    private ChainNode<Node> next;

    private ChainNode(Node value) {
        this.value = value;
    }

    public static <Node> ChainNode<Node> of(Node value) {
        return new ChainNode<>(value);
    }

    /**
     * Recurses to the tail and attaches the new node there, so cost grows with chain length; it
     * returns the node it was called on, so calls can chain from the head.
     */
    public ChainNode<Node> append(Node value) {
        if (next != null) {
            next.append(value);
        } else {
            next = ChainNode.of(value);
        }
        return this;
    }

    public ChainNode<Node> getNext() {
        return next;
    }
}
