/*
 * Package-private listener that RequestClient hands to each HttpRequestTask it starts.
 */
package app.net;

/**
 * Gets the outcome of one HTTP exchange.
 */
interface EventListener {

    void onExchangeCompleted(ExchangeCompletedEvent event);

    void onExchangeException(ExchangeExceptionEvent event);
}
