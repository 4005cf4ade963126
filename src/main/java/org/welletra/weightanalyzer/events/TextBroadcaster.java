package org.welletra.weightanalyzer.events;

/**
 * View state: records each command and forwards it to the attached views.
 */
public class TextBroadcaster
        extends com.a.a.b.a_2<TextListener> implements TextListener {

    /**
     * The int resource id is forwarded as is, and a.a receives the event before any check of b.
     */
    @Override
    public void setTitle(int resId) {
        TitleEvent event = new TitleEvent(resId);
        a.a(event);
        // With b null or empty, no view is called and a.b is skipped.
        if (b != null && !b.isEmpty()) {
            for (TextListener s : b) {
                s.setTitle(resId);
            }
            a.b(event);
        }
    }

    @Override
    public void setText(String text) {
        TextEvent event = new TextEvent(text);
        a.a(event);
        if (b != null && !b.isEmpty()) {
            for (TextListener s : b) {
                s.setText(text);
            }
            a.b(event);
        }
    }

    @Override
    public void setDate(String date) {
        DateEvent event = new DateEvent(date);
        a.a(event);
        if (b != null && !b.isEmpty()) {
            for (TextListener s : b) {
                s.setDate(date);
            }
            a.b(event);
        }
    }

    /**
     * It uses the name updateDate, the same string as DrinkBroadcaster's DateEvent.
     */
    public class DateEvent extends com.a.a.b.b_2<TextListener> {
        public final String date;

        DateEvent(String date) {
            super("updateDate", com.a.a.b.a.a_2.class);
            this.date = date;
        }

        @Override
        public void a(TextListener view) {
            view.setDate(date);
        }
    }

    /**
     * The field is named title but holds the int resource id passed to setTitle.
     */
    public class TitleEvent extends com.a.a.b.b_2<TextListener> {
        public final int title;

        TitleEvent(int title) {
            super("updateTitle", com.a.a.b.a.a_2.class);
            this.title = title;
        }

        @Override
        public void a(TextListener view) {
            view.setTitle(title);
        }
    }

    public class TextEvent extends com.a.a.b.b_2<TextListener> {
        public final String text;

        TextEvent(String text) {
            super("updateText", com.a.a.b.a.a_2.class);
            this.text = text;
        }

        @Override
        public void a(TextListener view) {
            view.setText(text);
        }
    }
}
