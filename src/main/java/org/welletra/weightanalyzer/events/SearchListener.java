package org.welletra.weightanalyzer.events;

import java.util.List;
import org.welletra.weightanalyzer.entries.Product;
import org.welletra.weightanalyzer.view.ScreenView;

/**
 * Default search listener interface
 */
public interface SearchListener extends ScreenView {
//------------------------------------------------------------------------------

/**
 * On search result listener.
 * @param result Search result list
 */
public void onSearchResult( List<Product> result );

//------------------------------------------------------------------------------
}
