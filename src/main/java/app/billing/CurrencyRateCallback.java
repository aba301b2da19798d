/*
 * Turns a server rate list into CurrencyRate models for ReplacingCallback, which gets the store in
 * its constructor. Each DTO's currency code is resolved through CurrencyRepository. The typed
 * store field lets done clear the store's loading flag.
 */
package app.billing;

import app.db.Model;
import app.net.RequestResult;
import com.ixnolin.dto.CurrencyRateDto;
import com.ixnolin.dto.CurrencyRateListDto;

import java.util.ArrayList;

/**
 * Replaces the stored rates with the answer's; rates of unknown currencies are skipped. Every path
 * ends with loading = false.
 */
final class CurrencyRateCallback extends ReplacingCallback {
    final CurrencyRateStore store;

    CurrencyRateCallback(CurrencyRateStore store) {
        super(store);
        this.store = store;
    }

    @Override
    ArrayList<Model> read(RequestResult result) {
        CurrencyRateListDto list = (CurrencyRateListDto) result.getResponse().getPayload();
        ArrayList<Model> rates = new ArrayList<Model>();
        // A null rate array gives an empty list instead of an exception.
        if (list.getRates() != null) {
            for (CurrencyRateDto dto : list.getRates()) {
                Currency currency = CurrencyRepository.getInstance().findByCode(dto.getCurrency());
                // A code missing from the currencies table drops only that rate; the other rates
                // are still returned.
                if (currency == null) continue;
                rates.add(new CurrencyRate(dto, currency));
            }
        }
        return rates;
    }

    @Override
    void done() {
        store.loading = false;
    }
}
