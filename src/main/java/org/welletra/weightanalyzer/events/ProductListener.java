/*
 * Declares the product-screen calls: two int titles, a product name, a weight list with an index,
 * four nutrient strings, and an add-success signal.
 */
package org.welletra.weightanalyzer.events;

import java.util.List;
import org.welletra.weightanalyzer.view.ScreenView;

public interface ProductListener extends ScreenView {
	public void updateTitles(int nutrition, int energy);
	public void updateProductName(String name);
	public void updateWeightValue(List<String> weights, int index);
	public void updateCpfc(String calorie, String protein, String fat,
			String carbo);
	public void addSuccess();
}
