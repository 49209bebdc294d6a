/*
 * A singly linked chain of values. append walks recursively to the tail, adds the new node there,
 * and returns the node it was called on, so appends can be chained from the head.
 */
package com.renvozo.library.abtest.util;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class ChainNode<Node> {

    public final Node value;

    private ChainNode<Node> next;

    private ChainNode(Node value) {
        this.value = value;
    }

    public static <Node> ChainNode<Node> of(Node value) {
        return new ChainNode<>(value);
    }

    public ChainNode<Node> append(Node value) {
        if (next != null) {
            next.append(value);
        } else {
            next = new ChainNode<>(value);
        }
        return this;
    }

    public ChainNode<Node> getNext() {
        return next;
    }
}
