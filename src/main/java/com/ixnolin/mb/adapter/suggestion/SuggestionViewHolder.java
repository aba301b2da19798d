/*
 * Caches a suggestion row's number and name views.
 */
package com.ixnolin.mb.adapter.suggestion;

import com.telvavex.android.widget.TextView;

final class SuggestionViewHolder
{
	TextView title;
	TextView subtitle;
}
