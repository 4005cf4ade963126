/*
 * Shows one diary day with its date, a row of five mood images and a list of text notes. The day
 * itself is kept by DatePresenter: the arrow buttons step it, and the date picker's choice goes
 * back to the presenter as millis. Each mood image sends its Mood to the presenter. The presenter
 * answers through setDate, setMood and setNotes, which only update views. Tapping a note opens
 * AddNoteActivity for that note.
 */
package org.welletra.weightanalyzer.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.app.MyApplication;
import org.welletra.weightanalyzer.model.TextNote;
import org.welletra.weightanalyzer.presenter2.DatePresenter;
import org.welletra.weightanalyzer.events2.DiaryView;
import org.welletra.weightanalyzer.ui.activities.AddNoteActivity;
import org.welletra.weightanalyzer.ui.activities.MainActivity;
import org.welletra.weightanalyzer.ui.activities.NotesAnalizeActivity;
import org.welletra.weightanalyzer.ui.adapter.NotesAdapter;
import org.welletra.weightanalyzer.utils.EnumLookup;

public class MyNotesFragment extends BaseTouchFragment implements DatePickerDialog.OnDateSetListener, DiaryView
{
    DatePresenter presenter;

    @BindView(R.id.btn_note_day) View btn_note_day;
    @BindView(R.id.btn_date_left) View btn_date_left;
    @BindView(R.id.btn_date_right) View btn_date_right;
    @BindView(R.id.txt_note_day) TextView txt_note_day;

    @BindView(R.id.img_mood_very_bad) ImageView img_mood_very_bad;
    @BindView(R.id.img_mood_bad) ImageView img_mood_bad;
    @BindView(R.id.img_mood_normal) ImageView img_mood_normal;
    @BindView(R.id.img_mood_happy) ImageView img_mood_happy;
    @BindView(R.id.img_mood_very_happy) ImageView img_mood_very_happy;

    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    // One image per mood, NotSet excluded
    ImageView[] moodImages  = new ImageView[EnumLookup.Mood.values().length - 1];


    /**
     * Created on the first setNotes call and kept, so later lists only replace the adapter's data.
     */
    private NotesAdapter adapter2;

    @Override
    protected void initialize()
    {
        setLayoutId(R.layout.fragment_my_notes);
        setLogTag(MyNotesFragment.class.getSimpleName());
    }

    @Override
    public void onActivated()
    {
        // Asks the presenter to reload every time the fragment becomes active; onDeactivated does
        // nothing to match it.
        presenter.reload();
    }

    @Override protected void setupViews(View view, Bundle savedInstanceState)
    {
        btn_note_day.setOnClickListener(this);
        btn_date_left.setOnClickListener(this);
        btn_date_right.setOnClickListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);


        // setMood reads slot ordinal()-1, so these slots must follow the Mood declaration order
        // after NotSet. The array length, values().length - 1, must also be exactly five for these
        // five assignments to fill it.
        moodImages[0] = img_mood_very_bad;
        moodImages[1] = img_mood_bad;
        moodImages[2] = img_mood_normal;
        moodImages[3] = img_mood_happy;
        moodImages[4] = img_mood_very_happy;

        // All five mood images use the fragment as listener, and handleClick tells them apart by
        // view id.
        for(ImageView image: moodImages)
            image.setOnClickListener(this);
    }

    @Override
    protected void handleClick(View view)
    {
        // Dispatches by view id: the date button opens the picker, the arrows step the presenter
        // one day back or forward, and each mood image sends its matching Mood; any other id is
        // ignored.
        switch (view.getId())
        {
            case R.id.btn_note_day:
                showDatePicker();
                break;

            case R.id.img_mood_very_bad:
                presenter.updateSummaryInterval(EnumLookup.Mood.VeryBad);
                break;

            case R.id.img_mood_bad:
                presenter.updateSummaryInterval(EnumLookup.Mood.Bad);
                break;

            case R.id.img_mood_normal:
                presenter.updateSummaryInterval(EnumLookup.Mood.Normal);
                break;

            case R.id.img_mood_happy:
                presenter.updateSummaryInterval(EnumLookup.Mood.Happy);
                break;

            case R.id.img_mood_very_happy:
                presenter.updateSummaryInterval(EnumLookup.Mood.VeryHappy);
                break;

            case R.id.btn_date_left:
                presenter.previousDay();
                break;

            case R.id.btn_date_right:
                presenter.nextDay();
                break;

            default:
                break;
        }
    }

    @Override public void setDate(String date)
    {
        txt_note_day.setText(date);
    }

    @Override public void setMood(EnumLookup.Mood mood)
    {
        // Every image is dimmed first, so only the chosen mood ends at full opacity, and NotSet
        // leaves all five dimmed.
        for(ImageView image: moodImages)
            image.setAlpha(0.25f);

        if(mood != EnumLookup.Mood.NotSet)
        {
            // Ordinal minus one turns the mood into a slot index: ordinal 1 lights slot 0, the
            // very-bad image, and ordinal 5 lights slot 4, the very-happy image.
            ImageView imageView = moodImages[mood.ordinal()-1];
            imageView.setAlpha(1.0f);
        }
    }

    @Override public void setNotes(List<TextNote> savedList)
    {
        // The adapter and its note callback are built only once; later calls hand the new list to
        // the existing adapter instead of replacing it.
        if(adapter2 == null)
        {
            adapter2 = new NotesAdapter(savedList,  note -> onNoteSelected(note));
            recyclerView.setAdapter(adapter2);
        }
        else
        {
            adapter2.setNotes(savedList);
        }
    }

    private void onNoteSelected(TextNote note)
    {
        openNote(note);
    }

    private void showDatePicker()
    {
        // The picker opens on the presenter's current day, split into year, zero-based month and
        // day of month.
        Calendar calendar = GregorianCalendar.getInstance();
        calendar.setTimeInMillis(presenter.getDateMillis());

        DatePickerDialog datePickerDialog = DatePickerDialog
            .newInstance( this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.setThemeDark(false);
            datePickerDialog.setAccentColor(MyApplication.getAppComponent().resourceProvider().getColor(R.color.colorPrimary));
            datePickerDialog.show(getActivity().getFragmentManager(), "DatePickerDialog");
    }

    /**
     * The picked day goes to the presenter as the millis of its start.
     */
    @Override public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth)
    {
        // monthOfYear is zero-based like Calendar.MONTH, so it passes in unchanged; the
        // three-argument constructor uses the default time zone at midnight.
        long timestamp = new GregorianCalendar(year, monthOfYear, dayOfMonth).getTimeInMillis();
        presenter.setDateMillis(timestamp);
    }

    @Override
    protected void onDeactivated()
    {
    }

    /**
     * Passes the note under "data" and the presenter's range millis under "sub_data" to
     * AddNoteActivity. The host must be a MainActivity for the launch cast to succeed.
     */
    public void openNote(TextNote note)
    {
        Intent intent = new Intent(getActivity(), AddNoteActivity.class);
        intent.putExtra("data", note);
        intent.putExtra("sub_data", presenter.getRangeMillis(true));
        ((MainActivity) getActivity()).launchActivityWithTransition(intent, false, R.anim.slide_in_from_bottom, R.anim.nothing);
    }


    /**
     * Opens NotesAnalizeActivity with the same slide-up transition as openNote, but with no
     * extras.
     */
    public void showNoteDialog()
    {
        Intent intent = new Intent(getActivity(), NotesAnalizeActivity.class);
        ((MainActivity) getActivity()).launchActivityWithTransition(intent, false, R.anim.slide_in_from_bottom, R.anim.nothing);
    }
}
