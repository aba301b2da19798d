package app.db;

/**
 * Marks a stored thing that can be picked in the app (a deposit or a card).
 */
public interface Entity {
}
