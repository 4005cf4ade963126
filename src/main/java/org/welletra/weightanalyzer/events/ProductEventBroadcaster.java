package org.welletra.weightanalyzer.events;

import com.a.a.b.a_2;
import com.a.a.b.b_2;
import java.util.List;

// Each call is stored as a command and then applied to every attached view.
public class ProductEventBroadcaster extends a_2<ProductListener> implements ProductListener  {

	/**
	 * Calls updateTitles with nutrition and energy in the original order. Like the other events,
	 * it holds a reference to this broadcaster.
	 */
	public class UpdateTitlesEvent extends b_2<ProductListener> {
		public final int nutrition;
		public final int energy;

		UpdateTitlesEvent(int nutrition, int energy) {
			super("updateTitles", com.a.a.b.a.a_2.class);
			this.nutrition = nutrition;
			this.energy = energy;
		}
		
		@Override
		public void a(ProductListener listener) {
			listener.updateTitles(nutrition, energy);
		}
		
	}
	
	public class UpdateProductNameEvent extends b_2<ProductListener> {
		public final String name;

		UpdateProductNameEvent(String name) {
			super("updateProductName", com.a.a.b.a.a_2.class);
			this.name = name;
		}
		
		@Override
		public void a(ProductListener listener) {
			listener.updateProductName(name);
		}
		
	}
	
	public class AddSuccessEvent extends b_2<ProductListener> {

		AddSuccessEvent() {
			super("addSuccess", com.a.a.b.a.a_2.class);
		}
		
		@Override
		public void a(ProductListener listener) {
			listener.addSuccess();
		}
		
	}
	
	public class UpdateCpfcEvent extends b_2<ProductListener> {
		public final String calorie;
		public final String protein;
		public final String fat;
		public final String carbo;

		UpdateCpfcEvent(String calorie, String protein, String fat, String carbo) {
			// The tag "updateCPFC" is also used by SaveCpfcEvent in SaveStatusBroadcaster.
			super("updateCPFC", com.a.a.b.a.a_2.class);
			this.calorie = calorie;
			this.protein = protein;
			this.fat = fat;
			this.carbo = carbo;
		}
		
		@Override
		public void a(ProductListener listener) {
			listener.updateCpfc(calorie, protein, fat, carbo);
		}
		
	}
	
	/**
	 * The caller's List is kept as it is. Edits made to it after the call are seen when the event
	 * is applied.
	 */
	public class UpdateWeightValueEvent extends b_2<ProductListener> {
		public final List<String> weights;
		public final int index;

		UpdateWeightValueEvent(List<String> weights, int index) {
			super("updateWeightValue", com.a.a.b.a.a_2.class);
			this.weights = weights;
			this.index = index;
		}
		
		@Override
		public void a(ProductListener listener) {
			listener.updateWeightValue(weights, index);
		}
		
	}

	/**
	 * The event goes to a.a before the listeners are checked. a.b follows only when b is non-null
	 * and non-empty and every listener returned normally.
	 */
	@Override
	public void updateTitles(int nutrition, int energy) {
		UpdateTitlesEvent event = new UpdateTitlesEvent(nutrition, energy);
		a.a(event);
		if ((b != null) && !b.isEmpty()) {
			for (ProductListener listener : b) {
				listener.updateTitles(nutrition, energy);
			}
			a.b(event);
		}
	}

	@Override
	public void updateProductName(String name) {
		UpdateProductNameEvent event = new UpdateProductNameEvent(name);
		a.a(event);
		if ((b != null) && !b.isEmpty()) {
			for (ProductListener listener : b) {
				listener.updateProductName(name);
			}
			a.b(event);
		}
	}

	@Override
	public void addSuccess() {
		AddSuccessEvent event = new AddSuccessEvent();
		a.a(event);
		if ((b != null) && !b.isEmpty()) {
			for (ProductListener listener : b) {
				listener.addSuccess();
			}
			a.b(event);
		}
	}

	@Override
	public void updateCpfc(String calorie, String protein, String fat,
			String carbo) {
		UpdateCpfcEvent event = new UpdateCpfcEvent(calorie, protein, fat, carbo);
		a.a(event);
		if ((b != null) && !b.isEmpty()) {
			for (ProductListener listener : b) {
				listener.updateCpfc(calorie, protein, fat, carbo);
			}
			a.b(event);
		}
	}

	@Override
	public void updateWeightValue(List<String> weights, int index) {
		// The listeners get this same list and index directly, so they share one List instance
		// with the stored event.
		UpdateWeightValueEvent event = new  UpdateWeightValueEvent(weights, index);
		a.a(event);
		if ((b != null) && !b.isEmpty()) {
			for (ProductListener listener : b) {
				listener.updateWeightValue(weights, index);
			}
			a.b(event);
		}
	}

}
