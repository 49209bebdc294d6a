package com.renvozo.library.analytics.app.util;

import androidx.annotation.RestrictTo;

import com.res.ANRTrace;

/**
 * A node which used to construct a single-linked list
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class ListNode<Node> {

    public final Node value;
    /**
     * Not final, so append can link new nodes onto the chain after construction.
     */
    private ListNode<Node> next;

    private ListNode(Node value) {
        this.value = value;
    }

    /**
     * Creates a new node-view of the value.
     *
     * @param value The value.
     * @return The node-view.
     */
    public static <Node> ListNode<Node> of(Node value) {
        ANRTrace.enter(54353);
        ListNode<Node> node = new ListNode<>(value);
        ANRTrace.exit(54353);
        return node;
    }

    /**
     * Inserts a new node holding the value at the end of the linked list.
     *
     * @param value The value of the node.
     * @return This node.
     */
    public ListNode<Node> append(Node value) {
        // Recurses to the tail, so appending costs O(n) and very long chains risk stack overflow;
        // returns the head it was called on, not the new node.
        ANRTrace.enter(54354);
        if (this.next == null) {
            this.next = new ListNode<>(value);
        } else {
            this.next.append(value);
        }
        ANRTrace.exit(54354);
        return this;
    }

    /**
     * Gets the next node.
     *
     * @return The next node.
     */
    public ListNode<Node> next() {
        ANRTrace.enter(54355);
        ListNode<Node> nextNode = this.next;
        ANRTrace.exit(54355);
        return nextNode;
    }
}
