/*
 * Declares the calls a save-status view must accept: the product list, save error and success, an
 * int title, a time, four nutrient strings, and a type array and single type.
 */
package org.welletra.weightanalyzer.events;

import java.util.List;
import org.welletra.weightanalyzer.entries.FoodEntry;
import org.welletra.weightanalyzer.view.ScreenView;

public interface SaveStatusListener extends ScreenView {
	public void updateProducts(List<FoodEntry> products);
	public void saveError(String errorText);
	public void saveSuccess();
	public void updateTitle(int title);
	public void updateTime(String time);
	public void updateCpfc(String calorie, String protein, String fat,
			String carbo);
	public void updateTypeArray(String[] types);
	public void updateType(String typeText);
}
