package app.billing;

import app.db.ChangeEvent;
import app.db.ChangeType;
import app.db.NotificationEvent;
import app.net.Callback;
import app.net.RequestError;
import app.net.RequestResult;
import com.ixnolin.dto.CurrencyRateDto;
import com.ixnolin.dto.CurrencyRateListDto;

/**
 * Replaces the stored rates with the answer's; rates of unknown currencies are skipped. Every path
 * ends with loading = false.
 */
final class CurrencyRateCallback implements Callback {
    final CurrencyRateStore store;

    CurrencyRateCallback(CurrencyRateStore store) {
        this.store = store;
    }

    @Override
    public void onFailure(RequestError err) {
        store.setChanged();
        store.notifyObservers(new NotificationEvent(err.getException()));
        store.loading = false;
    }

    @Override
    public void onSuccess(RequestResult result) {
        try {
            CurrencyRateListDto list = (CurrencyRateListDto) result.getResponse().getPayload();
            store.clear();
            store.updateTimestamp();
            ChangeEvent evt = new ChangeEvent(ChangeType.ChangeOnInsert);
            if (list.getRates() != null) {
                for (CurrencyRateDto dto : list.getRates()) {
                    Currency currency = CurrencyRepository.getInstance().findByCode(dto.getCurrency());
                    if (currency == null) continue;
                    CurrencyRate rate = (CurrencyRate) store.add(new CurrencyRate(dto, currency), false);
                    if (rate == null) throw new Exception("repository update failed");
                    evt.getItems().add(rate);
                }
            }
            store.setChanged();
            store.notifyObservers(evt);
        } catch (Exception e) {
            store.setChanged();
            store.notifyObservers(new NotificationEvent(e));
        }
        store.loading = false;
    }
}
