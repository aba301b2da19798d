/*
 * Shows account groups as an expandable list. A group row shows the group name, plus active and
 * inactive counts when the group has active accounts; a child row shows one account's icon, number
 * and balance. The constructor registers expand and collapse listeners that write 1 or 0 into
 * expandedGroups, and getGroupView reads that array to choose the arrow icon. Child rows put the
 * account number in the icon's tag, where ChildClickListener reads it. Rows are reused through
 * holders kept as view tags.
 */
package com.ixnolin.mb.adapter;

import app.billing.Account;
import app.billing.AccountGroup;
import app.billing.AccountType;
import app.billing.OwnerType;
import app.registry.CardValidator;
import app.registry.adapter.ExpandableBaseAdapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import com.telvavex.Language;
import com.telvavex.android.widget.TextView;
import com.telvavex.ui.gadget.hypers.HyperLine;
import com.telvavex.ui.gadget.hypers.HyperPart;
import com.telvavex.ui.gadget.hypers.HyperPartType;
import com.ixnolin.resources.App;
import com.ixnolin.resources.AppSettings;
import com.ixnolin.resources.AmountFormatter;
import com.ixnolin.resources.DrawableIds;
import com.ixnolin.resources.LayoutIds;
import com.ixnolin.resources.ResourceIds;
import com.ixnolin.resources.ViewIds;

import java.util.ArrayList;
import java.util.List;

public final class ExpandableAccountAdapter extends ExpandableBaseAdapter
{
	// 1 while the group at that position is expanded, 0 otherwise
	int[] expandedGroups;
	
	public ExpandableAccountAdapter(Context context, ExpandableListView parent, List deposits)
	{
		inflater = LayoutInflater.from(context);
		items = deposits;
		// One slot per group, and every slot starts at 0 (collapsed). The listeners and
		// getGroupView index it by group position, so it matches the group count as it was at
		// construction.
		expandedGroups = new int[items.size()];
		parent.setOnGroupExpandListener(new GroupExpandListener(this));
		parent.setOnGroupCollapseListener(new GroupCollapseListener(this));
	}
	
	@Override
	public final View getChildView(int gPos, int cPos, boolean isLastChild, View convertView, ViewGroup parent)
	{
		ChildViewHolder holder;
		
		if (convertView == null)
		{
			AppSettings.setLanguage(AppSettings.getLanguage());
			App.getInstance().applyLanguage();

			convertView = inflater.inflate(LayoutIds.childItemLayout, null);
			holder = new ChildViewHolder();
			holder.icon = (ImageView)convertView.findViewById(ViewIds.icon);
			holder.title = (TextView)convertView.findViewById(ViewIds.title);
			holder.subtitle = (TextView)convertView.findViewById(ViewIds.subtitle);
			holder.amount = (TextView)convertView.findViewById(ViewIds.amount);
			holder.badge = (ImageView)convertView.findViewById(ViewIds.badge);
			// The listener is bound once per holder. Because the icon tag is reset on every bind,
			// a click on a reused row acts on whichever account the row now shows.
			holder.icon.setOnClickListener(new ChildClickListener(this, holder));
			convertView.setTag(holder);
		}
		else
		{
			holder = (ChildViewHolder)convertView.getTag();
		}
		
		Account account = (Account)getChildItem(gPos, cPos);
		Resources resources = convertView.getResources();
		
		String noValue = resources.getString(ResourceIds.noValue);
		
		// Only the currency code "IRR" picks an icon by account type, general or local; every
		// other currency gets the foreign-currency icon.
		if (account.getCurrency().getCode().equals("IRR"))
		{
			Drawable icon = resources.getDrawable(account.getType() == AccountType.GeneralAccount ? DrawableIds.generalAccountIcon : DrawableIds.localAccountIcon);
			holder.icon.setImageDrawable(icon);
		}
		else
		{
			Drawable icon = resources.getDrawable(DrawableIds.foreignCurrencyIcon);
			holder.icon.setImageDrawable(icon);
		}	
		
		// A Client-owned or added-but-not-owned account inside the group whose name equals the
		// ungrouped label shows only its number. Its other fields are cleared, and its badge and
		// icon are hidden.
		if (account.getOwnership() == OwnerType.AddedByUserNotOwned || 
			account.getOwnership() == OwnerType.Client)
		{
			AccountGroup g = (AccountGroup)items.get(gPos);
			
			if (g.getName().equals(convertView.getResources().getString(ResourceIds.ungroupedLabel)))
			{
				holder.title.setText(account.getNumber());
				holder.subtitle.setText("");
				holder.amount.setText("");
				holder.badge.setVisibility(View.INVISIBLE);	
				holder.icon.setVisibility(View.INVISIBLE);
				return convertView;
			}			
		}
		
		// The early return above hides the badge and icon, and that row may be reused here, so
		// this path sets both back to VISIBLE. ChildClickListener looks the account up by the tag
		// set here.
		holder.icon.setTag(account.getNumber());	
		holder.title.setText(account.getNumber());
		holder.subtitle.setText(ResourceIds.balanceLabel);
		// A blank subtitle shows the noValue text instead of a balance; otherwise the balance is
		// formatted with the account's currency.
		holder.amount.setText(CardValidator.isBlank(account.getSubtitle()) ? noValue : AmountFormatter.format(account.getBalance(), account.getCurrency()));
		holder.badge.setVisibility(View.VISIBLE);	
		
		holder.icon.setVisibility(View.VISIBLE);
		
		return convertView;
	}

