package org.welletra.weightanalyzer.events2;

import org.welletra.weightanalyzer.ui.items.notes.NoteItemBase;

import java.util.List;

public class HealthViewDispatcher extends com.a.a.b.a_2<HealthView> implements HealthView {

	@Override
	public void updateHealth(final List<NoteItemBase> metric) {
		UpdateHealthEvent eventobj = new UpdateHealthEvent(metric);
		a.a(eventobj);

		// Views and a.b are reached only when b holds at least one view.
		if (b != null && !b.isEmpty()) {
			for (HealthView view : b) {
				view.updateHealth(metric);
			}
			a.b(eventobj);
		}
	}

	public class UpdateHealthEvent extends com.a.a.b.b_2<HealthView> {
		public final List<NoteItemBase> metric;

		UpdateHealthEvent(final List<NoteItemBase> metric) {
			super("updateHealth", com.a.a.b.a.a_2.class);
			// Stores the caller's list reference, so replay sees any later edits to that list.
			this.metric = metric;
		}

		@Override
		public void a(HealthView view) {
			view.updateHealth(metric);
		}
	}
}
