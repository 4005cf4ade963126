/*
 * Three void callbacks: a title given as a resource id, plain text, and a date string.
 */
package org.welletra.weightanalyzer.events;

import org.welletra.weightanalyzer.view.ScreenView;

public interface TextListener extends ScreenView {

    void setTitle(int resId);

    void setText(String text);

    void setDate(String date);
}
