/*
 * Narrows the adapter's deposit options to those matching the typed prefix. performFiltering reads
 * adapter.items and builds a new list; publishResults puts that list into adapter.filtered and the
 * ArrayAdapter contents. When a suggestion is picked, convertResultToString may save it in the
 * registry and returns the text for the input field.
 */
package com.ixnolin.mb.adapter.suggestion;

import app.billing.Card;
import app.billing.DepositOption;
import app.billing.OwnerType;
import app.registry.Registry;

import android.widget.Filter;

import java.util.ArrayList;

final class SuggestionFilter extends Filter 
{
	final SuggestionAdapter adapter;
	
	SuggestionFilter(SuggestionAdapter adapter)
	{
		this.adapter = adapter;
	}
	
	@Override
	public final CharSequence convertResultToString(Object deposit) 
	{					
		// Only an option owned as AddedByUserNotOwned is saved: its index goes under
		// "lastusedcardid" for a Card and under "lastuseddepositid" otherwise.
		if (((DepositOption)deposit).getDeposit().getOwnership().equals(OwnerType.AddedByUserNotOwned))
		{
			Registry.getInstance().setValue((((DepositOption)deposit).getDeposit() instanceof Card) ? 
					"lastusedcardid" : 
					"lastuseddepositid", 
					String.valueOf(((DepositOption)deposit).getDeposit().getIndex()));
		}
		
		return adapter.displayName(((DepositOption)deposit).getDeposit());
	}
	@Override
	protected final FilterResults performFiltering(CharSequence prefix)
	{
		FilterResults results = new FilterResults();
		// Each pass fills a list of its own, which publishResults hands to the adapter.
		ArrayList filtered = new ArrayList();
		
		// A null prefix and an empty prefix both yield every item.
		if (prefix != null)
		{						
			if (prefix.length() == 0)
			{
				filtered.addAll(adapter.items);
			}
			else
			{
				String name = null;
				
				// This finds the first deposit, in item order, whose non-empty name starts with
				// the prefix; only that one name is used later.
				for (Object object : adapter.items)
				{
					DepositOption option = (DepositOption)object;
					
					if (option.getDeposit().getName().length() != 0 && 
						option.getDeposit().getName().startsWith(prefix.toString()))
					{
						name = option.getDeposit().getName();
						break;
					}
				}
				
				// An option matches when its displayed number starts with the prefix, or when its
				// name equals that first matching name. For prefix "Sa" with "Savings" before
				// "Salary", only "Savings" is matched by name. The checks are case-sensitive.
				for (Object object : adapter.items)
				{
					DepositOption option = (DepositOption)object;
					
				    if (adapter.displayName(option.getDeposit()).startsWith(prefix.toString()))
				    {
				    	filtered.add(option);
				    }
				    else if (name != null && 
				    		 name.equals(option.getDeposit().getName()))
				    {
				    	filtered.add(option);
				    }
				}
			}
		}
		else
		{
			filtered.addAll(adapter.items);
		}
		
		results.values = filtered;
		results.count = filtered.size();
		return results;
	}
	
	@Override
	protected final void publishResults(CharSequence constraint, FilterResults results)
	{	
		ArrayList values = (ArrayList)results.values;
		
		// An empty result leaves filtered and the adapter's list unchanged and only invalidates
		// the list.
		if (results.values != null && 
			results.count > 0)
		{
			// This keeps filtered and the ArrayAdapter's list holding the same elements in the
			// same order, since getView indexes filtered by the position the ArrayAdapter counts.
			adapter.filtered = values;
			adapter.clear();
			
			for (Object value : values)
			{
			    adapter.add(value);
			}
			
			adapter.notifyDataSetChanged();
		}
		else
		{
			adapter.notifyDataSetInvalidated();
		}
	}
}
