package org.welletra.weightanalyzer.events;

import com.a.a.b.a_2;
import com.a.a.b.b_2;
import java.util.List;
import org.welletra.weightanalyzer.entries.FoodEntry;

// Each call is stored as a command and then applied to every attached view.
public class SaveStatusBroadcaster extends a_2<SaveStatusListener> implements SaveStatusListener{

	/**
	 * These events call SaveStatusListener methods. Each method below sends its event to a.a
	 * before it calls any listener.
	 */
	public class SaveErrorEvent extends b_2<SaveStatusListener> {
		public final String error;

		SaveErrorEvent(String error) {
			super("saveError", com.a.a.b.a.a_2.class);
			this.error = error;
		}
		
		@Override
		public void a(SaveStatusListener listener) {
			listener.saveError(error);
		}
		
	}
	
	/**
	 * Shares the "saveSuccess" tag with SaveSuccessEvent in EventBroadcaster, which calls
	 * clearFields instead.
	 */
	public class SaveStatusSuccessEvent extends b_2<SaveStatusListener> {

		SaveStatusSuccessEvent() {
			super("saveSuccess", com.a.a.b.a.a_2.class);
		}
		
		@Override
		public void a(SaveStatusListener listener) {
			listener.saveSuccess();
		}
		
	}
	
	public class UpdateTitleEvent extends b_2<SaveStatusListener> {
		public final int title;

		UpdateTitleEvent(int title) {
			super("updateTitle", com.a.a.b.a.a_2.class);
			this.title = title;
		}
		
		@Override
		public void a(SaveStatusListener listener) {
			listener.updateTitle(title);
		}
		
	}
	
	public class UpdateTimeEvent extends b_2<SaveStatusListener> {
		public final String time;

		UpdateTimeEvent(String time) {
			super("updateTime", com.a.a.b.a.a_2.class);
			this.time = time;
		}
		
		@Override
		public void a(SaveStatusListener listener) {
			listener.updateTime(time);
		}
		
	}
	
	/**
	 * The class name differs from the method it calls, updateCpfc. The four strings stay in the
	 * order calorie, protein, fat, carbo.
	 */
	public class SaveCpfcEvent extends b_2<SaveStatusListener> {
		public final String calorie;
		public final String protein;
		public final String fat;
		public final String carbo;

		SaveCpfcEvent(String calorie, String protein, String fat, String carbo) {
			super("updateCPFC", com.a.a.b.a.a_2.class);
			this.calorie = calorie;
			this.protein = protein;
			this.fat = fat;
			this.carbo = carbo;
		}
		
		@Override
		public void a(SaveStatusListener listener) {
			listener.updateCpfc(calorie, protein, fat, carbo);
		}
		
	}
	
	/**
	 * The array is stored without a copy, so applying the event later sees the array's current
	 * contents.
	 */
	public class TypeArrayEvent extends b_2<SaveStatusListener> {
		public final String[] types;

		TypeArrayEvent(String[] types) {
			super("getTypeArray", com.a.a.b.a.a_2.class);
			this.types = types;
		}
		
		@Override
		public void a(SaveStatusListener listener) {
			listener.updateTypeArray(types);
		}
		
	}
	
	public class UpdateTypeEvent extends b_2<SaveStatusListener> {
		public final String type;

		UpdateTypeEvent(String type) {
			super("updateType", com.a.a.b.a.a_2.class);
			this.type = type;
		}
		
		@Override
		public void a(SaveStatusListener listener) {
			listener.updateType(type);
		}
		
	}
	
	/**
	 * The FoodEntry list is held by reference. Applying the event gives listeners the same list
	 * instance.
	 */
	public class UpdateProductsEvent extends b_2<SaveStatusListener> {
		public final List<FoodEntry> products;

		UpdateProductsEvent(List<FoodEntry> products) {
			super("updateProducts", com.a.a.b.a.a_2.class);
			this.products = products;
		}
		
		@Override
		public void a(SaveStatusListener listener) {
			listener.updateProducts(products);
		}
		
	}
	
	/**
	 * Same order as EventBroadcaster. a.a is always called. The listeners and a.b are reached only
	 * when b has entries.
	 */
	@Override
	public void updateTime(String time) {
		UpdateTimeEvent event = new UpdateTimeEvent(time);
		a.a(event);
		if ((b != null) && !b.isEmpty()) {
			for (SaveStatusListener listener : b) {
				listener.updateTime(time);
			}
			a.b(event);
		}
	}

	@Override
	public void updateTitle(int num) {
		UpdateTitleEvent event = new UpdateTitleEvent(num);
		a.a(event);
		if ((b != null) && !b.isEmpty()) {
			for (SaveStatusListener listener : b) {
				listener.updateTitle(num);
			}
			a.b(event);
		}
	}
	
	@Override
	public void updateType(String name) {
		UpdateTypeEvent event = new UpdateTypeEvent(name);
		a.a(event);
		if ((b != null) && !b.isEmpty()) {
			for (SaveStatusListener listener : b) {
				listener.updateType(name);
			}
			a.b(event);
		}
	}

	@Override
	public void updateTypeArray(String[] types) {
		TypeArrayEvent event = new TypeArrayEvent(types);
		a.a(event);
		if ((b != null) && !b.isEmpty()) {
			for (SaveStatusListener listener : b) {
				listener.updateTypeArray(types);
			}
			a.b(event);
		}
	}

	@Override
	public void updateProducts(List<FoodEntry> products) {
		UpdateProductsEvent event = new UpdateProductsEvent(products);
		a.a(event);
		if ((b != null) && !b.isEmpty()) {
			for (SaveStatusListener listener : b) {
				listener.updateProducts(products);
			}
			// This is not reached if any listener throws while it gets the list.
			a.b(event);
		}
	}

	@Override
	public void updateCpfc(String calorie, String protein, String fat,
			String carbo) {
		SaveCpfcEvent event = new SaveCpfcEvent(calorie, protein, fat, carbo);
		a.a(event);
		if ((b != null) && !b.isEmpty()) {
			for (SaveStatusListener listener : b) {
				listener.updateCpfc(calorie, protein, fat, carbo);
			}
			a.b(event);
		}
	}

	@Override
	public void saveSuccess() {
		SaveStatusSuccessEvent event = new SaveStatusSuccessEvent();
		a.a(event);
		if ((b != null) && !b.isEmpty()) {
			for (SaveStatusListener listener : b) {
				listener.saveSuccess();
			}
			a.b(event);
		}
	}

	/**
	 * The error text goes to the listeners and into the event unchanged. A null text is passed on
	 * as null.
	 */
	@Override
	public void saveError(String error) {
		SaveErrorEvent event = new SaveErrorEvent(error);
		a.a(event);
		if ((b != null) && !b.isEmpty()) {
			for (SaveStatusListener listener : b) {
				listener.saveError(error);
			}
			a.b(event);
		}
	}

	
}
