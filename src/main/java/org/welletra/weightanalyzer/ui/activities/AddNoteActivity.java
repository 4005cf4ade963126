/*
 * Lets the user write, edit or delete a text note for a chosen day. initViews hands the
 * NotesPresenter the note from the "data" extra, null for a new note, and a date from "sub_data".
 * The presenter writes the text and formatted date back through setText and setDate. Confirm saves
 * the edited text and remove deletes the note; both hide the keyboard and finish. A picked date is
 * passed through TimeFormatter.getDayBoundary before it reaches the presenter.
 */
package org.welletra.weightanalyzer.ui.activities;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.app.MyApplication;
import org.welletra.weightanalyzer.events.TextListener;
import org.welletra.weightanalyzer.model.TextNote;
import org.welletra.weightanalyzer.presenter.analysis.NotesPresenter;
import org.welletra.weightanalyzer.utils.TimeFormatter;

public class AddNoteActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener, TextListener {

    @BindView(R.id.et_note)
    EditText et_note;
    @BindView(R.id.layout_add_note_add_date)
    View layout_add_note_add_date;
    @BindView(R.id.txt_add_note_date)
    TextView txt_add_note_date;
    /**
     * Must be non-null before initViews, which calls it immediately.
     */
    NotesPresenter presenter;

    @Override
    protected void initViews() {
        // Null is passed through when the extra is absent, which marks a new note.
        presenter.setNote((TextNote)(getIntent().getSerializableExtra("data")));
        // Falls back to 0 when no date extra was supplied.
        presenter.setDate(getIntent().getLongExtra("sub_data", 0));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);
        layout_add_note_add_date.setOnClickListener(this);
        // Puts the cursor in the text field so the user can start typing at once.
        et_note.requestFocus();
    }

    @Override
    protected void refreshData() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.nothing, R.anim.slide_out_to_bottom);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        switch (id) {
            case R.id.ic_confirm:
                // Passes the field's current text, which may be empty; hiding the keyboard before
                // finish keeps it from staying open over the next screen.
                presenter.saveNote(et_note.getText().toString());
                hideKeyboard();
                finish();
                return true;
            case R.id.ic_remove:
                // Deletes the note the presenter currently holds.
                presenter.deleteNote();
                hideKeyboard();
                finish();
                return true;
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        // Every other menu id is also reported as consumed.
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.new_intake_menu, menu);
        // The remove action is shown only when the presenter holds an existing note, so it never
        // appears for a new one.
        menu.findItem(R.id.ic_remove).setVisible(presenter.getNote() != null);
        return true;
    }

    @Override
    protected void setupState() {
        setLayoutId(R.layout.activity_add_note);
        setTag(AddNoteActivity.class.getSimpleName());
    }

    @Override
    protected void releaseResources() {

    }

    @Override
    protected void handleClick(View view) {
        switch (view.getId()) {
            case R.id.layout_add_note_add_date:
                showDatePicker();
                break;
        }
    }

    public void setTitleRes(int titleId) {
        setTitle(titleId);
    }

    @Override
    public void setText(String note) {
        et_note.setText(note);
    }

    @Override
    public void setDate(String date) {
        txt_add_note_date.setText(date);
    }

    private void showDatePicker() {
        Calendar calendar = GregorianCalendar.getInstance();
        // Opens on the presenter's stored date, not on today.
        calendar.setTimeInMillis(presenter.getDate());
        DatePickerDialog dialog = DatePickerDialog.newInstance(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.setThemeDark(false);
        dialog.setAccentColor(MyApplication.getAppComponent().getResourceProvider().getColor(R.color.colorPrimary));
        dialog.show(getFragmentManager(), "DatePickerDialog");
    }

    @Override
    public void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
        long calendar = new GregorianCalendar(year, monthOfYear, dayOfMonth).getTimeInMillis();
        // Builds local midnight of the chosen day (zero-based month) and passes it through
        // getDayBoundary with flag true before storing, unlike the measure screen, which keeps the
        // raw value.
        presenter.setDate(TimeFormatter.getDayBoundary(calendar, true));
    }

}
