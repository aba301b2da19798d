/*
 * Implementers expose the two identifiers as plain strings, read only.
 */
package app.core.billing.saved;

/**
 * A saved bill: its bill id and pay id.
 */
public interface PaymentSource {

    String getNumber();

    String getDescription();
}
