/*
 * Tells the MVP library how to supply the presenter of CalculatorsBMIFragment. getPresenterFields
 * returns a single field descriptor; the library calls its providePresenter to create a
 * BmiPresenter and then calls bind to write that presenter into the fragment's presenter field.
 */
package org.welletra.weightanalyzer.ui.fragments;

import java.util.ArrayList;
import java.util.List;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import org.welletra.weightanalyzer.presenter2.BmiPresenter;

public class CalculatorsBMIPresenterBinder extends PresenterBinder<CalculatorsBMIFragment> {

    @Override
    public List<PresenterField<CalculatorsBMIFragment>> getPresenterFields() {
        List<PresenterField<CalculatorsBMIFragment>> bindings = new ArrayList<>();
        bindings.add(new CalculatorsBMIPresenterField());
        return bindings;
    }

    public class CalculatorsBMIPresenterField extends PresenterField<CalculatorsBMIFragment> {

        public CalculatorsBMIPresenterField() {
            // The field is registered under the name "presenter" as a LOCAL presenter of type
            // BmiPresenter, with null passed as the third argument.
            super("presenter", PresenterType.LOCAL, null, BmiPresenter.class);
        }

        @Override
        public void bind(CalculatorsBMIFragment component, MvpPresenter presenter) {
            // The cast matches the type that providePresenter below creates for this field.
            component.presenter = (BmiPresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(CalculatorsBMIFragment component) {
            return new BmiPresenter();
        }
    }
}
