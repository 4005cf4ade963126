package org.welletra.weightanalyzer.events;

import com.a.a.b.a_2;
import com.a.a.b.b_2;

import org.welletra.weightanalyzer.presenter.analysis.PinPresenter.PinMode;

// Records each view command and forwards it to every attached view.
public class PinCodeViewBroadcaster extends a_2<PinCodeView> implements PinCodeView {

    /**
     * Every method follows one order: a.a first, then each view in b, then a.b. When b is null or
     * empty, a.a still runs and the method returns before a.b.
     */
    @Override
    public void updateLeftButton(PinMode mode, boolean visible) {
        UpdateLeftButtonEvent message = new UpdateLeftButtonEvent(mode, visible);
        a.a(message);
        if (b == null || b.isEmpty()) {
            return;
        }
        // An exception from one view ends the loop, so the views after it and a.b are skipped.
        for (PinCodeView listener : b) {
            listener.updateLeftButton(mode, visible);
        }
        a.b(message);
    }

    @Override
    public void updateTitle(int titleId) {
        UpdateTitleEvent message = new UpdateTitleEvent(titleId);
        a.a(message);
        if (b == null || b.isEmpty()) {
            return;
        }
        for (PinCodeView listener : b) {
            listener.updateTitle(titleId);
        }
        a.b(message);
    }

    @Override
    public void showMainScreen() {
        ShowMainScreenEvent message = new ShowMainScreenEvent();
        a.a(message);
        if (b == null || b.isEmpty()) {
            return;
        }
        for (PinCodeView listener : b) {
            listener.showMainScreen();
        }
        a.b(message);
    }

    @Override
    public void addBackButton() {
        AddBackButtonEvent message = new AddBackButtonEvent();
        a.a(message);
        if (b == null || b.isEmpty()) {
            return;
        }
        for (PinCodeView listener : b) {
            listener.addBackButton();
        }
        a.b(message);
    }


    /**
     * The PIN string goes unchanged to every view and is also held in the event.
     */
    @Override
    public void savePinCode(String pinCode) {
        SavePinCodeEvent message = new SavePinCodeEvent(pinCode);
        a.a(message);
        if (b == null || b.isEmpty()) {
            return;
        }
        for (PinCodeView listener : b) {
            listener.savePinCode(pinCode);
        }
        a.b(message);
    }

    /**
     * The int is named message here, but it fills errorType of PinCodeView.
     */
    @Override
    public void showError(int message) {
        ShowErrorEvent event = new ShowErrorEvent(message);
        a.a(event);
        if (b == null || b.isEmpty()) {
            return;
        }
        for (PinCodeView listener : b) {
            listener.showError(message);
        }
        a.b(event);
    }

    /**
     * Keeps mode and visible together, so a repeat restores both at once.
     */
    public class UpdateLeftButtonEvent extends b_2<PinCodeView> {

        public final PinMode mode;
        public final boolean visible;

        UpdateLeftButtonEvent(PinMode mode, boolean visible) {
            super("updateLeftButton", com.a.a.b.a.a_2.class);
            this.mode = mode;
            this.visible = visible;
        }

        @Override
        public void a(PinCodeView listener) {
            listener.updateLeftButton(mode, visible);
        }
    }

    /**
     * titleId is kept as the int given, so a repeat shows the title chosen at call time.
     */
    public class UpdateTitleEvent extends b_2<PinCodeView> {

        public final int titleId;

        UpdateTitleEvent(int titleId) {
            super("updateTitle", com.a.a.b.a.a_2.class);
            this.titleId = titleId;
        }

        @Override
        public void a(PinCodeView listener) {
            listener.updateTitle(titleId);
        }
    }

    /**
     * ShowMainScreenEvent and AddBackButtonEvent hold no values, so every instance repeats the
     * same call.
     */
    public class ShowMainScreenEvent extends b_2<PinCodeView> {

        ShowMainScreenEvent() {
            super("showMainScreen", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(PinCodeView listener) {
            listener.showMainScreen();
        }
    }

    public class AddBackButtonEvent extends b_2<PinCodeView> {

        AddBackButtonEvent() {
            super("addBackButton", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(PinCodeView listener) {
            listener.addBackButton();
        }
    }

    public class SavePinCodeEvent extends b_2<PinCodeView> {

        public final String pinCode;

        SavePinCodeEvent(String pinCode) {
            super("savePinCode", com.a.a.b.a.a_2.class);
            this.pinCode = pinCode;
        }

        @Override
        public void a(PinCodeView listener) {
            listener.savePinCode(pinCode);
        }
    }

    /**
     * The field named message holds the errorType int passed to showError.
     */
    public class ShowErrorEvent extends b_2<PinCodeView> {

        public final int message;

        ShowErrorEvent(int message) {
            super("showError", com.a.a.b.a.a_2.class);
            this.message = message;
        }

        @Override
        public void a(PinCodeView listener) {
            listener.showError(message);
        }
    }
}
