package org.welletra.weightanalyzer.events;

import org.welletra.weightanalyzer.view.ScreenView;

/**
 * Hints, values, labels, button texts and messages each have a single form and an array form.
 * setSeparatorVisibility alone takes a View visibility constant instead of text.
 */
public interface MessageView extends ScreenView {
    void setHint(String hint);
    void setHints(String[] hints);
    void setSeparatorVisibility(int visibility);
    void setValue(String value);
    void setValues(String[] values);
    void setLabel(String label);
    void setLabels(String[] labels);
    void setButtonText(String text);
    void setButtonTexts(String[] texts);
    void showDialog(String message);
    void showMessage(String message);
    void showMessages(String[] messages);
    void clearFields();
    void showIcon(int messageCode);
    void showWarning(String message);
}
