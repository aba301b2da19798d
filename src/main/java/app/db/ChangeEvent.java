/*
 * Observer message built with a change type plus at most one of a reason or a tag, since no public
 * constructor sets both. The affected items are added afterwards through the list that getItems
 * hands out.
 */
package app.db;

import java.util.ArrayList;

/**
 * Tells observers which items were inserted, updated or deleted, and why.
 */
public class ChangeEvent implements StatementItem {

    private final ChangeType changeType;
    private final ChangeReason reason;
    private final String tag;
    /**
     * Starts empty; getItems returns this same list, so callers fill it in place and see each
     * other's additions.
     */
    private final ArrayList items = new ArrayList();

    public ChangeEvent(ChangeType changeType) {
        this(changeType, null, null);
    }

    public ChangeEvent(ChangeType changeType, ChangeReason reason) {
        this(changeType, reason, null);
    }

    public ChangeEvent(ChangeType changeType, String tag) {
        this(changeType, null, tag);
    }

    private ChangeEvent(ChangeType changeType, ChangeReason reason, String tag) {
        this.changeType = changeType;
        this.reason = reason;
        this.tag = tag;
    }

    public final ChangeType getChangeType() {
        return changeType;
    }

    public final ChangeReason getReason() {
        return reason;
    }

    public final ArrayList getItems() {
        return items;
    }

    /**
     * The tag the change was made under, or null.
     */
    @Override
    public final String getType() {
        return tag;
    }
}
