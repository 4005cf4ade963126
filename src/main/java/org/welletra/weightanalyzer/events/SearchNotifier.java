/*
 * Queues each search result as a replayable command and forwards it to the attached SearchListener
 * views, so a view attached later still receives past results in order. onSearchResult wraps the
 * list in SearchResultEvent, appends it through beforeApply, calls each view, then calls
 * afterApply.
 */
package org.welletra.weightanalyzer.events;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import java.util.List;
import org.welletra.weightanalyzer.entries.Product;

/**
 * Default search event broadcaster
 */
public class SearchNotifier extends MvpViewState<SearchListener>
		implements SearchListener {
//------------------------------------------------------------------------------

/**
 * Search result event
 */
public class SearchResultEvent extends ViewCommand<SearchListener> {
	/**
	 * Held as the reference passed in; later changes to that list are seen on replay.
	 */
	public final List<Product> results;

	SearchResultEvent( List<Product> results ) {
		super( "searchResult", AddToEndStrategy.class );

		this.results = results;
	}

	@Override
	public void apply( SearchListener listener ) {
		listener.onSearchResult( results );
	}
}

//------------------------------------------------------------------------------

@Override
public void onSearchResult( List<Product> result ) {
	SearchResultEvent event = new SearchResultEvent( result );
	mViewCommands.beforeApply( event );
	// The event is already queued, so returning here with no views still leaves it for replay once
	// a view attaches.
	if(mViews == null || mViews.isEmpty()) return;
	for( SearchListener listener : mViews ) listener.onSearchResult( result );
	mViewCommands.afterApply( event );
}

//------------------------------------------------------------------------------
}