	@Override
	public final View getGroupView(int position, boolean isExpanded, View convertView, ViewGroup parent)
	{
		GroupViewHolder holder;
		
		if (convertView == null)
		{
			AppSettings.setLanguage(AppSettings.getLanguage());
			App.getInstance().applyLanguage();
			convertView = inflater.inflate(LayoutIds.groupItemLayout, null);
			holder = new GroupViewHolder();
			holder.icon = (ImageView)convertView.findViewById(ViewIds.icon);
			holder.link = (HyperLine)convertView.findViewById(ViewIds.link);
			convertView.setTag(holder);
		}
		else
		{
			holder = (GroupViewHolder)convertView.getTag();
		}
		
		// A 0 selects the collapsed icon; any other value selects the expanded one.
		holder.icon.setImageResource(expandedGroups[position] == 0 ? DrawableIds.collapsedIcon : DrawableIds.expandedIcon);
		
		// The header reads as the name, then the active and inactive counts in brackets. For a
		// group of 5 accounts with 3 active, the numbers shown are 3 and 2.
		if (((AccountGroup)items.get(position)).hasActive())
		{
			Resources resources = convertView.getResources();
			
			String activeLabel = resources.getString(ResourceIds.activeLabel);
			String inactiveLabel = resources.getString(ResourceIds.inactiveLabel);
			
			AccountGroup accountGroup = (AccountGroup)items.get(position);
			String activeNr = String.valueOf(accountGroup.getActiveCount());
			String inactiveNr = String.valueOf(accountGroup.getAccounts().size() - accountGroup.getActiveCount());

			List<HyperPart> values = new ArrayList<HyperPart>();
			values.add(new HyperPart(getGroupItem(position).getName(), HyperPartType.Header));
			// For English the parts open with "(" and close with ")"; any other language swaps the
			// two.
			values.add(new HyperPart((AppSettings.getLanguage() == Language.English) ? "(" : ")", false));
			values.add(new HyperPart(activeLabel));
			values.add(new HyperPart(activeNr, true));
			values.add(new HyperPart(","));
			values.add(new HyperPart(inactiveLabel));
			values.add(new HyperPart(inactiveNr, true));
			values.add(new HyperPart((AppSettings.getLanguage() == Language.English) ? ")" : "(", false));

			holder.link.setParts(values);
		}
		else
		{
			// A group with no active accounts shows just its name.
			List<HyperPart> values = new ArrayList<HyperPart>();
			values.add(new HyperPart(getGroupItem(position).getName(), HyperPartType.Header));
			holder.link.setParts(values);
		}
		
		return convertView;
	}
}
