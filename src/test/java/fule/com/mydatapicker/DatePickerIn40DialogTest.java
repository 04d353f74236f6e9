/*
 * Robolectric tests of the date-and-time wheel picker opened from FeedBackActivity's time field.
 * drag() scrolls a wheel by whole items with a scripted finger drag and then lets it settle. One
 * test turns the day, hour and minute wheels and checks that the feedback time field shows the
 * picked date and time and that the picker has closed. The other closes the picker without any
 * change and expects the current date and hour.
 */
package fule.com.mydatapicker;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.module.notify.feedback.FeedBackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DatePickerIn40DialogTest {

    /** Drags a wheel by whole items, as a finger does (positive: to later items), and lets it settle. */
    static void drag(View wheel, int items) {
        wheel.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // The item height is taken as a seventh of the measured height.
        float itemHeight = wheel.getMeasuredHeight() / 7f;
        long t = SystemClock.uptimeMillis();
        // Starts at y = 500; with 3 items of 40 px the finger ends at 500 - 3 * 40 = 380. A
        // negative count moves it down instead, to earlier items.
        float y = 500;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        // Ten moves 200 ms apart reach the full distance slowly, ten percent at a time.
        for (int i = 1; i <= 10; i++) {
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 200, MotionEvent.ACTION_MOVE, 10, y - items * itemHeight * i / 10, 0));
        }
        for (int i = 1; i <= 3; i++) {   // held still, so it does not fling on
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000 + i * 100, MotionEvent.ACTION_MOVE, 10, y - items * itemHeight, 0));
        }
        // Lifts the finger at the end point, 2.4 s after the touch began.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 2400, MotionEvent.ACTION_UP, 10, y - items * itemHeight, 0));
        // One second of looper time lets the wheel snap to the nearest item and report it.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    @Test
    public void feedbackTimeIsThePickedDateAndTime() {
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        activity.findViewById(R.id.frame_time_picker).performClick();
        View picker = ShadowDialog.getLatestDialog().findViewById(R.id.tx_finish).getRootView();

        drag(picker.findViewById(R.id.loop_year_day), -1);   // yesterday; hour and minute go to 00
        // From 00 on the hour wheel, nine items later is 09, and thirty minutes later is 30,
        // giving 09:30.
        drag(picker.findViewById(R.id.loop_hour), 9);
        drag(picker.findViewById(R.id.loop_minutes), 30);
        picker.findViewById(R.id.tx_finish).performClick();

        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        String expected = new SimpleDateFormat("yyyy-MM-dd").format(yesterday.getTime()) + " 09:30";
        assertEquals(expected, ((TextView) activity.findViewById(R.id.che_check_time)).getText().toString());
        // Finishing also dismisses the picker.
        assertEquals(false, ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void feedbackTimeLeftAsOpenedIsTheCurrentHour() {
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // Read before opening the picker; only the date and hour are compared, not the minutes.
        String hour = new SimpleDateFormat("yyyy-MM-dd HH:").format(Calendar.getInstance().getTime());
        activity.findViewById(R.id.frame_time_picker).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tx_finish).performClick();
        shadowOf(Looper.getMainLooper()).idle();   // ButterKnife's click guard opens again

        String shown = ((TextView) activity.findViewById(R.id.che_check_time)).getText().toString();
        assertTrue(shown, shown.startsWith(hour));
    }
}
