package app.billing;

import android.content.ContentValues;
import android.database.Cursor;

import app.db.Database;
import app.db.ItemList;
import app.net.Request;
import app.net.RequestFactory;
import app.net.Session;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Singleton list of BranchInfo, loaded from the branchinfos table on the first getInstance.
 * refresh asks for all branches and refreshByFilter for a keyword; both queue a request on the
 * Session whose callback adds branches and notifies observers. The shared loading flag allows one
 * pending request of either kind, and only the callbacks clear it. search filters the loaded items
 * in memory.
 */
public final class BranchInfoStore extends ItemList {
    /**
     * Package-visible so the callbacks can clear it; it is set inside the synchronized refresh
     * methods.
     */
    boolean                                  loading;

    static BranchInfoStore                   instance;

    private static final Logger              logger = LoggerFactory.getLogger(BranchInfoStore
                                                         .class);

    private BranchInfoStore()
    {
        Cursor         c;

        items = new ArrayList<>();
        Database.getInstance().open();
        c = Database.getInstance().query("branchinfos",
            new String[]{"_id", "name", "code", "address", "telnumber", "faxnumber"});
        if (c != null) {
            while (c.moveToNext())
                items.add(new BranchInfo(c));
            c.close();
        }
        Database.getInstance().close();
    }

    // region Methods (6)

    // Public Methods (6)

    public static BranchInfoStore getInstance()
    {
        if (instance == null)
            instance = new BranchInfoStore();
        return instance;
    }

    @Override
    public final String getTableName()
    { return "branchinfos"; }

    @Override
    public final void release()
    {
        super.release();
        instance = null;
    }

    public final synchronized void refresh()
    {
        Request         r;

        // While any request is pending, further calls return without queuing, so a filter asked
        // for during a full refresh is dropped, not delayed.
        if (!loading) {
            loading = true;
            r = new Request(new BranchInfoRefreshCallback(this),
                RequestFactory.keywordAllRequest());
            Session.getInstance().enqueue(r);
        }
    }

    public final synchronized void refreshByFilter(String filter)
    {
        Request                     r;

        if (!loading) {
            loading = true;
            r = new Request(new BranchInfoFilterCallback(this),
                RequestFactory.keywordRequest(filter));
            Session.getInstance().enqueue(r);
        }
    }

    /**
     * Case-insensitive substring match over the five columns; each item is added at most once
     * because of the break. For example, "ab" matches the name "Main Abbey" because "main abbey"
     * contains "ab". An empty search matches every item, since indexOf("") is 0, and search must
     * not be null.
     */
    public final ArrayList search(String search)
    {
        ArrayList                        found;

        found = new ArrayList();
        for (BranchInfo item: (ArrayList<BranchInfo>)items) {
            ContentValues     values;

            values = (item).toContentValues();
            for (String key: new String[]{"name", "code", "address", "telnumber", "faxnumber"}) {
                if (values.get(key) != null && (values.get(key).toString()).
                    toLowerCase().indexOf(search.toLowerCase()) >= 0) {
                    found.add(item);
                    break;
                }
            }
        }
        return found;
    }

    // endregion Methods
}
