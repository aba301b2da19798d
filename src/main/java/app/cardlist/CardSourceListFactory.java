/*
 * Builds DepositOption lists from DepositRepository's sorted deposits; each list is a different
 * filter over the same order. Options are labelled by account number, except client deposits,
 * which use the IBAN without its first two characters.
 */
package app.cardlist;

import app.registry.CardValidator;
import app.billing.Account;
import app.billing.DepositOption;
import app.billing.DepositRepository;
import app.billing.OwnerType;

import java.util.ArrayList;
import java.util.List;

public final class CardSourceListFactory {

    public static List listAllDeposits() {
        List result = new ArrayList();
        List<Account> deposits = DepositRepository.getInstance().getSortedDeposits();

        for (Account account : deposits) {
            result.add(new DepositOption(account.getNumber(), account));
        }

        return result;
    }

    public static List listServerDeposits() {
        List result = new ArrayList();
        List<Account> deposits = DepositRepository.getInstance().getSortedDeposits();

        for (Account account : deposits) {
            if (account.getOwnership() == OwnerType.Server)
                result.add(new DepositOption(account.getNumber(), account));
        }

        return result;
    }

    public static List listNonIrDeposits() {
        List result = new ArrayList();
        List<Account> deposits = DepositRepository.getInstance().getSortedDeposits();

        for (Account account : deposits) {
            // The prefix test ignores case because the number is upper-cased first; for example,
            // ir12 counts as starting with IR.
            if (!account.getNumber().toUpperCase().startsWith("IR"))
                result.add(new DepositOption(account.getNumber(), account));
        }

        return result;
    }

    public static List listClientDeposits() {
        List result = new ArrayList();
        List<Account> deposits = DepositRepository.getInstance().getSortedDeposits();

        for (Account account : deposits) {
            // Keeps a client deposit whose number starts with IR, or whose IBAN fails
            // CardValidator. Example: the IBAN IR0601 gives the label 0601. An IBAN shorter than
            // two characters makes substring throw.
            if (account.getOwnership() == OwnerType.Client &&
                    (account.getNumber().toUpperCase().startsWith("IR") || !CardValidator.isValid(account.getIban())))
                result.add(new DepositOption(account.getIban().substring(2), account));
        }

        return result;
    }
}
