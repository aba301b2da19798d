/*
 * Read-only accessors plus one setter on top of Entity, which lets code handle a deposit without
 * its concrete class.
 */
package app.billing;

import app.db.Entity;

/**
 * Entity view of a deposit. Ownership is the only field it lets callers change.
 */
public interface FinancialAccount extends Entity {

    String getNumber();
    String getName();
    Currency getCurrency();
    int getIndex();
    OwnerType getOwnership();

    void setOwnership(OwnerType ownership);

}
